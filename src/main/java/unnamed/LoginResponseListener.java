/*
 * Volley success callback for the login request; it ignores the response body and only tells the
 * view model's listener that the call returned.
 */
package unnamed;

import com.android.volley.Response;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginViewModel;

public class LoginResponseListener implements Response.Listener {
    public final AdhocLoginViewModel viewModel;

    public LoginResponseListener(final AdhocLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(final Object response) {
        this.viewModel.listener.handleIdLoginResponseCall();
    }
}
