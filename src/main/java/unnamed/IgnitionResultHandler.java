/*
 * Receives the outcome of an Ignition run for a transaction inquiry. Both success callbacks, with
 * the same token or a new one, send the inquiry the same way. Both failure callbacks dismiss the
 * progress dialog and pass an error to ApiErrorHandler. The hosting activity must be a
 * BaseActivity, or the casts in the failure paths fail.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_inquiry.FragmentTransactionInquiry;
import com.velbefen.qr.biz.security.Ignition;

import ynzjr.S;

public class IgnitionResultHandler implements Ignition.OnIgnitionResultListener {
   public final FragmentTransactionInquiry inquiry;

   public IgnitionResultHandler(FragmentTransactionInquiry inquiry) {
      this.inquiry = inquiry;
   }

   @Override
   public void ignitionSucceedWithSameToken() {
      FragmentTransactionInquiry.sendTransactionEnquiry(this.inquiry);
   }

   @Override
   public void ignitionSucceedWithNewToken() {
      FragmentTransactionInquiry.sendTransactionEnquiry(this.inquiry);
   }

   @Override
   public void ignitionPasswordExchangeFail(String responseMsg) {
      ((BaseActivity) this.inquiry.getAppCompatActivity()).dismissProgressDialog();
      // Wraps a fixed message with code 2 in a CustomVolleyError, so a password exchange failure
      // goes through the same handler as a network failure.
      ApiErrorHandler.handleApiError(this.inquiry.getAppCompatActivity(), new CustomVolleyError(S.a(4977), 2), null);
   }

   @Override
   public void ignitionFail(VolleyError volleyError) {
      ((BaseActivity) this.inquiry.getAppCompatActivity()).dismissProgressDialog();
      // The Volley error is passed on unchanged with no extra argument.
      ApiErrorHandler.handleApiError(this.inquiry.getAppCompatActivity(), volleyError, null);
   }
}
