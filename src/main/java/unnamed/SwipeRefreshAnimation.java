/*
 * Animation that leaves the Transformation untouched. On each frame it hands the interpolated
 * time, from 0 to 1, together with its layout to SwipeRefreshLayout.applyAnimationStep, so all
 * visible change comes from that static method.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.velbefen.qr.biz.pbqr_shared_function.swipe_refresh.SwipeRefreshLayout;

public class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimation(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        SwipeRefreshLayout.applyAnimationStep(refreshLayout, interpolatedTime);
    }
}
