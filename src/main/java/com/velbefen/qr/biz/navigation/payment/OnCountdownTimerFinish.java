/*
 * Single callback run when a countdown ends.
 */
package com.velbefen.qr.biz.navigation.payment;

public interface OnCountdownTimerFinish {

    void onFinish();

}
