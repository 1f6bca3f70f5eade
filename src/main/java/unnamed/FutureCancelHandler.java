/*
 * Coroutine cancel handler that cancels a Java Future when the coroutine ends with a cause.
 */
package unnamed;

import java.util.concurrent.Future;

import kotlin.Unit;

import kotlinx.coroutines.CancelHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stringres.StringTable;

public final class FutureCancelHandler extends CancelHandler {

   @NotNull
   public final Future<?> future;

   public FutureCancelHandler(@NotNull Future<?> future) {
      this.future = future;
   }

   @Override
   public Object invoke(Object o) {
      invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   @NotNull
   @Override
   public String toString() {
      return StringBuilderFactory.create(StringTable.get(10636)).append(future).append(']').toString();
   }

   @Override
   public void invoke(@Nullable Throwable cause) {
      // A null cause leaves the future alone. cancel(false) does not interrupt a task that is
      // already running.
      if (cause != null) {
         future.cancel(false);
      }
   }
}
