/*
 * Watches the login text field and keeps the activity's biometricEnabled flag true exactly when
 * the trimmed text differs from a fixed string-table value. It acts only when the flag changes. A
 * change to true sets the login button to follow phraseEnabled, and a change to false disables the
 * button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbefen.qr.biz.pbqr_login.LoginActivity;

import stringres.StringTable;

public class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginTextWatcher(final LoginActivity activity) { this.activity = activity; }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

    @Override
    public void afterTextChanged(final Editable s) {
        final boolean differs = !s.toString().trim().equals(StringTable.get(4709));
        // The two branches fire only on a change of state, so typing that keeps the same state
        // leaves the button alone.
        if (!this.activity.biometricEnabled && differs) {
            this.activity.biometricEnabled = true;
            this.activity.setLoginButtonEnabled(this.activity.phraseEnabled);
        } else if (this.activity.biometricEnabled && !differs) {
            this.activity.biometricEnabled = false;
            this.activity.setLoginButtonEnabled(false);
        }
    }
}
