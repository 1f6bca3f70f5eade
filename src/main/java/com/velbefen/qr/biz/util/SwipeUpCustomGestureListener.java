/*
 * Turns touches on a view into swipe-up, swipe-down and tap callbacks by comparing the vertical
 * position where a touch starts with where it lifts. ACTION_DOWN stores the start Y, and ACTION_UP
 * reads it back.
 */
package com.velbefen.qr.biz.util;

import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeUpCustomGestureListener implements View.OnTouchListener {
    
    public abstract void onSwipeDown();
    
    public abstract void onSwipeUp();
    
    public abstract void onTapOnce();
    
    /**
     * Holds the start Y from the last ACTION_DOWN; it is only meaningful once a down event has
     * arrived.
     */
    public float touchStartY;
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float touchEndX, touchEndY;
        float deltaY;
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                event.getX();
                touchStartY = event.getY();
                
                // Returning true on the down event is what makes Android deliver the later
                // ACTION_UP to this listener.
                return true;
            case MotionEvent.ACTION_UP:
                touchEndX = event.getX();
                touchEndY = event.getY();
                
                // Screen Y grows downward, so a positive delta means the finger moved up: start
                // 500, end 300 gives 200, which calls onSwipeUp.
                deltaY = touchStartY - touchEndY;
                
                if (Math.abs(deltaY) > 100) {
                    if (deltaY < 0) {
                        onSwipeDown();
                        
                        return true;
                    }
                    
                    if (deltaY > 0) {
                        onSwipeUp();
                        
                        return true;
                    }
                } else {
                    // Only exactly zero travel counts as a tap; any travel from just above 0 up to
                    // 100 falls through and returns false.
                    if (Math.abs(deltaY) == 0) {
                        onTapOnce();
                        
                        return true;
                    }
                }
                
                return false;
        }
        
        // Other actions, such as ACTION_MOVE, are not consumed.
        return false;
    }
}
