/*
 * Volley success callback for the login authentication request. The response body is not read, and
 * the Bundle given at construction is passed on as the navigation arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.Navigation;

import com.android.volley.Response;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.login.LoginFragment;
import com.velbefen.qr.biz.release.R;

// Authentication accepted: the PLP step opens with the ids collected on the login screen.
public final class AuthSuccessListener implements Response.Listener<String> {
    public final LoginFragment fragment;
    public final Bundle args;

    public AuthSuccessListener(LoginFragment fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void onResponse(String response) {
        ((BaseActivity) fragment.getAppCompatActivity()).dismissProgressDialog();
        // The nav controller is found from the login fragment's view, so the navigation starts
        // from that destination.
        Navigation.findNavController(fragment.getFragmentView()).navigate(R.id.plpFragment, args);
    }
}
