/*
 * Cancellation handler bound to one slot of a semaphore segment. When the waiting coroutine is
 * cancelled, it writes a marker symbol into that slot and asks the segment to clean up.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.SemaphoreKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stringres.StringTable;

public final class SemaphoreSlotCancelHandler extends CancelHandler {

    @NotNull
    public final SemaphoreSegment semaphore;

    public final int slotIndex;

    public SemaphoreSlotCancelHandler(@NotNull SemaphoreSegment semaphoreSegment, int i) {
        this.semaphore = semaphoreSegment;
        this.slotIndex = i;
    }

    /**
     * The untyped call form casts its argument to Throwable, delegates to the typed invoke, and
     * returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        // Produces a string of a table prefix, the segment, a second table string, the slot index
        // and a closing bracket.
        return StringBuilderUtil2.appendToString(StringBuilderFactory2.create(StringTable.get(14740)).append(this.semaphore).append(StringTable.get(14741)), this.slotIndex, ']');
    }

    @Override
    public void invoke(@Nullable Throwable th) {
        // Marks the slot as cancelled and lets the segment clean it up
        Symbol symbol = SemaphoreKt.e;
        // slotIndex must lie within the segment's slots array.
        this.semaphore.slots.set(this.slotIndex, symbol);
        this.semaphore.onSlotCleaned();
    }
}
