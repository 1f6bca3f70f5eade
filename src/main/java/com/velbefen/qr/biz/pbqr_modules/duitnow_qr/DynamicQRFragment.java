/*
 * Dialog fragment for a dynamic QR. The number pad reports each amount to onNumPadKeyClick, which
 * keeps it in amount. Its submit calls onSubmit, which reads the bill number from refBillNumber
 * and sends the request. The reply goes to the static DynamicQRHandler, which starts
 * DynamicQrImageTask on a new thread when the status matches and otherwise shows the server
 * message in a banner. onDestroyView stops any countdown held in countDownTimer and drops it.
 */
package com.velbefen.qr.biz.pbqr_modules.duitnow_qr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.dynamic_qr_response.QrDynamicResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.custom_views.NumberKeypadQRView;
import com.velbefen.qr.biz.databinding.PbqrDynamicFragmentLayoutBinding;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.AccurateCountDownTimer;
import com.velbefen.qr.biz.util.DigitUtils;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringTable;

/**
 * Dialog that takes an amount and a bill number, requests a dynamic QR for them and shows it with
 * its validity countdown.
 */
public class DynamicQRFragment extends DialogFragment implements NumberKeypadQRView.OnNumPadKeyClickListener, NumberKeypadQRView.OnSubmitListener {

    /**
     * Amount string from the number pad; empty input falls back to zero_amount, and commas stay in
     * until requestDynamicQr strips them.
     */
    public String amount;
    /**
     * Bill number captured at submit time.
     */
    public String labelText;
    /**
     * Bill number field, typed through the custom keyboard set up in onCreateView.
     */
    public AppCompatEditText refBillNumber;
    public LinearLayout loadingLayout;
    public View qrLayout;
    public AppCompatTextView amountTextView;
    public AppCompatTextView labelTextView;
    public AppCompatTextView merchantNameTextView;
    public AppCompatTextView remainingTimeTextView;
    public AppCompatImageView qrCodeImageView;
    public RelativeLayout expiredQrLayout;
    /**
     * Not assigned in this class; onDestroyView stops it and clears it.
     */
    public AccurateCountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PbqrDynamicFragmentLayoutBinding binding = PbqrDynamicFragmentLayoutBinding.inflate(inflater, container, false);
        BaseActivity.toFilterTouchesWhenObscured(binding.getRoot());
        // Starts at zero_amount, so amount is never null, even before the first key press.
        amount = getString(R.string.zero_amount);
        refBillNumber = binding.refBillNumber;
        loadingLayout = binding.inputAmountLayout;
        qrLayout = binding.qrContainerLayout.getRoot();
        amountTextView = binding.qrContainerLayout.qrAmountTotal;
        labelTextView = binding.qrContainerLayout.malaysiaNationalLabel;
        merchantNameTextView = binding.qrContainerLayout.merchantNameTextView;
        remainingTimeTextView = binding.qrContainerLayout.remainingTimeTextView;
        qrCodeImageView = binding.qrContainerLayout.qrCodeImageView;
        expiredQrLayout = binding.qrContainerLayout.expiredQrLayout;
        // The QR shows only once DynamicQrImageTask has drawn it; the countdown reveals the expired layout.
        qrLayout.setVisibility(View.GONE);
        expiredQrLayout.setVisibility(View.GONE);

        // This fragment serves as both the key listener and the submit listener of the pad.
        binding.numberPadQr.setOnNumPadKeyClickListener(this);
        binding.numberPadQr.setOnSubmitListener(this);
        // Submit stays off while no amount is keyed in.
        binding.numberPadQr.toVoidSubmission();
        binding.numberPadQr.setMinimumDigitsLength(1);
        ((BaseActivity) requireActivity()).setKeyboard(null, binding.keyboardContainer.keyboard,
                binding.keyboardContainer.numpadKeyboard, refBillNumber,
                getString(R.string.allowed_characters), 25, false, false);
        // Done dismisses the whole dialog, which also runs onDestroyView and so stops any
        // countdown.
        binding.qrContainerLayout.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onNumPadKeyClick(String value) {
        // For example, "" gives zero_amount, while "1,250.00" is stored as is, commas and all.
        amount = StringUtils.isNullOrEmpty(value) ? getString(R.string.zero_amount) : value;
    }

    @Override
    public void onSubmit() {
        // Read at submit time, so later edits are not in labelText; an empty field sends an empty
        // string.
        labelText = refBillNumber.getText().toString();
        requestDynamicQr(labelText);
    }

    /**
     * The request as navigation/payment/DynamicQrFragment sends it: amount without commas, the
     * binding ids and the bill number.
     */
    public void requestDynamicQr(String billNumber) {
        // The progress dialog opened here is dismissed by DynamicQRHandler when processResponse
        // runs.
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.showProgressDialog(activity);
        JSONObject params = new JSONObject();
        JSONObject httpHeader = new JSONObject();
        try {
            // Commas are removed for the request, for example 1,250.00 goes out as 1250.00.
            params.put(StringTable.get(311), DigitUtils.removeAllCommas(amount));
            params.put(StringTable.get(312), activity.getBindingDeviceId());
            params.put(StringTable.get(313), activity.getBindingEncryptedId());
            params.put(StringTable.get(314), activity.getEncryptedCompanyId());
            params.put(StringTable.get(315), billNumber);
            httpHeader.put(StringTable.get(317), StringTable.get(318));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as an open request carrying the global CSRF token; a new DynamicQRHandler holding
        // this fragment receives the reply.
        MobileOpenRequest<QrDynamicResponse> request = new MobileOpenRequest<>(QrDynamicResponse.class, new DynamicQRHandler(this),
                GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), httpHeader, params);
        ApiManager.getInstance(activity).addToRequestQue(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown touches this fragment's activity on every tick, so it ends with the view.
        if (countDownTimer != null) {
            // Stopped before the field is cleared, so the timer is halted and not merely
            // unreferenced.
            countDownTimer.stop();
            countDownTimer = null;
        }
    }

    /**
     * On success the QR is drawn off the main thread by DynamicQrImageTask; otherwise the server
     * message is shown in a banner.
     */
    public static class DynamicQRHandler extends AbstractResponseListener {
        /**
         * The handler reaches its activity and views only through this fragment.
         */
        public final DynamicQRFragment fragment;

        public DynamicQRHandler(DynamicQRFragment fragment) {
            // requireActivity throws if the fragment is not attached, so the handler must be
            // created while it is attached, as requestDynamicQr does.
            super(fragment.requireActivity());
            this.fragment = fragment;
        }

        @Override
        public void processResponse(Object object) {
            // The cast holds because requestDynamicQr builds the request for QrDynamicResponse.
            QrDynamicResponse response = (QrDynamicResponse) object;
            BaseActivity activity = (BaseActivity) fragment.requireActivity();
            // Compared ignoring case against a table entry; any other status takes the banner
            // branch.
            if (response.getStatus().equalsIgnoreCase(StringTable.get(1315))) {
                // A new plain thread per matching reply keeps the image work off the main thread;
                // the task gets this handler and the response.
                new Thread(new DynamicQrImageTask(this, response)).start();
            } else {
                StatusBannerUtil.displayStatusBanner(activity, (ViewGroup) activity.findViewById(R.id.rootLayout), 0,
                        StringUtils.transformMessageWithNextLine(response.getMessage()), true);
            }
            // Runs on both branches; on success it runs as soon as the thread starts, without
            // waiting for the image task.
            activity.dismissProgressDialog();
        }
    }
}
