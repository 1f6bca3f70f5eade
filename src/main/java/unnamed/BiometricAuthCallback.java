/*
 * Turns BiometricPrompt results on the login screen into either a biometric login request or a
 * status banner. An error is mapped by its code to a banner message, the banner is posted to the
 * activity's UI thread, and then the activity's prompt is cancelled. A success hands its result to
 * the activity's view model. Everything this callback touches goes through the activity it was
 * built with, so that activity's biometricPrompt and viewModel fields must be set before any
 * callback arrives.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import stringres.StringTable;

public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public final LoginActivity activity;

    public BiometricAuthCallback(LoginActivity activity){
        this.activity = activity;
    }

    /**
     * Every error branch makes the same banner call against the rootLayout view group, so only the
     * message differs. Posting through runOnUiThread keeps that view work on the main thread,
     * whichever thread delivers the callback.
     */
    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        if (errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT ) {
            this.activity.getAppCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusBannerUtil.displayStatusBanner(
                            activity.getAppCompatActivity(),
                            (ViewGroup) activity.getAppCompatActivity().findViewById(R.id.rootLayout),
                            0,
                            StringUtils.transformMessageWithNextLine(activity.getString(R.string.biometric_auth_not_supported)),
                            true);
                }
            });
        }
        else if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
            // This message comes from the BaseActivity error lookup with no format arguments. The
            // hosting activity must therefore be a BaseActivity, or the cast throws.
            this.activity.getAppCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusBannerUtil.displayStatusBanner(
                            activity.getAppCompatActivity(),
                            (ViewGroup) activity.getAppCompatActivity().findViewById(R.id.rootLayout),
                            0,
                            StringUtils.transformMessageWithNextLine(((BaseActivity)activity.getAppCompatActivity()).getErrorMsg(StringTable.get(8395), new String[0])),
                            true);
                }
            });
        }
        else if (errorCode == BiometricPrompt.ERROR_LOCKOUT ) {
            // Only ERROR_LOCKOUT gets this fixed text, shown without the line-break transform.
            // Other codes, such as ERROR_LOCKOUT_PERMANENT, fall through to the last branch.
            this.activity.getAppCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusBannerUtil.displayStatusBanner(
                            activity.getAppCompatActivity(),
                            (ViewGroup) activity.getAppCompatActivity().findViewById(R.id.rootLayout),
                            0,
                            activity.getString(R.string.biometric_too_many),
                            true);
                }
            });
        }
        else {
            // Falls back to the errString supplied with the callback.
            this.activity.getAppCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusBannerUtil.displayStatusBanner(
                            activity.getAppCompatActivity(),
                            (ViewGroup) activity.getAppCompatActivity().findViewById(R.id.rootLayout),
                            0,
                            errString.toString(),
                            true);
                }

            });
        }

        // Runs after the banner is posted on every branch, so each error also closes the prompt.
        this.activity.biometricPrompt.cancelAuthentication();
    }

    /**
     * A rejected attempt only reaches the superclass: no banner is shown and the prompt stays open
     * for another try.
     */
    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        this.activity.viewModel.loginBiometric(result);
    }
}
