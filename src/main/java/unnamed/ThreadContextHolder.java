/*
 * Pairs each ThreadContextElement with a value for one coroutine context. values and elements are
 * parallel arrays of the given size, and index, starting at 0, is a shared cursor into both.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.ThreadContextElement;

import org.jetbrains.annotations.NotNull;

public final class ThreadContextHolder {
   @JvmField
   @NotNull
   public final CoroutineContext context;
   @NotNull
   public final Object[] values;
   @NotNull
   public final ThreadContextElement<Object>[] elements;
   public int index;

   public ThreadContextHolder(@NotNull CoroutineContext context, int size) {
      this.context = context;
      this.values = new Object[size];
      this.elements = new ThreadContextElement[size];
   }
}
