/*
 * Turns the login view model's callbacks into changes on an AdhocLoginDialogFragment, working
 * directly on that fragment's public fields and views and keeping no state of its own. Errors and
 * first-time users get popups. A phrase result locks the ID fields and shows the phrase in place
 * of the password. A finished password login starts the keep-alive service and reports success or
 * failure through the fragment's optional listeners. Several handlers cast fragment.context to
 * BaseActivity.
 */
package com.velbefen.qr.biz.pbqr_modules.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;

import com.velbefen.qr.biz.animation.ReanimationNoJutsu;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.keep_alive.ScheduledKeepAliveRequestService;
import com.velbefen.qr.biz.pbqr_login.LoginViewModel;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StringUtils;

import stringres.StringTable;

public class AdhocLoginResponseListener implements LoginViewModel.LvmListener {
    public final AdhocLoginDialogFragment fragment;

    public AdhocLoginResponseListener(AdhocLoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleFirstTimeUserDialog(String url) {
        ((BaseActivity) fragment.context).dismissProgressDialog();
        // Stored on fragment.dialog before either button can fire, so both lambdas dismiss the
        // same dialog; OK then opens url with an intent whose action comes from StringTable.
        fragment.dialog = DialogPopUp.displayDescriptionDialog(fragment.context, fragment.getString(R.string.first_time_user_error_title), ((BaseActivity) fragment.context).getErrorMsg(StringTable.get(4806)), false, fragment.getString(R.string.ok), fragment.getString(R.string.button_cancel), v -> {
                    fragment.dialog.dismiss();
                    Intent intent = new Intent(StringTable.get(1333));
                    intent.setData(Uri.parse(url));
                    fragment.startActivity(intent); },
                v -> fragment.dialog.dismiss() );
        fragment.dialog.show();
    }

    @Override
    public void handleErrorResponse(String error) {
        ((BaseActivity) fragment.context).dismissProgressDialog();
        // Null or empty errors, and one particular StringTable error string, produce no popup;
        // only the progress dialog closes.
        if (!StringUtils.isNullOrEmpty(error)) {
            if (!error.equals(StringTable.get(4802))) {
                fragment.pendingDialog = DialogPopUp.displayStatusPopup(fragment.context, false, StringTable.get(4803), error, true, StringTable.get(4804), StringTable.get(4805), view -> fragment.pendingDialog.dismiss(), null);
                fragment.pendingDialog.show();
            }
        }
    }

    @Override
    public void handlePlpResponseCall(Bitmap image) {
        fragment.suppressUserUpdate = true;

        // Clearing both focus flags stops keyboard and touch editing of the IDs the phrase was
        // fetched for.
        fragment.usernameField.setFocusable(false);
        fragment.corpUsernameField.setFocusable(false);

        fragment.usernameField.setFocusableInTouchMode(false);
        fragment.corpUsernameField.setFocusableInTouchMode(false);

        fragment.phraseImage.setVisibility(View.VISIBLE);
        fragment.loginButton.setVisibility(View.GONE);
        fragment.passwordLayout.setVisibility(View.GONE);

        fragment.userIdError.setVisibility(View.GONE);
        fragment.compIdError.setVisibility(View.GONE);
        fragment.passwordError.setVisibility(View.GONE);

        ReanimationNoJutsu.expand(fragment.phraseSwitchContainer);

        // This is the only handler here that null-checks context before casting it.
        if (fragment.context != null) {
            ((BaseActivity) fragment.context).dismissProgressDialog();
        }
    }

    @Override
    public void handlePasswordBroker() {
        fragment.adhocLoginViewModel.loginGetUserInfo(fragment.context, fragment.binding.container);
    }

    @Override
    public void handleIdLoginResponseCall() {
        fragment.suppressUserUpdate = true;
        // The view's measured size is 0 by 0 if it has not been laid out yet, and that is then
        // what the request receives.
        fragment.adhocLoginViewModel.loginGetPhrase(fragment.context, fragment.phraseImage.getWidth(), fragment.phraseImage.getHeight());
    }

    @Override
    public void handleDevicesResponse(@Nullable BiometricPrompt.CryptoObject cryptoObject) {

    }

    @Override
    public void handleAuthenticationError() {

    }

    @Override
    public void handleBiometricLogin() {

    }

    @Override
    public void handlePwLoginResponseCall() {
        SharedPrefUtil.setBooleanPreference(fragment.context.getApplicationContext(), StringTable.get(4807), false);

        Intent intent = new Intent(fragment.context, ScheduledKeepAliveRequestService.class);
        fragment.context.startService(intent);

        // On true the success listener runs and then the dialog closes; on false only the failure
        // listener runs and the dialog stays open. Null listeners are skipped.
        if (((BaseActivity) fragment.context).getBoolIds()) {
            if (fragment.successListener != null) {
                fragment.successListener.onLoginSuccessful();
            }
            if (fragment.getDialog() != null) {
                fragment.getDialog().dismiss();
            }
        } else {
            if (fragment.loginFailedListener != null) {
                fragment.loginFailedListener.onLoginFailed();
            }
        }
    }
}
