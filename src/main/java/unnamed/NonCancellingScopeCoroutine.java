/*
 * A scope coroutine that never treats a child's cancellation as handled, so a failing child does
 * not cancel this scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

import org.jetbrains.annotations.NotNull;

public final class NonCancellingScopeCoroutine<T> extends ScopeCoroutine<T> {
    public NonCancellingScopeCoroutine(
        @NotNull CoroutineContext coroutineContext, @NotNull Continuation<? super T> uCont
    ) {
        super(coroutineContext, uCont);
    }
    
    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        // Returning false leaves the child to deal with its own failure.
        return false;
    }
}
