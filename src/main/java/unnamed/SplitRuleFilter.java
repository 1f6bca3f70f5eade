/*
 * Predicate over Pair values. It holds an EmbeddingAdapter and a rule set, and forwards both with
 * the tested pair to a static adapter helper: d for mode 0, c for any other mode. A non-Pair
 * argument throws ClassCastException.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

public final class SplitRuleFilter implements Predicate {
    public final int mode;
    public final EmbeddingAdapter adapter;

    public final Set rules;

    public SplitRuleFilter(EmbeddingAdapter adapter, Set rules, int i) {
        this.mode = i;
        this.adapter = adapter;
        this.rules = rules;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return EmbeddingAdapter.d(this.adapter, this.rules, (Pair) obj);
            default:
                return EmbeddingAdapter.c(this.adapter, this.rules, (Pair) obj);
        }
    }
}
