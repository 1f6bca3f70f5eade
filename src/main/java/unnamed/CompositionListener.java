/*
 * Lottie result listener that casts the delivered result to a LottieComposition and installs it on
 * the stored view; since the switch has only a default arm, kind never changes the outcome.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

// Sets a loaded composition on the animation view, whatever the kind.
public final class CompositionListener implements LottieListener
{
    public final int kind;
    public final LottieAnimationView view;

    public CompositionListener(LottieAnimationView view, int kind)
    {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onResult(Object object)
    {
        switch (kind)
        {
            // A result that is not a LottieComposition makes this cast throw ClassCastException.
            default: view.setComposition((LottieComposition) object);
        }
    }
}
