/*
 * Abstract click listener that ignores clicks within one second of the last accepted one and
 * passes each accepted click to the subclass's onSingleTap.
 */
package com.velbefen.qr.biz.util;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleTapListener implements View.OnClickListener {

    private static final int MIN_DELAY_MS = 1000;

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {

        if (SystemClock.elapsedRealtime() - lastClickTime < MIN_DELAY_MS) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        onSingleTap(v);
    }

    public abstract void onSingleTap(View v);
}
