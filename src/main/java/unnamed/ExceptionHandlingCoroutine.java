/*
 * Unit-returning coroutine that attaches to its parent job and routes an exception it ends with to
 * the context's coroutine exception handling. Returning true reports that exception as handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import org.jetbrains.annotations.NotNull;

public class ExceptionHandlingCoroutine extends AbstractCoroutine<Unit> {

    public ExceptionHandlingCoroutine(@NotNull CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    public boolean handleJobException(@NotNull Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
