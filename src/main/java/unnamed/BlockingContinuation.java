/*
 * A coroutine continuation with an empty context that stores its completion result and wakes
 * threads waiting on its monitor, so a caller can block on this object until resumeWith runs.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlockingContinuation implements Continuation<Unit> {
  @Nullable
  public Result<Unit> result;

  @NotNull
  @Override
  public CoroutineContext getContext() {
    return EmptyCoroutineContext.INSTANCE;
  }

  @Override
  public void resumeWith(@NotNull Object object) {
    // Publishing the result and notifying under the same lock lets a waiter that checks result
    // while holding this monitor see the value once woken.
    synchronized (this) {
      this.result = Result.box_impl(object);
      this.notifyAll();
      Unit kotlinObject = Unit.INSTANCE;
    }
    return;
  }
}
