/*
 * Handles a Volley error for the viewmodel's request. It clears requestPending so a new request
 * may start, then hands the listener a fixed server-failure message from resources rather than any
 * detail from the VolleyError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginViewModel;
import com.velbefen.qr.biz.release.R;

public class AdhocLoginErrorListener implements Response.ErrorListener {
   public final AdhocLoginViewModel viewModel;

   public AdhocLoginErrorListener(AdhocLoginViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.viewModel.requestPending = false;
      this.viewModel.listener.handleErrorResponse(this.viewModel.getApplication().getString(R.string.error_server_failed));
   }
}
