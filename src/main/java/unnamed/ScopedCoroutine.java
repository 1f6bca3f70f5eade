/*
 * Runs a scoped block in a coroutine that starts only on demand. The constructor creates an
 * unintercepted continuation with this coroutine as both the CoroutineScope receiver and the
 * completion. onStart resumes it cancellably, so the block runs only after start and its result
 * completes this coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.CancellableKt;

import org.jetbrains.annotations.NotNull;

public final class ScopedCoroutine<T> extends ResultCoroutine<T> {
   @NotNull
   public final Continuation<Unit> continuation;

   public ScopedCoroutine(@NotNull CoroutineContext context, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
      super(context, false);
      this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, this, this);
   }

   @Override
   public void onStart() {
      CancellableKt.startCoroutineCancellable(this.continuation, this);
   }
}
