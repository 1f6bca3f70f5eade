/*
 * Checks how the dashboard reacts to keep-alive answers that end the session or report a login on
 * another device. Each test starts from a logged-in dashboard and fires the activity's keep-alive
 * callback. It then answers the queued request with a JSON body and reads the next started
 * activity from the Robolectric shadow. Every body builds on one status prefix, which each test
 * completes with its own fields and closing brace.
 */
package com.velbefen.qr.biz.settings;

import com.velbefen.qr.biz.Requests;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velbefen.qr.biz.api.request.KeepAliveRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.release.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stringres.StringTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Status and flag values are the hidden ones the listener compares with.
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    /**
     * Left unclosed on purpose: callers append either a closing brace or further fields before it.
     */
    static final String ENDED = "{\"Status\":\"" + StringTable.get(14489) + "\"";
    DashboardActivity activity;

    @Before
    public void loggedIn() throws Exception {
        Session.loggedIn();
        activity = Session.dashboard(null);
    }

    /**
     * Fires one keep-alive and returns the activity it started, or null if the answer started
     * none. The callback has to come first, because a request must be queued before Requests can
     * answer it.
     */
    Intent answerKeepAlive(String json) {
        activity.onReceiveCallback();
        Requests.answer(Requests.queued(KeepAliveRequest.class), json);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void endedSessionLeadsToLogoutScreen() {
        Intent next = answerKeepAlive(ENDED + "}");
        assertEquals(LogoutActivity.class.getName(), next.getComponent().getClassName());
        // Ending the session also drops the dashboard's countdown timer, so no timeout runs on
        // after the logout screen opens.
        assertNull(activity.countDownTimer);
    }

    @Test
    public void endedSessionVariants() {
        // A top-level message with no response object starts nothing. The next two answers carry a
        // response object, and its message or login time comes through on the started intent as an
        // extra.
        assertNull(answerKeepAlive(ENDED + ",\"Message\":\"busy\"}"));
        Intent secondFactor = answerKeepAlive(ENDED + ",\"Response\":{\"Message\":\"Verify again\"}}");
        assertEquals("Verify again", secondFactor.getStringExtra(StringTable.get(10845)));
        Intent blocked = answerKeepAlive(ENDED + ",\"Response\":{\"loginTime\":\"09:00\"}}");
        assertTrue(blocked.getBooleanExtra(StringTable.get(10847), false));
    }

    @Test
    public void duplicateLoginCancelsRequestsThenDialogLeadsToLogoutScreen() {
        // The callback fires here once before the helper fires it again. Afterwards, neither a
        // keep-alive request nor a secure request is left in the queue.
        activity.onReceiveCallback();
        answerKeepAlive("{\"Status\":\"ok\",\"Response\":{\"DuplicateLogin\":\"" + StringTable.get(14491) + "\"}}");
        assertNull(Requests.queued(KeepAliveRequest.class));
        assertNull(Requests.queued(MobileSecureRequest.class));
        Dialog dialog = activity.duplicateLoginDialog;
        // This text is the entry Session stored in the preferences error map, so the dialog reads
        // it from there.
        assertEquals("Logged in on another device", ((TextView) dialog.findViewById(R.id.description_textview)).getText().toString());
        dialog.findViewById(R.id.positive_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(StringTable.get(10792), false));
    }
}
