/*
 * Lottie value callback that produces a value between a fixed start and a fixed end. getValue
 * passes the frame's overall progress through the interpolator and hands the resulting fraction,
 * with both endpoints, to the subclass's interpolate.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public abstract class InterpolatingValueCallback<T> extends LottieValueCallback<T> {

    public final T startValue;

    public final T endValue;

    public final Interpolator interpolator;

    public InterpolatingValueCallback(T startValue, T endValue) {
        // Linear by default, so the fraction equals the progress: at progress 0.25, interpolate
        // receives 0.25.
        this.interpolator = new LinearInterpolator();
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public InterpolatingValueCallback(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    @Override
    public T getValue(LottieFrameInfo<T> lottieFrameInfo) {
        return this.interpolate(this.startValue, this.endValue, this.interpolator.getInterpolation(lottieFrameInfo.getOverallProgress()));
    }

    public abstract T interpolate(T t, T t2, float f);
}
