/*
 * Drives the merchant sign-in screen: two length-limited fields fed by a custom keyboard in the
 * layout, a Next button that validates them, then a two-stage network flow. A tap on Next first
 * runs Ignition with the CSRF token from GlobalSingleton, and only when it succeeds, with a new or
 * the same token, does submitLogin send the merchant ID and username to the first-time-user check.
 * FirstTimeUserListener then starts PB authentication through AuthManager for an existing user,
 * shows a two-button dialog for a first-time user, or shows the server message in a banner. The
 * progress dialog opened on Next is dismissed on the Ignition failure paths and at the end of
 * processResponse, except when processResponse hands over to AuthManager and returns before that
 * dismiss.
 */
package com.velbefen.qr.biz.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import strings.StringTable;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.auth.AuthManager;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUserResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.Ignition;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.OnSingleTapListener;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthFailureListener;
import unnamed.AuthSuccessListener;
import unnamed.CancelDialogListener;
import unnamed.ConfirmDialogListener;
import unnamed.HeaderBackListener;

/**
 * Login Fragment
 */
public class LoginFragment extends BaseFragment {

    // Default value for header and banner arguments
    public static final int DEFAULT_VALUE = 0;

    // Input fields
    public AppCompatEditText usernameEditText;
    /**
     * Both fields are assigned in onCreateView and read again by the static submitLogin and by
     * FirstTimeUserListener, so they must be set before any network callback runs.
     */
    public AppCompatEditText merchantIdEditText;

    // Set Error TextView
    public AppCompatTextView merchantIdErrorTextView;
    /**
     * Made visible or hidden only by validateFields, according to whether the matching field is
     * empty.
     */
    public AppCompatTextView usernameErrorTextView;


    // Used to show/hide dialog
    public Dialog twoButtonDialog;


    /**
     * Custom keyboard view from the layout that types into both fields, because the system soft
     * keyboard is turned off for them; each focus gain rebinds it to the focused field.
     */
    public CustomKeyboardInflater customKeyboard;

    /**
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // removeHeader
        ((BaseActivity) getAppCompatActivity())
                .removeHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));

        // Dim behind the window
        getAppCompatActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Show the back header when coming from the overview screen
        if (GlobalSingleton.getInstance().isFromFirstScreen()) {
            // The back header is added only when the overview screen has set the from-first-screen
            // flag; otherwise the screen keeps no header after removeHeader above.
            ViewGroup rootLayout = (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout);
            ((BaseActivity) getAppCompatActivity()).addHeader(
                    rootLayout,
                    R.drawable.arrow_back_white,
                    new HeaderBackListener(this),
                    StringTable.get(3746),
                    DEFAULT_VALUE,
                    null,
                    DEFAULT_VALUE,
                    null,
                    StringTable.get(3747));
        }
    }

    /**
     * Inflates the layout, wires the Next button, binds both fields to the custom keyboard and
     * sets their starting typeface; the button listener is set before the fields are looked up,
     * which works because it reads them only when tapped.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View loginView = inflater.inflate(R.layout.login_fragment_layout, container, false);
        BaseActivity.toFilterTouchesWhenObscured(loginView);
        // Guard against repeated taps
        AppCompatButton nextButton = loginView.findViewById(R.id.nextButton);
        nextButton.setOnClickListener(new OnSingleTapListener() {
            @Override
            public void onSingleTap(View view) {
                String merchantIdStr = merchantIdEditText.getText().toString();
                String usernameStr = usernameEditText.getText().toString();
                // validateFields also toggles the error labels, so an empty field both blocks the
                // request and shows its error; e.g. merchant ID "" with username "abc" shows only
                // the merchant error and sends nothing.
                if (validateFields(merchantIdStr, usernameStr)) {
                    ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
                    // A new Ignition is built on every valid tap, and its listener alone decides
                    // whether the first-time-user check is sent.
                    Ignition ignition = new Ignition(getAppCompatActivity());
                    ignition.setOnIgnitionResultListener(new Ignition.OnIgnitionResultListener() {
                        @Override
                        public void ignitionFail(VolleyError error) {
                            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                            // handle api error here
                            ApiErrorHandler.handleApiError(getAppCompatActivity(), error, null);
                        }

                        // Shows the message from Ignition in a banner with false as the last
                        // argument, while the server-message banner in FirstTimeUserListener
                        // passes true.
                        @Override
                        public void ignitionPasswordExchangeFail(String errorMessage) {
                            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                            // display error banner to the user
                            StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),
                                    (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                                    DEFAULT_VALUE, errorMessage, false);
                        }

                        // Both success outcomes, a new token or the same one, lead to the same
                        // submitLogin call; the progress dialog stays up until
                        // FirstTimeUserListener handles the reply.
                        @Override
                        public void ignitionSucceedWithNewToken() {
                            submitLogin(LoginFragment.this);
                        }

                        @Override
                        public void ignitionSucceedWithSameToken() {
                            submitLogin(LoginFragment.this);
                        }
                    });
                    // Ignition starts with the token held in GlobalSingleton; submitLogin calls
                    // the same getter again afterwards, so it sends whatever the singleton holds
                    // once ignition has finished.
                    ignition.ignite(GlobalSingleton.getInstance().getCsrfToken(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));



                }
            }
        });

        TextInputLayout userNametextInputLayout = loginView.findViewById(R.id.usernameTextInputLayout);
        usernameEditText = loginView.findViewById(R.id.usernameEditText);
        merchantIdEditText = loginView.findViewById(R.id.merchantIdEditText);

        merchantIdErrorTextView = loginView.findViewById(R.id.merchantIdErrorTextView);
        usernameErrorTextView = loginView.findViewById(R.id.usernameErrorTextView);
        customKeyboard = loginView.findViewById(R.id.keyboard);

        // for merchant id
        merchantIdEditText.setShowSoftInputOnFocus(false);
        // Together with the soft keyboard being turned off above, the Done action and disabled
        // long press keep text entry on customKeyboard instead of the system keyboard.
        merchantIdEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        merchantIdEditText.setLongClickable(false);
        merchantIdEditText.setRawInputType(524432);
        // The length filter caps the field at 15 characters; a longer edit is cut down to fit.
        merchantIdEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        merchantIdEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    if (customKeyboard.getVisibility() == View.GONE) {
                        customKeyboard.setVisibility(View.VISIBLE);
                    }
                    // A fresh InputConnection is made from this field on each focus gain and
                    // passed to the keyboard with the field, so keys go to whichever field gained
                    // focus last.
                    InputConnection ic = merchantIdEditText.onCreateInputConnection(new EditorInfo());
                    customKeyboard.setInputConnection(ic, merchantIdEditText);
                }
            }
        });

        // Tapping a field that already has focus fires no focus change, so this click handler
        // shows the keyboard again if it is hidden.
        merchantIdEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customKeyboard.getVisibility() == View.GONE) {
                    customKeyboard.setVisibility(View.VISIBLE);
                }
            }
        });

        // for username
        usernameEditText.setShowSoftInputOnFocus(false);
        // Set up exactly like the merchant ID field, including the 15-character limit, so both
        // share the custom keyboard the same way.
        usernameEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        usernameEditText.setLongClickable(false);
        usernameEditText.setRawInputType(524432);
        usernameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        usernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (customKeyboard.getVisibility() == View.GONE) {
                        customKeyboard.setVisibility(View.VISIBLE);
                    }
                    // Rebinds the keyboard to the username field; without it, keys would keep
                    // going into the merchant ID field after a focus switch.
                    InputConnection ic = usernameEditText.onCreateInputConnection(new EditorInfo());
                    customKeyboard.setInputConnection(ic, usernameEditText);
                }
            }
        });

        usernameEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customKeyboard.getVisibility() == View.GONE) {
                    customKeyboard.setVisibility(View.VISIBLE);
                }
            }
        });


        // Use the default font while the fields are empty
        if (usernameEditText.getText() != null) {
            // On a newly inflated view an empty field is switched to the default typeface at the
            // medium font size.
            if (usernameEditText.getText().toString().length() == 0) {
                usernameEditText.setTypeface(Typeface.DEFAULT);
                // setTextSize expects scaled units, so the pixel dimension is divided by display
                // density and rounded; e.g. 42 px at density 2.625 gives 16.0, rounded to 16.
                int sp = Math.round(getResources().getDimensionPixelOffset(R.dimen.font_medium) / getResources().getDisplayMetrics().density);
                usernameEditText.setTextSize(sp);
            }
        }
        if (merchantIdEditText.getText() != null) {
            if (merchantIdEditText.getText().toString().length() == 0) {
                merchantIdEditText.setTypeface(Typeface.DEFAULT);
                int sp = Math.round(getResources().getDimensionPixelOffset(R.dimen.font_medium) / getResources().getDisplayMetrics().density);
                merchantIdEditText.setTextSize(sp);
            }
        }

        return loginView;
    }

    /**
     * Call the first time user check Api
     */
    public static void submitLogin(LoginFragment fragment) {
        // Builds a one-entry header and a body holding the merchant ID and username joined by a
        // separator string; a JSONException is only printed, so the request is still sent with
        // whatever entries were added.
        JSONObject header = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            header.put(StringTable.get(3742), StringTable.get(3743));
            body.put(StringTable.get(3744), String.valueOf(fragment.merchantIdEditText.getText()) + StringTable.get(3745) + String.valueOf(fragment.usernameEditText.getText()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // FirstTimeUserListener is an inner class, so it is created through the fragment instance
        // and can reach its fields; the request also carries the current CSRF token and common
        // parameters.
        MobileOpenRequest firstTimeUserRequest = new MobileOpenRequest<>(FirstTimeUserResponse.class, fragment.new FirstTimeUserListener(fragment.getAppCompatActivity()), GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), header, body);
        // Queued through the ApiManager instance for this activity; the reply arrives later in
        // FirstTimeUserListener.processResponse.
        ApiManager.getInstance(fragment.getAppCompatActivity()).addToRequestQue(firstTimeUserRequest);
    }

    /**
     * Handles the first-time-user reply for the fragment that created it, reading that fragment's
     * fields again at reply time rather than keeping the values that were sent.
     */
    public class FirstTimeUserListener extends AbstractResponseListener {

        public FirstTimeUserListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            FirstTimeUserResponse firstTimeUserResponse = (FirstTimeUserResponse) response;
            // The status is compared case-insensitively to one string-table value; any other
            // status falls to the banner branch below.
            if (firstTimeUserResponse.getStatus().equalsIgnoreCase(StringTable.get(266))) {
                // Existing user
                if(!firstTimeUserResponse.getFirstTimeUser().isFirstTimeUser()){
                    // Field values are read again and revalidated; if either is now empty, its
                    // error label shows and control falls through to dismiss the progress dialog
                    // without authenticating.
                    String merchantId = String.valueOf(merchantIdEditText.getText());
                    String userName = String.valueOf(usernameEditText.getText());
                    if (validateFields(merchantId, userName)) {
                        // call PBAuth api
                        Bundle args = new Bundle();
                        args.putString(StringTable.get(267), merchantId);
                        args.putString(StringTable.get(268), userName);
                        args.putBoolean(StringTable.get(269), true);
                        final String message = StringTable.get(270) + userName;
                        LogUtil.d(StringTable.get(271), message);

                        // The same merchant ID and username joined by a separator string, passed
                        // as the first argument to callPbAuthenticateService.
                        String encompassPbb = merchantIdEditText.getText() + StringTable.get(272) + usernameEditText.getText();
                        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

                        // A progress dialog is shown again just above, and the return at the end
                        // of this branch skips the dismiss at the bottom of processResponse while
                        // the AuthManager call is pending.
                        AuthManager authManager = new AuthManager(getAppCompatActivity());
                        // The success listener gets args holding the merchant ID, the username and
                        // a true flag.
                        AuthSuccessListener authSuccessListener = new AuthSuccessListener(LoginFragment.this, args);
                        AuthFailureListener authFailureListener = new AuthFailureListener(LoginFragment.this);
                        authManager.callPbAuthenticateService(encompassPbb, StringTable.get(273), authSuccessListener, authFailureListener);
                        return;
                    }
                }else {
                    // The dialog is kept in twoButtonDialog; its message comes through getErrorMsg
                    // and its confirm listener receives the whole response.
                    twoButtonDialog = ((BaseActivity)getAppCompatActivity()).createTwoButtonDialog(getAppCompatActivity(), getString(R.string.first_time_user_error_title), ((BaseActivity)getAppCompatActivity()).getErrorMsg(StringTable.get(274)), getString(R.string.button_cancel), new CancelDialogListener(LoginFragment.this), getString(R.string.ok), new ConfirmDialogListener(LoginFragment.this, firstTimeUserResponse));
                     // Show Dialog
                    twoButtonDialog.show();
                }
            } else {
                // The server message is passed through transformMessageWithNextLine before it is
                // shown, with true as the last argument.
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),
                        (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                        DEFAULT_VALUE,
                        StringUtils.transformMessageWithNextLine(firstTimeUserResponse.getMessage()),
                        true);
            }
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }

    /**
     * @param merchantIdStr validate merchant id
     * @param usernameStr   validate username
     */
    public final boolean validateFields(String merchantIdStr, String usernameStr) {
        // Both fields are checked before returning so both error labels update in one call; e.g.
        // merchant "M1" with username "" hides the merchant error, shows the username error and
        // returns false.
        boolean isValidMerchantId = true;
        boolean isValidUserName = true;

        if (StringUtils.isNullOrEmpty(merchantIdStr)) {
            merchantIdErrorTextView.setVisibility(View.VISIBLE);
            isValidMerchantId = false;
        } else {
            merchantIdErrorTextView.setVisibility(View.GONE);
        }
        if (StringUtils.isNullOrEmpty(usernameStr)) {
            usernameErrorTextView.setVisibility(View.VISIBLE);
            isValidUserName = false;
        } else {
            usernameErrorTextView.setVisibility(View.GONE);
        }

        if (isValidUserName && isValidMerchantId) {
            return true;
        }
       return false;
    }

}
