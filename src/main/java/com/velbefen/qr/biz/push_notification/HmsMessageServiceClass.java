/*
 * Huawei Push Kit counterpart of the Firebase service. The message's data string is parsed as JSON
 * and four of its fields go to handleInAppNotification. The lock argument is null, so the stored
 * badge boundary is shown unchanged. Each non-empty new token is written to shared preferences.
 */
package com.velbefen.qr.biz.push_notification;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StringUtils;

import org.json.JSONObject;

import stringres.StringTable;

public class HmsMessageServiceClass extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        String logTag = StringTable.get(1029);

        // Check whether the message is empty.
        if (message == null) {
            LogUtil.d(logTag, StringTable.get(1030));
            return;
        }

        // Check whether the message contains data.
        if (!StringUtils.isNullOrEmpty(message.getData())) {
            LogUtil.d(logTag, StringTable.get(1031) + message.getData());

            try {
                // JSONObject.getString throws JSONException when a key is absent. A payload
                // missing any of the four fields therefore only produces the debug log below.
                JSONObject data = new JSONObject(message.getData());

                PushNotificationController.handleInAppNotification(HmsMessageServiceClass.this,
                        data.getString(StringTable.get(1032)),
                        data.getString(StringTable.get(1033)),
                        null,
                        data.getString(StringTable.get(1034)),
                        data.getString(StringTable.get(1035)));
            } catch (Exception e) {
                LogUtil.d(logTag, StringTable.get(1036) + e.getMessage());
            }

        }

    }

    // Obtain a token.
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // Empty or null tokens are skipped, so a stored token is never overwritten with an empty
        // one.
        if (!TextUtils.isEmpty(token)) {
            LogUtil.d(StringTable.get(1038), StringTable.get(1037) + token);
            SharedPrefUtil.setStringPreference(this, StringTable.get(1039), token);
        }
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);

        if (!TextUtils.isEmpty(token)) {
            LogUtil.d(StringTable.get(1041), StringTable.get(1040) + token);
            SharedPrefUtil.setStringPreference(this, StringTable.get(1042), token);
        }
    }

}
