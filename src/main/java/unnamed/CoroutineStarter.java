/*
 * Lazy coroutine job: the constructor builds the block's continuation unintercepted and unstarted,
 * with this job as both receiver scope and completion, and onStart later begins running it through
 * a cancellable start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.CancellableKt;

import org.jetbrains.annotations.NotNull;

// Creates the coroutine without starting it and starts it once the job is started.
public final class CoroutineStarter extends ExceptionHandlingCoroutine
{
    @NotNull
    public final Continuation<Unit> continuation;

    public CoroutineStarter(@NotNull CoroutineContext parent,
        @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block)
    {
        // The second argument is false; the block runs only once onStart fires.
        super(parent, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart()
    {
        // startCoroutineCancellable resumes the stored continuation through the context's
        // dispatcher, and a cancellation that comes first completes this job without running the
        // block.
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
