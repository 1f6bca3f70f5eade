/*
 * Receives the token once the task succeeds, writes it into a debug message, then stores it in
 * shared preferences under the key from entry 10714 of the string pool.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velbefen.qr.biz.splash.SplashActivity;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import strings.StringPool;

// Push token of the splash screen, logged and stored as CallbackAdapter does for RvmpSplash.
public final class TokenSuccessListener implements OnSuccessListener<String> {
    public final SplashActivity activity;

    public TokenSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String token) {
        // The token is joined to the prefix from entry 10712, so a null token appears in the
        // message as the text null.
        LogUtil.d(StringPool.get(10713), StringPool.get(10712) + token);
        SharedPrefUtil.setStringPreference(activity.getApplicationContext(), StringPool.get(10714), token);
    }
}
