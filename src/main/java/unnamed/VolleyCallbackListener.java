/*
 * Serves as both the success listener and the error listener of a Volley request, forwarding each
 * outcome with the stored callback to ApiErrorHandler.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.ApiErrorHandler;

public final class VolleyCallbackListener implements Response.Listener, Response.ErrorListener {
  public final ApiErrorHandler.VolleyCallback callback;

  @Override
  public void onResponse(Object result) {
    // The cast assumes a String response.
    ApiErrorHandler.invokeSuccessCallback(callback, (String) result);
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ApiErrorHandler.invokeFailureCallback(callback, error);
  }

  public VolleyCallbackListener(ApiErrorHandler.VolleyCallback callback, int dummy) {
    this.callback = callback;
  }
}
