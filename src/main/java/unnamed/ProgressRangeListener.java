/*
 * A deferred Lottie task that applies a stored progress range to the drawable when run with a
 * composition, which it does not read.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class ProgressRangeListener implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;
    public final float maxProgress, minProgress;

    public ProgressRangeListener (LottieDrawable lottieDrawable, float min, float max)
    {
        drawable = lottieDrawable;
        minProgress = min;
        maxProgress = max;
    }


    @Override
    public final void run(LottieComposition lottieComposition)
    {
        int repeatMode = LottieDrawable.RESTART;
        // Lottie progress values are fractions of the whole animation, from 0 to 1.
        drawable.setMinAndMaxProgress(minProgress, maxProgress);
    }
}
