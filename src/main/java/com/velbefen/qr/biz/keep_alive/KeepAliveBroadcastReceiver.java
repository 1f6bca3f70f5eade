/*
 * Receives a broadcast and forwards it to whichever ScheduledServiceCallbacks was last set, after
 * writing a debug log line; the intent's contents are ignored. Until a callback is set, or after
 * null is set, a received broadcast is only logged.
 */
package com.velbefen.qr.biz.keep_alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbefen.qr.biz.util.LogUtil;

import stringres.StringTable;

public class KeepAliveBroadcastReceiver extends BroadcastReceiver {
    public ScheduledServiceCallbacks callbacks;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d(StringTable.get(7241), StringTable.get(7242));
        ScheduledServiceCallbacks scheduledServiceCallbacks = this.callbacks;
        if (scheduledServiceCallbacks != null) {
            scheduledServiceCallbacks.onReceiveCallback();
        }
    }

    public void setScheduledServiceCallbacks(ScheduledServiceCallbacks scheduledServiceCallbacks) {
        this.callbacks = scheduledServiceCallbacks;
    }
}
