/*
 * Click listener for the login activity whose kind picks the action. Kind 1 navigates back to the
 * landing login destination; every other kind dismisses the activity's dialog.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;

public final class LoginClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.dialog.dismiss();
                return;
            case 1:
                LoginActivity loginActivity = this.activity;
                int i = LoginActivity.INITIAL_STATE;
                // Finds the controller from the activity's fragment view and navigates first, then
                // removes the header from rootLayout; the dialog is not touched on this path.
                NavController findNavController = Navigation.findNavController(loginActivity.getFragmentView());
                findNavController.navigate(R.id.action_back_to_landingLogin);
                ViewsLayoutUtil.removeHeader((ViewGroup) loginActivity.getAppCompatActivity().findViewById(R.id.rootLayout));
                return;
            default:
                this.activity.dialog.dismiss();
                return;
        }
    }
}
