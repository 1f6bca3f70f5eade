/*
 * Animation listener that makes a view visible as an animation starts, or hides it as the
 * animation ends, depending on one flag.
 */
package com.velbefen.qr.biz.animation;

import android.view.View;
import android.view.animation.Animation;

public class CustomAnimationListener implements Animation.AnimationListener {
    /**
     * True hides the view at the end; false shows it at the start.
     */
    public boolean hideAtEnd;
    public View view;

    public CustomAnimationListener(View view, boolean hideAtEnd) {
        this.view = view;
        this.hideAtEnd = hideAtEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A hiding listener leaves visibility untouched at start, so the view stays as it was
        // while animating out.
        if (!this.hideAtEnd) {
            this.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.hideAtEnd) {
            // GONE, so the view also gives up its layout space.
            this.view.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats need no visibility change.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
