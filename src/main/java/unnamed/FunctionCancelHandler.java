/*
 * Wraps a Kotlin function as a coroutine cancel handler and passes the cause to it unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.DebugStringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stringres.StringTable;

public final class FunctionCancelHandler extends CancelHandler {

   @NotNull
   public final Function1<Throwable, Unit> handler;

   public FunctionCancelHandler(@NotNull Function1<? super Throwable, Unit> handler) {
      // The unchecked cast holds because a function that accepts a supertype of Throwable accepts
      // any Throwable.
      this.handler = (Function1<Throwable, Unit>)handler;
   }

   @Override
   public Object invoke(Object o) {
      invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   @NotNull
   @Override
   public String toString() {
      // Debug text: table entry 9896, the function's simple class name, '@', this handler's hex
      // address, then ']'.
      return StringBuilderFactory.create(StringTable.get(9896)).append(DebugStringsKt.getClassSimpleName(handler)).append('@').append(DebugStringsKt.getHexAddress(this)).append(']').toString();
   }

   @Override
   public void invoke(@Nullable Throwable cause) {
      handler.invoke(cause);
   }
}
