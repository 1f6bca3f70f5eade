/*
 * Acts on a tap of the device-binding action button according to its label, either submitting the
 * PAC or requesting a new one.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_login.DeviceBindingFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.OnSingleTapListener;

public class DeviceBindingTapListener extends OnSingleTapListener {

    public final DeviceBindingFragment fragment;

    public DeviceBindingTapListener(DeviceBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleTap(View view) {
        // Labels are compared case-insensitively against the localized strings, and a label
        // matching neither does nothing.
        if (fragment.actionButton.getText().toString().equalsIgnoreCase(fragment.getString(R.string.submit))) {
            fragment.submitPac();

        } else if (fragment.actionButton.getText().toString().equalsIgnoreCase(fragment.getString(R.string.requestPAC))) {
            ((BaseActivity) fragment.requireActivity()).showProgressDialog(fragment.context);
            // Runs after the progress dialog is shown, with the fragment's current context, which
            // is null once the fragment is detached.
            fragment.viewModel.callPacRequest(fragment.getContext());


        }
    }
}
