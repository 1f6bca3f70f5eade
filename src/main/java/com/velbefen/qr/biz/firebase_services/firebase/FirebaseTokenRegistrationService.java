package com.velbefen.qr.biz.firebase_services.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import strings.StringPool;

/**
 * Started on a token refresh: fetches the current push token and stores it under the preference
 * key the splash screens use (see unnamed/TokenSuccessListener), then stops.
 */
public class FirebaseTokenRegistrationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    SharedPrefUtil.setStringPreference(getApplicationContext(), StringPool.get(10714), task.getResult());
                }
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
