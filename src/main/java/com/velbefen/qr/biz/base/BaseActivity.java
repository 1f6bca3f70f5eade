/*
 * Base class for this app's activities, bundling shared dialog builders, header inflation, session
 * timeout tracking, keep-alive scheduling, logout flows, device-binding id lookup and custom
 * keyboard wiring. The static current field points at the most recently created instance, and some
 * helpers use it as their context. onCreate builds the timeout dialog and timer when the user is
 * post-login, shows a blocking dialog on rooted devices, and creates the keep-alive receiver.
 * onResume registers that receiver and starts the keep-alive service when logged in, and onPause
 * unregisters the receiver, so keep-alive callbacks reach only the resumed activity. Each logout
 * path stops the service and timer, clears session flags in GlobalSingleton, and opens
 * LogoutActivity in a fresh task.
 */
package com.velbefen.qr.biz.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.KeepAliveRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.DefaultResponseBody;
import com.velbefen.qr.biz.api.response.keepalive.KeepAliveResponse;
import com.velbefen.qr.biz.api.response.logout.LogoutResponse;
import com.velbefen.qr.biz.keep_alive.KeepAliveBroadcastReceiver;
import com.velbefen.qr.biz.keep_alive.ScheduledKeepAliveRequestService;
import com.velbefen.qr.biz.keep_alive.ScheduledServiceCallbacks;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.Cryptography;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.AccurateCountDownTimer;
import com.velbefen.qr.biz.util.BiometricUtil;
import com.velbefen.qr.biz.util.CustomProgressLoading;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.RootDeviceDetection;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StorageUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.ActionClickListener2;
import unnamed.DispatchingClickListener;
import unnamed.KeyboardFocusListener;
import unnamed.DismissAndExitListener;
import unnamed.LogoutDialogHolder;
import unnamed.CallbackAdapter;

import protection.WindowFlagHelper;
import protection.StringTable;

/**
 * Abstract, so only subclasses are launched. Implementing ScheduledServiceCallbacks lets the
 * keep-alive receiver created in onCreate call onReceiveCallback on this activity while it is
 * registered.
 */
@SuppressLint("Registered") public abstract class BaseActivity extends AppCompatActivity implements
        ScheduledServiceCallbacks {
    /**
     * The declared initializer is null. The static block below runs later in class initialization
     * and supplies the real value, so callers never see the null.
     */
    public static final String IS_TIMEOUT_LOGOUT = null;
    public static final String IS_DUPLICATE_LOGIN_LOGOUT = null;
    public static final String KEEP_ALIVE_BROADCAST_ACTION = null;
    /**
     * Set in onCreate to the newest instance and never cleared in this class, so it can still
     * point to a destroyed activity until another subclass is created. getDeviceServicesType and
     * pkmsLogout read it instead of this.
     */
    public static BaseActivity current;
    /**
     * Kept so that dismissDialogs can close it. createSingleButtonDialog replaces it on each call
     * after closing the previous one.
     */
    public Dialog singleButtonDialog;
    public Dialog twoButtonDialog;
    /**
     * Set by showProgressDialog. dismissProgressDialog only hides it and keeps the reference,
     * while dismissDialogs hides it and also nulls it.
     */
    public Dialog progressDialog;
    /**
     * Built by showDuplicateLoginWithResponse. Unlike the three dialogs above, dismissDialogs does
     * not touch this one or the root and update dialogs.
     */
    public Dialog duplicateLoginDialog;
    public Dialog rootDetectedDialog;
    public Dialog updateDialog;
    public Dialog pendingDialog;
    /**
     * Tracks only registeredReceiver, not keepAliveReceiver. It guards the unregister calls in
     * onDestroy and removeReceiverToActivity so that a receiver that was never registered is not
     * unregistered.
     */
    public boolean receiverRegistered;
    /**
     * Session timeout timer, created in onCreate only when the user is post-login and null
     * otherwise. Every logout method stops it and sets it to null, so later lifecycle callbacks
     * skip it.
     */
    public AccurateCountDownTimer countDownTimer;
    /**
     * Pixel height of the theme's action bar size, resolved by setKeyboard and used as padding
     * when the custom keyboard is dismissed. It stays 0 when the attribute does not resolve.
     */
    public int actionBarHeight = 0;
    /**
     * Supplied by setBroadcastReceiver and must be set before registerReceiverToActivity, which
     * registers whatever this field holds.
     */
    public BroadcastReceiver registeredReceiver;
    /**
     * Built in onCreate but not shown there. onUserInteraction restarts the timer only while this
     * dialog is not on screen.
     */
    public Dialog timeoutDialog;
    public KeepAliveBroadcastReceiver keepAliveReceiver;

    // Fills the static string constants of this class
    static {
        StringTable.load(BaseActivity.class, 231);
    }

    /**
     * Walks the tree depth first: marks the view, then recurses into each child of a ViewGroup, so
     * every descendant drops touches delivered while another window covers it. Each call has its
     * own try, so an exception in one subtree is printed and the parent's loop still continues
     * with the next sibling.
     */
    public static void setFilterTouchesRecursive(View v) {
        try {
            v.setFilterTouchesWhenObscured(true);

            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++)
                    setFilterTouchesRecursive(vg.getChildAt(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BaseActivity getBaseActivity() {
        return current;
    }

    public static void toFilterTouchesWhenObscured(View v) {
        setFilterTouchesRecursive(v);
    }

    /**
     * Removes any existing header bar from baseLayout before inflating the shared header into it,
     * so repeated calls replace the header instead of stacking copies. A drawable id of 0 hides
     * that button and leaves its listener unset. An empty additionalRightText hides the right
     * text. A null baseLayout makes the whole call do nothing.
     */
    public void addHeader(ViewGroup baseLayout, int leftButtonDrawable, View.OnClickListener left,
                             String headerText,
                             int middleButtonDrawable,
                             View.OnClickListener middle,
                             int rightButtonDrawable, View.OnClickListener right,
                             String additionalRightText) {
        LogUtil.d(StringTable.get(10788), StringTable.get(10789));

        if (baseLayout != null) {
            View headerView = baseLayout.findViewById(R.id.headerBar);
            if (headerView != null) baseLayout.removeView(headerView);

            // The service name comes from the string table, and the cast requires it to resolve to
            // the layout inflater service.
            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                    .getSystemService(StringTable.get(10790));
            // With a non-null root, inflate attaches the header and returns baseLayout itself, so
            // the lookups below search the whole layout for the header's ids.
            View view = inflater.inflate(R.layout.common_header_layout, baseLayout);

            AppCompatImageButton leftButton = view.findViewById(R.id.leftImageButton);
            if (leftButtonDrawable != 0) {
                leftButton.setImageResource(leftButtonDrawable);
                leftButton.setOnClickListener(left);
            } else {
                leftButton.setVisibility(View.GONE);
            }

            AppCompatTextView textView = view.findViewById(R.id.headerText);
            textView.setText(headerText);

            AppCompatImageButton middleButton = view.findViewById(R.id.middleActionButton);
            if (middleButtonDrawable != 0) {
                middleButton.setImageResource(middleButtonDrawable);
                middleButton.setOnClickListener(middle);
            } else {
                middleButton.setVisibility(View.GONE);
            }

            AppCompatImageButton rightButton = view.findViewById(R.id.rightImageButton);
            if (rightButtonDrawable != 0) {
                rightButton.setImageResource(rightButtonDrawable);
                rightButton.setOnClickListener(right);
            } else {
                rightButton.setVisibility(View.GONE);
            }

            TextView rightText = view.findViewById(R.id.rightText);
            // Calls isEmpty directly, so callers must pass an empty string, not null, when they
            // want no right-hand text.
            if (!additionalRightText.isEmpty())
                rightText.setText(additionalRightText);
            else rightText.setVisibility(View.GONE);
        }
    }

    /**
     * Closes and forgets only the single-button, two-button and progress dialogs. Both dialog
     * builders call it first, so at most one of these three is held at a time.
     */
    public final void dismissDialogs() {
        if (singleButtonDialog != null) {
            singleButtonDialog.dismiss();
            singleButtonDialog = null;
        }

        if (twoButtonDialog != null) {
            twoButtonDialog.dismiss();
            twoButtonDialog = null;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    /**
     * Builds the dialog but does not show it, so the caller must call show. The dialog ignores
     * back presses and outside touches, which leaves the button as the only way out. With a null
     * listener the button just dismisses. A null or empty title hides the title view.
     */
    public Dialog createSingleButtonDialog(Context context, String title, String desc,
                                              String defaultButtonText,
                                              View.OnClickListener defaultOptionClickListener) {
        dismissDialogs();
        singleButtonDialog = new Dialog(context);
        singleButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        singleButtonDialog.setContentView(R.layout.custom_diolog_layout);
        singleButtonDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        singleButtonDialog.setCanceledOnTouchOutside(false);
        singleButtonDialog.setCancelable(false);

        LinearLayout optionsContainer =
                singleButtonDialog.findViewById(R.id.optionsContainerLayout);
        // Both builders share one layout. Hiding the options row here leaves only the single
        // default button visible.
        optionsContainer.setVisibility(View.GONE);

        Button defaultButton = singleButtonDialog.findViewById(R.id.dialogDefaultButton);
        defaultButton.setVisibility(View.VISIBLE);
        defaultButton.setText(defaultButtonText);

        if (defaultOptionClickListener != null) {
            defaultButton.setOnClickListener(defaultOptionClickListener);
        } else {
            defaultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the field when the button is clicked, not when the listener is made,
                    // so it dismisses whichever dialog the field holds at that time.
                    singleButtonDialog.dismiss();
                }
            });
        }

        TextView titleTextView = singleButtonDialog.findViewById(R.id.dialogTitleTextView);
        TextView descTextView = singleButtonDialog.findViewById(R.id.dialogMessageTextView);
        titleTextView.setText(title);
        descTextView.setText(desc);

        if (StringUtils.isNullOrEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        }

        // New LayoutParams replace the window's attributes: full width, wrapped height, centred,
        // with the content behind dimmed to 0.75 once FLAG_DIM_BEHIND is added.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.75f;
        singleButtonDialog.getWindow().setAttributes(lp);
        singleButtonDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return singleButtonDialog;
    }

    /**
     * Works like createSingleButtonDialog but shows the positive and negative pair instead of the
     * default button. The title stays visible even when empty. A null positive listener leaves
     * that button with no action, while a null negative listener falls back to dismissing the
     * dialog. The caller must call show.
     */
    public Dialog createTwoButtonDialog(Context context, String title, String desc,
                                           String negativeButtonText,
                                           View.OnClickListener negativeButtonOnClickListener,
                                           String positiveButtonText,
                                           View.OnClickListener positiveButtonOnClickListener) {
        dismissDialogs();
        twoButtonDialog = new Dialog(context);
        twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        twoButtonDialog.setContentView(R.layout.custom_diolog_layout);
        twoButtonDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setCancelable(false);

        TextView titleTextView = twoButtonDialog.findViewById(R.id.dialogTitleTextView);
        TextView descTextView = twoButtonDialog.findViewById(R.id.dialogMessageTextView);
        titleTextView.setText(title);
        descTextView.setText(desc);

        LinearLayout optionsContainer =
                twoButtonDialog.findViewById(R.id.optionsContainerLayout);
        optionsContainer.setVisibility(View.VISIBLE);

        Button defaultButton = twoButtonDialog.findViewById(R.id.dialogDefaultButton);
        // The shared layout's single default button is hidden so that only the two option buttons
        // remain.
        defaultButton.setVisibility(View.GONE);

        Button positiveButton = twoButtonDialog.findViewById(R.id.dialogPositiveButton);
        positiveButton.setText(positiveButtonText);
        positiveButton.setOnClickListener(positiveButtonOnClickListener);

        Button negativeButton = twoButtonDialog.findViewById(R.id.dialogNegativeButton);
        negativeButton.setText(negativeButtonText);

        if (negativeButtonOnClickListener != null) {
            negativeButton.setOnClickListener(negativeButtonOnClickListener);
        } else {
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    twoButtonDialog.dismiss();
                }
            });
        }

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.75f;
        twoButtonDialog.getWindow().setAttributes(lp);
        twoButtonDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return twoButtonDialog;
    }

    /**
     * Compares the fully qualified class name against each running service the ActivityManager
     * reports. Returns false when the manager is unavailable or no entry matches.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager =
                (ActivityManager) this.getSystemService(StringTable.get(10791));
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps the reference, so a later showProgressDialog sees a dialog that is not showing and
     * builds a new one.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Serialises responseBody to JSON with Gson and passes it to LogoutActivity together with a
     * boolean extra, in a new task that clears the old one, then finishes this activity. It does
     * not stop the keep-alive service or the timer itself, and it does not clear the session
     * flags.
     */
    public void duplicateLoginLogout(Context context, DefaultResponseBody responseBody) {
        Gson gson = new Gson();
        String resultString = gson.toJson(responseBody);

        Intent progressBarIntent = new Intent(context, LogoutActivity.class);
        progressBarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        progressBarIntent.putExtra(StringTable.get(10792), true);
        progressBarIntent.putExtra(StringTable.get(10793), resultString);
        startActivity(progressBarIntent);

        // Must run right after startActivity for the fade to apply to this transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Checks three sources in order: the preference value, decrypted and then mirrored as plain
     * text into encrypted storage; then the copy in encrypted storage; then the table default.
     * This makes storage a backup that is used when the preference is empty.
     */
    public String getBindingDeviceId() {
        // The platform's secure device id, read under a table key. It is used only as the
        // decryption password below.
        String deviceId = Settings.Secure.getString(getContentResolver(),
                StringTable.get(10794));
        String bindingDeviceId =
                SharedPrefUtil.getStringPreference(getApplicationContext(), StringTable.get(10795));

        if (!StringUtils.isNullOrEmpty(bindingDeviceId)) {
            LogUtil.d(StringTable.get(10796), StringTable.get(10798) + bindingDeviceId);

            // The stored value is decrypted with the platform's secure device id as the password.
            // If decryption throws, the copy in encrypted storage is returned instead, or the
            // default value when that copy is empty.
            try {
                byte[] decryptedBytes =
                        Cryptography.decryptPasswordBasedAes256(bindingDeviceId, deviceId);
                // Decodes with the platform default charset.
                bindingDeviceId = new String(decryptedBytes);
            } catch (NoSuchPaddingException | NoSuchAlgorithmException |
                    InvalidAlgorithmParameterException | InvalidKeySpecException |
                    InvalidKeyException |
                    BadPaddingException | UnsupportedEncodingException |
                    IllegalBlockSizeException e) {
                e.printStackTrace();
                String storedId = StorageUtil.retrieveAndDecryptData(StringTable.get(10797),
                        getApplicationContext());
                return StringUtils.isNullOrEmpty(storedId) ? StringTable.get(10800) : storedId;
            }

            // A successful decrypt refreshes the backup, so a later call with an empty preference
            // returns this same plain id from storage.
            StorageUtil.storeAndEncryptData(bindingDeviceId, StringTable.get(10797),
                    getApplicationContext());
            return bindingDeviceId;
        } else {
            bindingDeviceId = StorageUtil.retrieveAndDecryptData(StringTable.get(10797),
                    getApplicationContext());
            if (!StringUtils.isNullOrEmpty(bindingDeviceId)) {
                LogUtil.d(StringTable.get(10796), StringTable.get(10799) + bindingDeviceId);
                return bindingDeviceId;
            } else {
                return StringTable.get(10800);
            }
        }
    }

    /**
     * Uses the preference first and plain storage second. A preference value is copied into
     * storage, and a storage value is copied back into the preference, so either store can restore
     * the other. Returns the table default when both are empty.
     */
    public String getBindingEncryptedId() {
        String bindingEncId = SharedPrefUtil.getStringPreference(getApplicationContext(),
                StringTable.get(10801));

        if (!StringUtils.isNullOrEmpty(bindingEncId)) {
            LogUtil.d(StringTable.get(10802), StringTable.get(10804) + bindingEncId);
            StorageUtil.storeData(bindingEncId, StringTable.get(10803));
            return bindingEncId;
        } else {
            bindingEncId = StorageUtil.retrieveData(StringTable.get(10803));
            LogUtil.d(StringTable.get(10802), StringTable.get(10805) + bindingEncId);
            if (!StringUtils.isNullOrEmpty(bindingEncId)) {
                SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10801),
                        bindingEncId);
                return bindingEncId;
            } else {
                return StringTable.get(10806);
            }
        }
    }

    /**
     * True only when all three ids resolve to non-empty values. The check short-circuits from left
     * to right, so a getter runs, and syncs its two stores, only if the earlier ones passed. When
     * both stores of an id are empty, the table default returned by that getter is what gets
     * tested.
     */
    public boolean getBoolIds() {
        return !StringUtils.isNullOrEmpty(getBindingDeviceId())
                && !StringUtils.isNullOrEmpty(getBindingEncryptedId())
                && !StringUtils.isNullOrEmpty(getEncryptedCompanyId());
    }

    /**
     * Checks Google Play services first, then Huawei Mobile Services, comparing the Huawei result
     * against ConnectionResult.SUCCESS. When neither reports success it returns the same value as
     * the Google case. Both checks use the static current activity as context, so onCreate must
     * have run on some instance first.
     */
    public String getDeviceServicesType() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

        int result = googleAPI.isGooglePlayServicesAvailable(BaseActivity.getBaseActivity());

        if (result == ConnectionResult.SUCCESS) {
            return StringTable.get(10807);
        } else {
            HuaweiApiAvailability huaweiApiAvailability = HuaweiApiAvailability.getInstance();
            int resultHMS =
                    huaweiApiAvailability.isHuaweiMobileServicesAvailable(getBaseActivity());
            if (resultHMS == ConnectionResult.SUCCESS) {
                return StringTable.get(10808);
            } else {
                return StringTable.get(10807);
            }
        }
    }

    /**
     * Follows the same two-store pattern as getBindingEncryptedId: a preference value is copied
     * into plain storage, a storage value is copied back into the preference, and the table
     * default is returned when both are empty.
     */
    public String getEncryptedCompanyId() {
        String encryptedCompanyId = SharedPrefUtil.getStringPreference(getApplicationContext(),
                StringTable.get(10809));

        if (!StringUtils.isNullOrEmpty(encryptedCompanyId)) {
            LogUtil.d(StringTable.get(10810), StringTable.get(10812) + encryptedCompanyId);
            StorageUtil.storeData(encryptedCompanyId, StringTable.get(10811));
            return encryptedCompanyId;
        } else {
            encryptedCompanyId = StorageUtil.retrieveData(StringTable.get(10811));

            LogUtil.d(StringTable.get(10810), StringTable.get(10813) + encryptedCompanyId);

            if (!StringUtils.isNullOrEmpty(encryptedCompanyId)) {
                SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10809)
                        , encryptedCompanyId);
                return encryptedCompanyId;
            } else {
                return StringTable.get(10814);
            }
        }
    }

    /**
     * Looks up errorCode in a JSON map kept in preferences and falls back to the GlobalSingleton
     * error map when that gives null or empty. It then fills numbered placeholders in argument
     * order. For example, with arguments A and B the counter becomes 1 and then 2, so
     * prefix+1+suffix is replaced by A and prefix+2+suffix by B. A missing message stops
     * substitution early, and the null is passed to the final transform.
     */
    public String getErrorMsg(String errorCode, String... str) {
        Gson gson = new Gson();
        String json =
                SharedPrefUtil.getStringPreference(BaseActivity.this, StringTable.get(10815));
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // When nothing is stored the JSON is null and Gson returns null. The table default then
        // stays in place, and the singleton lookup replaces it only if it is null or empty.
        Map<String, String> errorMapData = gson.fromJson(json, type);

        String finalErrorMsg = StringTable.get(10816);

        if (errorMapData != null) {
            finalErrorMsg = errorMapData.get(errorCode);
            // The transform runs here and again on return, so the preference message passes
            // through it twice, while the singleton message passes through it once.
            finalErrorMsg = StringUtils.transformMessageWithNextLine(finalErrorMsg);
        }

        if (StringUtils.isNullOrEmpty(finalErrorMsg)) {
            GlobalSingleton globalSingleton = GlobalSingleton.getInstance();
            // The singleton map is read through a cast, so a non-String value for this code would
            // throw here.
            finalErrorMsg = (String) globalSingleton.getErrorMessagesMaps().get(errorCode);
        }

        int dynamicValueCtr = 0;

        for (String temp : str) {
            if (finalErrorMsg == null) break;
            finalErrorMsg = finalErrorMsg.replace(StringTable.get(10817) + (++dynamicValueCtr)
                    + StringTable.get(10818), temp);
            LogUtil.d(StringTable.get(10820), StringTable.get(10819) + temp);
        }

        return StringUtils.transformMessageWithNextLine(finalErrorMsg);
    }

    /**
     * Picks one of three table strings by local hour: 0 to 11, 12 to 17, or 18 to 23. For example,
     * 14:30 gives hour 14, which falls in the second band. The starting value is the same as the
     * evening string.
     */
    public String getGreetings() {
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        String greetings = StringTable.get(10823);

        if (timeOfDay >= 0 && timeOfDay < 12) {
            greetings = StringTable.get(10821);
        } else if (timeOfDay >= 12 && timeOfDay < 18) {
            greetings = StringTable.get(10822);
        } else if (timeOfDay >= 18 && timeOfDay < 24) {
            greetings = StringTable.get(10823);
        }

        return greetings;
    }

    /**
     * Returns the OS release only when it should be sent. For binding, it stores and returns the
     * release, or returns null if the release is empty. Otherwise it returns null unless all
     * binding ids exist and the release differs from the saved one; in that case it saves and
     * returns the new value. For example, saved 13 with device 14 gives 14 and saves it, and the
     * next call gives null.
     */
    public String getOsVersion(boolean fromBinding) {
        String osVersion = String.valueOf(Build.VERSION.RELEASE);

        if (!fromBinding) {
            if (getBoolIds()) {
                osVersion = String.valueOf(Build.VERSION.RELEASE);
                String savedVersion =
                        SharedPrefUtil.getStringPreference(getApplicationContext(), StringTable.get(10824));

                // equalsIgnoreCase returns false for a null saved value, so the first run after
                // the preference is cleared reports the version.
                if (osVersion.equalsIgnoreCase(savedVersion)) {
                    return null;
                } else {
                    if (!StringUtils.isNullOrEmpty(osVersion)) {
                        SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10824),
                                osVersion);
                        return osVersion;
                    }
                }
            }
            return null;
        } else {
            if (!StringUtils.isNullOrEmpty(osVersion)) {
                SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10824),
                        osVersion);
                return osVersion;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the stored token only while notifications are enabled for the app, and a table
     * default otherwise. The token itself stays in preferences either way.
     */
    public String getPushNotificationToken() {
        if (NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled())
            return SharedPrefUtil.getStringPreference(this, StringTable.get(10825));
        else return StringTable.get(10826);
    }

    /**
     * Builds the intent from a table action and a URI of the given table scheme that carries this
     * package name, so the platform settings screen opens for this app.
     */
    public void gotoAppDetailsSettings() {
        Intent intent = new Intent();
        intent.setAction(StringTable.get(10827));
        String packageName = getPackageName();
        Uri uri = Uri.fromParts(StringTable.get(10828), packageName, null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Checks against Binder's calling pid and uid. When no binder call is in progress these are
     * this process's own ids. A null or empty list counts as granted, and the first permission
     * that is not granted returns false.
     */
    public boolean hasPermissions(final String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (checkPermission(permission,
                        Binder.getCallingPid(), Binder.getCallingUid())
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reports NFC hardware presence once per marker. Without an upgrade it reports only when
     * binding ids exist and the marker preference is empty, and it sets the marker first, so later
     * calls return null. With isAppUpgrade it always sets the marker and reports. Only a null
     * default adapter counts as absent, so NFC that is switched off still counts as present.
     */
    public String isNFCsupported(boolean isAppUpgrade) {
        String nfcSupported;
        NfcManager manager = (NfcManager) getSystemService(StringTable.get(10829));
        // Calls getDefaultAdapter on the manager without a null check, so this requires the table
        // service name to yield an NfcManager.
        NfcAdapter adapter = manager.getDefaultAdapter();

        if (!isAppUpgrade) {
            if (getBoolIds()) {
                String nfcEnabled =
                        SharedPrefUtil.getStringPreference(getApplicationContext(),
                                StringTable.get(10833));
                if (StringUtils.isNullOrEmpty(nfcEnabled)) {

                    SharedPrefUtil.setStringPreference(getApplicationContext(),
                            StringTable.get(10833), StringTable.get(10832));

                    nfcSupported =
                            adapter == null ? StringTable.get(10831) : StringTable.get(10830);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            SharedPrefUtil.setStringPreference(getApplicationContext(),
                    StringTable.get(10833), StringTable.get(10832));
            nfcSupported = adapter == null ? StringTable.get(10831) : StringTable.get(10830);
        }

        return nfcSupported;
    }

    /**
     * Scans every enabled input method, not only the current one, and returns true when at least
     * one belongs to an app without FLAG_SYSTEM.
     */
    public boolean isThirdPartyKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(StringTable.get(10834));
        // Collects one fixed table string per match, so only the size of the list is used.
        List<String> myIMEPackageNames = new ArrayList<>();
        final List<InputMethodInfo> inputMethodProperties = imm.getEnabledInputMethodList();
        final int N = inputMethodProperties.size();
        LogUtil.d(StringTable.get(10836), StringTable.get(10835) + N);
        for (int i = 0; i < N; i++) {
            InputMethodInfo imi = inputMethodProperties.get(i);
            LogUtil.d(StringTable.get(10836), StringTable.get(10837) + imi.getPackageName());
            LogUtil.d(StringTable.get(10836), StringTable.get(10838) + imi.getComponent());

            // The default input method (its id matches the secure setting) and every other
            // enabled method are counted when they lack FLAG_SYSTEM.
            if (imi.getId().equals(
                    Settings.Secure.getString(getContentResolver(),
                            StringTable.get(10839)))) {
                ApplicationInfo ai = imi.getServiceInfo().applicationInfo;
                if ((ApplicationInfo.FLAG_SYSTEM & ai.flags) == 0) {
                    LogUtil.d(StringTable.get(10836), StringTable.get(10841));
                    myIMEPackageNames.add(StringTable.get(10840));
                }
            } else if ((ApplicationInfo.FLAG_SYSTEM & imi.getServiceInfo().applicationInfo.flags) == 0) {
                LogUtil.d(StringTable.get(10836), StringTable.get(10842));
                myIMEPackageNames.add(StringTable.get(10840));
            }

        }

        if (myIMEPackageNames.size() > 0) {
            LogUtil.d(StringTable.get(10836), StringTable.get(10843));
            return true;
        } else {
            LogUtil.d(StringTable.get(10836), StringTable.get(10844));
            return false;
        }
    }

    /**
     * Stops the keep-alive service and the timer first so that neither fires during logout. It
     * then clears the post-login and quick-login flags and the static QR code, opens
     * LogoutActivity in a new cleared task, and finishes this activity.
     */
    public void logout() {
        stopScheduledService();

        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }

        GlobalSingleton globalSingleton = GlobalSingleton.getInstance();
        globalSingleton.setPostLogin(false);
        globalSingleton.setQuickLogin(false);
        globalSingleton.setStaticQrCode(null);

        Intent progressBarIntent = new Intent(getApplicationContext(), LogoutActivity.class);
        progressBarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(progressBarIntent);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Runs the same teardown as logout, then passes title and message as extras so LogoutActivity
     * can show them.
     */
    public void logoutWithSecondFactor(String title, String message) {
        stopScheduledService();

        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }

        GlobalSingleton globalSingleton = GlobalSingleton.getInstance();
        globalSingleton.setPostLogin(false);
        globalSingleton.setQuickLogin(false);
        globalSingleton.setStaticQrCode(null);

        Intent progressBarIntent = new Intent(getApplicationContext(), LogoutActivity.class);
        progressBarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        progressBarIntent.putExtra(StringTable.get(10845), title);
        progressBarIntent.putExtra(StringTable.get(10846), message);
        startActivity(progressBarIntent);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Runs the same teardown as logout, then passes a boolean extra and the Gson JSON of
     * responseBody to LogoutActivity.
     */
    public void logoutWithStatusLBlocked(Context context, DefaultResponseBody responseBody) {
        Gson gson = new Gson();

        stopScheduledService();

        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }

        GlobalSingleton globalSingleton = GlobalSingleton.getInstance();
        globalSingleton.setPostLogin(false);
        globalSingleton.setQuickLogin(false);
        globalSingleton.setStaticQrCode(null);

        String resultString = gson.toJson(responseBody);
        Intent progressBarIntent = new Intent(getApplicationContext(), LogoutActivity.class);
        progressBarIntent.putExtra(StringTable.get(10847), true);
        progressBarIntent.putExtra(StringTable.get(10848), resultString);
        progressBarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(progressBarIntent);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Does not call super, so the back button does nothing in any subclass that does not override
     * this method.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Records this instance as current before anything else, so helpers that read the static field
     * see it during the rest of creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        GlobalSingleton globalSingleton = GlobalSingleton.getInstance();
        if (globalSingleton.isPostLogin()) {
            // Built only for logged-in sessions. Its buttons get the same listener type, told
            // apart only by the int argument.
            timeoutDialog = new Dialog(this);
            timeoutDialog.setContentView(R.layout.pbqr_description_dialog);
            timeoutDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timeoutDialog.setCanceledOnTouchOutside(false);
            timeoutDialog.setCancelable(false);

            Button positive_button = timeoutDialog.findViewById(R.id.positive_button);
            positive_button.setText(getString(R.string.button_continue));
            positive_button.setOnClickListener(new ActivityClickListener(this, 0));

            Button negative_button = timeoutDialog.findViewById(R.id.negative_button);
            negative_button.setText(getString(R.string.button_logout));
            negative_button.setVisibility(View.VISIBLE);
            negative_button.setOnClickListener(new ActivityClickListener(this, 1));

            AppCompatTextView title_textview = timeoutDialog.findViewById(R.id.title_textview);
            // Only the description text is set here. The title view is left empty and passed to
            // the timer object below.
            final AppCompatTextView desc_textview =
                    timeoutDialog.findViewById(R.id.description_textview);
            desc_textview.setText(getString(R.string.timeout_reminder_message));

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = 0.75f;
            timeoutDialog.getWindow().setAttributes(lp);
            timeoutDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Starts the session timer immediately. onUserInteraction and onStop later restart or
            // stop it.
            countDownTimer =
                    new LogoutDialogHolder(this, 300000L, 1000L,
                            0L, title_textview);
            countDownTimer.start();
        }

        // Runs on each creation of any subclass on a rooted device. Any earlier root dialog held
        // by this instance is dismissed first, and outside touches do not close the new one.
        if (RootDeviceDetection.isDeviceRooted()) {
            if (rootDetectedDialog != null) rootDetectedDialog.dismiss();

            String title = getString(R.string.default_alert_title);
            String message = getString(R.string.jail_break_error_desc);
            String optionButton1 = StringTable.get(10849);
            String optionButton2 = StringTable.get(10850);
            DismissAndExitListener dismissAndExitListener = new DismissAndExitListener(this);

            rootDetectedDialog = DialogPopUp.displayDescriptionDialog(this,
                    title, message, true, optionButton1, optionButton2,
                    dismissAndExitListener, null);
            rootDetectedDialog.setCanceledOnTouchOutside(false);
            rootDetectedDialog.show();
        }

        // The cast requires the application class to be BaseApplication. A new callback wrapping
        // this activity is registered on each creation.
        BaseApplication baseApplication = (BaseApplication) getApplicationContext();
        baseApplication.setOnMemoryTrimListener(new CallbackAdapter(this));

        // Created here but registered only in onResume and unregistered in onPause, so the pair
        // stays balanced across resume cycles.
        keepAliveReceiver = new KeepAliveBroadcastReceiver();
        keepAliveReceiver.setScheduledServiceCallbacks(this);

        // From API 33 the recents thumbnail is turned off for the whole lifetime of the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setRecentsScreenshotEnabled(false);
        }
    }

    /**
     * Dismisses the three shared dialogs, stops the timer, and unregisters registeredReceiver only
     * if registerReceiverToActivity marked it as registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialogs();

        if (countDownTimer != null) {
            countDownTimer.stop();
        }

        if (receiverRegistered) {
            unregisterReceiver(registeredReceiver);
        }
    }

    /**
     * Below API 33 it sets FLAG_SECURE while paused, so the recents preview is blank, and onResume
     * clears the flag again. The keep-alive unregister here matches the register in onResume,
     * since unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setRecentsScreenshotEnabled(false);
        } else {
            WindowFlagHelper.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        unregisterReceiver(keepAliveReceiver);
    }

    /**
     * Called by keepAliveReceiver while the activity is resumed. It queues one keep-alive request,
     * whose listener takes no action on the result.
     */
    @Override
    public void onReceiveCallback() {
        KeepAliveRequest keepAliveRequest = new KeepAliveRequest(new KeepAliveResponseListener(this)
                , new CommonApiParameters());
        ApiManager.getInstance(this).addToRequestQue(keepAliveRequest);
    }

    /**
     * Clears FLAG_SECURE below API 33 so the screen can be captured normally while visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setRecentsScreenshotEnabled(false);
        } else {
            WindowFlagHelper.clearFlags(getWindow(), WindowManager.LayoutParams.FLAG_SECURE);
        }

        GlobalSingleton globalSingleton = GlobalSingleton.getInstance();
        // When the singleton reports it is not alive, the app restarts at the splash screen in a
        // fresh task and ends the process. System.exit does not return, so nothing below runs in
        // that case.
        if (!globalSingleton.isAlive()) {
            Intent splashIntent = new Intent(getApplicationContext(), RvmpSplash.class);
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(splashIntent);
            finishAffinity();
            System.exit(0);
        }

        // Starts the keep-alive service only for logged-in sessions and only if it is not already
        // running, so resuming does not start a second copy.
        if (GlobalSingleton.getInstance().isPostLogin() && !isServiceRunning(ScheduledKeepAliveRequestService.class)) {
            startService(new Intent(getApplicationContext(), ScheduledKeepAliveRequestService.class));
        }

        // The action comes from the string table and must match what the keep-alive service
        // broadcasts for callbacks to arrive.
        registerReceiver(keepAliveReceiver, new IntentFilter(StringTable.get(10851)));
    }

    /**
     * Stops the timer when the activity leaves the screen. If the display is not interactive, the
     * timer is restarted so the timeout keeps counting while the device sleeps; if the app was
     * only backgrounded with the screen on, the timer stays stopped.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (countDownTimer != null) {
            countDownTimer.stop();
            PowerManager powerManager =
                    (PowerManager) getSystemService(StringTable.get(10852));
            if (powerManager != null && !powerManager.isInteractive())
                countDownTimer.restart();
        }
    }

    /**
     * Any touch or key restarts the timeout. While the timeout dialog is showing no restart
     * happens, so the user must answer the dialog.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        if (countDownTimer != null) {
            if (timeoutDialog != null && !timeoutDialog.isShowing()) {
                countDownTimer.restart();
            }
        }
    }

    /**
     * Sends a GET to a table URL and does not wait for it. Success and failure both reset the
     * cookie manager. The session flags are cleared at once, before any response, and the request
     * queue is obtained through the static current activity.
     */
    public void pkmsLogout() {
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.d(StringTable.get(12026), StringTable.get(12025) + response);
                GlobalSingleton.getInstance().setupCookieManager();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                GlobalSingleton.getInstance().setupCookieManager();
            }
        };

        StringRequest request = new StringRequest(Request.Method.GET, StringTable.get(10853),
                responseListener, errorListener);
        ApiManager.getInstance(getBaseActivity()).addToRequestQue(request);

        GlobalSingleton globalSingleton = GlobalSingleton.getInstance();
        globalSingleton.setPostLogin(false);
        globalSingleton.setQuickLogin(false);
    }

    /**
     * Sets the flag before registering. registeredReceiver must already have been given through
     * setBroadcastReceiver.
     */
    public void registerReceiverToActivity(IntentFilter filter) {
        receiverRegistered = true;
        registerReceiver(registeredReceiver, filter);
    }

    /**
     * Clears the three stored entries, resets six string preferences to one table value, turns two
     * boolean preferences off, and removes biometric keys under a table alias. It then resets the
     * OS version and NFC preferences and removes saved user credentials.
     */
    public void removeBindingIds() {
        StorageUtil.removeData(StringTable.get(10854));
        StorageUtil.removeData(StringTable.get(10855));
        StorageUtil.removeData(StringTable.get(10856));

        SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10857),
                StringTable.get(10858));

        SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10859),
                StringTable.get(10858));

        SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10860),
                StringTable.get(10858));

        SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10861),
                StringTable.get(10858));

        SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10862),
                StringTable.get(10858));

        SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10863),
                StringTable.get(10858));

        SharedPrefUtil.setBooleanPreference(getApplicationContext(),
                StringTable.get(10864), false);

        BiometricUtil.removeKeyEntries(StringTable.get(10865));

        SharedPrefUtil.setBooleanPreference(getApplicationContext(),
                StringTable.get(10866), false);

        removeOsVersionSharedPref();
        removeNFCInfoSharedPref();
        SharedPrefUtil.removeUserCredentials(getApplicationContext());
    }

    /**
     * Performs the same removal as the first step of addHeader. A null layout or a layout without
     * a header bar is left unchanged.
     */
    public void removeHeader(ViewGroup baseLayout) {
        if (baseLayout != null) {
            View headerView = baseLayout.findViewById(R.id.headerBar);
            if (headerView != null) baseLayout.removeView(headerView);
        }
    }

    public void removeNFCInfoSharedPref() {
        SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10867),
                StringTable.get(10868));
    }

    public void removeOsVersionSharedPref() {
        SharedPrefUtil.setStringPreference(getApplicationContext(), StringTable.get(10869),
                StringTable.get(10870));
    }

    /**
     * Resets the flag after unregistering, so onDestroy does not unregister the same receiver
     * again.
     */
    public void removeReceiverToActivity() {
        if (receiverRegistered) {
            unregisterReceiver(registeredReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Shows the progress dialog, then queues a secure logout request with an empty body and client
     * info holding one table key and value. The response listener dismisses the progress dialog
     * and calls pkmsLogout on both success and error.
     */
    public void sendLogoutRequestOnTimeout() {
        showProgressDialog(this);
        JSONObject requestBody = new JSONObject();

        JSONObject clientInfo = new JSONObject();

        try {
            clientInfo.put(StringTable.get(10871), StringTable.get(10872));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobileSecureRequest request =
                new MobileSecureRequest<>(LogoutResponse.class, new LogoutResponseListener(null),
                        new CommonApiParameters(), clientInfo, requestBody);
        ApiManager.getInstance(this).addToRequestQue(request);
    }

    public void setBroadcastReceiver(BroadcastReceiver reception) {
        registeredReceiver = reception;
    }

    /**
     * Hides the system keyboard, blocks long press, limits input to allowedCharacters or the
     * resource default, and applies a length filter unless maxChar is 0. Setting filters replaces
     * any filters the field already had. Focus and click events are routed through the given
     * container and keyboards.
     */
    public void setKeyboard(final ViewGroup keyboardContainer,
                               final CustomKeyboardInflater customKeyboard,
                               final CustomNumpadKeyboardInflater customNumpadKeyboard,
                               final AppCompatEditText editText,
                               String allowedCharacters,
                               int maxChar,
                               final boolean isNumpad,
                               final boolean toAdjustPadding) {
        editText.setLongClickable(false);
        // Stops the system soft keyboard from opening on focus, so only the custom keyboard
        // appears.
        editText.setShowSoftInputOnFocus(false);
        if (!StringUtils.isNullOrEmpty(allowedCharacters)) {
            editText.setKeyListener(
                    DigitsKeyListener.getInstance(allowedCharacters));
        } else {
            editText.setKeyListener(DigitsKeyListener.getInstance(
                    getString(R.string.allowed_characters)));
        }

        if (maxChar != 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChar)});
        }

        final TypedValue typedValue = new TypedValue();
        // Resolved on every call. If the attribute is missing, the last value, initially 0, is
        // kept.
        if (getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data,
                    getResources().getDisplayMetrics());
        }

        editText.setOnFocusChangeListener(
                new KeyboardFocusListener(this, customKeyboard, customNumpadKeyboard,
                        editText, keyboardContainer, toAdjustPadding));

        editText.setOnClickListener(new DispatchingClickListener(customKeyboard, editText,
                keyboardContainer, 0));

        if (customKeyboard != null) {
            // Padding is applied only on dismissal. toAdjustPadding pads top and bottom by the
            // action bar height, and otherwise only the bottom is padded.
            customKeyboard.setDismissKeyboardListener(
                    new CustomKeyboardInflater.DismissKeyboardListener() {
                        @Override
                        public void onDismissKeyboard() {
                            if (keyboardContainer != null) {
                                if (toAdjustPadding) {
                                    keyboardContainer.setPadding(0, actionBarHeight, 0,
                                            actionBarHeight);
                                } else {
                                    keyboardContainer.setPadding(0, 0, 0, actionBarHeight);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Stops the keep-alive service, sends the logout GET through pkmsLogout (which also clears
     * session flags), and stops the timer before showing the dialog. The message comes from
     * getErrorMsg under a table code, and the click listener receives responseBody.
     */
    public void showDuplicateLoginWithResponse(DefaultResponseBody responseBody) {
        stopScheduledService();
        pkmsLogout();

        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }

        String title = getString(R.string.duplicate_login_title);
        String message = getErrorMsg(StringTable.get(10873));
        String button = getString(R.string.ok);
        ActionClickListener2 clickListener = new ActionClickListener2(this, responseBody);
        duplicateLoginDialog = DialogPopUp.displayDescriptionDialog(this, title, message,
                true, button,
                StringTable.get(10874), clickListener, null);
        duplicateLoginDialog.show();
    }

    /**
     * Builds a new dialog when none is held or the held one is not showing. A dialog that is
     * already visible is reused, so repeated calls do not stack spinners.
     */
    public void showProgressDialog(Context context) {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog = new CustomProgressLoading(context, R.layout.progressbar);
                progressDialog.show();
            }
        } else {
            progressDialog = new CustomProgressLoading(context, R.layout.progressbar);
            progressDialog.show();
        }
    }

    /**
     * Replaces any earlier update dialog. The message passes through the same line-break transform
     * as error messages, and the click listener receives updateUrl.
     */
    public void showUpdateDialog(String message, String updateUrl) {
        if (updateDialog != null) updateDialog.dismiss();

        String title = getString(R.string.update_available_title);
        message = StringUtils.transformMessageWithNextLine(message);
        String button = getString(R.string.button_update_now);
        ActionClickListener2 clickListener = new ActionClickListener2(this, updateUrl);
        updateDialog = DialogPopUp.displayDescriptionDialog(this, title, message,
                true, button,
                StringTable.get(10875), clickListener, null);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    /**
     * Checks the running state first so that stopService is called only for a running service.
     */
    public void stopScheduledService() {
        boolean isServiceRunning = isServiceRunning(ScheduledKeepAliveRequestService.class);

        LogUtil.d(StringTable.get(10877), StringTable.get(10876) + isServiceRunning);

        if (isServiceRunning) {
            stopService(new Intent(getApplicationContext(), ScheduledKeepAliveRequestService.class));
        }
    }

    /**
     * Inner class, so each instance holds a reference to the enclosing activity. processResponse
     * casts its input to KeepAliveResponse, and both callbacks take no further action.
     */
    public class KeepAliveResponseListener extends AbstractResponseListener {
        public KeepAliveResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            KeepAliveResponse keepAliveResponse = (KeepAliveResponse) response;
        }

        @Override
        public void onError(VolleyError error) {
        }
    }

    /**
     * Both outcomes dismiss the progress dialog and call pkmsLogout. Only a successful response is
     * stored in the singleton.
     */
    public class LogoutResponseListener implements ApiListener {
        public LogoutResponseListener(DismissAndExitListener dismissListener) {
        }

        @Override
        public void onError(VolleyError volleyError) {
            dismissProgressDialog();
            volleyError.printStackTrace();
            pkmsLogout();
        }

        @Override
        public void onResponse(Object result) {
            // Casts before any other step, so a result of another type throws before the progress
            // dialog is dismissed.
            LogoutResponse response = (LogoutResponse) result;
            dismissProgressDialog();

            pkmsLogout();

            Gson responseResult = new Gson();

            String tempResponseResult = responseResult.toJson(response);

            // Stores the Gson JSON of the response in the singleton as a string for code outside
            // this class.
            GlobalSingleton.getInstance().setTimeoutLogoutString(tempResponseResult);
        }
    }
}
