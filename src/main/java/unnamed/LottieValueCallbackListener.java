/*
 * Captures a drawable, key path, property and callback so that the addValueCallback call can be
 * replayed later through the drawable's listener interface.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Adds the value callback once the composition is available.
 */
public final class LottieValueCallbackListener implements LottieDrawable.c {
    
    public final LottieDrawable drawable;
    
    public final KeyPath keyPath;
    
    /**
     * The property key, passed through untyped to addValueCallback.
     */
    public final Object value;
    
    public final LottieValueCallback callback;
    
    @Override
    public final void a(LottieComposition lottieComposition) {
        // The composition argument is ignored; the call depends only on the fields captured at
        // construction.
        drawable.addValueCallback(keyPath, value, callback);
    }
    
    public LottieValueCallbackListener(
        LottieDrawable drawable, KeyPath keyPath, Object value, LottieValueCallback callback
    ) {
        this.drawable = drawable;
        this.keyPath = keyPath;
        this.value = value;
        this.callback = callback;
    }
}
