/*
 * Builds and shows the app's push notifications and routes a tap on one back into the app. The
 * message services call handleInAppNotification. It broadcasts a local intent, updates a badge
 * boundary in shared preferences, and posts a notification whose tap opens this activity with a
 * boolean flag and two strings as extras. onCreate joins two string extras into pushPayload and,
 * when the flag extra is set, navigateFromPushNotification starts the next screen before the
 * activity finishes.
 */
package com.velbefen.qr.biz.push_notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseApplication;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import stringres.StringTable;

public class PushNotificationController extends BaseActivity {

    // Values are filled in from the string table when the class is loaded
    public static final String DASHBOARD_REFRESH_CHECKER = null;
    /**
     * A null initializer is not a compile-time constant, so other classes read this field at run
     * time instead of copying null into their own code.
     */
    public static final String IS_FROM_PUSH_NOTIFICATION = null;
    public static final String MAILBOX_MESSAGE_ID = null;

    /**
     * Set in onCreate from two string extras joined by a table separator, then passed to
     * navigateFromPushNotification.
     */
    public String pushPayload;

    static {
        StringTable.loadFields(PushNotificationController.class, 471);
    }

    /**
     * Registers two high-importance channels, the first with the bundled sound. Re-creating a
     * channel whose id already exists does not change its sound or importance, so calling this
     * before every notification keeps the first settings.
     */
    public static void createChannels(Context context) {

        ArrayList<NotificationChannel> channelList = new ArrayList<NotificationChannel>();

        // Built from a table prefix, the package name, a table separator and the resource id of
        // R.raw.kaching.
        Uri soundUri = Uri.parse(StringTable.get(6570) + context.getPackageName() + StringTable.get(6571) + R.raw.kaching);
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();

        NotificationChannel highNotificationChannel = new NotificationChannel(
                StringTable.get(6572),
                StringTable.get(6573),
                NotificationManager.IMPORTANCE_HIGH);
        highNotificationChannel.setSound(soundUri, attributes);

        // No sound is set on this channel, so it keeps the channel's default sound.
        NotificationChannel defaultNotificationChannel = new NotificationChannel(
                StringTable.get(6574),
                StringTable.get(6575),
                NotificationManager.IMPORTANCE_HIGH);

        channelList.add(highNotificationChannel);
        channelList.add(defaultNotificationChannel);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(StringTable.get(6576));
        notificationManager.createNotificationChannels(channelList);
    }

    /**
     * notificationMprefName selects the channel and must be non-null. notificationId becomes the
     * title and notificationMessage the text. pbSecureLock drives the badge count below.
     */
    public static void handleInAppNotification(Context context, String notificationTitle, String notificationMprefName, String pbSecureLock, String notificationId, String notificationMessage) {

        Intent intent = new Intent(StringTable.get(6577));
        // Sent before the notification is built; only receivers registered in this process for
        // that action get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        Intent notificationIntent = new Intent(context, PushNotificationController.class);

        notificationIntent.putExtra(StringTable.get(6578), true);
        notificationIntent.putExtra(StringTable.get(6579), notificationTitle);
        notificationIntent.putExtra(StringTable.get(6580), notificationMprefName);
        // PendingIntent matching compares the action but not the extras. Using the title as the
        // action keeps request code 0 with FLAG_UPDATE_CURRENT from overwriting the extras of a
        // pending notification that has another title.
        notificationIntent.setAction(notificationTitle);
        PendingIntent intentPendingIndent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager =
                (NotificationManager) context.getSystemService(StringTable.get(6581));
        createChannels(context);

        // The last stored boundary, or 0 if none was ever saved.
        int newBoundaryBadge = SharedPrefUtil.getIntPreference(context, StringTable.get(6582), 0);
        // Without a usable lock value the stored boundary is shown as the badge
        int badgeNumber = newBoundaryBadge;

        if (null != pbSecureLock &&
                !pbSecureLock.equals(StringTable.get(6583))) {
            // Reached only when the value differs from the table string but matches it after
            // trimming, that is, when it carries surrounding whitespace. The boundary then grows
            // by one and the badge is 1.
            if (pbSecureLock.trim().equals(StringTable.get(6583))) {
                newBoundaryBadge += 1;
                badgeNumber = 1;

                SharedPrefUtil.setIntPreference(context, StringTable.get(6582), newBoundaryBadge);
            } else {
                try {
                    // A numeric lock is a global count. The badge is the count above the stored
                    // boundary, clamped at 0, and the count becomes the new boundary. Example:
                    // stored 3, lock "7" gives badge 4 and stores 7; lock "2" gives badge 0 and
                    // stores 2.
                    int globalBoundaryBadge = Integer.parseInt(pbSecureLock);
                    badgeNumber = globalBoundaryBadge - newBoundaryBadge;
                    if (badgeNumber < 0) {
                        badgeNumber = 0;
                    }
                    SharedPrefUtil.setIntPreference(context, StringTable.get(6582), globalBoundaryBadge);
                } catch (Exception e) {
                    // A non-numeric lock leaves both the stored boundary and the badge unchanged.
                    LogUtil.d(StringTable.get(6585), StringTable.get(6584) + e.getMessage());
                }
            }
        }

        NotificationCompat.Builder notificationBuilderNew;
        // A case-insensitive match on the table string picks one channel id, anything else the
        // other. A null value throws NullPointerException here.
        if (notificationMprefName.equalsIgnoreCase(StringTable.get(6586))) {
            notificationBuilderNew = new NotificationCompat.Builder(context, StringTable.get(6587))
                    .setSmallIcon((R.mipmap.pbqr_main_logo_foreground))
                    .setContentTitle(notificationId)
                    .setContentText(notificationMessage)
                    .setAutoCancel(true)
                    .setContentIntent(intentPendingIndent)
                    .setPriority(4);

        } else {
            notificationBuilderNew = new NotificationCompat.Builder(context, StringTable.get(6588))
                    .setSmallIcon((R.mipmap.pbqr_main_logo_foreground))
                    .setContentTitle(notificationId)
                    .setContentText(notificationMessage)
                    .setAutoCancel(true)
                    .setContentIntent(intentPendingIndent)
                    .setPriority(4);
        }

        // A zero badge leaves the notification's number unset.
        if (badgeNumber > 0) {
            notificationBuilderNew.setNumber(badgeNumber);
        }

        // The notification id is derived from the current time

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringTable.get(6589), Locale.UK);

        String androidPid = sdf.format(date);

        // Integer.parseInt requires the formatted date to fit in an int. Notifications posted
        // while the formatted text is unchanged share an id, so the later one replaces the
        // earlier.
        manager.notify(Integer.parseInt(androidPid), notificationBuilderNew.build());


    }

    /**
     * Returns true only when the intent has extras and both table keys hold non-empty strings. A
     * null intent throws.
     */
    public static boolean pushNotificationDataCarrier(Intent intent) {
        boolean retVal = false;

        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String notificationTitle = bundle.getString(StringTable.get(6590));
            String notificationMprefName = bundle.getString(StringTable.get(6591));

            if (!StringUtils.isNullOrEmpty(notificationTitle) && !StringUtils.isNullOrEmpty(notificationMprefName)) {
                retVal = true;
            }
        }

        return retVal;
    }

    /**
     * Passes the package name, a fixed string and the count to a content provider through
     * ContentResolver.call. Any exception, such as an unknown provider, is only logged.
     */
    public static void setHuaweiBadgeNumber(Context context, int number) {
        try {
            Bundle bunlde = new Bundle();
            bunlde.putString(StringTable.get(6592), context.getPackageName());
            bunlde.putString(StringTable.get(6593), StringTable.get(6594));
            bunlde.putInt(StringTable.get(6595), number);

            context.getContentResolver().call(Uri.parse(StringTable.get(6596)), StringTable.get(6597), null, bunlde);
        } catch (Exception e) {
            LogUtil.d(StringTable.get(6598), StringTable.get(6599));
        }
    }

    /**
     * Chooses the target screen by login state and by whether the splash has run, and passes
     * pushPayload to it as an extra.
     */
    public void navigateFromPushNotification(Context context, String pushPayload) {

        // The badge is reset to 0 only when the base activity reports the matching services type.
        if (getBaseActivity().getDeviceServicesType().equalsIgnoreCase(StringTable.get(6600))) {
            setHuaweiBadgeNumber(this, 0);
        }

        Intent i;
        if (GlobalSingleton.getInstance().isPostLogin()) {
            i = new Intent(this, DashboardActivity.class);
            i.putExtra(StringTable.get(6601), true);
            // FLAG_ACTIVITY_NEW_TASK is added only on the logged-in path.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Not logged in: open the splash or the landing page
            if (!((BaseApplication) getApplicationContext()).isAfterSplash()) {
                LogUtil.d(StringTable.get(6602), StringTable.get(6603));
                i = new Intent(this, RvmpSplash.class);
            } else {
                LogUtil.d(StringTable.get(6602), StringTable.get(6604));
                i = new Intent(this, RvmpLandingActivity.class);
            }

            // Both logged-out screens get a table action and the same boolean extra the dashboard
            // gets.
            i.setAction(StringTable.get(6605));
            i.putExtra(StringTable.get(6601), true);
        }

        LogUtil.d(StringTable.get(6607), StringTable.get(6606) + pushPayload);

        i.putExtra(StringTable.get(6608), pushPayload);
        this.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app is marked alive in the singleton before any routing.
        GlobalSingleton.getInstance().setAlive(true);

        showProgressDialog(this);

        LogUtil.d(StringTable.get(6609), StringTable.get(6610));

        if (getIntent() != null) {

            boolean isFromPushNotification = getIntent().getBooleanExtra(StringTable.get(6611), false);
            // A missing extra makes getStringExtra return null, which concatenation renders as the
            // text "null".
            pushPayload = getIntent().getStringExtra(StringTable.get(6612)) + StringTable.get(6613) + getIntent().getStringExtra(StringTable.get(6614));

            // Without the flag nothing is started, and the activity just finishes.
            if (isFromPushNotification) {
                dismissProgressDialog();
                navigateFromPushNotification(getApplicationContext(), pushPayload);
            }
        }
        // Only routes the tap; onDestroy closes the progress dialog.
        finish();
    }
}
