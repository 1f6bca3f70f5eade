/*
 * Tests the dashboard's inactivity countdown: the reminder at thirty seconds left, restarts caused
 * by touches, and the end of the countdown, which tells the server and leads to the timeout
 * logout. Set-up cancels the timer's scheduled tick task so each test drives time itself. onTick
 * takes the milliseconds left, and tickTask.run performs one scheduled tick. Touches reach the
 * timer through dispatchTouchEvent and set restartPending, which the next tick acts on.
 */
package com.velbefen.qr.biz.settings;

import com.velbefen.qr.biz.Requests;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.AccurateCountDownTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stringres.StringTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionTimeoutTest {
    DashboardActivity activity;
    AccurateCountDownTimer timer;

    @Before
    public void loggedIn() throws Exception {
        Session.loggedIn();
        activity = Session.dashboard(null);
        timer = activity.countDownTimer;
        // After this cancel, only the calls made in each test move the countdown.
        timer.tickTask.cancel(); // the test runs the countdown's ticks itself
    }

    void touch() {
        // A single ACTION_DOWN at (1, 1), with down time and event time both now, counts as
        // activity.
        activity.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void reminderThirtySecondsBeforeTheEndAndLogoutLeadsToLogoutScreen() {
        // 30000 ms left is the point at which the reminder appears.
        timer.onTick(30000);
        Session.idle();
        assertTrue(activity.timeoutDialog.isShowing());
        // The negative button both dismisses the reminder and starts the logout screen.
        activity.timeoutDialog.findViewById(R.id.negative_button).performClick();
        assertFalse(activity.timeoutDialog.isShowing());
        assertEquals(LogoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void touchRestartsTheCountdownUnlessTheReminderShows() {
        touch();
        assertTrue(timer.restartPending);
        // Running a tick uses up the pending restart.
        timer.tickTask.run(); // the next tick counts the full five minutes again
        assertFalse(timer.restartPending);

        activity.timeoutDialog.show();
        // While the reminder shows, a touch leaves restartPending false; only the reminder's
        // positive button restarts the countdown.
        touch();
        assertFalse(timer.restartPending);
        activity.timeoutDialog.findViewById(R.id.positive_button).performClick();
        assertFalse(activity.timeoutDialog.isShowing());
        assertTrue(timer.restartPending);
    }

    @Test
    public void atTheEndTheServerIsToldAndOkLeadsToTheTimeoutLogout() {
        // With the pause timestamp at 0 the elapsed time is far past the limit, so this tick ends
        // the countdown and clears the activity's field.
        timer.pausedTimestamp = 0; // counting since long before five minutes ago
        timer.tickTask.run();
        assertNull(activity.countDownTimer);
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"ok\",\"Response\":{\"loginTime\":\"09:00\"}}");
        // The answer body is kept on the singleton, where the logout screen reads a timeout
        // session.
        assertTrue(GlobalSingleton.getInstance().getTimeoutLogoutString().contains("09:00"));

        activity.timeoutDialog.findViewById(R.id.positive_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(StringTable.get(4716), false));
    }
}
