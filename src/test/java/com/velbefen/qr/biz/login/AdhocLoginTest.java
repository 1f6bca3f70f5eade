/*
 * Runs the ad-hoc re-login dialog that settings opens for device management, on a
 * DashboardActivity set up through the Landing helpers with a stored session and a bound device.
 * relogin builds that state, opens settings, taps the row and returns the dialog found by tag,
 * passing the activity back through a one-element array. The tests then drive the dialog's view
 * model by constructing its listeners directly and answering queued requests, because the password
 * click ends in a LinkageError.
 */
package com.velbefen.qr.biz.login;

import com.velbefen.qr.biz.Requests;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUser;
import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUserResponse;
import com.velbefen.qr.biz.domain.Profile;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocPasswordExchangeListener;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_settings.FragmentSettings;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stringres.StringTable;
import unnamed.LoginResponseListener;
import unnamed.PhraseImageResponseListener;
import unnamed.SettingsCallback;
import ynzjr.S;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad-hoc re-login that settings asks for before device management. As in the login, the
 * password step stops at the native library and the job goes on from the password exchange's success.
 */
@RunWith(RobolectricTestRunner.class)
public class AdhocLoginTest {

    /**
     * host must be an array of length one; slot 0 receives the activity for later navigation and
     * started-activity checks.
     */
    static AdhocLoginDialogFragment relogin(DashboardActivity[] host) throws Exception {
        Landing.session(Landing.storedUser());
        Landing.boundDevice();
        GlobalSingleton.getInstance().setPostLogin(true);
        GlobalSingleton.getInstance().setProfile(new Profile());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.rootLayout).setId(View.NO_ID); // no header host (see Landing.hostless)
        activity.settingsButton.performClick();
        Landing.idle();
        FragmentSettings settings = (FragmentSettings) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        new SettingsCallback(settings, 1).onTapFeature(null); // the device-management row
        Landing.idle();
        host[0] = activity;
        // Returns null if no fragment carries the tag, which would fail the first use in a test.
        return (AdhocLoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(S.a(8864));
    }

    @Test
    public void storedUserRelogsInAndSettingsGoesOn() throws Exception {
        DashboardActivity[] host = new DashboardActivity[1];
        AdhocLoginDialogFragment relogin = relogin(host);
        assertTrue(relogin.getDialog().isShowing());
        assertEquals("co***01", relogin.corpUsernameField.getText().toString());
        assertEquals(R.id.linearLayout, relogin.binding.linearLayout.getId());
        // The open request is answered with the success status, then the login and phrase
        // listeners are called directly to reach the phrase step.
        Requests.answer(Requests.queued(MobileOpenRequest.class), "{\"Status\":\"" + S.a(6242) + "\",\"Response\":{}}");
        new LoginResponseListener(relogin.adhocLoginViewModel).onResponse("");
        // A 4 by 4 bitmap is enough to stand as the phrase image.
        new PhraseImageResponseListener(relogin.adhocLoginViewModel).onResponse(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Landing.idle();
        assertEquals(View.VISIBLE, relogin.phraseImage.getVisibility());

        // With the phrase confirmed and a password typed, the login button shows.
        relogin.phraseSwitch.setChecked(true);
        relogin.passwordField.setText("secret1");
        assertEquals(View.VISIBLE, relogin.loginButton.getVisibility());
        assertThrows(LinkageError.class, relogin.loginButton::performClick); // NativeKeys' library

        // Resumes from the password exchange's success, which queues the secure request; its reply
        // sets the profile's user name, closes the dialog and navigates to device management.
        new AdhocPasswordExchangeListener(relogin.adhocLoginViewModel).onSuccessPasswordExchange();
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"" + S.a(6242) + "\",\"Response\":{\"UserName\":\"Ali\"}}");
        assertEquals("Ali", GlobalSingleton.getInstance().getProfile().getUserName());
        assertFalse(relogin.isAdded());
        assertEquals(R.id.deviceManagementFragment, host[0].navHostFragment.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void refusalShowsAPopupAndAFirstTimerIsSentToSetUp() throws Exception {
        DashboardActivity[] host = new DashboardActivity[1];
        AdhocLoginDialogFragment relogin = relogin(host);
        // A reply whose status is not the success value makes the listener show the pending popup
        // with the reply's message.
        FirstTimeUserResponse reply = new FirstTimeUserResponse();
        reply.setStatus("refused");
        reply.setMessage("Unknown user");
        // The listener is an inner class of the view model, so it needs the outer-instance form of
        // new.
        relogin.adhocLoginViewModel.new FirstTimeUserResponseListener(relogin.context).processResponse(reply);
        assertTrue(relogin.pendingDialog.isShowing());
        assertEquals("Unknown user", ((TextView) relogin.pendingDialog.findViewById(R.id.description_textview)).getText().toString());

        FirstTimeUser user = new FirstTimeUser();
        user.setFirstTimeUser(true);
        user.setFirstTimeUrl("https://example.com/setup");
        // Same reply switched to success with a first-time user: the dialog shows the server text
        // stored for that key, and its positive button starts an activity on the first-time URL.
        reply.setStatus(S.a(6242));
        reply.setFirstTimeUser(user);
        Landing.serverText(StringTable.get(4806), "Set up your account first.");
        relogin.adhocLoginViewModel.new FirstTimeUserResponseListener(relogin.context).processResponse(reply);
        assertEquals("Set up your account first.", ((TextView) relogin.dialog.findViewById(R.id.description_textview)).getText().toString());
        relogin.dialog.findViewById(R.id.positive_button).performClick();
        assertEquals("https://example.com/setup", shadowOf(host[0]).getNextStartedActivity().getDataString());
    }
}
