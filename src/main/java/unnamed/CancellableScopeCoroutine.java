/*
 * A scope coroutine that treats a ChildCancelledException from a child as handled and cancels
 * itself for any other cause.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

import org.jetbrains.annotations.NotNull;

public final class CancellableScopeCoroutine<T> extends ScopeCoroutine<T> {
    
    public CancellableScopeCoroutine(
        @NotNull CoroutineContext coroutineContext, @NotNull Continuation<? super T> uCont
    ) {
        super(coroutineContext, uCont);
    }
    
    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        if (cause instanceof ChildCancelledException) {
            // Returning true reports the cancellation as handled without cancelling this scope.
            return true;
        }
        
        // Any other cause cancels this scope, and the result of that attempt is returned.
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
