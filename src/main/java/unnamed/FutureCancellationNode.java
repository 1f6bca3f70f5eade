/*
 * A job completion node that cancels a stored future when the job ends with a cause, leaving it
 * untouched on normal completion.
 */
package unnamed;

import java.util.concurrent.Future;

import kotlin.Unit;

import kotlinx.coroutines.JobNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FutureCancellationNode extends JobNode {
  @NotNull
  public final Future<?> future;

  public FutureCancellationNode(@NotNull Future<?> future) {
    this.future = future;
  }

  @Override
  public void invoke(@Nullable Throwable cause) {
    if (cause != null) {
      // false lets a task that is already running finish rather than being interrupted.
      future.cancel(false);
    }
  }
}
