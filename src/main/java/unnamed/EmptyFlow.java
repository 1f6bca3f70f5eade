/*
 * Gives a Flow that emits no values, shared as one singleton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This version of [Flow] Instantly completes without emitting
 * any value.
 */
public final class EmptyFlow implements Flow {
    @NotNull
    public static final EmptyFlow EMPTY_FLOW = new EmptyFlow();
    
    @Nullable
    @Override
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        // Returning Unit straight away, without calling the collector, ends collection at once
        // with no suspension.
        return Unit.INSTANCE;
    }
    
}
