/*
 * Adapts a coroutine DisposableHandle into a cancel handler that disposes the handle when invoked.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.DisposableHandle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stringres.StringTable;

public final class DisposableCancelHandler extends CancelHandler {

   @NotNull
   public final DisposableHandle handle;

   public DisposableCancelHandler(@NotNull DisposableHandle handle) {
      this.handle = handle;
   }

   @Override
   public Object invoke(Object o) {
      // The untyped invoke forwards to the typed one and returns Unit, as the function interface
      // requires.
      invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   @NotNull
   @Override
   public String toString() {
      return StringBuilderFactory.create(StringTable.get(9707)).append(handle).append(']').toString();
   }

   @Override
   public void invoke(@Nullable Throwable cause) {
      // Disposes whatever the cause, including null.
      handle.dispose();
   }
}
