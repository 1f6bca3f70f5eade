/*
 * Button handler shared by the device binding fragment's status and limit dialogs. The action code
 * set at construction selects the branch. Case 0 dismisses statusDialog; every other code
 * dismisses limitDialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_login.DeviceBindingFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.release.R;

import ynzjr.S;

// 0: bound, profile saved, dashboard opens; 1: device limit, device management opens in from-login mode; other: logout.
public final class FragmentDialogAction implements View.OnClickListener {
    public final int action;
    public final DeviceBindingFragment fragment;

    public FragmentDialogAction(DeviceBindingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                fragment.statusDialog.dismiss();
                fragment.viewModel.saveUserProfile();
                Intent intent = new Intent(fragment.getAppCompatActivity(), DashboardActivity.class);
                // NEW_TASK with CLEAR_TOP starts the dashboard and, if it is already in the task,
                // removes the activities above it. finish() then closes the current activity, so
                // back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                fragment.getAppCompatActivity().finish();
                return;
            }
            case 1: {
                fragment.limitDialog.dismiss();
                // Same argument key that FragmentDeviceManagement reads.
                Bundle args = new Bundle();
                args.putBoolean(S.a(4682), true);
                // The flag travels in the navigation arguments of the device management
                // destination, found from the binding fragment's view.
                Navigation.findNavController(fragment.getFragmentView()).navigate(R.id.deviceManagementFragment, args);
                return;
            }
            default:
                // Every action code other than 0 or 1 ends here. requireActivity throws
                // IllegalStateException if the fragment is no longer attached, and the cast
                // requires a BaseActivity host.
                fragment.limitDialog.dismiss();
                ((BaseActivity) fragment.requireActivity()).logout();
        }
    }
}
