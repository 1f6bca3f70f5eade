/*
 * Suspend state machine for a single flow step: it calls a three-argument function with the
 * collector, an optional cause and its own continuation. If that call suspends, the step resumes
 * later at label 1 to rethrow any failure delivered as the result. In both phases a thrown error
 * other than the cause gets the cause added as suppressed before it propagates. The state object
 * carries the cause across the suspension because the local variable is lost on return.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stringres.StringTable;

public final class FlowCollectSupport
{
    // Invokes the action with the cause; a failure of the action gets the cause attached as suppressed.
    @Nullable
    public static final Object collectWithSuppressed(@NotNull FlowCollector collector,
        @NotNull Function3 function, @Nullable Throwable cause, @NotNull Continuation continuation)
    {
        // Reuses the caller's continuation only when it is already this method's state object with
        // the sign bit set in label, which marks a resume; otherwise a fresh state wraps the
        // caller.
        CollectWithSuppressedContinuation state;
        label: {
            if (continuation instanceof CollectWithSuppressedContinuation)
            {
                state = (CollectWithSuppressedContinuation) continuation;
                int flags = state.label;
                if ((flags & Integer.MIN_VALUE) != 0)
                {
                    // Clears the sign bit, so label 0x80000001 becomes 1 and the switch sees the
                    // real step.
                    state.label = flags - Integer.MIN_VALUE;
                    break label;
                }
            }

            state = new CollectWithSuppressedContinuation<>(continuation);
        }

        Object result = state.result;
        // A function returning this marker has suspended, and the method must pass it back
        // unchanged to its own caller.
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (state.label)
        {
            case 0:
                ResultKt.throwOnFailure(result);

                try
                {
                    // Saved before the call so that step 1 can recover it after a resume.
                    state.savedCause = cause;
                    state.label = 1;
                    if (function.invoke(collector, cause, state) == suspended)
                    {
                        return suspended;
                    }
                    break;
                }
                catch (Throwable e)
                {
                    // Skipped when there is no cause, or when the failure is the cause itself,
                    // because a throwable cannot suppress itself.
                    if (cause != null && cause != e)
                    {
                        Throwables.addSuppressed(e, cause);
                    }
                    throw e;
                }

            case 1:
                // Restores the cause that step 0 saved.
                cause = (Throwable) state.savedCause;

                try
                {
                    // Rethrows a failure that was delivered when the function resumed this state.
                    ResultKt.throwOnFailure(result);
                    break;
                }
                catch (Throwable e)
                {
                    if (cause != null && cause != e)
                    {
                        Throwables.addSuppressed(e, cause);
                    }
                    throw e;
                }

            default:
                // Any label other than 0 or 1 means the state was resumed at a step this method
                // never set.
                throw new IllegalStateException(StringTable.get(6170));
        }

        // Unit tells the caller the step finished without suspending.
        return Unit.INSTANCE;
    }
}
