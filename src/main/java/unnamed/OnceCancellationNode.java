/*
 * A cancellation node that runs its handler at most once, even when invoke is called repeatedly or
 * from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobCancellingNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strings.StringPool;

public final class OnceCancellationNode extends JobCancellingNode {
  @NotNull
  public final Function1<Throwable, Unit> handler;
  @NotNull
  private volatile int _invoked = 0;
  /**
   * The pooled name must match a volatile int field of this class, or newUpdater throws when the
   * class loads.
   */
  public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancellationNode.class, StringPool.get(10781));

  public OnceCancellationNode(@NotNull Function1<? super Throwable, Unit> job) {
    this.handler = (Function1<Throwable, Unit>) job;
  }

  @Override
  public void invoke(@Nullable Throwable throwable) {
    // Runs the handler at most once
    if (OnceCancellationNode.invokedUpdater.compareAndSet(this, 0, 1)) {
      this.handler.invoke(throwable);
    }
    return;
  }
}
