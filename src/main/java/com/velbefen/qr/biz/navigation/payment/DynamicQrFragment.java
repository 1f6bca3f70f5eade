/*
 * Lets the user type an amount on a number keypad and asks the server for a dynamic QR code.
 * onNumPadKeyClick keeps the amount field and its label in step, and onSubmit either opens a
 * bill-number dialog or sends the request at once, depending on the device's tranRefNo.
 * requestDynamicQr sends the amount, binding IDs and bill number; on success
 * DynamicQrResponseListener decodes the Base64 QR image, starts a three-minute timer, saves the
 * response and a not-expired flag in GlobalSingleton, and swaps the amount layout for the QR
 * container. When the timer finishes it clears those GlobalSingleton values, hiding the menu stops
 * the timer, and becoming visible rebuilds the view.
 */
package com.velbefen.qr.biz.navigation.payment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import strings.StringTable;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.dynamic_qr_response.QrDynamicResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.custom_views.NumberKeypadView;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.AccurateCountDownTimer;
import com.velbefen.qr.biz.util.DigitUtils;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SessionUtils;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;
import com.velbefen.qr.biz.util.TextWatcherUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment class for Dynamic QR page
 */
public class DynamicQrFragment extends BaseFragment implements NumberKeypadView.OnNumPadKeyClickListener, NumberKeypadView.OnSubmitListener {

    /**
     * Index into getPaymentMerchantNames for the name shown beside the QR, so that list needs at
     * least one entry.
     */
    public final static int DEFAULT_INDEX  = 0;
    /**
     * Set in onAttach only when the host is an AppCompatActivity, otherwise left null, and cleared
     * in onDetach.
     */
    public AppCompatActivity   activity    = null;

    /**
     * Raw keypad text, null until the first keypad callback; requestDynamicQr strips its commas
     * before sending.
     */
    public String  amount  = null;

    // Number input components
    public AppCompatTextView amountTextView;
    public AppCompatTextView merchantNameTextView;

    public LinearLayout    inputAmountLayout;
    public RelativeLayout  qrContainerLayout;
    public AppCompatTextView remainingTimeTextView;
    public AppCompatTextView qrTotalTextView;

    public AppCompatImageView qrCodeImageView;

    /**
     * Made anew for each successful response and dropped in setMenuVisibility(false).
     */
    public AccurateCountDownTimer countDownTimer   = null;

    // Dialog for bill number input
    public Dialog billNumberDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof AppCompatActivity) {
            activity = (AppCompatActivity)context;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LogUtil.d(StringTable.get(319),StringTable.get(320));
        // inflate layout
        View view = inflater.inflate(R.layout.dynamic_qr_fragment_layout,container,false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        // find layout components by ID
        amountTextView          = (AppCompatTextView)view.findViewById(R.id.amountTextView);
        merchantNameTextView    = (AppCompatTextView)view.findViewById(R.id.merchantNameTextView);
        // The label shows zero_amount until the first keypad callback replaces it.
        String defaultAmount = StringTable.get(321) + getString(R.string.zero_amount);
        amountTextView.setText(defaultAmount);

        NumberKeypadView numberKeypadView = (NumberKeypadView)view.findViewById(R.id.numberKeypadView);
        // Keypad input is capped at 24 characters.
        numberKeypadView.setMaxTextLength(24);
        numberKeypadView.setOnNumPadKeyClickListener(this);
        numberKeypadView.setOnSubmitListener(this);

        // Set a text watcher to the input text view of the number keypad view
        // to disable the submit button whenever the input text is invalid
        TextWatcherUtil watcherUtil = new TextWatcherUtil(numberKeypadView.getInputTextView(), numberKeypadView.getSubmitImageView());
        numberKeypadView.getInputTextView().addTextChangedListener(watcherUtil);

        inputAmountLayout           = (LinearLayout)view.findViewById(R.id.inputAmountLayout);
        qrContainerLayout           = (RelativeLayout)view.findViewById(R.id.qrContainerLayout);

        remainingTimeTextView   = (AppCompatTextView)view.findViewById(R.id.remainingTimeTextView);
        qrCodeImageView     = (AppCompatImageView)view.findViewById(R.id.qrCodeImageView);

        qrTotalTextView = (AppCompatTextView)view.findViewById(R.id.qr_amount_total);

        return view;
    }

    /**
     * API request method to process Dynamic QR
     */
    public final void requestDynamicQr(String billNumber) {

        ((BaseActivity)getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

        // parameters
        JSONObject params   = new JSONObject();
        // A JSONException only prints its stack trace, and the request is still sent with the
        // fields put so far.
        try {
            params.put(StringTable.get(311), DigitUtils.removeAllCommas(amount));
            params.put(StringTable.get(312), BaseActivity.getBaseActivity().getBindingDeviceId());
            params.put(StringTable.get(313),BaseActivity.getBaseActivity().getBindingEncryptedId());
            params.put(StringTable.get(314), BaseActivity.getBaseActivity().getEncryptedCompanyId());
            params.put(StringTable.get(315), billNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.d(StringTable.get(316), billNumber);
        CommonApiParameters commonParams    = new CommonApiParameters();
        // The response is handled by this fragment's listener, tied to the current activity.
        DynamicQrResponseListener listener  = new DynamicQrResponseListener(getAppCompatActivity());
        String csrfToken    = GlobalSingleton.getInstance().getCsrfToken();

        JSONObject httpHeader   = new JSONObject();

        try {
            httpHeader.put(StringTable.get(317),StringTable.get(318));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MobileOpenRequest request   = new MobileOpenRequest(QrDynamicResponse.class,listener,csrfToken,commonParams,httpHeader,params);
        // Only queues the request, so the progress dialog stays up until processResponse dismisses
        // it.
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);

    }

    /**
     * Dynamic QR API response listener class
     */
    public class DynamicQrResponseListener extends AbstractResponseListener {

        public DynamicQrResponseListener(Context context){
            super(context);
        }

        /**
         * dismissProgressDialog runs after the QR update is handed to the UI thread, not
         * necessarily after that update finishes.
         */
        @Override
        public void processResponse(Object object) {

            // The cast relies on QrDynamicResponse.class being the type given to
            // MobileOpenRequest.
            QrDynamicResponse qrDynamicResponse = (QrDynamicResponse)object;

            // A case-insensitive match with the success status takes the QR path; any other status
            // shows a banner with the server message.
            if(qrDynamicResponse.getStatus().equalsIgnoreCase(StringTable.get(1315))){
                // Views are touched only on the UI thread.
                getAppCompatActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // create expiry countdown timer
                        countDownTimer = new AccurateCountDownTimer(SessionUtils.THREE_MINUTES_IN_MILLIS, 1000) {
                            @Override
                            public void onFinished() {
                                // At expiry the not-expired flag and the saved response are both
                                // cleared.
                                GlobalSingleton.getInstance().setDynamicNotExpired(false);
                                GlobalSingleton.getInstance().setQrDynamicResponse(null);
                            }

                            @Override
                            public void onTick(long timestampInMilli) {
                            }
                        };

                        // update image using Bitmap
                        if(qrDynamicResponse.getQrcode() != null){
                            // A null QR code leaves the image view as it was; otherwise the Base64
                            // text becomes bytes and then a Bitmap.
                            byte[] decodedString = Base64.decode(qrDynamicResponse.getQrcode(), Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            qrCodeImageView.setImageBitmap(decodedByte);
                        }

                        countDownTimer.start();

                        if(qrTotalTextView != null){
                            // getQrPreview must not be null when the total view exists.
                            qrTotalTextView.setText(qrDynamicResponse.getQrPreview().getAmount());
                        }
                        // The not-expired flag and the response are saved together, and onFinished
                        // clears both.
                        GlobalSingleton.getInstance().setDynamicNotExpired(true);
                        GlobalSingleton.getInstance().setQrDynamicResponse(qrDynamicResponse);

                        // show QR container and hide input amount layout
                        qrContainerLayout.setVisibility(View.VISIBLE);
                        inputAmountLayout.setVisibility(View.GONE);
                        // The name comes from the merchant list entry at DEFAULT_INDEX.
                        merchantNameTextView.setText(GlobalSingleton.getInstance().getPaymentMerchantNames().get(DEFAULT_INDEX));
                    }
                });

            } else {
                // The banner is built on the thread that delivered the response, and line breaks
                // in the server message are changed first.
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),(ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringUtils.transformMessageWithNextLine(qrDynamicResponse.getMessage()), true);
            }

            ((BaseActivity)getAppCompatActivity()).dismissProgressDialog();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // After detaching, the fragment keeps no reference to the activity.
        activity = null;
    }

    @Override
    public void onNumPadKeyClick(String value) {

        // Empty or null keypad text falls back to zero_amount, so cleared input shows zero rather
        // than an empty label.
        amount = StringUtils.isNullOrEmpty(value) ? getString(R.string.zero_amount) : value;
        String displayedAmount = StringTable.get(322) + amount;
        amountTextView.setText(displayedAmount);
    }

    @Override
    public void onSubmit() {

        // A match with the table value means a bill number is needed first; otherwise a fixed
        // table value is sent as the bill number.
        if(GlobalSingleton.getInstance().getDevices().getTranRefNo().equalsIgnoreCase(StringTable.get(323))){
            createTransactionBillNumberDialog();
        } else{
            requestDynamicQr(StringTable.get(324));
        }

    }

    // method to display custom dialog for input of bill number
    public void createTransactionBillNumberDialog(){

        // A new dialog with empty input is built on each submit that needs a bill number.
        billNumberDialog = new Dialog(getAppCompatActivity());
        billNumberDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        billNumberDialog.setContentView(R.layout.custom_bill_number);
        billNumberDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        billNumberDialog.setCanceledOnTouchOutside(true);
        billNumberDialog.setCancelable(true);

        CustomKeyboardInflater keyboard = billNumberDialog.findViewById(R.id.keyboard);
        AppCompatEditText billNumberEditText = billNumberDialog.findViewById(R.id.billNumberEditText);
        AppCompatTextView errorTextView = billNumberDialog.findViewById(R.id.error_billNumber);

        // The system keyboard is kept hidden; the dialog's own keyboard is shown and wired to the
        // field on focus.
        billNumberEditText.setShowSoftInputOnFocus(false);

        // Only characters listed in allowed_characters are accepted.
        billNumberEditText.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.allowed_characters)));

        // No suggestions and the visible-password variation, so text shows as typed with no
        // autocorrect.
        billNumberEditText.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // The bill number is capped at 25 characters.
        billNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});

        billNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    if(keyboard.getVisibility() == View.GONE) {
                        keyboard.setVisibility(View.VISIBLE);
                    }

                    // A new InputConnection is made each time the field gains focus, so the custom
                    // keyboard writes into this field.
                    InputConnection ic = billNumberEditText.onCreateInputConnection(new EditorInfo());
                    keyboard.setInputConnection(ic, billNumberEditText);

                }
            }
        });

        billNumberEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(keyboard.getVisibility() == View.GONE) {
                    keyboard.setVisibility(View.VISIBLE);
                }
            }
        });

        billNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides the error; clearing the text does not show it again, only a failed
                // submit does.
                if(billNumberEditText.getText().length() > 0)
                {
                    errorTextView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A new dialog's field starts empty, so the default typeface and size apply.
        // getDimensionPixelOffset is in pixels and dividing by density gives dp, so 48 px at
        // density 3.0 gives a text size of 16.
        if(null != billNumberEditText.getText()){
            if(billNumberEditText.getText().toString().length() == 0)
            {
                billNumberEditText.setTypeface(Typeface.DEFAULT);
                billNumberEditText.setTextSize(Math.round((float) getResources().getDimensionPixelOffset(R.dimen.font_standard) / getResources().getDisplayMetrics().density));
            }
        }

        AppCompatButton submitButton   = (AppCompatButton)billNumberDialog.findViewById(R.id.submitButton);

        submitButton.setVisibility(View.VISIBLE);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whitespace-only input counts as empty and shows the error; otherwise the trimmed
                // text is sent and the dialog closes.
                if(StringUtils.isNullOrEmpty(billNumberEditText.getText().toString().trim())) {
                    errorTextView.setVisibility(View.VISIBLE);
                } else {
                    // Enter bill number
                    requestDynamicQr(billNumberEditText.getText().toString().trim());
                    billNumberDialog.dismiss();
                }
            }
        });

        // New LayoutParams replace the window attributes: full width, height that fits the
        // content, centred, with a dim of 0.75.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.dimAmount = 0.75f;
        billNumberDialog.getWindow().setAttributes(layoutParams);
        // dimAmount only takes effect with FLAG_DIM_BEHIND set.
        billNumberDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        billNumberDialog.show();

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Hiding the menu stops and drops the timer; the null check covers the case where no QR
        // was ever made.
        if(!menuVisible){
            if(null != countDownTimer){
                countDownTimer.stop();
                countDownTimer = null;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // There is no fragment manager before attach, so visibility hints at that point are
        // ignored.
        if (getFragmentManager() == null) {
            return;
        }

        if (isVisibleToUser)
        {
            // Detaching and reattaching runs onCreateView again, so the label goes back to zero
            // while the amount field keeps its value.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
}
