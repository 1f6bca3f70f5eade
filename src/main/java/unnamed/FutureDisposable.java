/*
 * Disposable handle that cancels a Java Future on dispose, without interrupting it if it is
 * already running. Each dispose call repeats the cancel.
 */
package unnamed;

import java.util.concurrent.Future;

import kotlinx.coroutines.DisposableHandle;

import org.jetbrains.annotations.NotNull;

import stringres.StringTable;

public final class FutureDisposable implements DisposableHandle {

   @NotNull
   public final Future<?> future;

   public FutureDisposable(@NotNull Future<?> future) {
      this.future = future;
   }

   @Override
   public void dispose() {
      future.cancel(false);
   }

   @NotNull
   @Override
   public String toString() {
      return StringBuilderFactory.create(StringTable.get(9274)).append(future).append(']').toString();
   }
}
