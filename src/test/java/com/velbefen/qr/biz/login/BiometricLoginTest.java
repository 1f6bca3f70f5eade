/*
 * Runs quick login for the stored user on a bound device: the biometric icon queues a device
 * lookup, its answer sets the profile, and LoginActivity is then given a CryptoObject holding a
 * software RSA signature in place of the keystore key. A reflectively built AuthenticationResult
 * goes to BiometricAuthCallback, which makes the app sign and queue the quick-login request. The
 * test verifies that signature with the public key, then answers and checks the dashboard start.
 */
package com.velbefen.qr.biz.login;

import com.velbefen.qr.biz.Requests;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.pbqr_login.PhraseResponseListener;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import unnamed.BiometricAuthCallback;
import ynzjr.S;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Quick login of the stored user. The app's key pair lives in the Android keystore, whose type
 * name is hidden, so the device lookup's answer stops before the prompt; the prompt is then given a
 * signature made here, and the callback's result goes on through the app's own code.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginTest {

    @Test
    public void lookupPromptSignedQuickLoginDashboard() throws Exception {
        Landing.boundDevice();
        RvmpLandingActivity activity = Landing.open(Landing.storedUser());
        LoginActivity login = Landing.shown(activity);
        assertEquals(View.VISIBLE, login.biometricIcon.getVisibility());
        // the stored user's id step (started on opening) has ended with the phrase
        new PhraseResponseListener(login.viewModel).onResponse(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        // The tap queues a MobileOpenRequest whose body carries the bound device id.
        login.biometricIcon.performClick();
        MobileOpenRequest<?> lookup = Requests.queued(MobileOpenRequest.class);
        assertEquals("dev1", lookup.getJsonBody().getString(S.a(2943)));
        // The answer runs inside Landing.hostless, the same no-header-host setup the other tests
        // use.
        Landing.hostless(activity, () -> Requests.answer(lookup, "{\"Status\":\"" + S.a(3201)
                + "\",\"Response\":{\"userId\":\"user01\",\"quickLogin\":\"" + S.a(3202) + "\"}}"));
        assertEquals("user01", GlobalSingleton.getInstance().getProfile().getUserName());

        // A fresh RSA pair lets the test check the app's signature with the matching public key.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        BiometricPrompt.CryptoObject crypto = new BiometricPrompt.CryptoObject(signature);
        // The prompt is shown directly with the prepared CryptoObject; its BiometricFragment
        // appears after the looper runs.
        login.handleDevicesResponse(crypto);
        Landing.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));

        // The AuthenticationResult constructor is not public, so it is reached by reflection.
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        new BiometricAuthCallback(login).onAuthenticationSucceeded(result.newInstance(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        MobileOpenRequest<?> quickLogin = Requests.queued(MobileOpenRequest.class);
        Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(keys.getPublic());
        // The signed message is userRef, deviceRef and companyRef joined in that order, in UTF-8;
        // the body field holds the signature as Base64 without line wraps.
        check.update((login.viewModel.userRef + login.viewModel.deviceRef + login.viewModel.companyRef).getBytes(StandardCharsets.UTF_8));
        assertTrue(check.verify(Base64.decode(quickLogin.getJsonBody().getString(S.a(2935)), Base64.NO_WRAP)));

        // The quick-login reply sets the quick-login flag and the profile name, and starts
        // DashboardActivity.
        Requests.answer(quickLogin, "{\"Status\":\"" + S.a(3235) + "\",\"Response\":{\"ProfileDetails\":{\"Name\":\"Ali\"}}}");
        assertTrue(GlobalSingleton.getInstance().isQuickLogin());
        assertEquals("Ali", GlobalSingleton.getInstance().getProfile().getUserName());
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
