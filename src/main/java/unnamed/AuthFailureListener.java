/*
 * Volley error callback for the login fragment's authentication request. It does not read the
 * VolleyError, so every failure gives the same banner text.
 */
package unnamed;

import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.login.LoginFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StatusBannerUtil;

// Authentication failed: the progress dialog closes and the generic server error is shown.
public final class AuthFailureListener implements Response.ErrorListener {
    public final LoginFragment fragment;

    public AuthFailureListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast requires the host to be a BaseActivity; any other host throws ClassCastException
     * before the banner is shown.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ((BaseActivity) fragment.getAppCompatActivity()).dismissProgressDialog();
        // The banner goes into the activity's rootLayout view, with LoginFragment.DEFAULT_VALUE
        // passed where other callers pass 0.
        StatusBannerUtil.displayStatusBanner(fragment.getAppCompatActivity(),
                (ViewGroup) fragment.getAppCompatActivity().findViewById(R.id.rootLayout), LoginFragment.DEFAULT_VALUE,
                fragment.getString(R.string.error_server_failed), true);
    }
}
