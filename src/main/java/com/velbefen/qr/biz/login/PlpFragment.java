/*
 * Drives a password and biometric login screen: it shows the merchant and user labels and an image
 * loaded from the server, checks the typed password, and starts either a password login or a
 * fingerprint quick login. The password path builds an identifier and payload and sends them
 * through WebSealEncryption. On success it hands off to a password exchange. The fingerprint path
 * runs Ignition, asks about the bound device through requestMobileOpen, prompts for biometrics,
 * signs the binding ids and posts them with requestQuickLogin. The inner listener classes take
 * those replies, update the GlobalSingleton profile and flags, and move to the main drawer, a
 * navigation target or device binding. Binding ids, loginIdentifier, shouldSendPublicKey and the
 * dialog field are instance state shared across these steps, and progress dialogs are mostly
 * dismissed in the listeners rather than where they are shown.
 */
package com.velbefen.qr.biz.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.Navigation;

import strings.StringTable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.velbefen.qr.biz.animation.ReanimationNoJutsu;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.api.auth.AuthManager;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.quick_login.QuickLoginBody;
import com.velbefen.qr.biz.api.response.quick_login.QuickLoginResponse;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExt;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExtResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.binding.DeviceBindingMainActivity;
import com.velbefen.qr.biz.domain.Profile;
import com.velbefen.qr.biz.keep_alive.ScheduledKeepAliveRequestService;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.navigation.MainDrawerActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.Ignition;
import com.velbefen.qr.biz.security.PasswordExchangeBroker;
import com.velbefen.qr.biz.security.webseal.WebSealEncryption;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.BiometricUtil;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StorageUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickHandler;
import unnamed.DialogClickHandler;
import unnamed.FocusChangeHandler;
import unnamed.BiometricCallback;
import unnamed.DeviceModelFormatter;

/**
 * Acts as the click listener for the fingerprint row, the login button and the four link labels,
 * and dispatches on the view id in onClick.
 */
public class PlpFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Key names that other code can use; this class reads its own arguments and intent extras
     * through StringTable lookups, not through these constants.
     */
    public static final String MASK_USERNAME_ARG_KEY = null;
    public static final String MASK_MERCHANT_ID_ARG_KEY = null;
    public static final String IS_FROM_FIRST_LOGIN_SCREEN = null;
    public static final String IS_FROM_PUSH_NOTIFICATION = null;
    public static final String IS_QUICK_LOGIN_KEY = null;
    public static final String MERCHANT_ID_ARG_KEY = null;
    public static final String USERNAME_ARG_KEY = null;
    public static final String TO_MAILBOX_SCREEN = null;
    public static final String IS_DEVICE_BOUND = null;

    /**
     * Read from the arguments in onCreate; it decides whether a back header is added, where the
     * back arrow leads, and whether a finished password login goes to navigationTargetId instead
     * of the main drawer.
     */
    public boolean isFromFirstLoginScreen = false;
    /**
     * Destination id handed to the NavController after a password login, when the activity reports
     * bound ids and the screen came from the first login screen; it is 0 when the argument is
     * absent.
     */
    public int navigationTargetId = 0;
    /**
     * When true the fingerprint quick-login row stays hidden, both when the view is created and
     * when the link menu collapses.
     */
    public boolean isDeviceBound = false;
    /**
     * Taken from the activity intent in onCreate; when true, navigateToMainDrawer adds an extra to
     * the drawer intent.
     */
    public boolean isFromPushNotification;
    public CustomKeyboardInflater customKeyboardInflater;
    /**
     * One slot shared by the notification dialog, the link dialog and the not-registered dialog;
     * each creation overwrites it, and the button listeners dismiss whatever it holds when they
     * run.
     */
    public Dialog dialog;

    public LinearLayout fingerprintQuickLayout;
    public AppCompatTextView usernameTextView;
    public AppCompatTextView merchantIdTextView;
    public AppCompatTextView passwordErrorTextView;
    public AppCompatImageView plpImageView;
    public LinearLayout thirdContainerLayout;
    public AppCompatEditText passwordEditText;
    /**
     * Set only on the bound-device path of onCreateView; on the other path both stay null and the
     * login identifier is built from the label texts instead.
     */
    public String username;
    public String merchantId;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo biometricPromptInfo;
    /**
     * Copied from the activity in onCreate; used as body values in requestMobileOpen and
     * requestQuickLogin and joined together as the data signed in signAndLogin. A non-empty
     * bindingDeviceId selects the bound-device paths.
     */
    public String bindingDeviceId;
    public String bindingEncryptedId;
    public String encryptedCompanyId;

    /**
     * Static, so its value outlives any single fragment instance; set to true when the server
     * reports that quick login is not registered.
     */
    public static boolean tapFingerprint;

    /**
     * Set when the login button passes validation; UserInfoResponseListener reads it, so that
     * listener relies on a login click having already run on this instance.
     */
    public String loginIdentifier;

    /**
     * Set by DeviceResponseListener before the biometric prompt and read later by
     * requestQuickLogin to decide whether the public key goes into the body.
     */
    public boolean shouldSendPublicKey;

    /**
     * The executor the BiometricPrompt delivers its callbacks on; kept so that onDestroy can shut
     * it down.
     */
    private ExecutorService biometricExecutor;

    static {
        // fills the static string constants of this class
        StringTable.initFields(PlpFragment.class, 66);
        // Reset whenever the class is initialized; after that only DeviceResponseListener sets it.
        tapFingerprint = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them the three fields keep their defaults of false, 0
        // and false.
        if (getArguments() != null) {
            isFromFirstLoginScreen = getArguments().getBoolean(StringTable.get(3841), false);
            navigationTargetId = getArguments().getInt(StringTable.get(3842), 0);
            isDeviceBound = getArguments().getBoolean(StringTable.get(3843), false);
            String checkIfDeviceBound = StringTable.get(3844) + isDeviceBound;
            LogUtil.d(StringTable.get(3845), checkIfDeviceBound);
        }

        if (getAppCompatActivity().getIntent() != null) {
            isFromPushNotification = getAppCompatActivity().getIntent().getBooleanExtra(StringTable.get(3846), false);
            String checkIfPushNotification = StringTable.get(3847) + isFromPushNotification;
            LogUtil.d(StringTable.get(3848), checkIfPushNotification);
        }

        String preferenceLog = StringTable.get(3849) + SharedPrefUtil.getBooleanPreference(getAppCompatActivity(), StringTable.get(3850), false);
        LogUtil.d(StringTable.get(3851), preferenceLog);



        // The back header is added when the activity reports no bound ids; otherwise it is added
        // only when the screen came from the first login screen.
        if (!((BaseActivity) getAppCompatActivity()).getBoolIds()) {
            addBackHeader();
        } else {
            if (isFromFirstLoginScreen) {
                addBackHeader();
            }
        }

        // A single-thread executor, so biometric callbacks run one at a time on its worker thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        biometricExecutor = executor;

        // Created here so that it exists before DeviceResponseListener calls authenticate on it;
        // the prompt info supplies a title and uses the cancel text as the negative button.
        biometricPrompt = new BiometricPrompt(getAppCompatActivity(), executor, new BiometricCallback(this));
        biometricPromptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_title))
                .setNegativeButtonText(getString(R.string.button_cancel))
                .build();

        bindingDeviceId = ((BaseActivity) getAppCompatActivity()).getBindingDeviceId();
        bindingEncryptedId = ((BaseActivity) getAppCompatActivity()).getBindingEncryptedId();
        encryptedCompanyId = ((BaseActivity) getAppCompatActivity()).getEncryptedCompanyId();

        String deviceModel = getDeviceModel();

        // The Secure table is read first, and the Global table only when Secure returns null; an
        // empty string from Secure does not fall through.
        String settingValue = Settings.Secure.getString(getAppCompatActivity().getContentResolver(), StringTable.get(3852));

        if (settingValue == null) {
            settingValue = Settings.Global.getString(getAppCompatActivity().getContentResolver(), StringTable.get(3853));
        }

        if (!StringUtils.isNullOrEmpty(settingValue)) {
            // replaceAll treats its first table value as a regular expression, not as literal
            // text.
            settingValue = settingValue.replaceAll(StringTable.get(3854), StringTable.get(3855));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plp_fragment_layout, container, false);

        BaseActivity.toFilterTouchesWhenObscured(view);

        //Layout
        fingerprintQuickLayout = (LinearLayout) view.findViewById(R.id.fingerprint_quick);
        //TextView
        merchantIdTextView = (AppCompatTextView) view.findViewById(R.id.merchantIdTextView);
        usernameTextView = (AppCompatTextView) view.findViewById(R.id.usernameTextView);

        //ErrorTextView
        passwordErrorTextView = (AppCompatTextView) view.findViewById(R.id.passwordErrorTextView);

        customKeyboardInflater = (CustomKeyboardInflater) view.findViewById(R.id.keyboard);

        fingerprintQuickLayout.setOnClickListener(this);

        // This starting visibility matches the collapse branch of the toggle listener below.
        if (isDeviceBound) {
            fingerprintQuickLayout.setVisibility(View.GONE);
        } else {
            fingerprintQuickLayout.setVisibility(View.VISIBLE);
        }

        passwordEditText = (AppCompatEditText) view.findViewById(R.id.passwordEditText);
        // Caps input at 12 characters; with the minimum of 6 checked at login, accepted passwords
        // are 6 to 12 characters long.
        passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        // Keeps the system soft keyboard from opening on focus; the same call is repeated below
        // and in onResume.
        passwordEditText.setShowSoftInputOnFocus(false);
        // Only an empty field gets the default typeface and the font_medium size.
        if (null != passwordEditText.getText() && passwordEditText.getText().toString().length() == 0) {
            passwordEditText.setTypeface(Typeface.DEFAULT);
            float pixels = getResources().getDimensionPixelOffset(R.dimen.font_medium);
            float density = getResources().getDisplayMetrics().density;
            // Converts the pixel dimension back into a density-independent number for setTextSize,
            // which reads it as scaled pixels; for example, 48 px at density 3.0 gives 16.
            int newSize = Math.round(pixels / density);
            passwordEditText.setTextSize(newSize);
        }

        thirdContainerLayout = (LinearLayout) view.findViewById(R.id.thirdContainerLayout);

        ToggleButton linkToggleBtn = view.findViewById(R.id.toggleButton);
        linkToggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Expanding always hides the quick-login row; collapsing shows it again only for
                // an unbound device, which matches the visibility set above.
                if (isChecked) {
                    //Expand menu
                    fingerprintQuickLayout.setVisibility(View.GONE);
                    ReanimationNoJutsu.expand(thirdContainerLayout);
                } else {
                    //Collapse menu
                    if (isDeviceBound) {
                        fingerprintQuickLayout.setVisibility(View.GONE);
                    } else {
                        fingerprintQuickLayout.setVisibility(View.VISIBLE);
                    }
                    ReanimationNoJutsu.collapse(thirdContainerLayout);
                }
            }
        });

        //Button
        final AppCompatButton loginButton = view.findViewById(R.id.loginButton);
        loginButton.setOnClickListener(this);


        //ImageView
        plpImageView = (AppCompatImageView) view.findViewById(R.id.plpImageView);

        // Without arguments neither branch runs, so the labels stay empty and no image is loaded.
        if (getArguments() != null) {

            // Bound device: the labels and the username and merchantId fields come from two
            // different pairs of argument keys, and the image loads only after the authenticate
            // call answers.
            if (!StringUtils.isNullOrEmpty(bindingDeviceId)) {
                merchantIdTextView.setText(getArguments().getString(StringTable.get(3858)));
                usernameTextView.setText(getArguments().getString(StringTable.get(3859)));
                merchantId = getArguments().getString(StringTable.get(3856));
                username = getArguments().getString(StringTable.get(3857));
                // The identifier sent to the authenticate service is username, a table separator,
                // then merchantId; a null field appears as the text null.
                String userIdentifier = username + StringTable.get(3860) + merchantId;

                ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

                AuthManager authManager = new AuthManager(getAppCompatActivity());

                // On success this only loads the image; loadPlpImage shows the progress dialog
                // again and dismisses it when the image request finishes.
                Response.Listener authListener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadPlpImage();
                    }
                };
                // On failure the progress dialog is dismissed and a banner appears, and the image
                // is never requested.
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                        StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, getAppCompatActivity().getString(R.string.error_server_failed), true);

                    }
                };

                authManager.callPbAuthenticateService(userIdentifier, StringTable.get(3861), authListener, errorListener);
            } else {
                // Unbound device: only the labels are filled, username and merchantId stay null,
                // and the image loads at once.
                merchantIdTextView.setText(getArguments().getString(StringTable.get(3857)));
                usernameTextView.setText(getArguments().getString(StringTable.get(3856)));
                loadPlpImage();
            }
        }

        //TextView
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setRawInputType(524432);
        passwordEditText.setOnFocusChangeListener(new FocusChangeHandler(this));
        passwordEditText.setOnClickListener(new ClickHandler(this));

        //Label
        AppCompatTextView tncLabelTextView = (AppCompatTextView) view.findViewById(R.id.tnc_label);
        tncLabelTextView.setOnClickListener(this);
        AppCompatTextView faqLabelTextView = (AppCompatTextView) view.findViewById(R.id.faq_label);
        faqLabelTextView.setOnClickListener(this);

        AppCompatTextView privacyLabelTextView = (AppCompatTextView) view.findViewById(R.id.privacy_label);
        privacyLabelTextView.setOnClickListener(this);
        AppCompatTextView securityNoticeLabelTextView = (AppCompatTextView) view.findViewById(R.id.security_label);
        securityNoticeLabelTextView.setOnClickListener(this);

        return view;
    }

    /**
     * Adds a header with a back arrow to rootLayout. The arrow goes to paymentMainFragment when
     * the screen came from the first login screen, and to the login fragment otherwise.
     */
    public final void addBackHeader() {
        ((BaseActivity) getAppCompatActivity()).addHeader((ViewGroup) getAppCompatActivity()
                        .findViewById(R.id.rootLayout),
                R.drawable.arrow_back_white,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFromFirstLoginScreen) {
                            Navigation.findNavController(getFragmentView()).navigate(R.id.paymentMainFragment);
                        } else {
                            Navigation.findNavController(getFragmentView()).navigate(R.id.navigateToLoginFragment);
                        }
                    }
                }, StringTable.get(3820), 0, null, 0, null, StringTable.get(3821));
    }

    /**
     * Opens MainDrawerActivity and finishes the current activity, so back does not return here.
     * The extra is added when the screen was opened from a push notification or a stored
     * preference flag is true. CLEAR_TOP removes activities above an existing drawer.
     */
    public final void navigateToMainDrawer() {
        Intent gotoMainDrawerActivity = new Intent(getContext(), MainDrawerActivity.class);
        if (isFromPushNotification || SharedPrefUtil.getBooleanPreference(getAppCompatActivity(), StringTable.get(3822), false)) {
            gotoMainDrawerActivity.putExtra(StringTable.get(3823), true);
        }
        gotoMainDrawerActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(gotoMainDrawerActivity);
        getAppCompatActivity().finish();
    }

    @Override
    public void onClick(View view) {
        Bundle passwordBundle = new Bundle();

        switch (view.getId()) {
            // Fingerprint path: Ignition runs with the current CSRF token, and both success
            // callbacks continue with requestMobileOpen. The progress dialog shown here stays up
            // until DeviceResponseListener dismisses it.
            case R.id.fingerprint_quick:
                ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
                Ignition ignition = new Ignition(getAppCompatActivity());
                ignition.setOnIgnitionResultListener(new Ignition.OnIgnitionResultListener() {
                    @Override
                    public void ignitionFail(VolleyError error) {
                        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                        ApiErrorHandler.handleApiError(getAppCompatActivity(),error,null);
                    }

                    @Override
                    public void ignitionPasswordExchangeFail(String message) {
                        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                        ApiErrorHandler.handleApiError(getAppCompatActivity(),
                                new CustomVolleyError(
                                        StringTable.get(3085),
                                        2), null);
                    }

                    @Override
                    public void ignitionSucceedWithNewToken() {
                        requestMobileOpen(PlpFragment.this);
                    }

                    @Override
                    public void ignitionSucceedWithSameToken() {
                        requestMobileOpen(PlpFragment.this);
                    }
                });
                ignition.ignite(GlobalSingleton.getInstance().getCsrfToken(),
                        (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));
                break;
            // Each link label opens the redirect dialog with its own category string, which
            // showLinkDialog appends to the base link.
            case R.id.faq_label:
                showLinkDialog(getString(R.string.faq_link_category));
                break;
            case R.id.tnc_label:
                showLinkDialog(getString(R.string.tnc_link_category));
                break;
            case R.id.privacy_label:
                showLinkDialog(getString(R.string.privacy_policy_link_category));
                break;
            case R.id.security_label:
                showLinkDialog(getString(R.string.security_notice_link_category));
                break;
            case R.id.loginButton:
                // An empty entry shows the required message, fewer than 6 characters shows the
                // length message, and anything else hides the error; for example, a 5-character
                // entry fails and a 6-character one passes.
                String password = passwordEditText.getText().toString();
                boolean isPasswordValid = true;
                if (StringUtils.isNullOrEmpty(password)) {
                    isPasswordValid = false;
                    passwordErrorTextView.setVisibility(View.VISIBLE);
                    passwordErrorTextView.setText(getString(R.string.password_is_required));
                } else if (password.length() < 6) {
                    isPasswordValid = false;
                    passwordErrorTextView.setVisibility(View.VISIBLE);
                    passwordErrorTextView.setText(getString(R.string.invalid_password_length));
                } else {
                    passwordErrorTextView.setVisibility(View.GONE);
                }

                if (isPasswordValid) {
                    // With no binding id the identifier is merchant label, separator, username
                    // label; with one it is username, separator, merchantId. The two parts come in
                    // a different order on each path.
                    if (StringUtils.isNullOrEmpty(bindingDeviceId)) {
                        loginIdentifier = merchantIdTextView.getText().toString() + StringTable.get(3835) + usernameTextView.getText().toString();
                    } else {
                        loginIdentifier = username + StringTable.get(3835) + merchantId;
                    }

                    // Uri.encode percent-escapes characters outside its allowed set before the
                    // password is placed between the payload fragments; for example, a&b becomes
                    // a%26b.
                    String encodedPassword = Uri.encode(passwordEditText.getText().toString());
                    String payload = StringTable.get(3836) + loginIdentifier + StringTable.get(3837) + encodedPassword + StringTable.get(3838);

                    ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
                    WebSealEncryption webSealEncryption = new WebSealEncryption();
                    webSealEncryption.loginWebSeal(getAppCompatActivity(), loginIdentifier, payload, (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), new WebSealLoginListener());
                }
                break;
        }
    }

    /**
     * Fetches an image from a fixed table URL through the shared Volley queue, and dismisses the
     * progress dialog on either outcome.
     */
    public final void loadPlpImage() {
        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

        Response.Listener successListener = new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                plpImageView.setImageBitmap(bitmap);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, getAppCompatActivity().getString(R.string.error_server_failed), true);

            }
        };

        // Asks for the image at no more than the view's current size. Before layout, as on the
        // unbound path in onCreateView, width and height are 0, which ImageRequest treats as no
        // limit.
        ImageRequest imageRequest = new ImageRequest(StringTable.get(3824), successListener, plpImageView.getWidth(), plpImageView.getHeight(), ImageView.ScaleType.FIT_CENTER, Bitmap.Config.ARGB_8888, errorListener);
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(imageRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume so the system keyboard stays suppressed.
        passwordEditText.setShowSoftInputOnFocus(false);

        // The dialog appears on resume for as long as notifications stay disabled, unless a dialog
        // held in dialog is still showing.
        if (!NotificationManagerCompat.from(getAppCompatActivity()).areNotificationsEnabled()
                && (dialog == null || !dialog.isShowing())) {
            dialog = ((BaseActivity) getAppCompatActivity()).createTwoButtonDialog(getAppCompatActivity(), getString(R.string.push_notification_pop_up_title), getString(R.string.push_notification_pop_up_content),
                    getString(R.string.button_ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    },
                    getString(R.string.button_settings),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((BaseActivity) getAppCompatActivity()).gotoAppDetailsSettings();
                            // Settings opens the app details screen and then dismisses the dialog.
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets callbacks already queued finish but accepts no new tasks.
        if (biometricExecutor != null) {
            biometricExecutor.shutdown();
        }
    }

    /**
     * Turns a biometric authentication result into a quick-login call: the signature in the
     * result's CryptoObject signs the three ids, and the Base64 text goes to requestQuickLogin. A
     * missing CryptoObject, a missing signature or a SignatureException each show the same banner
     * and send nothing.
     */
    public static void signAndLogin(PlpFragment fragment, BiometricPrompt.AuthenticationResult result) {
        if (result.getCryptoObject() == null) {
            StatusBannerUtil.displayStatusBanner(fragment.getAppCompatActivity(), (ViewGroup) fragment.getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringTable.get(3812), true);
        } else {
            Signature sig = result.getCryptoObject().getSignature();
            // The signed text is bindingDeviceId, encryptedCompanyId and bindingEncryptedId joined
            // in this order with no separators; a null id adds the text null.
            String signState = fragment.bindingDeviceId + fragment.encryptedCompanyId + fragment.bindingEncryptedId;
            try {
                if (sig != null) {
                    // after authentication, sig info is there.

                    sig.update(signState.getBytes(StandardCharsets.UTF_8));
                    // NO_WRAP keeps the Base64 signature on one line, with no newline characters.
                    String signStr = Base64.encodeToString(sig.sign(), Base64.NO_WRAP);

                    fragment.requestQuickLogin(signStr);
                } else {
                    StatusBannerUtil.displayStatusBanner(fragment.getAppCompatActivity(), (ViewGroup) fragment.getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringTable.get(3812), true);
                }
            } catch (SignatureException ex) {
                StatusBannerUtil.displayStatusBanner(fragment.getAppCompatActivity(), (ViewGroup) fragment.getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringTable.get(3812), true);
                ex.printStackTrace();
            }
        }

    }

    /**
     * Display link dialog messages
     */
    public final void showLinkDialog(final String linkNature) {
        // Redirect confirmation: Cancel only dismisses. OK dismisses and starts an intent whose
        // action comes from the table, with a URL made by appending linkNature directly to
        // prod_tnc_link, with no separator added.
        dialog = ((BaseActivity) getAppCompatActivity()).createTwoButtonDialog(getAppCompatActivity(), getString(R.string.redirect),
                ((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(3833)),
                getString(R.string.button_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                },
                getString(R.string.button_ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        final String prodLinkPath = getString(R.string.prod_tnc_link);
                        String urlPath = prodLinkPath + linkNature;

                        Intent browserIntent = new Intent(StringTable.get(3080));
                        browserIntent.setData(Uri.parse(urlPath));
                        startActivity(browserIntent);
                    }
                });
        dialog.show();
    }

    /**
     * Returns the model alone when it already begins with the manufacturer, compared
     * case-sensitively; for example, manufacturer Maker with model Maker 5 gives Maker 5.
     * Otherwise the formatter combines the manufacturer, a table value and the model.
     */
    public String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if(model.startsWith(manufacturer)) {
            return model;
        }

        return DeviceModelFormatter.format(manufacturer, StringTable.get(3834), model);
    }

    /**
     * Posts the quick-login body with the signature; the progress dialog shown here is dismissed
     * by QuickLoginResponseListener.
     */
    public final void requestQuickLogin(String signStr) {
        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();
        String publicKey = null;
        try {
            // The public key is fetched every time but sent only when shouldSendPublicKey is true.
            // On a keystore error it stays null, and putting null into an org.json object removes
            // that field rather than sending a value.
            publicKey = BiometricUtil.getPublicKey(StringTable.get(3825));
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
            e.printStackTrace();
        }

        try {
            headers.put(StringTable.get(3826), StringTable.get(3827));
            body.put(StringTable.get(3828), encryptedCompanyId);
            body.put(StringTable.get(3829), bindingEncryptedId);
            body.put(StringTable.get(3830), bindingDeviceId);
            body.put(StringTable.get(3831), signStr);
            if (shouldSendPublicKey) {
                body.put(StringTable.get(3832), publicKey);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MobileOpenRequest request = new MobileOpenRequest(QuickLoginResponse.class,
                new QuickLoginResponseListener(getAppCompatActivity()), GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), headers, body);
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
    }

    /**
     * Static entry point used after a successful Ignition. It posts a fixed table field and the
     * three ids as a MobileOpenRequest parsed into DeviceResponse. The listener is built through
     * plpFragment.new because an inner class needs an enclosing instance.
     */
    public static void requestMobileOpen(PlpFragment plpFragment) {
        JSONObject headers = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            headers.put(StringTable.get(3813), StringTable.get(3814));
            body.put(StringTable.get(3815), StringTable.get(3816));
            body.put(StringTable.get(3817), plpFragment.bindingDeviceId);
            body.put(StringTable.get(3818), plpFragment.bindingEncryptedId);
            body.put(StringTable.get(3819), plpFragment.encryptedCompanyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MobileOpenRequest request = new MobileOpenRequest(DeviceResponse.class,
                plpFragment.new DeviceResponseListener(plpFragment.getAppCompatActivity()), GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), headers, body);
        ApiManager.getInstance(plpFragment.getAppCompatActivity()).addToRequestQue(request);
    }


    /**
     * Handles the quick-login reply. A status that matches the table value sets the quick-login
     * flag, copies name and last login into the existing profile, sets a preference and opens the
     * main drawer. Otherwise the body chooses between a signature-validation error, which sets
     * another preference, and the server message.
     */
    public class QuickLoginResponseListener extends AbstractResponseListener {
        public QuickLoginResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {

            QuickLoginResponse quickLoginResponse = (QuickLoginResponse) response;
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

            if (quickLoginResponse != null) {

                if (quickLoginResponse.getStatus().equalsIgnoreCase(StringTable.get(3086))) {
                    GlobalSingleton.getInstance().setQuickLogin(true);
                    GlobalSingleton.getInstance().getProfile().setUserName(quickLoginResponse.getQuickLoginBody().getProfileDetails().getName());
                    GlobalSingleton.getInstance().getProfile().setLastLogin(quickLoginResponse.getQuickLoginBody().getProfileDetails().getLastLogin());

                    SharedPrefUtil.setBooleanPreference(getAppCompatActivity(), StringTable.get(3087), true);
                    navigateToMainDrawer();
                } else {
                    QuickLoginBody quickLoginBody = quickLoginResponse.getQuickLoginBody();

                    if (quickLoginBody != null) {

                        if (quickLoginResponse.getQuickLoginBody().isSigValError()) {
                            LogUtil.d(StringTable.get(3088), StringTable.get(3089));
                            SharedPrefUtil.setBooleanPreference(getAppCompatActivity().getApplicationContext(), StringTable.get(3090), true);

                            StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0,
                                    ((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(3091)), true);

                        } else {
                            LogUtil.d(StringTable.get(3088), StringTable.get(3092));
                            StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, quickLoginResponse.getMessage(), true);
                        }

                    } else {
                        LogUtil.d(StringTable.get(3088), StringTable.get(3093));
                        StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, quickLoginResponse.getMessage(), true);
                    }
                }
            }
        }
    }

    /**
     * Reads the raw password-login reply and cuts an error text out from between two table
     * markers. When no error text is found, a short reply holding a success marker starts the
     * password exchange and anything else shows the generic failure banner. An extracted error
     * text is mapped by keyword to a stored message.
     */
    public class WebSealLoginListener implements ApiListener {

        @Override
        public void onResponse(Object response) {
            String responseString = (String) response;

            String checkOnResponseString = StringTable.get(3126) + responseString;
            LogUtil.d(StringTable.get(3127), checkOnResponseString);

            String loginErrorMessage = StringTable.get(3129);

            if (responseString.contains(StringTable.get(3128)) && responseString.contains(StringTable.get(3130))) {
                // Extraction starts seven characters after the first occurrence of the opening
                // marker and ends at the first closing marker. If the marker starts at 20 and the
                // closing one at 40, characters 27 to 39 are taken; when start is not below end,
                // the default text stays.
                int startIndex = responseString.indexOf(StringTable.get(3128)) + 7;
                int endIndex = responseString.indexOf(StringTable.get(3130));

                if (startIndex < endIndex) {
                    loginErrorMessage = responseString.substring(startIndex, endIndex);
                }
            }

            if (loginErrorMessage.equals(StringTable.get(3129))) {
                // Only a reply that contains the success marker and is at most 10 characters long
                // counts as a successful login; the same marker inside an 11-character reply still
                // fails.
                if (!responseString.contains(StringTable.get(3131)) || !(responseString.length() <= 10)) {
                    ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                    StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0,
                            getString(R.string.login_authentication_failed), true);
                    LogUtil.d(StringTable.get(3127), StringTable.get(3132));
                    GlobalSingleton.getInstance().setPostLogin(false);
                } else {
                    /**
                     * Login was successful. Perform password Exchange.
                     */
                    GlobalSingleton.getInstance().setPostLogin(true);
                    // The progress dialog is left up here; the exchange reports its outcome to
                    // PasswordExchangeFinishedListener.
                    PasswordExchangeBroker passwordBroker = new PasswordExchangeBroker(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));
                    passwordBroker.setOnFinishPasswordExchangeListener(new PasswordExchangeFinishedListener(PlpFragment.this));
                    passwordBroker.initiatePasswordExchange(true);
                }
            } else {
                String errorMessage = "";
                // The keyword checks run in order and the first match wins. The message is
                // lowercased with Locale.UK, but every keyword after the first is used as stored,
                // so those keywords match only lowercase text.
                LogUtil.d(StringTable.get(3127), loginErrorMessage.toLowerCase(Locale.UK));
                String errorKeyword = StringTable.get(3133);
                if (loginErrorMessage.toLowerCase(Locale.UK).contains(errorKeyword.toLowerCase(Locale.UK))) {
                    errorMessage = ((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(3134));
                    LogUtil.d(StringTable.get(3127), errorKeyword);
                } else if (loginErrorMessage.toLowerCase(Locale.UK).contains(StringTable.get(3135)) && loginErrorMessage.toLowerCase(Locale.UK).contains(StringTable.get(3136))) {
                    errorMessage = ((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(3137));

                } else if (loginErrorMessage.toLowerCase(Locale.UK).contains(StringTable.get(3135)) && !loginErrorMessage.toLowerCase(Locale.UK).contains(StringTable.get(3138))) {
                    errorMessage = ((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(3139));
                    LogUtil.d(StringTable.get(3127), errorMessage);
                } else {
                    errorMessage = ((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(3140));
                    LogUtil.d(StringTable.get(3127), StringTable.get(3141));
                    LogUtil.d(StringTable.get(3127), errorMessage);
                }

                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0,
                        errorMessage, true);

            }
        }

        /**
         * A transport error only dismisses the progress dialog; no banner is shown and the
         * post-login flag is left as it was.
         */
        @Override
        public void onError(VolleyError error) {
            error.printStackTrace();
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }


    /**
     * Handles the device query that follows Ignition. A matching status stores the devices and a
     * new profile holding the user id. It then starts the biometric prompt when quick login is
     * enabled, or shows the not-registered dialog. Some message texts instead clear the stored
     * devices and binding ids.
     */
    public class DeviceResponseListener extends AbstractResponseListener {

        public DeviceResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            DeviceResponse jsonResponse = ((DeviceResponse) response);

            if (jsonResponse != null) {

                if (jsonResponse.getStatus().equalsIgnoreCase(StringTable.get(3112))) {

                    GlobalSingleton.getInstance().setDevices(jsonResponse.getDevices());
                    Profile profile = new Profile();
                    profile.setUserName(jsonResponse.getDevices().getUserId());
                    GlobalSingleton.getInstance().setProfile(profile);

                    if (jsonResponse.getDevices().getQuickLogin().equalsIgnoreCase(StringTable.get(3113))) {
                        try {
                            // The key is sent when no key pair exists yet or the stored flag is
                            // false, and a new pair is generated in both cases, including when a
                            // pair already exists but the flag is false.
                            shouldSendPublicKey = !BiometricUtil.isKeyPairGenerated(StringTable.get(3111))
                                    || !SharedPrefUtil.getBooleanPreference(getAppCompatActivity(), StringTable.get(3114), false);
                            // generate the keypairs once one time only
                            if (shouldSendPublicKey) {
                                LogUtil.d(StringTable.get(3115), StringTable.get(3116));
                                BiometricUtil.generateEncryptionKeyPair();
                            }
                            BiometricPrompt.CryptoObject cryptoObject = BiometricUtil.getSignatureCryptoObject(StringTable.get(3111));
                            // Without a CryptoObject the prompt authenticates without one, and its
                            // result then carries no signature to sign with.
                            if (cryptoObject == null) {
                                biometricPrompt.authenticate(biometricPromptInfo);
                            } else {
                                biometricPrompt.authenticate(biometricPromptInfo, cryptoObject);
                            }

                        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException
                                | NoSuchPaddingException | InvalidKeyException | UnrecoverableEntryException e) {
                            StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringTable.get(3117), true);
                            e.printStackTrace();
                        }
                    }
                    else {
                        // Not registered: shows a single-button dialog, whose click goes to
                        // DialogClickHandler, and sets the static tapFingerprint flag.
                        dialog = ((BaseActivity) getAppCompatActivity()).createSingleButtonDialog(getAppCompatActivity(), getString(R.string.quick_login_not_registered_error_title),
                                ((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(3118)),
                                getString(R.string.ok),
                                new DialogClickHandler(PlpFragment.this));
                        dialog.show();

                        PlpFragment.tapFingerprint = true;
                    }

                } else if (jsonResponse.getMessage().contains(StringTable.get(3119)) && jsonResponse.getMessage().contains(StringTable.get(3120))
                        || jsonResponse.getMessage().contains(StringTable.get(3121))) {
                    GlobalSingleton.getInstance().setDevices(new Devices());
                    ((BaseActivity) getAppCompatActivity()).removeBindingIds();

                }
            }
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }

    /**
     * Finishes a password login from the user-info reply. When the status does not equal the table
     * value, it stores a new profile, starts the keep-alive service, clears quick login and then
     * navigates. Otherwise it shows the message after StringUtils.transformMessageWithNextLine and
     * clears the post-login flag.
     */
    public class UserInfoResponseListener extends AbstractResponseListener {

        public UserInfoResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            UserInfoExtResponse userInfoResponse = (UserInfoExtResponse) response;

            if (!userInfoResponse.getStatus().equalsIgnoreCase(StringTable.get(3097))) {

                SharedPrefUtil.setBooleanPreference(getAppCompatActivity().getApplicationContext(), StringTable.get(3098), false);

                UserInfoExt userInfoExt = userInfoResponse.getUserInfoExt();
                GlobalSingleton globalSingleton = GlobalSingleton.getInstance();

                Profile profile = new Profile();
                profile.setUserName(userInfoExt.getUserName());
                profile.setLastLogin(userInfoExt.getLastLogin());
                profile.setMerchantId(userInfoExt.getMerchantId());
                profile.setPacPhoneNo(userInfoExt.getPacPhoneNo());

                globalSingleton.setProfile(profile);

                Intent intent = new Intent(getAppCompatActivity(), ScheduledKeepAliveRequestService.class);
                getAppCompatActivity().startService(intent);

                GlobalSingleton.getInstance().setQuickLogin(false);
                // With bound ids, the target is the navigation id when the screen came from the
                // first login screen, and the main drawer otherwise. Without bound ids, the
                // identifier decides between storing values and device binding.
                if (((BaseActivity) getAppCompatActivity()).getBoolIds()) {
                    if (isFromFirstLoginScreen) {
                        Navigation.findNavController(getFragmentView()).navigate(navigationTargetId);
                    } else {
                        navigateToMainDrawer();
                    }
                } else {
                    // toUpperCase is called on loginIdentifier, so it must already be non-null,
                    // which the login button path ensures.
                    if (loginIdentifier.toUpperCase(Locale.ROOT).equalsIgnoreCase(StringTable.get(3099))) {
                        String encryptedStoreKey = StringTable.get(3100);
                        try {
                            // A failure to encrypt and store is only printed; the plain stores,
                            // preferences and navigation still run.
                            StorageUtil.storeAndEncryptData(encryptedStoreKey, StringTable.get(3101), getAppCompatActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String firstStoreKey = StringTable.get(3102);
                        StorageUtil.storeData(firstStoreKey, StringTable.get(3103));
                        String secondStoreKey = StringTable.get(3104);
                        StorageUtil.storeData(secondStoreKey, StringTable.get(3105));

                        // Records the three storage key names under separate preference keys, then
                        // sets a boolean flag before opening the drawer.
                        SharedPrefUtil.setStringPreference(getAppCompatActivity(), StringTable.get(3106), encryptedStoreKey);
                        SharedPrefUtil.setStringPreference(getAppCompatActivity(), StringTable.get(3107), secondStoreKey);
                        SharedPrefUtil.setStringPreference(getAppCompatActivity(), StringTable.get(3108), firstStoreKey);
                        SharedPrefUtil.setBooleanPreference(getAppCompatActivity().getApplicationContext(), StringTable.get(3109), true);
                        navigateToMainDrawer();
                    } else {
                        // Any other identifier goes to device binding with the same task-clearing
                        // flags as navigateToMainDrawer, and this activity is finished.
                        Intent gotoDeviceBinding = new Intent(getAppCompatActivity(), DeviceBindingMainActivity.class);
                        gotoDeviceBinding.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(gotoDeviceBinding);
                        getAppCompatActivity().finish();
                    }
                }

            } else {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                String errorMessage = StringUtils.transformMessageWithNextLine(userInfoResponse.getMessage());
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, errorMessage, true);
                GlobalSingleton.getInstance().setPostLogin(false);
            }
        }

        /**
         * Runs the base error handling, then clears the post-login flag that a successful WebSeal
         * reply set.
         */
        @Override
        public void onError(VolleyError error) {
            super.onError(error);
            GlobalSingleton.getInstance().setPostLogin(false);
        }
    }
}
