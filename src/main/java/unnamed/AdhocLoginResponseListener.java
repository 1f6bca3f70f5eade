/*
 * Handles a Volley success for the viewmodel's request. It casts the reply to a Bitmap, clears
 * requestPending, posts the bitmap to phraseLiveData and passes it to the listener. postValue lets
 * the LiveData be updated from a background thread.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginViewModel;

public class AdhocLoginResponseListener implements Response.Listener {
   public final AdhocLoginViewModel viewModel;

   public AdhocLoginResponseListener(AdhocLoginViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onResponse(Object response) {
      Bitmap bitmap = (Bitmap) response;
      this.viewModel.requestPending = false;
      this.viewModel.phraseLiveData.postValue(bitmap);
      this.viewModel.listener.handlePlpResponseCall(bitmap);
   }
}
