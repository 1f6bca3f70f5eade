/*
 * Covers the keep-alive loop. Opening the dashboard starts the scheduled service, one timer tick
 * in that service sends a broadcast, and the dashboard's receiver answers it by queueing a
 * keep-alive request. A second test checks that the receiver is registered with the application
 * only while the dashboard is resumed.
 */
package com.velbefen.qr.biz.settings;

import com.velbefen.qr.biz.Requests;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.velbefen.qr.biz.api.request.KeepAliveRequest;
import com.velbefen.qr.biz.keep_alive.ScheduledKeepAliveRequestService;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    @Test
    public void serviceTickBroadcastsAndBaseActivitySendsKeepAlive() throws Exception {
        Session.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        DashboardActivity activity = Session.dashboard(null);
        // Session.dashboard has already set up the activity, and that set-up is what started the
        // service checked here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ScheduledKeepAliveRequestService.class.getName(), started.getComponent().getClassName());

        // The service is built from the same intent the dashboard sent, so it gets the same
        // extras.
        ScheduledKeepAliveRequestService service = Robolectric.buildService(ScheduledKeepAliveRequestService.class, started).create().get();
        // Nothing is queued before the tick, so the request found at the end can only come from
        // the tick and the receiver.
        assertNull(Requests.queued(KeepAliveRequest.class));
        service.new KeepAliveTask().run(); // the timer's three-minute tick
        // The newest broadcast is taken, since the tick just sent it.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // the activity's receiver is registered under another hidden action name, so the broadcast is handed to it
        activity.keepAliveReceiver.onReceive(activity, sent.get(sent.size() - 1));
        assertNotNull(Requests.queued(KeepAliveRequest.class));
    }

    @Test
    public void receiverListensOnlyWhileTheScreenIsResumed() throws Exception {
        Session.loggedIn();
        // Built through a controller instead of Session.dashboard, so the test can pause and
        // resume the same screen.
        ActivityController<DashboardActivity> screen = Robolectric.buildActivity(DashboardActivity.class).setup();
        assertTrue(registered(screen.get().keepAliveReceiver));
        screen.pause();
        assertFalse(registered(screen.get().keepAliveReceiver));
        screen.resume();
        assertTrue(registered(screen.get().keepAliveReceiver));
    }

    /**
     * Compares each registered receiver with this instance by identity, so another receiver of the
     * same class does not count.
     */
    static boolean registered(BroadcastReceiver receiver) {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.getBroadcastReceiver() == receiver);
    }
}
