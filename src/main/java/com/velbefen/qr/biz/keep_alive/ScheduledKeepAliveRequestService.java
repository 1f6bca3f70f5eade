/*
 * Background service that, once created, broadcasts an intent every three minutes from its timer
 * thread, and that cannot be bound since onBind returns null. The timer starts in onCreate and is
 * cancelled and dropped either in onDestroy or when the app's task is removed, whichever comes
 * first.
 */
package com.velbefen.qr.biz.keep_alive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.velbefen.qr.biz.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

import stringres.StringTable;

public class ScheduledKeepAliveRequestService extends Service {
    public Timer timer = new Timer();

    public class KeepAliveTask extends TimerTask {
        @Override
        public void run() {
            LogUtil.d(StringTable.get(12071), StringTable.get(12072));
            Intent intent = new Intent(StringTable.get(12073));
            ScheduledKeepAliveRequestService.this.sendBroadcast(intent);
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(StringTable.get(5232), StringTable.get(5233));
        // 180000 ms is three minutes, used both as the first delay and as the period; fixed-rate
        // scheduling runs late executions back to back to keep the average rate.
        this.timer.scheduleAtFixedRate(new KeepAliveTask(), 180000, 180000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(StringTable.get(5234), StringTable.get(5235));
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
            this.timer.purge();
            this.timer = null;
        }
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        stopSelf();
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
            this.timer.purge();
            this.timer = null;
        }
    }
}
