/*
 * Done-button handler of quick-login activation. It reads the fragment's isFirstTimeActivation
 * flag at click time to choose between navigating forward and popping the back stack.
 */
package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import com.velbefen.qr.biz.navigation.MainDrawerActivity;
import com.velbefen.qr.biz.navigation.settings.quick_login.QuickLoginActivationFragment;
import com.velbefen.qr.biz.release.R;

// As the status screen's Done: drawer unlocked, first-time activation goes to payment, otherwise back to settings.
public final class CloseClickListener implements View.OnClickListener {
    public final QuickLoginActivationFragment fragment;

    public CloseClickListener(QuickLoginActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the host to be a MainDrawerActivity. The drawer is unlocked on both
        // branches.
        MainDrawerActivity activity = (MainDrawerActivity) fragment.getAppCompatActivity();
        activity.unlockDrawer();
        if (fragment.isFirstTimeActivation) {
            // Navigation setup on the activity runs before the move to the payment destination.
            activity.setupNavigation();
            Navigation.findNavController(fragment.getFragmentView()).navigate(R.id.paymentMainFragment);
        } else {
            Navigation.findNavController(fragment.getFragmentView()).popBackStack();
        }
    }
}
