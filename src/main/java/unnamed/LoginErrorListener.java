/*
 * Volley error callback for the login request. It clears the view model's requestPending flag and
 * passes the generic server-failure message to the view model's listener. The VolleyError itself
 * is not examined.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginViewModel;
import com.velbefen.qr.biz.release.R;

public class LoginErrorListener implements Response.ErrorListener {
    public final AdhocLoginViewModel viewModel;

    public LoginErrorListener(final AdhocLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        this.viewModel.requestPending = false;
        this.viewModel.listener.handleErrorResponse(this.viewModel.getApplication().getString(R.string.error_server_failed));
    }
}
