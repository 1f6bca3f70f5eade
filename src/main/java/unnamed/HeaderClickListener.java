package unnamed;

import android.view.View;

import com.velbefen.qr.biz.logout.LogoutActivity;

// Login button of the logout screen: looks up the bound device and returns to login.
public class HeaderClickListener implements View.OnClickListener {
    public final LogoutActivity activity;

    public HeaderClickListener(LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LogoutActivity.openDeviceSession(activity);
    }
}
