/*
 * A completion handler attached to a job on behalf of a select expression. When the job finishes,
 * it tries to win the select, and only if trySelect succeeds does it ask the job to resume the
 * select with block. A clause that has already lost is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.selects.SelectInstance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectJobNode<T, R> extends JobNode {
   @NotNull
   public final SelectInstance<R> select;
   @NotNull
   public final Function2<T, Continuation<? super R>, Object> block;

   @Override
   public void invoke(@Nullable Throwable cause) {
      if (this.select.trySelect()) {
          getJob().selectAwaitCompletion$kotlinx_coroutines_core(this.select, this.block);
      }
   }

   @Override
   public Object invoke(Object p1) {
      // This generic entry point casts its argument to a Throwable, forwards it to the typed
      // overload, and returns Unit.
      this.invoke((Throwable) p1);
      return Unit.INSTANCE;
   }

   public SelectJobNode(@NotNull SelectInstance<? super R> select, @NotNull Function2<? super T, ? super Continuation<? super R>, ? extends Object> block) {
      this.select = (SelectInstance<R>) select;
      this.block = (Function2<T, Continuation<? super R>, Object>) block;
   }
}
