package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

// Stand-in for the Huawei push SDK (not served): the push service base; without Huawei services nothing calls it.
public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    public void onNewToken(String token, Bundle bundle) {}
}
