/*
 * Handles clicks on the transaction inquiry screen, with mode choosing one of three actions:
 * return to the dashboard, send an inquiry for the entered reference number, or close the status
 * dialog. Sending sets the fragment's canRequest to false. Under quick login the request first
 * goes through Ignition, and IgnitionResultHandler sends the inquiry on success. Otherwise a
 * progress dialog is shown and a MobileSecureRequest is queued directly.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_inquiry.FragmentTransactionInquiry;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.Ignition;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ynzjr.S;

public final class InquiryClickListener implements View.OnClickListener {
   // Selects which click action this listener performs.
   public final int mode;
   public final FragmentTransactionInquiry inquiry;

   /**
    * Mode 0 and 1 pick the first two actions; any other value closes the status dialog.
    */
   public InquiryClickListener(FragmentTransactionInquiry inquiry, int mode) {
      this.mode = mode;
      this.inquiry = inquiry;
   }

   @Override
   public final void onClick(View it) {
      switch (this.mode) {
         case 0: {
            FragmentTransactionInquiry inquiry = this.inquiry;
            // Starts the dashboard and then finishes the hosting activity, so Back does not return
            // to the inquiry screen.
            inquiry.startActivity(new Intent(inquiry.getAppCompatActivity(), DashboardActivity.class));
            inquiry.getAppCompatActivity().finish();
            return;
         }
         case 1: {
            FragmentTransactionInquiry inquiry = this.inquiry;
            // Nothing happens when the inquiry text is null or empty, or while canRequest is
            // false.
            if (!StringUtils.isNullOrEmpty(inquiry.getRefNumber()) && inquiry.canRequest) {
               // Cleared before either path runs, so further taps do nothing. This listener never
               // sets it back to true.
               inquiry.canRequest = false;
               if (GlobalSingleton.getInstance().isQuickLogin()) {
                  Ignition ignition = new Ignition(inquiry.getAppCompatActivity());
                  ignition.setOnIgnitionResultListener(new IgnitionResultHandler(inquiry));
                  // Ignition runs with the stored CSRF token and the activity's root layout, and
                  // reports back through the handler set just above.
                  ignition.ignite(GlobalSingleton.getInstance().getCsrfToken(),
                        (ViewGroup) inquiry.getAppCompatActivity().findViewById(R.id.rootLayout));
               } else {
                  ((BaseActivity) inquiry.getAppCompatActivity()).showProgressDialog(inquiry.getAppCompatActivity());
                  JSONObject requestInfo = new JSONObject();
                  JSONObject requestData = new JSONObject();
                  // A JSONException here is only printed, and the request is still built with
                  // whatever fields were added.
                  try {
                     requestInfo.put(S.a(4587), S.a(4588));
                     requestData.put(S.a(4589), inquiry.getRefNumber());
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
                  // The reply is parsed as TransactionEnquiryResponse and delivered to the
                  // fragment's TransactionEnquiryListener.
                  Class responseClass = TransactionEnquiryResponse.class;
                  CommonApiParameters parameters = new CommonApiParameters();
                  MobileSecureRequest request = new MobileSecureRequest<>(responseClass,
                        inquiry.new TransactionEnquiryListener(inquiry.getAppCompatActivity()), parameters, requestInfo, requestData);
                  // Queued through the ApiManager instance for this activity.
                  ApiManager.getInstance(inquiry.getAppCompatActivity()).addToRequestQue(request);
               }
            }
            return;
         }
         default: {
            Dialog dialog = this.inquiry.statusDialog;
            // When no status dialog exists, the click does nothing.
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
         }
      }
   }
}
