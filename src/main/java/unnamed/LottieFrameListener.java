/*
 * Lazy composition task that applies one integer frame setting to a LottieDrawable. The drawable
 * runs it once a composition is available.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class LottieFrameListener implements LottieDrawable.LazyCompositionTask {
    public final int type;
    public final LottieDrawable drawable;
    /**
     * Frame number passed to whichever setter the type selects.
     */
    public final int value;

    public LottieFrameListener(LottieDrawable lottieDrawable, int value, int type) {
        this.type = type;
        this.drawable = lottieDrawable;
        this.value = value;
    }

    @Override // com.airbnb.lottie.LottieDrawable.LazyCompositionTask
    public final void run(LottieComposition lottieComposition) {
        // Type 0 sets the max frame, type 1 the min frame, and any other type the current frame,
        // all from value.
        switch (this.type) {
            case 0:
                LottieDrawable lottieDrawable = this.drawable;
                int maxFrame = this.value;
                int restart = LottieDrawable.RESTART;
                lottieDrawable.setMaxFrame(maxFrame);
                return;
            case 1:
                LottieDrawable lottieDrawable2 = this.drawable;
                int minFrame = this.value;
                int restart2 = LottieDrawable.RESTART;
                lottieDrawable2.setMinFrame(minFrame);
                return;
            default:
                LottieDrawable lottieDrawable3 = this.drawable;
                int frame = this.value;
                int restart3 = LottieDrawable.RESTART;
                lottieDrawable3.setFrame(frame);
                return;
        }
    }
}
