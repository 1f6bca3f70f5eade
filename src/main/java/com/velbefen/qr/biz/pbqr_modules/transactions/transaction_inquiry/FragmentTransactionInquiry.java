/*
 * Lets the user type a reference number, sends a transaction enquiry to the server, and shows
 * either the matching transaction details or a failure popup. onCreateView inflates the layout,
 * adds a header to the host activity and wires the submit button through InquiryClickListener.
 * sendTransactionEnquiry shows a progress dialog, builds two JSON objects (a fixed header pair and
 * a message with the reference number and device identifiers) and queues a MobileSecureRequest.
 * The inner TransactionEnquiryListener closes the progress dialog, then opens the details dialog
 * when the reply holds detail rows and the failure popup otherwise. The static helpers take the
 * fragment as an argument instead of using this.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_inquiry;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryDetailsList;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.TransactionActivity;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.TransactionDetailsDialogFragment;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InquiryClickListener;
import unnamed.StringBuilderFactory2;

import stringres.StringTable;

public class FragmentTransactionInquiry extends BaseFragment {

    /**
     * Bound in initView; read by getRefNumber for both the request body and the failure message.
     */
    public AppCompatEditText refNumberEditText;

    /**
     * Set back to true when any enquiry response is processed, in both branches of
     * TransactionEnquiryListener.processResponse.
     */
    public boolean canRequest = true;
    /**
     * Null until the first showFailureDialog call; each later call replaces it.
     */
    public Dialog statusDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_RESIZE shrinks the window while the soft keyboard is open instead of letting the
        // keyboard cover the lower part of the layout.
        getAppCompatActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_transaction_inquiry_layout, container, false);

        BaseActivity.toFilterTouchesWhenObscured(view);

        // The header goes into the activity's rootLayout, not into the inflated fragment view.
        createHeaderLayout(view);

        initView(view);

        return view;
    }

    /**
     * Falls back to a fixed table string only when the Editable is null; an empty field still
     * returns an empty string.
     */
    public final String getRefNumber() {
        if (refNumberEditText.getText() != null) {
            return refNumberEditText.getText().toString();
        }

        return StringTable.get(11303);
    }

    private void createHeaderLayout(View view) {
        // The back button uses DEFAULT_ACTION_ID (0), the submit button uses 1 and the failure
        // popup uses 2, so the three InquiryClickListener instances differ only in that number.
        ViewsLayoutUtil.addHeaderLayout(getAppCompatActivity(),
                getAppCompatActivity().findViewById(R.id.rootLayout),
                R.drawable.pbqr_back,
                new InquiryClickListener(this, DEFAULT_ACTION_ID),
                StringTable.get(11304), 0, null,
                0, null, StringTable.get(11305), 0);
    }

    private void initView(View view) {
        refNumberEditText = view.findViewById(R.id.duitnow_qr_ref_number_edittext);

        AppCompatButton sendReceiptButton = view.findViewById(R.id.positive_button);
        sendReceiptButton.setOnClickListener(new InquiryClickListener(this, 1));

        ((TransactionActivity) getAppCompatActivity()).setKeyboard(refNumberEditText);
    }

    /**
     * The progress dialog shown here is dismissed in TransactionEnquiryListener.processResponse.
     */
    public static void sendTransactionEnquiry(FragmentTransactionInquiry fragment) {
        ((BaseActivity) fragment.getAppCompatActivity()).showProgressDialog(fragment.getAppCompatActivity());

        JSONObject jsonObject = new JSONObject();
        JSONObject message = new JSONObject();


        try {
            // jsonObject carries one fixed pair, and message carries the reference number plus the
            // device service type and the binding and company identifiers.
            jsonObject.put(StringTable.get(11291), StringTable.get(11292));
            message.put(StringTable.get(11293), fragment.getRefNumber());
            message.put(StringTable.get(11294), BaseActivity.getBaseActivity().getDeviceServicesType());
            message.put(StringTable.get(11295), DeviceInfo.getBindingDeviceId(fragment.getAppCompatActivity()));
            message.put(StringTable.get(11296), DeviceInfo.getBindingEncryptedId(fragment.getAppCompatActivity()));
            message.put(StringTable.get(11297), DeviceInfo.getEncryptedCompanyId(fragment.getAppCompatActivity()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener is an inner class and needs an outer instance, hence fragment.new; the
        // response class given here is the one processResponse casts to.
        MobileSecureRequest mobileSecureRequest = new MobileSecureRequest(TransactionEnquiryResponse.class,
                fragment.new TransactionEnquiryListener(fragment.getAppCompatActivity()), new CommonApiParameters(), jsonObject, message);

        ApiManager.getInstance(fragment.getAppCompatActivity()).addToRequestQue(mobileSecureRequest);
    }

    public static void showFailureDialog(FragmentTransactionInquiry fragment) {
        final AppCompatActivity activity = fragment.getAppCompatActivity();
        // The message is a table prefix, then the reference number, then a table suffix; for
        // example, reference 12345678 sits between the two fixed texts.
        final String message = StringBuilderFactory2.create(StringTable.get(11298))
                .append(fragment.getRefNumber())
                .append(StringTable.get(11299))
                .toString();
        final String title = StringTable.get(11300);

        InquiryClickListener onPositiveButtonClickedListener = new InquiryClickListener(fragment, 2);

        fragment.statusDialog = DialogPopUp.displayStatusPopup(activity, false, title, message, true, StringTable.get(11301), StringTable.get(11302), onPositiveButtonClickedListener, null);
        fragment.statusDialog.show();
        // setCancelable(false) is applied after show(), so the back key cannot dismiss the popup
        // once it is on screen.
        fragment.statusDialog.setCancelable(false);
    }

    /**
     * The list is serialized to one JSON string and stored in the Bundle under a table key, so the
     * dialog receives it as a single string argument.
     */
    private static void showFragmentTransactionDetailsDailog(FragmentTransactionInquiry fragment,
                                                    List<TransactionEnquiryDetailsList> transactionEnquiryDetailsLists) {
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String jsonString = gson.toJson(transactionEnquiryDetailsLists);
        args.putString(StringTable.get(10783), jsonString);
        TransactionDetailsDialogFragment transactionDetailsDialogFragment = new TransactionDetailsDialogFragment(args, fragment.getAppCompatActivity(), 0, StringTable.get(10784));
        DialogPopUp.displayDialogFragment(fragment.getAppCompatActivity(), transactionDetailsDialogFragment, StringTable.get(10785), null);
    }

    /**
     * Non-static so that processResponse can reach the fragment's activity and its canRequest
     * field.
     */
    public class TransactionEnquiryListener extends AbstractResponseListener {
        public TransactionEnquiryListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object object) {
            TransactionEnquiryResponse transactionEnquiryResponse = (TransactionEnquiryResponse) object;

            ((BaseActivity) FragmentTransactionInquiry.this.getAppCompatActivity()).dismissProgressDialog();

            // The status is compared to a table value with case ignored; any other status takes
            // the failure branch.
            if (transactionEnquiryResponse.getStatus().equalsIgnoreCase(StringTable.get(10782))) {
                canRequest = true;

                Gson gson = new Gson();
                // A null or empty detail list counts as not found even when the status matched,
                // and it shows the same failure popup as a failed status.
                if (transactionEnquiryResponse.getTransactionEnquiryBody().getTransactionEnquiryForm().getTransactionEnquiryDetailsLists() != null
                        && !transactionEnquiryResponse.getTransactionEnquiryBody().getTransactionEnquiryForm().getTransactionEnquiryDetailsLists().isEmpty()) {
                    showFragmentTransactionDetailsDailog(FragmentTransactionInquiry.this,
                            transactionEnquiryResponse.getTransactionEnquiryBody().getTransactionEnquiryForm().getTransactionEnquiryDetailsLists());

                } else {
                    showFailureDialog(FragmentTransactionInquiry.this);
                }

                // Runs only in the matched-status branch, after a dialog is shown, and logs the
                // whole response serialized to JSON.
                LogUtil.d(StringTable.get(10787), StringBuilderFactory2.create(StringTable.get(10786)).append(gson.toJson(transactionEnquiryResponse)).toString());

            } else { //failure cases
                canRequest = true;
                showFailureDialog(FragmentTransactionInquiry.this);
            }
        }
    }

    /**
     * Action id for the header back button, passed to InquiryClickListener in createHeaderLayout.
     */
    public static final int DEFAULT_ACTION_ID = 0;
}
