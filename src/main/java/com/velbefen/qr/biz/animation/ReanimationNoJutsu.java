/*
 * Animations that resize or slide views. collapse and expand change the layout height on every
 * frame, use the height_anim_duration integer resource as their length, and start at once on the
 * view. The four slide methods load an XML animation and attach a CustomAnimationListener.
 * slideUpHide and slideDown hide the view at the end; slideUp and slideDownShow show it at the
 * start. The slide animations are returned unstarted.
 */
package com.velbefen.qr.biz.animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.velbefen.qr.biz.release.R;

public class ReanimationNoJutsu {
    public static void collapse(final View view) {
        // Uses the last measured height, so the view should already have been laid out. A height
        // of 0 gives a still animation until the final frame hides the view.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view becomes GONE and its layout height keeps its last
                // shrunken value. Showing it again therefore needs the height reset, which expand
                // does.
                if (interpolatedTime == 1.0f) {
                    view.setVisibility(View.GONE);
                    return;
                }
                // Example: with initialHeight 200 and interpolatedTime 0.25, the height is 200 -
                // 50 = 150.
                view.getLayoutParams().height = initialHeight - ((int) (((float) initialHeight) * interpolatedTime));
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration((long) view.getContext().getResources().getInteger(R.integer.height_anim_duration));
        view.startAnimation(animation);
    }

    public static void expand(final View view) {
        // Measures at exactly the parent's width with unbounded height to find the content height.
        // The parent must be a View that has already been laid out, or its width is 0.
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        final int targetHeight = view.getMeasuredHeight();
        // Starts at 1 pixel so the view appears almost closed when it becomes visible.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // -2 is WRAP_CONTENT, so at the end the view follows its content again. Example:
                // with targetHeight 300 at time 0.5, the height is 150.
                view.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int) (((float) targetHeight) * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration((long) view.getContext().getResources().getInteger(R.integer.height_anim_duration));
        view.startAnimation(animation);
    }

    public static Animation slideUpHide(Context context, View view) {
        // This and the next three methods only load and configure the animation; the caller starts
        // it on the view.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_hide);
        animation.setAnimationListener(new CustomAnimationListener(view, true));
        return animation;
    }

    public static Animation slideUp(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        animation.setAnimationListener(new CustomAnimationListener(view, false));
        return animation;
    }

    public static Animation slideDown(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        animation.setAnimationListener(new CustomAnimationListener(view, true));
        return animation;
    }

    public static Animation slideDownShow(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down_show);
        animation.setAnimationListener(new CustomAnimationListener(view, false));
        return animation;
    }
}
