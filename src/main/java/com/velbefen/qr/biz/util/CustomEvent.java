/*
 * Click listener that drops any click arriving within one second of the last accepted click and
 * passes accepted clicks to an optional OnSingleTapListener.
 */
package com.velbefen.qr.biz.util;

import android.os.SystemClock;
import android.view.View;

public class CustomEvent implements View.OnClickListener {

    // The minimum allowed delay between two clicks.
    private static final int MIN_DELAY_MS = 1000;
    // Last click time
    public long lastClickTime = 0;
    public OnSingleTapListener onSingleTapListener;

    public CustomEvent() {
        super();
    }

    @Override
    public void onClick(View v) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: an accepted click at 5000 ms sets lastClickTime. A click at 5600 ms is dropped
        // and one at 6100 ms passes. Dropped clicks do not move lastClickTime.
        if (elapsedRealtime - lastClickTime < MIN_DELAY_MS) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (onSingleTapListener != null) {
            onSingleTapListener.onSingleTap(v);
        }
    }

    public void setOnSingleTapListener(OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    public interface OnSingleTapListener {

        void onSingleTap(View v);
    }
}
