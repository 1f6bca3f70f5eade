package com.velbefen.qr.biz.pbqr_shared_function.swipe_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The library's pull-to-refresh layout; OnRefreshListener, setOnRefreshListener and setEnabled are
 * inherited from it.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales the progress circle, the library's first child, to the animation progress.
     */
    public static void applyAnimationStep(SwipeRefreshLayout layout, float progress) {
        View circle = layout.getChildAt(0);
        circle.setScaleX(progress);
        circle.setScaleY(progress);
    }
}
