/*
 * Turns incoming Firebase data messages into system notifications and keeps a badge total in
 * shared preferences. onCreate registers two high-importance channels, the primary one with a
 * bundled sound. onMessageReceived reloads the stored total and hands each data-carrying message
 * to showNotification, logging rather than propagating any exception. showNotification broadcasts
 * a signal, derives the badge number from the payload, picks a channel by message id and posts a
 * notification whose tap opens PushNotificationController.
 */
package com.velbefen.qr.biz.firebase_services.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velbefen.qr.biz.firebase_services.PushNotificationController;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import strings.StringTable;

public class FirebaseMessagingServiceClass extends FirebaseMessagingService {

    public static final String DASHBOARD_REFRESH_CHECKER = null;
    /**
     * Both channel ids are set only by createNotificationChannels2, so showNotification relies on
     * onCreate having run first.
     */
    public String primaryChannelId;
    public String secondaryChannelId;
    /**
     * Holds the stored total on entry to showNotification, then the number shown on the
     * notification.
     */
    public int badgeCount;

    static {
        // Loads this class's string constants from the string table
        StringTable.initClass(FirebaseMessagingServiceClass.class, 86);
    }

    public final void showNotification(RemoteMessage remoteMessage) {

        // Sent before any parsing, so listeners get it even if building the notification later
        // throws.
        Intent intent1 = new Intent(StringTable.get(259));
        sendBroadcast(intent1);


        Map<String, String> data = remoteMessage.getData();
        String notificationMsgId = data.get(StringTable.get(260));

        String notificationBadgeCount = data.get(StringTable.get(261));
        Intent intent = new Intent(this, PushNotificationController.class);
        intent.putExtra(StringTable.get(262), true);
        intent.putExtra(StringTable.get(263), data.get(StringTable.get(263)));
        intent.putExtra(StringTable.get(260), notificationMsgId);
        intent.setAction(data.get(StringTable.get(263)));
        // The request code is the message id's hash, or 0 when the id is null, and the action
        // comes from the payload. A repeated id reuses one pending intent, and FLAG_UPDATE_CURRENT
        // swaps in the new extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Objects.hashCode(notificationMsgId), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(StringTable.get(264));

        // Recreates both channels if the primary one is missing, which also resets the id fields.
        if (notificationManager.getNotificationChannel(primaryChannelId) == null) {
            createNotificationChannels2();
            notificationManager.getNotificationChannel(primaryChannelId);
        }

        // An absent or sentinel badge value leaves badgeCount at the stored total. The trimmed
        // check matches only the sentinel padded with whitespace; in that case the stored total
        // goes up by one and 1 is shown. Otherwise the payload is the new total: with 3 stored,
        // payload 5 shows 2 and stores 5, while payload 2 shows 0 after clamping and stores 2. A
        // non-numeric value makes parseInt throw, and onMessageReceived catches it.
        if (notificationBadgeCount != null && !notificationBadgeCount.equals(StringTable.get(266))) {

            boolean shoulda = notificationBadgeCount.trim().equals(StringTable.get(266));

            if (shoulda) {
                SharedPrefUtil.setIntPreference(this, StringTable.get(267), (badgeCount + 1));
                badgeCount = 1;
                LogUtil.d(StringTable.get(265),StringTable.get(268));
            }else {
                int a =  Integer.parseInt(notificationBadgeCount);
                badgeCount =  a-badgeCount;
                if(badgeCount<0){
                    badgeCount = 0;
                }
                SharedPrefUtil.setIntPreference(this, StringTable.get(267),  a);
                LogUtil.d(StringTable.get(265),StringTable.get(269)+badgeCount);
            }

        }
        else{
            LogUtil.d(StringTable.get(265),StringTable.get(270));

        }


        NotificationCompat.Builder notificationBuilder;
        // A null message id throws here, so no notification is posted. Only the matching id uses
        // the primary channel and its sound.
        if (notificationMsgId.equalsIgnoreCase(StringTable.get(271))) {

            notificationBuilder = new NotificationCompat.Builder(this, primaryChannelId).setSmallIcon(R.mipmap.pbqr_main_logo_foreground)
                    .setContentTitle((CharSequence) remoteMessage.getData().get(StringTable.get(273)))
                    .setContentText((CharSequence) remoteMessage.getData().get(StringTable.get(272)))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(4);

        }
        else {
            notificationBuilder = new NotificationCompat.Builder(this, secondaryChannelId).setSmallIcon(R.mipmap.pbqr_main_logo_foreground)
                    .setContentTitle((CharSequence) remoteMessage.getData().get(StringTable.get(273)))
                    .setContentText((CharSequence) remoteMessage.getData().get(StringTable.get(272)))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(4);
        }


        if (badgeCount > 0) {
            notificationBuilder.setNumber(badgeCount);
        }


        java.util.Date date = new java.util.Date();

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringTable.get(274), Locale.UK);
        // The notification id is the current time formatted with the table pattern and parsed as
        // an int, so a later post with the same formatted value replaces the earlier one.
        int m = Integer.parseInt(dateFormat.format(date));

        notificationManager.notify(m, notificationBuilder.build());


    }


    public final void createNotificationChannels2() {

        ArrayList<NotificationChannel> channelList = new ArrayList<>();

        primaryChannelId = StringTable.get(275);

        // The sound is addressed by package name and raw resource id. It is used, with alarm
        // usage, only on the primary channel.
        Uri soundUrl = Uri.parse(StringTable.get(276) + getPackageName() + StringTable.get(277) +R.raw.kaching);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();

        NotificationChannel primaryChannel = new NotificationChannel(primaryChannelId, StringTable.get(278), NotificationManager.IMPORTANCE_HIGH);

        primaryChannel.setSound(soundUrl, audioAttributes);

        secondaryChannelId = StringTable.get(279);

        NotificationChannel secondaryChannel = new NotificationChannel(secondaryChannelId, StringTable.get(280), NotificationManager.IMPORTANCE_HIGH);

        channelList.add(primaryChannel);
        channelList.add(secondaryChannel);

        NotificationManager notificationManager = (NotificationManager) getSystemService(StringTable.get(281));

        // Registering an id that already exists leaves its sound and importance as first set;
        // Android updates only the channel's name and description.
        notificationManager.createNotificationChannels(channelList);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        createNotificationChannels2();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Reloaded for every message, so badgeCount starts from the persisted total rather than a
        // previous in-memory value.
        badgeCount = SharedPrefUtil.getIntPreference(this, StringTable.get(282), 0);

        // Messages without a data payload show nothing.
        if (remoteMessage.getData().size() > 0) {
            try {
                LogUtil.d(StringTable.get(283), StringTable.get(284));
                showNotification(remoteMessage);

            } catch (Exception ex) {

                String msg = StringTable.get(285)+ex.getMessage();
                LogUtil.d(StringTable.get(286),msg);
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        Intent intent = new Intent(this, FirebaseTokenRegistrationService.class);
        startService(intent);

    }
}
