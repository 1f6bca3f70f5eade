package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.velbefen.qr.biz.pbqr_login.LoginActivity;

/**
 * Observer that copies each emitted string into the corporate username
 * field of {@link LoginActivity} and sets the activity's biometric flag.
 */
public class LoginTextObserver implements Observer {
    public final LoginActivity loginActivity;

    public LoginTextObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * Updates {@link LoginActivity#corpUsernameInput} with the given string value
     * and sets the biometric flag to true.
     * @param userCorpId The corporate username string
     */
    @Override
    public void onChanged(@Nullable Object userCorpId) {
        // A non-String value throws ClassCastException here; null passes the cast unchanged and
        // reaches setText.
        String newUserCorpId = (String) userCorpId;
        loginActivity.corpUsernameInput.setText(newUserCorpId);
        // Set on every emission, even for null or empty values, and never cleared here.
        loginActivity.biometricEnabled = true;
    }
}
