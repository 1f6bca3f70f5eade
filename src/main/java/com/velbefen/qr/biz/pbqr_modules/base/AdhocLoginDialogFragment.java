/*
 * Shows a full-screen login dialog that cannot be cancelled and that collects a company id and a
 * user id, then hands them to AdhocLoginViewModel. The view model owns the user data and reports
 * outcomes through AdhocLoginResponseListener. onCreateView inflates the binding, attaches
 * observers to the view model's LiveData, and then takes one of two paths. On a device-bound user
 * it starts an automatic login with the stored ids; otherwise it shows only the id fields and a
 * next button. attemptLogin validates the ids, shows the host's progress dialog and calls one of
 * the two loginId overloads; loginReceiver calls it after a matching broadcast. The host must be a
 * DashboardActivity, because onAttach registers loginReceiver through it and onDetach removes it,
 * and progress dialogs and keyboards go through BaseActivity.
 */
package com.velbefen.qr.biz.pbqr_modules.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.databinding.PbqrAdhocLoginBinding;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;

import unnamed.AdhocLoginDialogClickListener;
import unnamed.MailboxListObserver;
import unnamed.PhraseSwitchCheckedListener;

import ynzjr.S;

public class AdhocLoginDialogFragment extends DialogFragment {

    /**
     * Set by the one-argument constructor or, if still null, in onAttach; it is cast to
     * BaseActivity for progress dialogs, so it must be one.
     */
    public Context context;
    public AdhocLoginViewModel adhocLoginViewModel;

    /**
     * Set true when onCreateView starts the bound-device login and false on the other path; a
     * false value at the end of onCreateView dismisses the host's progress dialog.
     */
    public boolean loginInProgress;
    /**
     * When true, the ids come from the view model's stored user: attemptLogin skips validation and
     * uses the one-argument loginId, and onCreateView makes both id fields unfocusable. It is set
     * by the bound-device path and by loginReceiver.
     */
    public boolean userIdsFixed;
    public Dialog dialog;
    public Dialog pendingDialog;
    /**
     * When true, loginReceiver ignores matching broadcasts instead of reloading the user and
     * logging in.
     */
    public boolean suppressUserUpdate;

    // Listeners
    public OnDismissDialogListener dismissDialogListener;
    public OnLoginFailedListener loginFailedListener;
    public OnSelectForgotPasswordListener forgotPasswordListener;
    public OnSuccessLoginListener successListener;

    public PbqrAdhocLoginBinding binding;
    public AppCompatEditText corpUsernameField;
    public AppCompatEditText usernameField;
    public AppCompatEditText passwordField;
    public AppCompatTextView userIdError;
    public AppCompatTextView compIdError;
    public AppCompatTextView passwordError;
    public AppCompatTextView forgetPasswordView;
    public AppCompatButton loginButton;
    public AppCompatImageView phraseImage;
    public LinearLayout phraseSwitchContainer;
    public SwitchCompat phraseSwitch;
    public LinearLayout passwordLayout;

    public static final int initialValue;

    static {
        initialValue = 0;
    }

    /**
     * Acts only when the action matches, the int flag extra is 1, the bundle extra is present and
     * its boolean entry is false. A missing entry defaults to true, so it is ignored. The receiver
     * then reloads the user into the view model, fixes the ids and logs in only if a user id is
     * now present.
     */
    public final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(S.a(10880))) {

                Bundle userBundle = intent.getBundleExtra(S.a(10881));
                int broadcastFlag = intent.getIntExtra(S.a(10882), 0);

                if(broadcastFlag == 1 && userBundle != null
                        && !userBundle.getBoolean(S.a(10883), true)) {
                    if (!suppressUserUpdate) {
                        adhocLoginViewModel.updateLoggedInUser();
                        userIdsFixed = true;
                        if (adhocLoginViewModel.getCurrUser().getUserId() != null) {
                            attemptLogin();
                        }
                    }
                }
            }
        }
    };

    /**
     * Keeps the given context for BaseActivity calls. The framework recreates fragments through
     * the no-arg constructor, which leaves the context to onAttach.
     */
    public AdhocLoginDialogFragment(Context context) {
        this.context = context;
    }

    public AdhocLoginDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = PbqrAdhocLoginBinding.inflate(getLayoutInflater());

        // Scoped to this fragment, so the user and LiveData survive configuration changes.
        // getCurrUser runs here before loginId or updateLoggedInUser, which read the user field
        // directly.
        adhocLoginViewModel = new ViewModelProvider(this).get(AdhocLoginViewModel.class);
        binding.setUser(adhocLoginViewModel.getCurrUser());

        View view = binding.getRoot();

        corpUsernameField = binding.corpUsername;
        usernameField = binding.username;
        passwordField = binding.password;
        loginButton = binding.login;
        phraseImage = binding.tvPhrase;
        phraseSwitch = binding.switchPhrase;
        phraseSwitchContainer = binding.containerPhraseSwitch;
        passwordLayout = binding.passwordLayout;
        userIdError = binding.userIdError;
        compIdError = binding.compIdError;
        passwordError = binding.passwordError;
        forgetPasswordView = binding.tvForgetPassword;

        // Each observer gets an index of 0, 1 or 2 and is bound to the view lifecycle, so it stops
        // with the view rather than the fragment.
        MailboxListObserver corpUsernameObserver = new MailboxListObserver(this, 0);
        MailboxListObserver usernameObserver = new MailboxListObserver(this, 1);
        MailboxListObserver phraseObserver = new MailboxListObserver(this, 2);

        adhocLoginViewModel.getCorpUsername().observe(getViewLifecycleOwner(), corpUsernameObserver);
        adhocLoginViewModel.getUsername().observe(getViewLifecycleOwner(), usernameObserver);
        adhocLoginViewModel.getPhrase().observe(getViewLifecycleOwner(), phraseObserver);

        loginButton.setOnClickListener(new AdhocLoginDialogClickListener(this, 1));
        phraseSwitch.setOnCheckedChangeListener(new PhraseSwitchCheckedListener(this));
        forgetPasswordView.setOnClickListener(new AdhocLoginDialogClickListener(this, 2));

        // Set before any loginId call below, since the view model reports every result and busy
        // error through this listener.
        adhocLoginViewModel.setListener(new AdhocLoginResponseListener(this));

        // A bound device logs in at once with the stored ids. The progress dialog shown here stays
        // up because loginInProgress skips the dismiss further down.
        if(adhocLoginViewModel.isUserLogged()) {

            loginInProgress = true;
            userIdsFixed = true;

            ((BaseActivity) context).showProgressDialog(getContext());
            adhocLoginViewModel.loginId(context);
        }
        else {

            // The id fields take focus only while the user must type them; with fixed ids they
            // cannot be focused for editing.
            if(!userIdsFixed) {
                usernameField.setFocusable(true);
                corpUsernameField.setFocusable(true);
                usernameField.setFocusableInTouchMode(true);
                corpUsernameField.setFocusableInTouchMode(true);
            }
            else {
                usernameField.setFocusable(false);
                corpUsernameField.setFocusable(false);
                usernameField.setFocusableInTouchMode(false);
                corpUsernameField.setFocusableInTouchMode(false);
            }

            loginInProgress = false;

            // Only the next step is shown at first; the password layout, the phrase views and all
            // three error labels stay hidden.
            loginButton.setText(getString(R.string.button_next));
            loginButton.setVisibility(View.VISIBLE);

            phraseImage.setVisibility(View.GONE);
            phraseSwitchContainer.setVisibility(View.GONE);
            userIdError.setVisibility(View.GONE);
            compIdError.setVisibility(View.GONE);
            passwordError.setVisibility(View.GONE);
            phraseSwitchContainer.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
        }

        // Dismissed only when no login was started above, so the bound-device login keeps its
        // dialog.
        if (!loginInProgress) ((BaseActivity)context).dismissProgressDialog();

        ViewsLayoutUtil.addHeaderLayout(
                context,
                view.findViewById(R.id.pbqr_adhoc_login_rootLayout),
                R.drawable.pbqr_back,
                new AdhocLoginDialogClickListener(this, 0),
                S.a(11383),
                0, null, 0,
                null,
                S.a(11384),
                0);

        ((BaseActivity) requireActivity()).setKeyboard(
                null,
                view.findViewById(R.id.keyboard),
                view.findViewById(R.id.numpadKeyboard),
                corpUsernameField,
                getString(R.string.allowed_characters),
                15, false, false);

        ((BaseActivity) requireActivity()).setKeyboard(
                null,
                view.findViewById(R.id.keyboard),
                view.findViewById(R.id.numpadKeyboard),
                usernameField,
                getString(R.string.allowed_characters),
                15, false, false);

        ((BaseActivity) requireActivity()).setKeyboard(
                null,
                view.findViewById(R.id.keyboard),
                view.findViewById(R.id.numpadKeyboard),
                passwordField,
                getString(R.string.allowed_characters),
                12, false, false);

        return view;
    }

    /**
     * Checks typed ids, marks the missing ones and stops. Otherwise it shows the progress dialog
     * and starts the id check through one of the loginId overloads.
     */
    public final void attemptLogin() {

        // 1: user id empty, 2: company id empty, 3: both empty
        int idProbeOutcome;
        // Validation runs only for typed ids. Fixed ids, or a null Editable, leave the outcome at
        // 0 and go straight to the request.
        if(!userIdsFixed && usernameField.getText() != null && corpUsernameField.getText() != null) {
            idProbeOutcome = adhocLoginViewModel.areIdsValid(
                    usernameField.getText().toString(),
                    corpUsernameField.getText().toString());
        } else {
            idProbeOutcome = 0;
        }

        // Each error case shows exactly the matching labels, hides the other one and returns
        // before any request. For example, an outcome of 1 shows userIdError only.
        if(idProbeOutcome == 1) {

            userIdError.setVisibility(View.VISIBLE);
            compIdError.setVisibility(View.GONE);
            return;
        }
        if(idProbeOutcome == 2) {

            userIdError.setVisibility(View.GONE);
            compIdError.setVisibility(View.VISIBLE);
            return;
        }
        if(idProbeOutcome == 3) {

            userIdError.setVisibility(View.VISIBLE);
            compIdError.setVisibility(View.VISIBLE);
            return;
        }

        // Both labels are cleared before the request so that marks from an earlier failure don't
        // remain.
        userIdError.setVisibility(View.GONE);
        compIdError.setVisibility(View.GONE);

        ((BaseActivity)context).showProgressDialog(getContext());

        // Fixed ids use the one-argument loginId, which reposts the stored ids and checks with the
        // masked pair. Typed ids are passed as entered; userIdsFixed is false here, so the view
        // model stores them on currUser.
        if(userIdsFixed) adhocLoginViewModel.loginId(context);
        else {

            if(usernameField.getText() == null || corpUsernameField.getText() == null) return;
            adhocLoginViewModel.loginId(
                    context,
                    usernameField.getText().toString(),
                    corpUsernameField.getText().toString(),
                    userIdsFixed
            );
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context passed to the constructor wins; otherwise the attaching one is kept.
        if (this.context == null) this.context = context;

        ((DashboardActivity)requireActivity()).setBroadcastReceiver(loginReceiver);
        ((DashboardActivity)requireActivity()).registerReceiverToActivity(
                new IntentFilter(S.a(11382)));
    }

    @Override
    public void onDetach() {
        super.onDetach();

        ((DashboardActivity)requireActivity()).removeReceiverToActivity();
    }

    @Override
    public void onStart() {
        super.onStart();

        final int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
        // When the fragment is shown embedded rather than as a dialog, the dialog or its window is
        // null, so the window setup is skipped.
        if (getDialog() == null) return;
        if (getDialog().getWindow() == null) return;
        // Fills the screen, sits at the bottom and resizes for the soft keyboard. Back presses and
        // outside taps don't close it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setLayout(matchParent, matchParent);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    public interface OnSuccessLoginListener {
        void onLoginSuccessful();
    }

    public interface OnLoginFailedListener {
        void onLoginFailed();
    }

    public interface OnDismissDialogListener {
        void onDismissedDialog();
    }

    public interface OnSelectForgotPasswordListener {
        void onSelectForgotPassword();
    }

    public void setOnSuccessLoginListener(OnSuccessLoginListener successLoginListener) {
        this.successListener = successLoginListener;
    }

    public void setOnLoginFailedListener(OnLoginFailedListener loginFailedListener) {
        this.loginFailedListener = loginFailedListener;
    }

    public void setOnDismissDialogListener(OnDismissDialogListener dismissDialogListener) {
        this.dismissDialogListener = dismissDialogListener;
    }

    public void setOnSelectForgotPasswordListener(OnSelectForgotPasswordListener forgotPasswordListener) {
        this.forgotPasswordListener = forgotPasswordListener;
    }
}
