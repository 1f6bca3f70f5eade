/*
 * Runs a one-off scale animation on a view around a pivot given as fractions of the view's own
 * size; fillAfter keeps the final scale once the animation ends.
 */
package com.velbefen.qr.biz.pbqr_shared_function;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class Animations {

    public void doScaleAnimation(View view, float fromX, float toX, float fromY, float toY, long duration, float px, float py) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }
}
