/*
 * One segment in the coroutine semaphore's linked list of segments; it holds an atomic slot array
 * whose length is SemaphoreKt.f and reports that same number as its slot limit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.SemaphoreKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stringres.StringTable;

public final class SemaphoreSegment extends Segment<SemaphoreSegment>
{
    public SemaphoreSegment(long id, @Nullable SemaphoreSegment prev, int pointers)
    {
        super(id, prev, pointers);
        // getMaxSlots reads the same SemaphoreKt.f, which keeps the reported limit tied to this
        // array's length.
        this.slots = new AtomicReferenceArray(SemaphoreKt.f);
    }

    @NotNull
    public AtomicReferenceArray slots;

    @Override
    public int getMaxSlots()
    {
        return SemaphoreKt.f;
    }

    @Override
    @NotNull
    public String toString()
    {
        // Joins a StringTable prefix, the segment id, a second StringTable piece, the hash code
        // and a closing bracket.
        return StringBuilders.create(StringTable.get(6040)).append(this.getId()).append(StringTable.get(6041))
            .append(this.hashCode()).append(']').toString();
    }
}
