/*
 * Single-method callback that KeepAliveBroadcastReceiver invokes each time it receives a
 * broadcast.
 */
package com.velbefen.qr.biz.keep_alive;

public interface ScheduledServiceCallbacks {
    void onReceiveCallback();
}
