/*
 * A coroutine job node that forwards the completion cause, null on normal completion, to a stored
 * callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallbackJobNode extends JobNode {
  @NotNull
  public final Function1<Throwable, Unit> callback;

  public CallbackJobNode(@NotNull Function1<? super Throwable, Unit> job) {
    // The unchecked cast narrows the wildcard type so invoke can pass a Throwable straight
    // through.
    this.callback = (Function1<Throwable, Unit>) job;
  }

  @Override
  public void invoke(@Nullable Throwable throwable) {
    this.callback.invoke(throwable);
    return;
  }
}
