/*
 * Exercises the logout screen. It fills a list with the login time, summary rows and logout time,
 * either by asking the server or from a session body it is handed. Logging in again from it leads
 * back to the landing screen. Each case opens the screen with a chosen intent and drains the main
 * looper. It then reads text from the list's children by position: row 0 is the login time, row 1
 * the first summary entry, row 2 the logout time.
 */
package com.velbefen.qr.biz.settings;

import com.velbefen.qr.biz.Requests;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stringres.StringTable;
import unnamed.LoginAgainClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    /**
     * The amount is a whole number in hundredths: 1250 is shown as 12.50, after the currency
     * string.
     */
    static final String SUMMARY = "{\"loginTime\":\"09:00\",\"logoutTime\":\"09:30\",\"summary\":[{\"activityDesc\":\"Sales\",\"amount\":\"1250\"}]}";

    @Before
    public void loggedIn() throws Exception {
        Session.loggedIn();
    }

    /**
     * Idling after setup runs the work the screen posted to the main looper, so the rows exist
     * before they are read.
     */
    static LogoutActivity open(Intent intent) {
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class, intent).setup().get();
        Session.idle();
        return activity;
    }

    /**
     * getChildAt counts only laid-out children. A position past them gives null, and the lookup
     * then throws.
     */
    static String row(LogoutActivity activity, int position, int id) {
        RecyclerView list = activity.binding.logoutTransactionRecyclerview;
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void logoutShowsTimesAndSummaryAndLogInAgainLeadsToLanding() {
        LogoutActivity activity = open(new Intent());
        // A plain intent carries no session body, so the screen asks the server itself, and a
        // secure request is waiting here.
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"ok\",\"Response\":" + SUMMARY + "}");
        assertEquals("09:00", row(activity, 0, R.id.loginTime));
        assertEquals("Sales", row(activity, 1, R.id.transactionName));
        assertEquals(activity.getString(R.string.currency) + "12.50", row(activity, 1, R.id.amountValueTextView));
        assertEquals("09:30", row(activity, 2, R.id.logoutTime));
        // Opening the logout screen clears the post-login flag.
        assertTrue(!GlobalSingleton.getInstance().isPostLogin());

        // "log in again" is the header's button; the header can't be inflated, so its listener is fired
        new LoginAgainClickListener(activity).onClick(null);
        // The landing screen opens only once the open request is answered with the success status
        // from the table.
        Requests.answer(Requests.queued(MobileOpenRequest.class), "{\"Status\":\"" + StringTable.get(1764) + "\",\"Message\":\"\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RvmpLandingActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Builds an intent whose only extra is true, stored under the given table key.
     */
    static Intent flag(int key) {
        return new Intent().putExtra(StringTable.get(key), true);
    }

    // extras under the keys LogoutActivity reads (its senders name them by other hidden indices)
    @Test
    public void timeoutDuplicateBlockedAndMessageVariantsShowTheSessionTheyCarry() {
        String body = "{\"Status\":\"x\",\"Response\":" + SUMMARY + "}";
        // The first variant carries no body in its intent and reads the one stored on the
        // singleton instead.
        GlobalSingleton.getInstance().setTimeoutLogoutString(body);
        assertEquals("09:00", row(open(flag(1771)), 0, R.id.loginTime));
        assertEquals("09:30", row(open(flag(1772).putExtra(StringTable.get(1777), body)), 2, R.id.logoutTime));
        assertEquals("Sales", row(open(flag(1773).putExtra(StringTable.get(1778), body)), 1, R.id.transactionName));
        LogoutActivity withMessage = open(new Intent().putExtra(StringTable.get(1769), "Signed out").putExtra(StringTable.get(1770), body));
        assertEquals("Signed out", withMessage.binding.logoutTvMessage.getText().toString());
        assertEquals("09:00", row(withMessage, 0, R.id.loginTime));
        // No variant asks the server, because each one is given its session body.
        assertNull(Requests.queued(MobileSecureRequest.class));
    }
}
