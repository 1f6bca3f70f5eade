package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.velbefen.qr.biz.pbqr_login.LoginActivity;

/**
 * Observer that copies each emitted string into the username field
 * of {@link LoginActivity} and sets the activity's phrase flag.
 */
public class LoginSecondaryTextObserver implements Observer {
    public final LoginActivity loginActivity;

    public LoginSecondaryTextObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * Updates {@link LoginActivity#usernameInput} with the given string value
     * and sets the phrase flag to true.
     * @param username The username string
     */
    @Override
    public void onChanged(@Nullable Object username) {
        // A non-String value throws ClassCastException here; null passes the cast unchanged and
        // reaches setText.
        String newUsername = (String) username;
        loginActivity.usernameInput.setText(newUsername);
        // Set on every emission, whatever the value, and never cleared here.
        loginActivity.phraseEnabled = true;
    }
}
