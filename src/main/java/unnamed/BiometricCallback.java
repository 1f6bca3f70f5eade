package unnamed;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.velbefen.qr.biz.login.PlpFragment;

// Quick login on the PLP screen: a passed prompt signs the binding state and sends the request on the UI thread.
public class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final PlpFragment fragment;

    public BiometricCallback(PlpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull final BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        fragment.getAppCompatActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlpFragment.signAndLogin(fragment, result);
            }
        });
    }
}
