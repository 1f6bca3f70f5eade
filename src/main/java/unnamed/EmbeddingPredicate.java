/*
 * Predicate that holds a target and a mode, and on test casts both and forwards them to a static
 * EmbeddingAdapter helper. Mode 0 tests an Activity against a Set and mode 1 tests an Intent
 * against a Set. Any other mode, including the fixed 2 set by the SplitRule constructor, tests a
 * WindowMetrics against a SplitRule.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitRule;

import java.util.Set;
import java.util.function.Predicate;

public final class EmbeddingPredicate implements Predicate {

    public final int mode;

    public final Object target;

    public EmbeddingPredicate(SplitRule splitRule) {
        this.mode = 2;
        this.target = splitRule;
    }

    /**
     * Only modes 0 and 1 suit a Set target; any other value sends test down the SplitRule cast.
     */
    public EmbeddingPredicate(Set set, int i) {
        this.mode = i;
        this.target = set;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return EmbeddingAdapter.a((Set) this.target, (Activity) obj);
            case 1:
                return EmbeddingAdapter.e((Set) this.target, (Intent) obj);
            default:
                return EmbeddingAdapter.b((SplitRule) this.target, (WindowMetrics) obj);
        }
    }
}
