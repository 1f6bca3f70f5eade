/*
 * Robolectric tests for push messages, notification taps and token storage, for both the Firebase
 * and the Huawei message services. Before each test a local broadcast receiver is registered that
 * counts in-app broadcasts, and the test checks the count after feeding messages to a service. tap
 * builds PushNotificationController from an intent carrying the from-push flag and message extras,
 * and returns the activity it starts next. Where that activity leads depends on the post-login
 * flag in GlobalSingleton and the after-splash flag on the application. stored reads back the
 * tokens the services write to preferences.
 */
package com.velbefen.qr.biz.push;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.velbefen.qr.biz.AppStart;
import com.velbefen.qr.biz.base.BaseApplication;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.push_notification.FirebaseMessagingServiceClass;
import com.velbefen.qr.biz.push_notification.HmsMessageServiceClass;
import com.velbefen.qr.biz.push_notification.PushNotificationController;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stringres.StringTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages and tokens. A message's notification stops at PushNotificationController.createChannels,
 * which gets the NotificationManager by a hidden service name (null here); the services catch that, so
 * the in-app broadcast sent before it is what a message leaves. The tap is driven from the controller
 * with the extras it reads (the notification intent writes them under other table entries).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Incremented by the receiver registered in listen; the tests expect 1 after exactly one
     * message that carries data.
     */
    private int broadcasts;

    @Before
    public void listen() throws Exception {
        // Called before any service or activity here is built.
        AppStart.installProviders();
        // Starts each test from the pre-login state; the dashboard case sets it to true itself.
        GlobalSingleton.getInstance().setPostLogin(false);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts++;
            }
        }, new IntentFilter(StringTable.get(6577)));
    }

    /**
     * setup() runs the whole lifecycle, during which the controller reads the extras, starts the
     * next screen and finishes; null is returned when it starts nothing, as with fromPush false.
     */
    private Intent tap(boolean fromPush) {
        Intent tap = new Intent(app, PushNotificationController.class).putExtra(StringTable.get(6611), fromPush)
                .putExtra(StringTable.get(6612), "Messages").putExtra(StringTable.get(6614), "42");
        PushNotificationController shown = Robolectric.buildActivity(PushNotificationController.class, tap).setup().get();
        assertTrue(shown.isFinishing());
        return shadowOf(shown).getNextStartedActivity();
    }

    /** SharedPrefUtil.setStringPreference's file. */
    private String stored(int key) {
        // Returns null when nothing was stored under the key, which is how the empty Huawei token
        // case is checked.
        return app.getSharedPreferences(StringTable.get(5177), Context.MODE_PRIVATE).getString(StringTable.get(key), null);
    }

    @Test
    public void messageSendsTheInAppBroadcastAndItsTapOpensTheDashboardWithTheMessage() {
        Bundle data = new Bundle();
        // Fills table keys 5669 to 5673 inclusive, five entries, each with its own value such as
        // "value5669".
        for (int key = 5669; key <= 5673; key++) data.putString(StringTable.get(key), "value" + key);
        Robolectric.buildService(FirebaseMessagingServiceClass.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Local broadcasts are delivered through a main-looper handler, so the looper must be
        // idled before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, broadcasts);

        // With the session marked as logged in, the tap goes to the dashboard rather than to the
        // splash or landing screen.
        GlobalSingleton.getInstance().setPostLogin(true);
        Intent next = tap(true);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The controller joins the title "Messages", the separator from table entry 6613 and the
        // id "42" into one extra.
        assertEquals("Messages" + StringTable.get(6613) + "42", next.getStringExtra(StringTable.get(6608)));
    }

    @Test
    public void tapBeforeLoginOpensTheSplashOrAfterItTheLandingAndAnotherIntentNothing() {
        ((BaseApplication) app).setAfterSplash(false);
        // Before the splash has run, a push tap leads to the splash; after it, to the landing
        // screen with the same joined extra.
        assertEquals(RvmpSplash.class.getName(), tap(true).getComponent().getClassName());
        ((BaseApplication) app).setAfterSplash(true);
        Intent next = tap(true);
        assertEquals(RvmpLandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Messages" + StringTable.get(6613) + "42", next.getStringExtra(StringTable.get(6608)));
        // A tap whose from-push flag is false starts no activity.
        assertNull(tap(false));
    }

    @Test
    public void hmsMessageWithDataSendsTheBroadcastAndOneWithoutNothing() throws Exception {
        HmsMessageServiceClass service = Robolectric.buildService(HmsMessageServiceClass.class).create().get();
        // Neither a null message nor one with empty data sends a broadcast; only the third, which
        // carries four keys from 1032 to 1035, does, so the count is 1.
        service.onMessageReceived(null);
        service.onMessageReceived(new com.huawei.hms.push.RemoteMessage(""));
        JSONObject data = new JSONObject();
        for (int key = 1032; key <= 1035; key++) data.put(StringTable.get(key), "value" + key);
        service.onMessageReceived(new com.huawei.hms.push.RemoteMessage(data.toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, broadcasts);
    }

    @Test
    public void newFirebaseTokenIsStored() {
        Robolectric.buildService(FirebaseMessagingServiceClass.class).create().get().onNewToken("fcm-token");
        // The Firebase token is written under table key 5676 in the preference file read by
        // stored.
        assertEquals("fcm-token", stored(5676));
    }

    @Test
    public void newHuaweiTokenIsStoredUnlessEmpty() {
        HmsMessageServiceClass service = Robolectric.buildService(HmsMessageServiceClass.class).create().get();
        // An empty token is not stored, so the key stays null until a non-empty one arrives.
        service.onNewToken("");
        assertNull(stored(1039));
        service.onNewToken("hms-token");
        assertEquals("hms-token", stored(1039));
    }
}
