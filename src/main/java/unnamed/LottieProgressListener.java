/*
 * Lazy composition task that applies one float progress setting to a LottieDrawable. It runs once
 * the drawable has a composition.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class LottieProgressListener implements LottieDrawable.LazyCompositionTask {
    public final int type;
    public final LottieDrawable drawable;
    /**
     * Progress value, as a fraction from 0 to 1 of the animation.
     */
    public final float value;

    public LottieProgressListener(LottieDrawable lottieDrawable, float value, int type) {
        this.type = type;
        this.drawable = lottieDrawable;
        this.value = value;
    }

    @Override // com.airbnb.lottie.LottieDrawable.LazyCompositionTask
    public final void run(LottieComposition lottieComposition) {
        // Type 0 sets max progress, type 1 current progress, and any other type min progress. This
        // order differs from the frame task's cases.
        switch (this.type) {
            case 0:
                LottieDrawable lottieDrawable = this.drawable;
                float maxProgress = this.value;
                int restart = LottieDrawable.RESTART;
                lottieDrawable.setMaxProgress(maxProgress);
                return;
            case 1:
                LottieDrawable lottieDrawable2 = this.drawable;
                float progress = this.value;
                int restart2 = LottieDrawable.RESTART;
                lottieDrawable2.setProgress(progress);
                return;
            default:
                LottieDrawable lottieDrawable3 = this.drawable;
                float minProgress = this.value;
                int restart3 = LottieDrawable.RESTART;
                lottieDrawable3.setMinProgress(minProgress);
                return;
        }
    }
}
