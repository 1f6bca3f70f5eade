/*
 * Receives Firebase Cloud Messaging callbacks. A data message's five payload fields go to
 * PushNotificationController.handleInAppNotification, which builds the system notification. A
 * refreshed registration token is saved to shared preferences.
 */
package com.velbefen.qr.biz.push_notification;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import stringres.StringTable;

public class FirebaseMessagingServiceClass extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Notification-only messages have an empty data map and are ignored. A missing key passes
        // null. A null second field makes handleInAppNotification throw, and the catch below turns
        // that into a debug log.
        if (remoteMessage.getData().size() > 0) {
            try {
                PushNotificationController.handleInAppNotification(FirebaseMessagingServiceClass.this,
                        remoteMessage.getData().get(StringTable.get(5669)),
                        remoteMessage.getData().get(StringTable.get(5670)),
                        remoteMessage.getData().get(StringTable.get(5671)),
                        remoteMessage.getData().get(StringTable.get(5672)),
                        remoteMessage.getData().get(StringTable.get(5673)));
            } catch (Exception e) {
                LogUtil.d(StringTable.get(5675), StringTable.get(5674) + e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        int play = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // The token is stored when Play services are available, or when Huawei Mobile Services are
        // not. On a device where only HMS reports success, this token is not stored.
        if (play == ConnectionResult.SUCCESS) {
            SharedPrefUtil.setStringPreference(this, StringTable.get(5676), s);
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) != ConnectionResult.SUCCESS) {
            SharedPrefUtil.setStringPreference(this, StringTable.get(5676), s);
        }

    }

}
