/*
 * When its method a is invoked with a Lottie composition, it ignores the composition and sets the
 * drawable's frame range from the two marker names and the clip flag it was built with.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class DrawableFrameRangeCallback implements LottieDrawable.c {

    public final LottieDrawable drawable;
    public final String startMarker;
    public final String endMarker;
    public final boolean clipToMarkers;

    public DrawableFrameRangeCallback(LottieDrawable drawable, String startMarker, String endMarker, boolean clipToMarkers) {
        this.drawable = drawable;
        this.startMarker = startMarker;
        this.endMarker = endMarker;
        this.clipToMarkers = clipToMarkers;
    }

    @Override
    public final void a(LottieComposition lottieComposition) {
        int i = LottieDrawable.RESTART;
        this.drawable.setMinAndMaxFrame(this.startMarker, this.endMarker, this.clipToMarkers);
    }
}
