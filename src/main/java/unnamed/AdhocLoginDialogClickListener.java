/*
 * Routes clicks from the ad hoc login dialog to one of three actions chosen by the integer passed
 * at construction: 0 closes the dialog, 1 validates the password and starts a login, and any other
 * value closes the dialog and opens the forgot-password flow. Every branch reads and changes state
 * held by the shared dialog fragment, so one fragment can be used by several instances with
 * different action codes.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginDialogFragment;
import com.velbefen.qr.biz.release.R;

public final class AdhocLoginDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AdhocLoginDialogFragment dialogFragment;

    @Override
    public final void onClick(View v) {
        // The action code is fixed at construction, so each instance always takes the same branch
        // for every click.
        switch (this.action) {
            case 0:
                // If the dialog is already gone, nothing happens and the dismiss listener is not
                // called.
                if (dialogFragment.getDialog() != null) {
                    dialogFragment.getDialog().dismiss();
                    AdhocLoginDialogFragment.OnDismissDialogListener dismissListener = dialogFragment.dismissDialogListener;
                    if (dismissListener != null) {
                        dismissListener.onDismissedDialog();
                    }
                }
                return;
            case 1:
                // When the flag is clear, validation is skipped and the fragment's own
                // attemptLogin path runs instead.
                if (dialogFragment.loginInProgress) {
                    // If the field has no text object, nothing happens: no error is shown and no
                    // login starts.
                    if (dialogFragment.passwordField.getText() != null) {
                        // A result of 1 shows the required-password message and 2 shows the length
                        // message; any other value counts as valid, so the login runs.
                        if (dialogFragment.adhocLoginViewModel.isPasswordValid(dialogFragment.passwordField.getText().toString()) == 1) {
                            dialogFragment.passwordError.setText(dialogFragment.context.getString(R.string.password_is_required));
                            dialogFragment.passwordError.setVisibility(View.VISIBLE);
                        } else if (dialogFragment.adhocLoginViewModel.isPasswordValid(dialogFragment.passwordField.getText().toString()) == 2) {
                            dialogFragment.passwordError.setText(dialogFragment.context.getString(R.string.invalid_password_length));
                            dialogFragment.passwordError.setVisibility(View.VISIBLE);
                        } else {
                            dialogFragment.passwordError.setVisibility(View.GONE);
                            ((BaseActivity) dialogFragment.context).showProgressDialog(dialogFragment.getContext());
                            dialogFragment.adhocLoginViewModel.loginToApp(dialogFragment.context, dialogFragment.binding.container,
                                    dialogFragment.passwordField.getText().toString(), dialogFragment.userIdsFixed);
                        }
                    }
                } else {
                    dialogFragment.attemptLogin();
                }
                return;
            default:
                // Both a forgot-password listener and a live dialog are needed; otherwise the
                // click does nothing.
                if (dialogFragment.forgotPasswordListener != null && dialogFragment.getDialog() != null) {
                    dialogFragment.getDialog().dismiss();
                    AdhocLoginDialogFragment.OnDismissDialogListener dismissListener = dialogFragment.dismissDialogListener;
                    if (dismissListener != null) {
                        dismissListener.onDismissedDialog();
                        // The forgot-password callback fires only after the dismiss listener, and
                        // only if a dismiss listener is set.
                        dialogFragment.forgotPasswordListener.onSelectForgotPassword();
                    }
                }
                return;
        }
    }

    public AdhocLoginDialogClickListener(AdhocLoginDialogFragment adhocLoginDialogFragment, int n) {
        this.action = n;
        this.dialogFragment = adhocLoginDialogFragment;
    }
}
