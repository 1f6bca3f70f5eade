/*
 * Checks the login view models' rules directly: the field checks of LoginViewModel and
 * AdhocLoginViewModel, how they mask ids into the stored Devices, and which callback each server
 * reply leads to. A recording listener turns every callback into a short entry in heard, so most
 * tests end by comparing that whole list, which pins both the order and the count of callbacks.
 * Replies are built in code and handed straight to the view model's inner listeners, each made
 * with a null context. Only idStepAndPasswordStepShowTheirErrors drives the real login screen,
 * through Landing.
 */
package com.velbefen.qr.biz.login;

import android.graphics.Bitmap;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.google.gson.Gson;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUser;
import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUserResponse;
import com.velbefen.qr.biz.api.response.quick_login.QuickLoginResponse;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExtResponse;
import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.pbqr_login.LoginPasswordExchangeHandler;
import com.velbefen.qr.biz.pbqr_login.LoginViewModel;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginViewModel;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ynzjr.S;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the login jobs rest on: field checks, and how each reply routes the login on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    /**
     * JUnit builds a fresh instance for each test method, so each test gets a new list. Errors are
     * stored with their message and the first-time callback with its url, so a wrong text also
     * fails the comparison.
     */
    final List<String> heard = new ArrayList<>();
    LoginViewModel login;

    @Before
    public void viewModel() {
        // GlobalSingleton outlives a single test, so the profile, devices and flags set by other
        // tests are cleared before the view model reads them.
        GlobalSingleton.getInstance().clearInstance();
        login = new LoginViewModel(RuntimeEnvironment.getApplication());
        // Called for its effect: the tests below write to login.currUser directly, and this call
        // comes before any of them does.
        login.getCurrUser();
        login.setListener(new LoginViewModel.LvmListener() {
            public void handleErrorResponse(String message) { heard.add("error " + message); }
            public void handlePlpResponseCall(Bitmap phrase) { heard.add("phrase"); }
            public void handleIdLoginResponseCall() { heard.add("id"); }
            public void handlePwLoginResponseCall() { heard.add("password"); }
            public void handleFirstTimeUserDialog(String url) { heard.add("first time " + url); }
            public void handleDevicesResponse(BiometricPrompt.CryptoObject crypto) { heard.add("prompt"); }
            public void handleBiometricLogin() { heard.add("quick login"); }
            public void handleAuthenticationError() { heard.add("not registered"); }
            public void handlePasswordBroker() { heard.add("exchange"); }
        });
    }

    @Test
    public void bothLoginsCheckIdsAndPasswordsAlike() {
        // Both view models use the same codes: 0 for valid ids, 1 for a user id that is blank once
        // trimmed, 2 for a missing company id, and 3 when both fail.
        AdhocLoginViewModel adhoc = new AdhocLoginViewModel(RuntimeEnvironment.getApplication());
        // the blank marker each check compares with is a hidden string
        assertEquals(List.of(0, 1, 2, 3), List.of(login.areIdsValid("user01", "corp01"),
                login.areIdsValid(" " + S.a(2928) + " ", "corp01"), login.areIdsValid("user01", null), login.areIdsValid(null, S.a(2928))));
        assertEquals(List.of(0, 1, 2, 3), List.of(adhoc.areIdsValid("user01", "corp01"),
                adhoc.areIdsValid(" " + S.a(1438) + " ", "corp01"), adhoc.areIdsValid("user01", null), adhoc.areIdsValid(null, S.a(1438))));
        // blank, shorter than 6, and 6 counted untrimmed
        assertEquals(List.of(1, 2, 0), List.of(login.isPasswordValid("   "), login.isPasswordValid("abcde"), login.isPasswordValid(" abcd ")));
        assertEquals(List.of(1, 2, 0), List.of(adhoc.isPasswordValid("   "), adhoc.isPasswordValid("abcde"), adhoc.isPasswordValid(" abcd ")));
    }

    @Test
    public void bothLoginsMaskEachIdByItsOwnLength() {
        AdhocLoginViewModel adhoc = new AdhocLoginViewModel(RuntimeEnvironment.getApplication());
        // Like the @Before, getCurrUser comes before currUser is written directly.
        adhoc.getCurrUser().setUserId("user0001");
        adhoc.currUser.setCompanyId("corp01");
        adhoc.createUserProfile();
        // The mask keeps two leading and two trailing characters with length minus three stars
        // between them: "user0001" (8 characters) gets 5 stars, and "corp01" (6) gets 3.
        assertEquals("us*****01", GlobalSingleton.getInstance().getDevices().getMaskedUserId());
        assertEquals("co***01", GlobalSingleton.getInstance().getDevices().getMaskedCompanyId());
        login.currUser.setUserId("user0001");
        login.currUser.setCompanyId("corp01");
        login.createUserProfile();
        assertEquals("co***01", GlobalSingleton.getInstance().getDevices().getMaskedCompanyId());
        // ids shorter than four characters stay as they are
        adhoc.currUser.setUserId("ali");
        adhoc.createUserProfile();
        assertEquals("ali", GlobalSingleton.getInstance().getDevices().getMaskedUserId());
        // login.currUser still holds "user0001", so only its company id falls under four
        // characters.
        login.currUser.setCompanyId("abc");
        login.createUserProfile();
        assertEquals("abc", GlobalSingleton.getInstance().getDevices().getMaskedCompanyId());
    }

    @Test
    public void idStepAndPasswordStepShowTheirErrors() throws Exception {
        RvmpLandingActivity activity = Landing.open(null);
        Landing.hostless(activity, () -> activity.findViewById(R.id.login_btn).performClick());
        LoginActivity screen = Landing.shown(activity);
        // Both fields hold the blank marker, so one click shows both errors. Setting the user id
        // then hides only its own error, so each click recomputes both errors from the current
        // text.
        screen.corpUsernameInput.setText(S.a(2928));
        screen.usernameInput.setText(S.a(2928));
        screen.loginButton.performClick();
        assertEquals(View.VISIBLE, screen.userIdErrorText.getVisibility());
        assertEquals(View.VISIBLE, screen.compIdErrorText.getVisibility());
        screen.usernameInput.setText("user01");
        screen.loginButton.performClick();
        assertEquals(View.GONE, screen.userIdErrorText.getVisibility());
        assertEquals(View.VISIBLE, screen.compIdErrorText.getVisibility());

        // With the phrase switch checked, the button runs the password check. Its two failures
        // match isPasswordValid's codes 1 and 2: a lone space is missing, and "abc" is too short.
        screen.switchPhrase.setChecked(true);
        screen.passwordInput.setText(" ");
        screen.loginButton.performClick();
        assertEquals(activity.getString(R.string.password_is_required), screen.passwordErrorText.getText().toString());
        screen.passwordInput.setText("abc");
        screen.loginButton.performClick();
        assertEquals(activity.getString(R.string.invalid_password_length), screen.passwordErrorText.getText().toString());
        assertEquals(View.VISIBLE, screen.passwordErrorText.getVisibility());
    }

    @Test
    public void firstTimeCheckSendsFirstTimersToSetUpAndStopsAdminsAndRefusals() {
        FirstTimeUser user = new FirstTimeUser();
        user.setFirstTimeUser(true);
        user.setFirstTimeUrl("https://example.com/setup");
        FirstTimeUserResponse reply = new FirstTimeUserResponse();
        // The status under which the listener accepts the reply. With it, a first-time user goes
        // to handleFirstTimeUserDialog with the set-up url.
        reply.setStatus(S.a(3219));
        reply.setFirstTimeUser(user);
        login.requestInProgress = true; // as checkFirstTimeUser leaves it
        login.new FirstTimeUserListener(null).processResponse(reply);
        assertFalse(login.requestInProgress);
        // With the same accepted status, a user who is no longer first-time but is an admin or
        // manager gets firstTimeMsg reported as an error instead.
        user.setFirstTimeUser(false);
        user.setAdminOrManager(true);
        user.setFirstTimeMsg("Use the web portal");
        login.requestInProgress = true;
        login.new FirstTimeUserListener(null).processResponse(reply);
        assertFalse(login.requestInProgress);
        // Any other status reports the reply's own message, whatever the user flags hold.
        reply.setStatus("refused");
        reply.setMessage("Unknown user");
        login.requestInProgress = true;
        login.new FirstTimeUserListener(null).processResponse(reply);
        assertFalse(login.requestInProgress);
        assertEquals(List.of("first time https://example.com/setup", "error Use the web portal", "error Unknown user"), heard);
    }

    @Test
    public void passwordStepGoesOnOnlyOnAShortWebSealAcceptance() {
        // A body that is exactly the marker sets post-login and goes on to the password exchange
        // ("exchange"). The same marker inside an HTML page clears post-login and reports
        // login_authentication_failed instead.
        login.new WebSealLoginListener(null).onResponse(S.a(3226));
        assertTrue(GlobalSingleton.getInstance().isPostLogin());
        login.new WebSealLoginListener(null).onResponse("<html>" + S.a(3226) + " login form</html>");
        assertFalse(GlobalSingleton.getInstance().isPostLogin());
        // The exchange's failure passes its message straight to handleErrorResponse.
        new LoginPasswordExchangeHandler(login).onFailPasswordExchange("Exchange refused");
        UserInfoExtResponse info = new UserInfoExtResponse();
        // With this status, the user-info listener reports the reply's message as an error.
        info.setStatus(S.a(2958));
        info.setMessage("Session ended");
        login.new UserInfoListener(null).processResponse(info);
        assertEquals(List.of("exchange", "error " + RuntimeEnvironment.getApplication().getString(R.string.login_authentication_failed),
                "error Exchange refused", "error Session ended"), heard);
        // None of the four replies leaves a request marked in progress.
        assertFalse(login.requestInProgress);
    }

    @Test
    public void quickLoginStopsWithoutASignatureARegistrationOrTheServersYes() {
        // With no crypto object, loginBiometric reports the S.a(2938) error and fires no other
        // callback.
        login.loginBiometric(null);
        // Gson reads Status and Response as the server sends them. With quickLogin "off", the
        // devices listener calls handleAuthenticationError rather than the prompt.
        login.new DevicesResponseListener(null).processResponse(new Gson().fromJson(
                "{\"Status\":\"" + S.a(3201) + "\",\"Response\":{\"quickLogin\":\"off\"}}",
                DeviceResponse.class));
        QuickLoginResponse refused = new QuickLoginResponse();
        refused.setStatus("refused");
        refused.setMessage("Quick login locked");
        // A refused quick login reports its message, and the singleton's quick-login flag stays
        // false.
        login.new QuickLoginListener(null).processResponse(refused);
        assertEquals(List.of("error " + S.a(2938), "not registered", "error Quick login locked"), heard);
        assertFalse(GlobalSingleton.getInstance().isQuickLogin());
    }
}
