/*
 * Only afterTextChanged acts. The trimmed text is compared with entry 4709, and phraseEnabled
 * changes only when that comparison changes side, so repeated edits on the same side make no calls
 * to the activity.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbefen.qr.biz.pbqr_login.LoginActivity;

import stringres.StringTable;

// User ID field: the counterpart of LoginTextWatcher, keeping phraseEnabled in step with the text.
public class UsernameTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public UsernameTextWatcher(final LoginActivity activity) { this.activity = activity; }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

    @Override
    public void afterTextChanged(final Editable s) {
        // Trimming makes text that differs only by leading or trailing spaces compare the same,
        // e.g. "  x " is compared as "x".
        final boolean differs = !s.toString().trim().equals(StringTable.get(4709));
        if (!this.activity.phraseEnabled && differs) {
            this.activity.phraseEnabled = true;
            // When the flag becomes true, the button follows biometricEnabled instead of being
            // switched on; when it becomes false, the button is disabled.
            this.activity.setLoginButtonEnabled(this.activity.biometricEnabled);
        } else if (this.activity.phraseEnabled && !differs) {
            this.activity.phraseEnabled = false;
            this.activity.setLoginButtonEnabled(false);
        }
    }
}
