/*
 * Holds an animatable property as a keyframe list, either given directly or built from one default
 * value, and reports it static when that list cannot change.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stringres.StringTable;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
  public final List<Keyframe<V>> keyframes;

  @Override
  public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isStatic() {
    // Static means an empty list or exactly one keyframe that is itself static; two or more
    // keyframes are never static here.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // An empty list prints as an empty string, with no label.
    if (!keyframes.isEmpty()) {
      sb.append(StringTable.get(7236)).append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }

  public BaseAnimatableValue(V defaultValue) {
    this(Collections.singletonList(new Keyframe<V>(defaultValue)));
  }

  public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }
}
