/*
 * TextWatcher on the login screen's password field. Only afterTextChanged acts, and it reads the
 * activity's passwordMode flag on each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbefen.qr.biz.pbqr_login.LoginActivity;

// In password mode the login button is enabled only while the password field holds text.
public class PasswordTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public PasswordTextWatcher(final LoginActivity activity) { this.activity = activity; }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

    @Override
    public void afterTextChanged(final Editable s) {
        // Outside password mode the button state is left alone. In password mode an empty field,
        // length 0, disables the button.
        if (this.activity.passwordMode) {
            this.activity.setLoginButtonEnabled(s.length() > 0);
        }
    }
}
