/*
 * On each value change, calls the layer's e with whether s's float value is exactly 1f.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerVisibilityListener implements BaseKeyframeAnimation.AnimationListener {
  public final BaseLayer layer;

  @Override
  public final void onValueChanged() {
    layer.e(layer.s.getFloatValue() == 1f);
  }

  public LayerVisibilityListener(BaseLayer layer) {
    this.layer = layer;
  }
}
