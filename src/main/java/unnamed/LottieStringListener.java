/*
 * Lazy composition task that applies a frame setting taken from a named marker to a
 * LottieDrawable, once a composition is loaded.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class LottieStringListener implements LottieDrawable.LazyCompositionTask {
    public final int type;
    public final LottieDrawable drawable;
    /**
     * Marker name looked up in the composition. Lottie throws IllegalArgumentException when no
     * marker has this name.
     */
    public final String markerName;

    public LottieStringListener(LottieDrawable lottieDrawable, String markerName, int type) {
        this.type = type;
        this.drawable = lottieDrawable;
        this.markerName = markerName;
    }

    @Override // com.airbnb.lottie.LottieDrawable.LazyCompositionTask
    public final void run(LottieComposition lottieComposition) {
        // Type 0 uses the marker's frame as the max and type 1 as the min. Any other type sets
        // both min and max from the marker's range.
        switch (this.type) {
            case 0:
                LottieDrawable lottieDrawable = this.drawable;
                String maxMarker = this.markerName;
                int restart = LottieDrawable.RESTART;
                lottieDrawable.setMaxFrame(maxMarker);
                return;
            case 1:
                LottieDrawable lottieDrawable2 = this.drawable;
                String minMarker = this.markerName;
                int restart2 = LottieDrawable.RESTART;
                lottieDrawable2.setMinFrame(minMarker);
                return;
            default:
                LottieDrawable lottieDrawable3 = this.drawable;
                String marker = this.markerName;
                int restart3 = LottieDrawable.RESTART;
                lottieDrawable3.setMinAndMaxFrame(marker);
                return;
        }
    }
}
