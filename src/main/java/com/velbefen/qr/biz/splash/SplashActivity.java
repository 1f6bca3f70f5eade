package com.velbefen.qr.biz.splash;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bab.SecurityInitializer;
import bab.StringTable;

import com.android.volley.VolleyError;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.assets.AssetsResponse;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.message_server.ErrorMsgId;
import com.velbefen.qr.biz.api.response.message_server.ErrorMsgsResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseApplication;
import com.velbefen.qr.biz.login.LoginMainActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.ExtendedObserverImplementation;
import com.velbefen.qr.biz.security.Ignition;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.RootDeviceDetection;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiErrorRetryListener;
import unnamed.CancelClickListener;
import unnamed.ErrorMsgListTypeToken;
import unnamed.TokenSuccessListener;
import unnamed.UpdateNowClickListener;

public class SplashActivity extends BaseActivity {

    /**
     * Passed as the third argument of every status banner this screen shows.
     */
    public final static int DEFAULT_INT = 0;
    /**
     * One slot for whichever dialog was created last; click handlers read this field when clicked,
     * so each dismisses the dialog assigned most recently.
     */
    public Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_layout);
        GlobalSingleton.getInstance().setAlive(true);
        SecurityInitializer.initialize(this, new ExtendedObserverImplementation());
        AppCompatTextView copyrightTxt = findViewById(R.id.copyrighttxt2);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The decoded placeholder in the copy_right string is replaced by the year from the device
        // clock.
        String copyright = getString(R.string.copy_right).replace(StringTable.decode(2043), year);
        copyrightTxt.setText(copyright);

        // The token arrives asynchronously in TokenSuccessListener; passing the activity scopes
        // the listener to this activity's lifecycle, so it is dropped once the activity stops.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, new TokenSuccessListener(this));
        // The root check takes priority: on a rooted device the permission is never requested and
        // initialization never starts.
        if(RootDeviceDetection.isDeviceRooted()) {
            String title = getString(R.string.default_alert_title);
            String description = getString(R.string.jail_break_error_desc);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finishAffinity();
                }
            };
            dialog = createSingleButtonDialog(SplashActivity.this, title, description, StringTable.decode(2044), listener);
            // Touches outside cannot close this dialog, so its only exit is the button, which
            // finishes every activity in the task.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }else {
            // When the permission is missing, a request is fired instead, and initialization waits
            // for onRequestPermissionsResult.
            if(isStoragePermissionGranted()){
                startAppInitialization();
            }
        }

        // Runs in every branch, including the rooted-device dialog path.
        final View contentView = findViewById(android.R.id.content);
        BaseActivity.toFilterTouchesWhenObscured(contentView.getRootView());
    }

    /**
     * Returns true only if the permission is already granted; otherwise it starts an asynchronous
     * request with code 9001 and returns false, so callers must not start initialization on false.
     */
    public boolean isStoragePermissionGranted() {
        String permission = StringTable.decode(2040);
        boolean isGranted = true;
        if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
            LogUtil.d(StringTable.decode(2041), StringTable.decode(2042));
            String[] PERMISSIONS = { permission };
            requestPermissions(PERMISSIONS, 9001);
            isGranted = false;
        }
        return isGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 9001 is the request code used in isStoragePermissionGranted; results for other codes are
        // ignored here.
        if(requestCode == 9001){
            if (hasPermissions(permissions)) {
                startAppInitialization();
            }else if(grantResults[0] == PackageManager.PERMISSION_DENIED){
                // After a denial, a false rationale result leads to a dialog offering the app's
                // settings page; a true result closes every activity and ends the process.
                if(!ActivityCompat.shouldShowRequestPermissionRationale(this, StringTable.decode(2045))) {
                    // The Settings button sets the inSettings flag before leaving, so onResume can
                    // recreate this screen when the user comes back.
                    dialog = createTwoButtonDialog(SplashActivity.this, getString(R.string.permission_request_title), getString(R.string.permission_request_message_for_device_auth), getString(R.string.button_settings), view -> { dialog.dismiss(); GlobalSingleton.getInstance().setInSettings(true); gotoAppDetailsSettings(); }, getString(R.string.button_cancel), new CancelClickListener(SplashActivity.this));
                    dialog.show();
                }else{
                    finishAffinity();
                    System.exit(0);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before recreate so the recreated activity's onResume does not
        // recreate again; recreate reruns onCreate, which checks the permission once more.
        if(GlobalSingleton.getInstance().isInSettings()){
            GlobalSingleton.getInstance().setInSettings(false);
            recreate();
        }
    }

    /**
     * The asset-loading thread and the Ignition handshake are started independently with no
     * ordering between them, so the singleton's error map may not be set yet when an Ignition
     * callback runs.
     */
    public final void startAppInitialization() {
        new Thread(new InitTask(new InitCallback() {
            @Override
            public void loadErrorMessagesFromAssets() {
                String jsonData;
                try {
                    InputStream is = getAssets().open(StringTable.decode(2004));

                    // The buffer is sized from available() and filled with one read; if opening or
                    // reading throws, a decoded string is parsed as the JSON instead.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    jsonData = new String(buffer, StandardCharsets.UTF_8);
                } catch (IOException e) {
                    e.printStackTrace();
                    jsonData = StringTable.decode(2005);
                }
                Gson gson = new Gson();
                // Each parsed entry maps its error code to its message; if a code repeats, the
                // later entry overwrites the earlier one.
                List<ErrorMsgId> errorMsgIds = gson.fromJson(jsonData, new ErrorMsgListTypeToken(SplashActivity.this).getType());

                HashMap<String, String> errorMessagesMap = new HashMap<>();
                for (ErrorMsgId errorMsgId : errorMsgIds) {
                    errorMessagesMap.put(errorMsgId.geterrCode(), errorMsgId.getmsg());
                }
                // The whole map in the singleton is replaced, not merged.
                GlobalSingleton.getInstance().setErrorMessagesMaps(errorMessagesMap);
            }
        })).start();

        Ignition ignition = new Ignition(this);
        ignition.setOnIgnitionResultListener(new Ignition.OnIgnitionResultListener() {
            @Override
            public void ignitionSucceedWithNewToken() {
                sendMobileOpenRequest(SplashActivity.this);
            }

            @Override
            public void ignitionSucceedWithSameToken() {
                sendMobileOpenRequest(SplashActivity.this);
            }

            @Override
            public void ignitionFail(VolleyError volleyError) {
                // Handshake errors go to the shared API error handler, whose button closes every
                // activity and ends the process.
                ApiErrorHandler.handleApiError(SplashActivity.this, volleyError, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishAffinity();
                        System.exit(0);
                    }
                });
            }

            @Override
            public void ignitionPasswordExchangeFail(String message) {
                // A password-exchange failure only shows a banner; the screen stays open and
                // nothing further is sent.
                StatusBannerUtil.displayStatusBanner(SplashActivity.this, findViewById(R.id.rootLayout), DEFAULT_INT, message, false);
            }
        });

        String csrfToken = GlobalSingleton.getInstance().getCsrfToken();
        // When no CSRF token is stored yet, a decoded default is passed to the handshake.
        if(csrfToken == null){
            csrfToken = StringTable.decode(2039);
        }
        ignition.ignite(csrfToken, findViewById(R.id.rootLayout));
    }

    /**
     * Runs the callback on the worker thread; any exception is printed and swallowed, so the
     * thread ends and the singleton's map is left as it was.
     */
    public static class InitTask implements Runnable {
        public final InitCallback callback;

        public InitTask(InitCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                callback.loadErrorMessagesFromAssets();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface InitCallback {
        void loadErrorMessagesFromAssets();
    }

    /**
     * Static so it can be called from the Ignition listener with the activity passed in. It
     * collects the binding ids, encrypted company id, push token, OS version and NFC support flag
     * into the body; if a put throws, later fields are skipped and the request is still sent.
     */
    public static void sendMobileOpenRequest(SplashActivity activity) {
        String bindingDeviceId = activity.getBindingDeviceId();
        String bindingEncryptedId = activity.getBindingEncryptedId();
        String companyId = activity.getEncryptedCompanyId();
        // The client type is built by replacing one decoded token inside another decoded string.
        String clientType = StringTable.decode(2025).replace(StringTable.decode(2026), StringTable.decode(2027));

        JSONObject header = new JSONObject();

        JSONObject body = new JSONObject();
        try {
            header.put(StringTable.decode(2028), StringTable.decode(2029));
            body.put(StringTable.decode(2030), bindingDeviceId);
            body.put(StringTable.decode(2031), bindingEncryptedId);
            body.put(StringTable.decode(2032), companyId);
            body.put(StringTable.decode(2033), clientType);
            body.put(StringTable.decode(2034), activity.getPushNotificationToken());
            body.put(StringTable.decode(2035), activity.getOsVersion(false));
            body.put(StringTable.decode(2036), activity.isNFCsupported(false));
            body.put(StringTable.decode(2037), StringTable.decode(2038));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //-- HTTP Request -------------------------------------------------------------------------
        CommonApiParameters commonApiParameters = new CommonApiParameters();
        // The response is parsed as AssetsResponse and delivered to an AssetsListener bound to
        // this activity instance; the CSRF token is read straight from the singleton here, without
        // the default used in startAppInitialization.
        MobileOpenRequest<AssetsResponse> mobileOpenRequest = new MobileOpenRequest<>(AssetsResponse.class, activity.new AssetsListener(), GlobalSingleton.getInstance().getCsrfToken(), commonApiParameters, header, body);
        ApiManager.getInstance(activity).addToRequestQue(mobileOpenRequest);
    }

    /**
     * Inner class so its callbacks can assign the activity's dialog field and call its navigation
     * methods.
     */
    public class AssetsListener implements ApiListener {

        @Override
        public void onError(VolleyError volleyError) {
            // Any network error shows the message that getErrorMsg gives for a fixed code; OK
            // finishes every activity in the task.
            dialog = createSingleButtonDialog(SplashActivity.this, getString(R.string.request_error_title), getErrorMsg(StringTable.decode(1990), new String[0]), getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finishAffinity();
                }
            });
            dialog.show();
        }

        @Override
        public void onResponse(Object response) {
            AssetsResponse assetsResponse = (AssetsResponse) response;
            if (assetsResponse != null) {
                String status = assetsResponse.getStatus();
                // A non-success top-level status leaves the body unread and goes to the banner
                // branch below.
                if (status.equalsIgnoreCase(StringTable.decode(1991))) {
                    boolean isGetDisplayKeyboardDisclaimer = assetsResponse.getAssetsBody().isGetDisplayKeyboardDisclaimer();

                    // The keyboard disclaimer flag is stored in shared preferences before the
                    // version check, so it is saved even when an update dialog follows.
                    SharedPrefUtil.setBooleanPreference(getApplicationContext(), StringTable.decode(1992), isGetDisplayKeyboardDisclaimer);
                    String string = StringTable.decode(1993) + assetsResponse.getAssetsBody().isGetDisplayKeyboardDisclaimer();
                    LogUtil.d(StringTable.decode(1994), string);

                    // A missing version section is reported through the API error handler with a
                    // custom error and a retry listener.
                    if(assetsResponse.getAssetsBody().getAppVersionResponse() != null){
                        // Only a version that passes verification reaches the error message and
                        // device handling; otherwise an update dialog is shown.
                        if(assetsResponse.getAssetsBody().getAppVersionResponse().getAppVersion().getVerification()){
                            if(assetsResponse.getAssetsBody().getErrorMsgsResponse() != null) {
                                ErrorMsgsResponse errorMsgsResponse = assetsResponse.getAssetsBody().getErrorMsgsResponse();
                                // Server error messages go to shared preferences as a JSON object
                                // of code to message, apart from the asset-loaded map kept in the
                                // singleton.
                                if (errorMsgsResponse.getStatus().equalsIgnoreCase(StringTable.decode(1991))) {
                                    HashMap<String, String> errorMessagesMap = new HashMap<>();
                                    for (ErrorMsgId errorMsgId : errorMsgsResponse.getErrorMsg().geterrormsgIdList()) {
                                        errorMessagesMap.put(errorMsgId.geterrCode(), errorMsgId.getmsg());
                                    }
                                    Gson gson = new Gson();
                                    String errorMessages = gson.toJson(errorMessagesMap);
                                    SharedPrefUtil.setStringPreference(SplashActivity.this, StringTable.decode(1995), errorMessages);
                                }
                            }
                            DeviceResponse deviceResponse = assetsResponse.getAssetsBody().getDeviceResponse();
                            // Every path through the device response ends on the login screen;
                            // only the devices stored and the binding ids differ.
                            if(deviceResponse != null) {
                                status = deviceResponse.getStatus();
                                if (status.equalsIgnoreCase(StringTable.decode(1991))) {
                                    GlobalSingleton.getInstance().setDevices(deviceResponse.getDevices());
                                    goToLoginScreen();
                                } else {
                                    // For example, a message containing both of the first two
                                    // decoded substrings, or the third one alone, resets the
                                    // stored devices to an empty Devices and removes the binding
                                    // ids before login.
                                    if((deviceResponse.getMessage().contains(StringTable.decode(1996)) && deviceResponse.getMessage().contains(StringTable.decode(1997))) || deviceResponse.getMessage().contains(StringTable.decode(1998))) {
                                        GlobalSingleton.getInstance().setDevices(new Devices());
                                        removeBindingIds();
                                    }
                                    goToLoginScreen();
                                }
                            }else {
                                goToLoginScreen();
                            }
                        }else {
                            dialog = createSingleButtonDialog(SplashActivity.this, getString(R.string.update_available_title), StringUtils.transformMessageWithNextLine(assetsResponse.getAssetsBody().getAppVersionResponse().getAppVersion().getMessage()), getString(R.string.button_update_now), new UpdateNowClickListener(SplashActivity.this, assetsResponse));
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }else {
                        ApiErrorHandler.handleApiError(SplashActivity.this, new CustomVolleyError(StringTable.decode(1999), 0), new ApiErrorRetryListener(SplashActivity.this));
                    }
                } else {
                    // A non-success status shows the server message in a banner and does not
                    // navigate, so the user stays on this screen.
                    StatusBannerUtil.displayStatusBanner(SplashActivity.this, findViewById(R.id.rootLayout), DEFAULT_INT, StringUtils.transformMessageWithEmptyLine(assetsResponse.getMessage()), true);
                }
            }else {
                // A null response gets the same kind of dialog as a network error, with a
                // different error code.
                dialog = createSingleButtonDialog(SplashActivity.this, getString(R.string.request_error_title), getErrorMsg(StringTable.decode(2000), new String[0]), getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SplashActivity.this.dialog.dismiss();
                        finishAffinity();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Sets the application's afterSplash flag before starting login, then finishes this activity
     * so Back does not return to it; the fade transition is applied after startActivity and
     * finish.
     */
    public final void goToLoginScreen() {
        BaseApplication baseApplication = (BaseApplication) getApplicationContext();
        baseApplication.setAfterSplash(true);

        Intent intent = new Intent(SplashActivity.this, LoginMainActivity.class);
        startActivity(intent);
        finish();

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
