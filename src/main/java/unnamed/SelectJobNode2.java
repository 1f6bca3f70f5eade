/*
 * Ties a select clause to a job's completion. When the job finishes, invoke calls trySelect, and
 * only if this clause wins does it start block cancellably with the select's completion as its
 * continuation. The Object overload casts the cause to Throwable and returns Unit, so both entry
 * points behave the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.selects.SelectInstance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectJobNode2<R> extends JobNode {
   @NotNull
   public final SelectInstance<R> select;
   @NotNull
   public final Function1<Continuation<? super R>, Object> block;

   public SelectJobNode2(@NotNull SelectInstance<? super R> select, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
      this.select = (SelectInstance<R>) select;
      this.block = (Function1<Continuation<? super R>, Object>) (Function1) block;
   }

   @Override
   public Object invoke(Object cause) {
      invoke((Throwable) cause);
      return Unit.INSTANCE;
   }

   @Override
   public void invoke(@Nullable Throwable cause) {
      // A lost trySelect means another clause already won, so the block is never started.
      if (this.select.trySelect()) {
         CancellableKt.startCoroutineCancellable(this.block, this.select.getCompletion());
      }
   }
}
