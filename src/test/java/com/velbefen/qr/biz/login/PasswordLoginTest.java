package com.velbefen.qr.biz.login;

import com.velbefen.qr.biz.Requests;
import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.toolbox.StringRequest;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUser;
import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUserResponse;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExt;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExtResponse;
import com.velbefen.qr.biz.pbqr_login.IdLoginResponseListener;
import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.pbqr_login.LoginPasswordExchangeHandler;
import com.velbefen.qr.biz.pbqr_login.PhraseResponseListener;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ynzjr.S;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Company id, user id, phrase and password. The password step stops where the WebSEAL page
 * comes from the native library (not in the repo); WebSEAL and the password exchange need it too, so
 * the job goes on from the exchange's success. Whether the device is bound (getBoolIds) can't come out
 * false here (its fallbacks are hidden strings), so this login ends on the dashboard; the binding
 * branch's destination is opened in DeviceBindingTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void idsPhraseAndPasswordLeadToTheDashboard() throws Exception {
        Landing.boundDevice();
        RvmpLandingActivity activity = Landing.open(null);
        Landing.hostless(activity, () -> activity.findViewById(R.id.login_btn).performClick());
        LoginActivity login = Landing.shown(activity);
        assertEquals(R.id.linearLayout, login.binding.linearLayout.getId());

        // an empty user id (the blank the check compares with is a hidden string) shows its error
        login.corpUsernameInput.setText("corp01");
        login.usernameInput.setText(S.a(2928));
        login.loginButton.performClick();
        assertEquals(View.VISIBLE, login.userIdErrorText.getVisibility());
        assertNull(Requests.queued(MobileOpenRequest.class));

        login.usernameInput.setText("user01");
        login.loginButton.performClick();
        FirstTimeUserResponse known = new FirstTimeUserResponse();
        known.setStatus(S.a(3219));
        known.setFirstTimeUser(new FirstTimeUser());
        Requests.answer(Requests.queued(MobileOpenRequest.class), known);
        assertNotNull(Requests.queued(StringRequest.class));
        new IdLoginResponseListener(login.viewModel).onResponse("");
        new PhraseResponseListener(login.viewModel).onResponse(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Landing.idle();
        assertEquals(View.VISIBLE, login.phraseView.getVisibility());
        assertEquals(View.GONE, login.loginButton.getVisibility());

        login.switchPhrase.setChecked(true);
        login.passwordInput.setText("secret1");
        assertTrue(login.loginButton.isEnabled());
        assertThrows(LinkageError.class, login.loginButton::performClick); // NativeKeys' library
        assertEquals("secret1", login.viewModel.currUser.getPassword());

        new LoginPasswordExchangeHandler(login.viewModel).onSuccessPasswordExchange();
        UserInfoExt info = new UserInfoExt();
        info.setUserName("Ali");
        UserInfoExtResponse user = new UserInfoExtResponse();
        user.setStatus(S.a(3219));
        user.setUserInfoExt(info);
        Requests.answer(Requests.queued(MobileSecureRequest.class), user);
        assertEquals("Ali", GlobalSingleton.getInstance().getProfile().getUserName());
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
