/*
 * A deferred Lottie task that applies a stored minimum and maximum frame to the drawable when run
 * with a composition, which it does not read.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class FrameRangeListener implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;
    public final int maxFrame, minFrame;


    public FrameRangeListener (LottieDrawable lottieDrawable, int min, int max)
    {
        this.drawable = lottieDrawable;
        this.minFrame = min;
        this.maxFrame = max;
    }


    @Override
    public final void run(LottieComposition lottieComposition)
    {
        int repeatMode = LottieDrawable.RESTART;
        // The frame bounds are passed in the order minimum then maximum, whatever order the
        // constructor received them in.
        this.drawable.setMinAndMaxFrame(minFrame, maxFrame);
    }
}
