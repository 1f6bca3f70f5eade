/*
 * Runs a login screen as a fragment: it binds the layout, observes the view model's ID and phrase
 * data, and advances through the LvmListener callbacks as each view model request returns. For a
 * stored user, login starts with an ID login and goes on to a phrase fetch and display. The
 * password login that follows leads to the dashboard or to device binding. A new user first types
 * company and user IDs, which the view model validates before the same ID login. The flags
 * passwordMode, quickLogin, responseReceived and navigatingToRegister are shared by click
 * handling, updateLoginUi and the callbacks, and choose the branch each takes. The fragment
 * registers with its RvmpLandingActivity host from attach to detach.
 */
package com.velbefen.qr.biz.pbqr_login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.velbefen.qr.biz.animation.ReanimationNoJutsu;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.databinding.ActivityLoginBinding;
import com.velbefen.qr.biz.keep_alive.ScheduledKeepAliveRequestService;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StorageUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.StringConcat;
import unnamed.LoginClickListener;
import unnamed.BiometricAuthCallback;
import unnamed.LoginTextObserver;
import unnamed.LoginSecondaryTextObserver;
import unnamed.PhraseObserver;
import unnamed.UsernameTextWatcher;
import unnamed.LoginTextWatcher;
import unnamed.PasswordTextWatcher;
import unnamed.ActionClickListener2;
import unnamed.LoginCheckedChangeListener;
import unnamed.StringBuilderFactory2;

import stringres.StringTable;

/**
 * The view model reports each step's outcome through the LvmListener methods below, so each
 * request started here finishes in one of those handlers.
 */
public class LoginActivity extends BaseFragment implements View.OnClickListener, LoginViewModel.LvmListener {

    public ActivityLoginBinding binding;
    public LoginViewModel viewModel;

    public static final int INITIAL_STATE = 0;
    public AppCompatTextView tncLink, policyLink, securityLink, faqLink ,
            userIdErrorText, compIdErrorText, passwordErrorText,  forgetPasswordLink;

    public AppCompatEditText corpUsernameInput, usernameInput, passwordInput;

    public Button loginButton;

    /**
     * passwordMode makes a login click validate the password instead of the IDs. quickLogin marks
     * a stored user: it skips ID validation, locks the ID fields and enables the notification
     * check on resume. responseReceived stops assetsReceived from retrying once a response has
     * arrived. navigatingToRegister tells updateLoginUi, when the view is rebuilt, to restore the
     * phrase step instead of repeating the ID login.
     */
    public boolean passwordMode, quickLogin, responseReceived, navigatingToRegister, biometricEnabled;

    public LinearLayout phraseSwitchContainer, passwordContainer;

    public AppCompatImageView phraseView, biometricIcon;

    public SwitchCompat switchPhrase;
    public CustomKeyboardInflater keyboard;

    public BiometricPrompt biometricPrompt;

    /**
     * Kept so onDestroyView can shut it down. The biometric prompt delivers its callbacks on this
     * executor, so they run off the main thread.
     */
    private ExecutorService biometricExecutor;

    public BiometricPrompt.PromptInfo promptInfo;

    public Dialog dialog;

    /**
     * The login button is enabled by updateLoginUi and showLoginForm only when both phraseEnabled
     * and biometricEnabled are true.
     */
    public boolean phraseEnabled;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        // Scoped to this fragment, so the same view model and its user survive view recreation,
        // for example after returning from the register screen.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setUser(viewModel.getCurrUser());
        View loginLayout = binding.getRoot();

        tncLink = loginLayout.findViewById(R.id.text_link_tnc);
        policyLink = loginLayout.findViewById(R.id.text_link_policy);
        securityLink = loginLayout.findViewById(R.id.text_link_security);
        faqLink = loginLayout.findViewById(R.id.text_link_faq);
        keyboard = loginLayout.findViewById(R.id.keyboard);
        viewModel.setListener(this);

        corpUsernameInput = binding.corpUsername;
        usernameInput = binding.username;
        passwordInput = binding.password;
        loginButton = binding.login;
        phraseView = binding.tvPhrase;
        switchPhrase = binding.switchPhrase;
        phraseSwitchContainer = binding.containerPhraseSwitch;
        passwordContainer = binding.passwordLayout;
        forgetPasswordLink = binding.tvForgetPassword;
        userIdErrorText = binding.userIdError;
        compIdErrorText = binding.compIdError;
        passwordErrorText = binding.passwordError;
        biometricIcon = binding.iconBiometric;

        String currYear = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
        binding.footer.setText(getString(R.string.copy_right).replace(StringTable.get(12717), currYear));

        LoginTextObserver corpUsernameOb = new LoginTextObserver(this);

        LoginSecondaryTextObserver usernameOb = new LoginSecondaryTextObserver(this);

        PhraseObserver phraseOb = new PhraseObserver(this);

        // Observing with the view lifecycle owner ties each observer to this view. A rebuilt view
        // registers fresh observers, and old ones stop when the view is destroyed.
        viewModel.getCorpUsername().observe(getViewLifecycleOwner(), corpUsernameOb);

        viewModel.getUsername().observe(getViewLifecycleOwner(), usernameOb);

        viewModel.getPhrase().observe(getViewLifecycleOwner(), phraseOb);

        tncLink.setOnClickListener(this);
        faqLink.setOnClickListener(this);
        policyLink.setOnClickListener(this);
        securityLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetPasswordLink.setOnClickListener(this);
        biometricIcon.setOnClickListener(this);

        usernameInput.addTextChangedListener(new UsernameTextWatcher(this));

        corpUsernameInput.addTextChangedListener(new LoginTextWatcher(this));

        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));

        switchPhrase.setOnCheckedChangeListener(new LoginCheckedChangeListener(this));

        // A single-thread executor delivers biometric callbacks one at a time, in order.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        biometricExecutor = executor;

        biometricPrompt = new BiometricPrompt(getAppCompatActivity(),
                executor, new BiometricAuthCallback(this));

        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_title))
                .setNegativeButtonText(getString(R.string.button_cancel))
                .build();

        // The back header is added only when no user is stored. A stored user gets no header.
        if (!viewModel.isUserLogged()) {
            ViewsLayoutUtil.addHeaderLayout(this.getAppCompatActivity(),
                    getAppCompatActivity().findViewById(R.id.rootLayout), R.drawable.pbqr_back,
                    new LoginClickListener(this, 1), StringTable.get(12718), 0, null,
                    0, null, StringTable.get(12719), 0);
        }

        // Must run before the keyboard setup below, because for a stored user it sets quickLogin.
        // That flag then keeps the locked ID fields from getting the custom keyboard.
        updateLoginUi();

        if (!quickLogin) {
            ((BaseActivity) requireActivity()).setKeyboard(null, keyboard,
                    loginLayout.findViewById(R.id.numpadKeyboard), corpUsernameInput,
                    getString(R.string.allowed_characters_no_space), 15, false, false);
            ((BaseActivity) requireActivity()).setKeyboard(null, keyboard,
                    loginLayout.findViewById(R.id.numpadKeyboard), usernameInput,
                    getString(R.string.allowed_characters_no_space), 15, false, false);
        }

        ((BaseActivity) requireActivity()).setKeyboard(null, keyboard,
                loginLayout.findViewById(R.id.numpadKeyboard), passwordInput,
                getString(R.string.allowed_characters_no_space), 12, false, false);

        return loginLayout;
    }

    /**
     * On success it clears the stored binding IDs and device list, reloads the user and rebuilds
     * the UI, keeping the progress dialog up. On failure it acts only if no ID login or phrase
     * response has arrived yet. In that case it reloads the user and switches to quickLogin. It
     * then retries the ID login only when a user ID is stored, so a user without one stays on the
     * form.
     */
    public void assetsReceived(boolean success) {
        if (success) {
            ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
            DeviceInfo.removeBindingIds(getAppCompatActivity());
            GlobalSingleton.getInstance().setDevices(new Devices());
            viewModel.updateLoggedInUser();
            updateLoginUi();
        } else {
            if (!responseReceived) {
                viewModel.updateLoggedInUser();
                quickLogin = true;
                if (viewModel.getCurrUser().getUserId() != null) {
                    attemptIdLogin();
                }
            }
        }
    }

    /**
     * With quickLogin the typed fields are ignored and the result is taken as VALID. For example,
     * a view model result of 2 hides the user-ID error and shows only the company-ID error. Any
     * value not listed, including 0, hides both errors and starts the login.
     */
    public final void attemptIdLogin() {
        final int VALID = 0, EMPTY_UID = 1, EMPTY_CID = 2, BOTH_EMPTY = 3;
        int got = quickLogin ? VALID : viewModel.areIdsValid(usernameInput.getText().toString(), corpUsernameInput.getText().toString());

        switch (got) {
            case EMPTY_UID:
                userIdErrorText.setVisibility(View.VISIBLE);
                compIdErrorText.setVisibility(View.GONE);
                break;

            case EMPTY_CID:
                userIdErrorText.setVisibility(View.GONE);
                compIdErrorText.setVisibility(View.VISIBLE);
                break;

            case BOTH_EMPTY:
                userIdErrorText.setVisibility(View.VISIBLE);
                compIdErrorText.setVisibility(View.VISIBLE);
                break;

            default:
                userIdErrorText.setVisibility(View.GONE);
                compIdErrorText.setVisibility(View.GONE);

                ((BaseActivity) getAppCompatActivity()).showProgressDialog(getContext());
                // The stored-user overload needs no typed IDs. In the else branch quickLogin is
                // always false, so false is what gets passed.
                if (quickLogin) {
                    viewModel.loginId(getAppCompatActivity());
                } else {
                    viewModel.loginId(getAppCompatActivity(),
                            usernameInput.getText().toString(),
                            corpUsernameInput.getText().toString(), quickLogin);
                }
        }
    }

    /**
     * Builds each legal or help page link from the base link resource and a per-page category, for
     * the five link targets in onClick.
     */
    public final String getTncLink(String title) {
        return StringConcat.concat(getString(R.string.prod_tnc_link), title);
    }

    @Override
    public void onClick(View view) {
        // Any view that gets this listener needs a case here. An unlisted id throws an
        // IllegalStateException whose message ends with that id.
        switch (view.getId()) {
            // Requests the bound devices using the stored binding and company IDs. The reply
            // arrives in handleDevicesResponse, which dismisses this dialog and opens the
            // biometric prompt.
            case R.id.icon_biometric:
                ((BaseActivity) getAppCompatActivity()).showProgressDialog(getContext());
                viewModel.loginGetDevices(getAppCompatActivity(),
                        DeviceInfo.getBindingDeviceId(getAppCompatActivity()),
                        DeviceInfo.getBindingEncryptedId(getAppCompatActivity()),
                        DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
                break;
            case R.id.login:
                if (passwordMode) {
                    // A result of 1 shows the required error and 2 shows the length error. Any
                    // other value hides the error and submits the password, with a progress dialog
                    // shown. The check may run twice because each branch calls it again.
                    if (viewModel.isPasswordValid(passwordInput.getText().toString()) == 1) {
                        passwordErrorText.setText(getAppCompatActivity().getString(R.string.password_is_required));
                        passwordErrorText.setVisibility(View.VISIBLE);
                    } else if (viewModel.isPasswordValid(passwordInput.getText().toString()) == 2) {
                        passwordErrorText.setText(getAppCompatActivity().getString(R.string.invalid_password_length));
                        passwordErrorText.setVisibility(View.VISIBLE);
                    } else {
                        passwordErrorText.setVisibility(View.GONE);
                        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getContext());
                        viewModel.loginToApp(getAppCompatActivity(), binding.container, passwordInput.getText().toString(), quickLogin);
                    }
                } else {
                    // Before the password step, the button runs the ID login with validation.
                    attemptIdLogin();
                }
                break;
            case R.id.text_link_tnc:
                navigateToRegister(getTncLink(getString(R.string.tnc_link_category)), StringTable.get(12712));
                break;
            case R.id.text_link_policy:
                navigateToRegister(getTncLink(getString(R.string.privacy_policy_link_category)), StringTable.get(12714));
                break;
            case R.id.text_link_security:
                navigateToRegister(getTncLink(getString(R.string.security_notice_link_category)), StringTable.get(12713));
                break;
            case R.id.text_link_faq:
                navigateToRegister(getTncLink(getString(R.string.faq_link_category)), StringTable.get(12715));
                break;
            case R.id.tv_forget_password:
                navigateToRegister(getTncLink(getString(R.string.forgot_password_link_category)), StringTable.get(12716));
                break;
            default:
                throw new IllegalStateException(StringBuilderFactory2.newBuilder(StringTable.get(12711)).append(view.getId()).toString());
        }
    }

    public final void navigateToDashboard() {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        // NEW_TASK with CLEAR_TOP, followed by finishing the host activity, keeps the user from
        // going back to the login screen.
        Intent dashboardIntent = new Intent(getAppCompatActivity(), DashboardActivity.class);
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboardIntent);
        getAppCompatActivity().finish();
    }

    public final void navigateToRegister(String url, String title) {
        // Set before navigating, because the fragment instance and its fields outlive the view.
        // When the view is recreated on return, updateLoginUi reads this flag.
        navigatingToRegister = true;
        Bundle args = new Bundle();
        args.putString(StringTable.get(12689), url);
        args.putString(StringTable.get(12690), title);
        Navigation.findNavController(getFragmentView()).navigate(R.id.action_loginFragment_to_registerFragment, args);
    }

    /**
     * For a stored user this either restores the phrase step after returning from register or
     * starts the ID login. Otherwise it shows the empty ID form. Except while the ID login runs,
     * it ends by dismissing the progress dialog.
     */
    public final void updateLoginUi() {
        if (viewModel.isUserLogged()) {
            // A stored user is already past the ID step, so the next login click validates the
            // password.
            passwordMode = true;
            quickLogin = true;
            biometricIcon.setVisibility(View.VISIBLE);

            if (navigatingToRegister) { //returning from Register screen
                navigatingToRegister = false;
                // Returning from register puts back the phrase step without a new request, so no
                // progress dialog is shown on this path.
                setLoginButtonEnabled(phraseEnabled && biometricEnabled);
                showPhraseLayout();
            } else {
                ((BaseActivity) getAppCompatActivity()).showProgressDialog(getContext());
                viewModel.loginId(getAppCompatActivity());
                return;
            }
        } else {
            biometricIcon.setVisibility(View.GONE);
            showLoginForm(false);
        }

        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
    }

    /**
     * The only call shown passes false, which hides the password and phrase switch containers.
     * With true, the user's password and the field are set from a fixed table value, and the
     * container collapses.
     */
    public final void showLoginForm(boolean passwordAvailable) {
        // A new user can edit both ID fields. A stored user's IDs are locked against focus and
        // clicks.
        if (!quickLogin) {
            usernameInput.setFocusable(true);
            corpUsernameInput.setFocusable(true);
            usernameInput.setFocusableInTouchMode(true);
            corpUsernameInput.setFocusableInTouchMode(true);
            phraseView.setVisibility(View.GONE);
            phraseSwitchContainer.setVisibility(View.GONE);
        } else {
            usernameInput.setFocusable(false);
            usernameInput.setClickable(false);

            corpUsernameInput.setFocusable(false);
            corpUsernameInput.setClickable(false);

            usernameInput.setFocusableInTouchMode(false);
            corpUsernameInput.setFocusableInTouchMode(false);
        }

        // Resetting passwordMode makes the next login click go through attemptIdLogin.
        passwordMode = false;
        loginButton.setText(getString(R.string.button_login));
        loginButton.setVisibility(View.VISIBLE);

        userIdErrorText.setVisibility(View.GONE);
        compIdErrorText.setVisibility(View.GONE);
        passwordErrorText.setVisibility(View.GONE);

        if (passwordAvailable) {
            viewModel.getCurrUser().setPassword(StringTable.get(12691));
            passwordInput.setText(StringTable.get(12691));
            ReanimationNoJutsu.collapse(passwordContainer);
        } else {
            phraseSwitchContainer.setVisibility(View.GONE);
            passwordContainer.setVisibility(View.GONE);
        }

        setLoginButtonEnabled(phraseEnabled && biometricEnabled);
    }

    /**
     * Shows the phrase image and expands the phrase switch container. The ID fields are locked,
     * the soft keyboard is suppressed, and the login button, password container and all error
     * texts are hidden.
     */
    public final void showPhraseLayout() {
        usernameInput.setFocusable(false);
        corpUsernameInput.setFocusable(false);

        usernameInput.setFocusableInTouchMode(false);
        corpUsernameInput.setFocusableInTouchMode(false);

        corpUsernameInput.setShowSoftInputOnFocus(false);
        usernameInput.setShowSoftInputOnFocus(false);

        phraseView.setVisibility(View.VISIBLE);
        loginButton.setVisibility(View.GONE);
        passwordContainer.setVisibility(View.GONE);
        userIdErrorText.setVisibility(View.GONE);
        compIdErrorText.setVisibility(View.GONE);
        passwordErrorText.setVisibility(View.GONE);
        ReanimationNoJutsu.expand(phraseSwitchContainer);
    }

    /**
     * The drawable and the enabled state change together, so a grey button never accepts clicks.
     */
    public final void setLoginButtonEnabled(boolean enable) {

        if (enable) {
            loginButton.setBackground(ResourcesCompat.getDrawable(
                    getResources(), R.drawable.rounded_corner_red_btn, null));
            loginButton.setEnabled(true);
        } else {
            loginButton.setBackground(ResourcesCompat.getDrawable(
                    getResources(), R.drawable.rounded_corner_grey_button, null));
            loginButton.setEnabled(false);
        }
    }

    @Override
    public void handleErrorResponse(String msg) {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

        // Null or empty messages are not shown. A message equal to one fixed table entry is also
        // dropped, so the banner appears only for other messages.
        if (!StringUtils.isNullOrEmpty(msg) && !msg.equals(StringTable.get(12694))) {
            StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, msg, true);
        }
    }

    @Override
    public void handlePlpResponseCall(Bitmap phraseBitmap) {
        // Recording the response stops a later failed assetsReceived from starting a second ID
        // login.
        responseReceived = true;

        showPhraseLayout();

        // The host check skips the dismiss once the fragment has detached.
        if (getAppCompatActivity() != null) {
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }

    @Override
    public void handleIdLoginResponseCall() {
        // The phrase is requested at the phrase view's current size. Before the view is laid out,
        // its width and height are 0.
        responseReceived = true;

        viewModel.loginGetPhrase(getAppCompatActivity(), phraseView.getWidth(), phraseView.getHeight());
    }

    @Override
    public void handlePasswordBroker() {
        // After the password broker step, the view model's next call loads the user info.
        viewModel.loginGetUserInfo(getAppCompatActivity(), binding.container);
    }

    @Override
    public void handlePwLoginResponseCall() {
        // Clears one boolean preference, then starts the keep-alive service before choosing where
        // to go.
        SharedPrefUtil.setBooleanPreference(getAppCompatActivity().getApplicationContext(), StringTable.get(12696), false);

        Intent intent = new Intent(getAppCompatActivity(), ScheduledKeepAliveRequestService.class);
        getAppCompatActivity().startService(intent);

        final String IS_FIRST_TIME = StringTable.get(12697);

        // When the host's getBoolIds returns true the user goes straight to the dashboard.
        // Otherwise the IDs are checked as described below.
        if (((BaseActivity) getAppCompatActivity()).getBoolIds()) {

            // finish() does not stop this method, so the first-time preference work below still
            // runs after the dashboard starts.
            navigateToDashboard();

            // The first-time flag defaults to true when unset. The profile is created and saved
            // only on that first pass, and then the flag is cleared.
            if (SharedPrefUtil.getBooleanPreference(getAppCompatActivity(), IS_FIRST_TIME, true)) {
                viewModel.createUserProfile();
                viewModel.saveUserProfile();
                SharedPrefUtil.setBooleanPreference(getAppCompatActivity(), IS_FIRST_TIME, false);
            }
        } else {
            viewModel.createUserProfile();

            // Joins the lowercased company and user IDs with a separator from the table. If the
            // joined text equals one fixed table entry, ignoring case, fixed storage and
            // preference values are written and the user goes to the dashboard. Any other pair
            // leads to device binding.
            String tempNfcStr = corpUsernameInput.getText().toString().toLowerCase(Locale.ROOT) + StringTable.get(12698) + usernameInput.getText().toString().toLowerCase(Locale.ROOT);

            if ((tempNfcStr != null) && (tempNfcStr.equalsIgnoreCase(StringTable.get(12699)))) {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

                // A failure to store the encrypted value is only logged, and the plain values and
                // preferences are still written.
                try {
                    StorageUtil.storeAndEncryptData(StringTable.get(12700), StringTable.get(12701), requireActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String area = StringTable.get(12702), account = StringTable.get(12703);
                StorageUtil.storeData(account, StringTable.get(12704));
                StorageUtil.storeData(area, StringTable.get(12705));
                SharedPrefUtil.setStringPreference(requireActivity(), StringTable.get(12706), area);
                SharedPrefUtil.setStringPreference(requireActivity(), StringTable.get(12707), account);
                SharedPrefUtil.setStringPreference(requireActivity(), StringTable.get(12708), StringTable.get(12709));
                SharedPrefUtil.setBooleanPreference(requireActivity(), StringTable.get(12710), true);
                viewModel.createUserProfile();
                viewModel.saveUserProfile();
                navigateToDashboard();

            } else {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

                // The header is removed after navigation so it does not stay on the device binding
                // screen.
                Navigation.findNavController(getFragmentView()).navigate(R.id.action_loginFragment_to_deviceBindingFragment);

                ViewsLayoutUtil.removeHeader(getAppCompatActivity().findViewById(R.id.rootLayout));
            }

            // In this branch the first-time flag is cleared on both paths.
            SharedPrefUtil.setBooleanPreference(getAppCompatActivity(), IS_FIRST_TIME, false);
        }
    }

    @Override
    public void handleDevicesResponse(@Nullable BiometricPrompt.CryptoObject cyCryptoObject) {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        // Without a CryptoObject the prompt uses plain biometric authentication.
        if (cyCryptoObject == null) {
            biometricPrompt.authenticate(promptInfo);
        } else { // Use crypto-based authentication when a CryptoObject is supplied.
            biometricPrompt.authenticate(promptInfo, cyCryptoObject);
        }
    }

    @Override
    public void handleBiometricLogin() {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        // Sets the global quick-login flag before the dashboard starts, so the dashboard can read
        // it.
        GlobalSingleton.getInstance().setQuickLogin(true);
        navigateToDashboard();
    }

    @Override
    public void handleAuthenticationError() {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

        // The message comes from the host's error text for a fixed key and is reformatted by
        // transformMessageWithNextLine. The second button uses LoginClickListener with mode 2. The
        // dialog is kept in the shared field.
        dialog = DialogPopUp.displayDescriptionDialog(getAppCompatActivity(),
                getString(R.string.quick_login_not_registered_error_title),
                StringUtils.transformMessageWithNextLine(((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(12692))), true, getString(R.string.ok)
                , StringTable.get(12693), new LoginClickListener(this, 2), null);
        dialog.show();
    }

    @Override
    public void handleFirstTimeUserDialog(String message) {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

        // The first button passes the view model's message to ActionClickListener2. Cancel returns
        // through LoginClickListener with INITIAL_STATE.
        dialog = DialogPopUp.displayDescriptionDialog(getAppCompatActivity(), getString(R.string.first_time_user_error_title),
                ((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(12695)), false, getString(R.string.ok),
                getString(R.string.button_cancel), new ActionClickListener2(this, message), new LoginClickListener(this, INITIAL_STATE));
        dialog.show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must be an RvmpLandingActivity, or the cast throws. The callback set here is
        // cancelled in onDetach.
        super.onAttach(context);
        ((RvmpLandingActivity)requireActivity()).setLoginCallback(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView makes a new executor for each view, so each one is shut down with its view.
        // The null check makes a second call do nothing.
        if (biometricExecutor != null) {
            biometricExecutor.shutdown();
            biometricExecutor = null;
        }
    }

    @Override
    public void onDetach() {
        // Unregisters the login callback set in onAttach.
        super.onDetach();
        ((RvmpLandingActivity)requireActivity()).cancelLoginCallback();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume so that focusing any field never opens the system keyboard;
        // typing goes through the custom keyboard set up in onCreateView.
        corpUsernameInput.setShowSoftInputOnFocus(false);
        usernameInput.setShowSoftInputOnFocus(false);
        passwordInput.setShowSoftInputOnFocus(false);

        // Checked on every resume for a stored user, so the prompt reappears until notifications
        // are enabled. Both buttons dismiss the dialog, and Settings first opens the app details
        // screen. Storing it in the shared dialog field replaces any dialog kept there before.
        if (quickLogin && !NotificationManagerCompat.from(getAppCompatActivity()).areNotificationsEnabled()) {
            dialog = DialogPopUp.displayDescriptionDialog(getAppCompatActivity(), getString(R.string.push_notification_pop_up_title),
                    getString(R.string.push_notification_pop_up_content), false, getString(R.string.button_settings), getString(R.string.ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((BaseActivity) getAppCompatActivity()).gotoAppDetailsSettings();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
            dialog.show();
        }
    }
}
