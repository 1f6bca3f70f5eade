package unnamed;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_quicklogin.QuickLoginFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StringUtils;

import stringres.StringTable;

/**
 * Custom biometric callback for Android showing the biometrics prompt
 * for authenticating on Quick Login
 */
public class QuickLoginBiometricCallback extends BiometricPrompt.AuthenticationCallback {

    public final QuickLoginFragment fragment;

    public QuickLoginBiometricCallback(QuickLoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows an error message when biometric hardware is missing or no biometrics
     * are enrolled, then cancels authentication and logs the error.
     * @param errorCode Integer error code for showing biometric prompt
     * @param errString CharSequence indicating the current error for biometrics
     */
    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // Only these two codes show a message; every other code, user cancellation included, is
        // only cancelled and logged.
        if (errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT) {
            // UI work is posted to the main thread because the callback can run on the executor
            // given to the prompt.
            fragment.getAppCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.handleErrorResponse(StringUtils.transformMessageWithNextLine(
                            fragment.getString(R.string.biometric_auth_not_supported)));
                }
            });
        } else if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
            fragment.getAppCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.handleErrorResponse(
                            StringUtils.transformMessageWithNextLine(((BaseActivity) fragment.getAppCompatActivity()).
                                    getErrorMsg(StringTable.get(6169), new String[0]))
                    );
                }
            });
        }

        // Runs for every error code, right after any message has been queued; the message itself
        // appears later on the UI thread.
        fragment.biometricPrompt.cancelAuthentication();
        // The log line is two table parts around the numeric code, followed by errString.
        String biometricFailedMessage = new StringBuilder()
                .append(StringTable.get(3161)).append(errorCode).append(StringTable.get(3162)).append(errString)
                .toString();
        LogUtil.d(StringTable.get(3163), biometricFailedMessage);
    }

    /**
     * Handles succeeding with the Biometric prompt to login to Quick Login
     * @param result AuthenticationResult produced by the Biometrics prompt on success.
     */
    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // getAppCompatActivity must return a BaseActivity or these casts throw; the progress
        // dialog is shown before activation starts.
        fragment.getAppCompatActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) fragment.getAppCompatActivity()).showProgressDialog(fragment.getAppCompatActivity());
                fragment.viewModel.callQuickLoginActivation(
                        fragment.getAppCompatActivity(), ((BaseActivity) fragment.getAppCompatActivity()).getBindingDeviceId(),
                        ((BaseActivity) fragment.getAppCompatActivity()).getBindingEncryptedId(),
                        ((BaseActivity) fragment.getAppCompatActivity()).getEncryptedCompanyId()
                );
            }
        });
    }
}
