/*
 * Runs the device binding screen. onCreate gathers the device type, OS, model and a URL-encoded
 * Android ID, then shows a PAC prompt with the PAC phone number. Clicking the spannable text in
 * the PAC input calls requestPac, whose listener swaps the prompt for the PAC input and starts its
 * countdown. Submitting that input calls requestDeviceBinding, which sends the device fields, the
 * PAC and a public key. On success the binding listener stores the returned ids and opens the main
 * drawer; on failure it shows a banner or a device limit dialog, or logs out. Both requests go
 * through ApiManager's queue and share the progress dialog.
 */
package com.velbefen.qr.biz.binding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import strings.StringTable;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.device_binding.DeviceBindingDefaultResponse;
import com.velbefen.qr.biz.api.response.pac.PacResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.custom_views.CustomPacInputLayout;
import com.velbefen.qr.biz.navigation.MainDrawerActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.BiometricUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StorageUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceModelFormatter;
import unnamed.RequestPacClickListener;

public class DeviceBindingMainActivity extends BaseActivity implements CustomPacInputLayout.OnSubmitListener, CustomPacInputLayout.OnClickSpannableStringListener {
    public static final String PASSWORD = null;
    public static final String IS_FROM_DEVICE_BINDING = null;
    public static final String USER_ID = null;

    public Context activityContext;
    public RelativeLayout tooltipLayout;
    public AppCompatButton requestPacButton;
    public AppCompatTextView authTitleTextView;
    public CustomPacInputLayout customPacInputLayout;
    public String deviceType;
    public String deviceOs;
    public String deviceModel;
    public Dialog dialog;
    public RelativeLayout trxPacRootLayout;
    public LinearLayout parentLayout;
    public AppCompatTextView pacNoTextView;
    public String transactionId;
    public String encodedAndroidId;

    static {
        // The static initializer runs once, when the class is initialized, before any
        // StringTable.get call in this class.
        StringTable.load(DeviceBindingMainActivity.class, 57);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_binding_verification);
        BaseActivity.toFilterTouchesWhenObscured(findViewById(android.R.id.content).getRootView());
        activityContext = this;
        // Fixed once at creation from the string table and sent unchanged with every PAC request.
        transactionId = StringTable.get(3567);

        getIntent().getStringExtra(StringTable.get(3568));

        // Gets device model
        deviceType = StringTable.get(3569);
        deviceOs = StringTable.get(3570);
        deviceModel = getDeviceModel();

        // Reads the Android ID from Settings.Secure. If that returns null, Settings.Global is
        // queried with another key.
        String androidId = Settings.Secure.getString(getContentResolver(), StringTable.get(3571));
        if(androidId == null){
            androidId = Settings.Global.getString(getContentResolver(), StringTable.get(3572));
        }

        try {
            // URL-encodes the ID with the charset named in the table. If that charset is
            // unsupported, the exception is printed and the unencoded ID is kept.
            androidId = URLEncoder.encode(androidId, StringTable.get(3573));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        encodedAndroidId = androidId;

        ViewGroup stickyViewLayout = findViewById(R.id.stickyView);
        View.OnClickListener logoutListener = view -> logout();

        String logoutString = getString(R.string.button_logout);
        // Adds a header with a logout icon whose click calls logout().
        addHeader(stickyViewLayout,0, null, StringTable.get(3574), 0,null, R.drawable.logout_white, logoutListener,logoutString);

        authTitleTextView = findViewById(R.id.authTitle);
        tooltipLayout = findViewById(R.id.tooltipLayout);
        ImageView tooltipIcon = findViewById(R.id.tooltipIcon);
        tooltipLayout.setVisibility(View.GONE);

        requestPacButton = findViewById(R.id.actionButton);
        requestPacButton.setText(R.string.requestPAC);
        requestPacButton.setVisibility(View.GONE); // hide request pac button first

        LinearLayout pinView = findViewById(R.id.pac);
        parentLayout = findViewById(R.id.parentLayout);
        customPacInputLayout = findViewById(R.id.customPacInput);
        trxPacRootLayout = findViewById(R.id.trxPacRootLayout);
        pacNoTextView = findViewById(R.id.pacNoTextView);


        // This activity is both listeners: a spannable click leads to requestPac and a submit
        // leads to requestDeviceBinding.
        customPacInputLayout.setOnClickSpannableStringListener(this);
        customPacInputLayout.setOnSubmitListener(this);
        requestPacButton.setOnClickListener(new RequestPacClickListener(this));

        authTitleTextView.setText(getString(R.string.transaction_authorisation));
        trxPacRootLayout.setVisibility(View.VISIBLE);
        // Builds the label from a resource string, a table separator and the profile's PAC phone
        // number, so GlobalSingleton must already hold a profile when this runs.
        String pacPhoneNo = getString(R.string.pac_phone_no) + StringTable.get(3575) + GlobalSingleton.getInstance().getProfile().getPacPhoneNo();
        pacNoTextView.setText(pacPhoneNo);

        // onCreate ends with both the PAC prompt layout and the request button visible. The PAC
        // response listener hides both once a PAC sequence arrives.
        requestPacButton.setVisibility(View.VISIBLE);
        requestPacButton.setText(R.string.requestPAC);

    }

    @Override
    public void onSubmit() {
        requestDeviceBinding();
    }

    /**
     * Shows a progress dialog that DeviceBindingResponseListener dismisses once the response has
     * been handled.
     */
    public final void requestDeviceBinding() {
        showProgressDialog(DeviceBindingMainActivity.this);

        // A new key pair is generated on each binding attempt, before the public key is read.
        BiometricUtil.generateEncryptionKeyPair();

        String pubKey = null;
        try {
            pubKey = BiometricUtil.getPublicKey(StringTable.get(3547));
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
            e.printStackTrace();
            pubKey = StringTable.get(3548);
        }

        JSONObject requestHeaderObject = new JSONObject();
        JSONObject requestBodyObject = new JSONObject();

        try {
            requestHeaderObject.put(StringTable.get(3549), StringTable.get(3550));
            requestBodyObject.put(StringTable.get(3551), this.deviceType);
            requestBodyObject.put(StringTable.get(3552), this.deviceOs);
            requestBodyObject.put(StringTable.get(3553), this.deviceModel);
            requestBodyObject.put(StringTable.get(3554), this.encodedAndroidId);
            requestBodyObject.put(StringTable.get(3555), StringTable.get(3556));
            // The PAC is read from the input layout when the request is sent, so it is whatever
            // the user has entered at that moment.
            requestBodyObject.put(StringTable.get(3557), customPacInputLayout.getPac());
            requestBodyObject.put(StringTable.get(3558), getPushNotificationToken());
            requestBodyObject.put(StringTable.get(3559), pubKey);
            requestBodyObject.put(StringTable.get(3560), getOsVersion(true));
            requestBodyObject.put(StringTable.get(3561), isNFCsupported(true));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is parsed as DeviceBindingDefaultResponse and passed to
        // DeviceBindingResponseListener.
        MobileSecureRequest mobileSecureRequest = new MobileSecureRequest<>(DeviceBindingDefaultResponse.class, new DeviceBindingResponseListener(DeviceBindingMainActivity.this), new CommonApiParameters(), requestHeaderObject, requestBodyObject);
        ApiManager.getInstance(this).addToRequestQue(mobileSecureRequest);
    }

    /**
     * Asks for a PAC with a zero amount and the transactionId set in onCreate; PacResponseListener
     * handles the reply.
     */
    public final void requestPac() {
        showProgressDialog(DeviceBindingMainActivity.this);

        JSONObject requestHeaderObject = new JSONObject();
        JSONObject requestBodyObject = new JSONObject();

        try {
            requestHeaderObject.put(StringTable.get(3562), StringTable.get(3563));
            requestBodyObject.put(StringTable.get(3564), 0.0);
            requestBodyObject.put(StringTable.get(3565), transactionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobileSecureRequest mobileSecureRequest = new MobileSecureRequest<>(PacResponse.class, new PacResponseListener(DeviceBindingMainActivity.this), new CommonApiParameters(), requestHeaderObject, requestBodyObject);
        ApiManager.getInstance(this).addToRequestQue(mobileSecureRequest);
    }

    public class DeviceBindingResponseListener extends AbstractResponseListener {
        /**
         * Refers to the enclosing activity instance that owns this listener.
         */
        public final DeviceBindingMainActivity activity = DeviceBindingMainActivity.this;

        public DeviceBindingResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object genericResponse) {
            DeviceBindingDefaultResponse deviceBindingResponse = (DeviceBindingDefaultResponse) genericResponse;

            // Statuses are compared ignoring case against table values; a status matching neither
            // the success nor the failure value only dismisses the progress dialog.
            if(deviceBindingResponse.getStatus().equalsIgnoreCase(StringTable.get(2198))){

                try{
                    // Stores the registration id encrypted. If that fails, the error is printed
                    // and the remaining storage steps still run.
                    StorageUtil.storeAndEncryptData(deviceBindingResponse.getDeviceBinding().getDeviceRegistrationId(), StringTable.get(2199), DeviceBindingMainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The encrypted id and company id are saved twice: through StorageUtil and as
                // string preferences.
                StorageUtil.storeData(deviceBindingResponse.getDeviceBinding().getEncryptedId(), StringTable.get(2200));
                StorageUtil.storeData(deviceBindingResponse.getDeviceBinding().getEncryptedCompanyId(), StringTable.get(2201));

                SharedPrefUtil.setStringPreference(activityContext, StringTable.get(2202), deviceBindingResponse.getDeviceBinding().getEncryptedCompanyId());
                SharedPrefUtil.setStringPreference(activityContext, StringTable.get(2203), deviceBindingResponse.getDeviceBinding().getEncryptedId());

                // The boolean preference is set to true only after the ids have been stored.
                SharedPrefUtil.setBooleanPreference(getApplicationContext(), StringTable.get(2204), true);

                // Passing position 0 makes launchMainDrawer finish this activity after starting
                // the drawer.
                launchMainDrawer(DeviceBindingMainActivity.this, 0, StringTable.get(2205));
            } else if(deviceBindingResponse.getStatus().equalsIgnoreCase(StringTable.get(2206))){
                // On failure, a non-empty message containing either of two table substrings is
                // shown as a banner. Otherwise, the device limit error type opens a two-button
                // dialog, and anything else logs out. For example, a non-empty message without
                // those substrings and with another error type leads to logout.
                boolean isMessageEmpty = StringUtils.isNullOrEmpty(deviceBindingResponse.getMessage());
                if(!isMessageEmpty){
                    if(deviceBindingResponse.getMessage().contains(StringTable.get(2209)) || deviceBindingResponse.getMessage().contains(StringTable.get(2210))){
                        String formattedMsg = StringUtils.transformMessageWithNextLine(deviceBindingResponse.getMessage());
                        StatusBannerUtil.displayStatusBanner(DeviceBindingMainActivity.this, findViewById(R.id.stickyView),0, formattedMsg, true);
                    } else if(deviceBindingResponse.getDeviceBinding().getErrorType().equalsIgnoreCase(StringTable.get(2208))){
                        //This is device limit error
                        dialog = createTwoButtonDialog(DeviceBindingMainActivity.this, getString(R.string.device_limit_reached_title), getErrorMsg(StringTable.get(2207)), getString(R.string.button_logout), new LimitDialogLogoutListener(this), getString(R.string.button_remove_device), new LimitDialogRemoveDeviceListener(this));
                        dialog.show();
                    } else {
                        logout();
                    }
                } else {
                    // An empty message skips the banner check and goes straight to the error-type
                    // test, which uses the empty-message listener variants for the dialog buttons.
                    if(deviceBindingResponse.getDeviceBinding().getErrorType().equalsIgnoreCase(StringTable.get(2208))){
                        //This is device limit error
                        dialog = createTwoButtonDialog(DeviceBindingMainActivity.this, getString(R.string.device_limit_reached_title), getErrorMsg(StringTable.get(2207)), getString(R.string.button_logout), new EmptyMessageLimitDialogLogoutListener(this), getString(R.string.button_remove_device), new EmptyMessageLimitDialogRemoveDeviceListener(this));
                        dialog.show();
                    } else {
                        logout();
                    }
                }
            }

            // Runs after every branch. On success this is after the drawer has been launched.
            dismissProgressDialog();
        }
    }

    public class PacResponseListener extends AbstractResponseListener {

        public PacResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object genericResponse) {
            PacResponse pacResponse = (PacResponse) genericResponse;
            // Unlike the binding listener, this one dismisses the progress dialog before it checks
            // the status.
            dismissProgressDialog();
            if(pacResponse.getStatus().equalsIgnoreCase(StringTable.get(2211))){
                // The PAC input receives the sequence number from the response.
                customPacInputLayout.setSerialNumber(pacResponse.getPac().getPacSeq());

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
                // Sets the bottom margin to zero and requests a layout so that the revealed PAC
                // input takes the new spacing.
                marginLayoutParams.bottomMargin = 0;
                parentLayout.setLayoutParams(marginLayoutParams);

                parentLayout.requestLayout();
                trxPacRootLayout.setVisibility(View.GONE);
                customPacInputLayout.setVisibility(View.VISIBLE);
                requestPacButton.setVisibility(View.GONE);

                // The countdown starts only after the input has been made visible and the request
                // button hidden.
                customPacInputLayout.startCountDown();
            } else {
                // A failed PAC request shows the reformatted message as a banner under the sticky
                // header and leaves the prompt in place.
                String formattedMsg = StringUtils.transformMessageWithNextLine(pacResponse.getMessage());
                StatusBannerUtil.displayStatusBanner(DeviceBindingMainActivity.this, findViewById(R.id.stickyView),0, formattedMsg, true);
            }
        }
    }

    /**
     * Starts MainDrawerActivity with NEW_TASK and CLEAR_TOP and with the position and message as
     * extras. The calling activity is finished only when the position is 0; other positions leave
     * it in place.
     */
    public static void launchMainDrawer(DeviceBindingMainActivity deviceBindingMainActivity, int position, String message) {
        Intent launchIntent = new Intent(deviceBindingMainActivity, MainDrawerActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra(StringTable.get(3545), position);
        launchIntent.putExtra(StringTable.get(3546), message);
        deviceBindingMainActivity.startActivity(launchIntent);
        if(position == 0){
            deviceBindingMainActivity.finish();
        }
    }

    public String getDeviceModel(){
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The prefix check is case-sensitive. A model of "Foo A1" with manufacturer "Foo" is
        // returned as is, while manufacturer "foo" sends both values to the formatter with the
        // table separator.
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return DeviceModelFormatter.format(manufacturer, StringTable.get(3566), model);
    }

    @Override
    public void onClickSpannableString() {
        requestPac();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the intent carries the boolean extra as true, binding is sent again with the PAC
        // currently in the input, a fresh key pair and the device fields gathered in onCreate.
        // Other intents only reach the superclass.
        if(intent.getBooleanExtra(StringTable.get(3576), false)){
            requestDeviceBinding();
        }
    }
}
