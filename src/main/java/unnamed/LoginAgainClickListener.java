/*
 * Click handler for a LogoutActivity that starts a new login through the activity's view model,
 * passing the activity and three values read from DeviceInfo.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;

// Shows progress and calls login with the stored device binding and company ids.
public class LoginAgainClickListener implements View.OnClickListener
{
    public final LogoutActivity activity;

    public LoginAgainClickListener(LogoutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showProgressDialog(activity);
        // The three ids are read from DeviceInfo again on every click rather than kept in this
        // listener.
        activity.viewModel.callLogin(activity, DeviceInfo.getBindingDeviceId(activity),
            DeviceInfo.getBindingEncryptedId(activity), DeviceInfo.getEncryptedCompanyId(activity));
    }
}
