/*
 * A closed float interval from start to endInclusive behind Kotlin's range interface. Bounds are
 * stored as primitives and boxed only when the interface asks for them. Emptiness drives equality
 * and hashing, so all empty ranges compare equal and share one hash.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stringres.StringTable;

public final class FloatRange implements ClosedFloatingPointRange {

    public final float start;

    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean contains(Comparable comparable) {
        // Any argument that is not a Number throws ClassCastException here.
        float floatValue = ((Number) comparable).floatValue();
        // Both ends are inclusive, and a NaN value fails both comparisons, so it is never
        // contained.
        return floatValue >= this.start && floatValue <= this.endInclusive;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof FloatRange) {
            // Any two empty ranges are equal whatever their bounds, for example 2..1 and 5..0.
            if (isEmpty() && ((FloatRange) obj).isEmpty()) {
                return true;
            }
            if (this.start == ((FloatRange) obj).start) {
                if (this.endInclusive == ((FloatRange) obj).endInclusive) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    public Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, matching equals, which treats all empty ranges as
            // equal.
            return -1;
        }
        // Combines the two bound hashes as 31 times the start hash plus the end hash.
        return Float.valueOf(this.endInclusive).hashCode() + (Float.valueOf(this.start).hashCode() * 31);
    }

    @Override
    public boolean isEmpty() {
        // Written as a negation so that a NaN bound, which fails the comparison, also makes the
        // range empty.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    @NotNull
    public String toString() {
        // Joins the two bounds with a separator from the string table.
        return this.start + StringTable.get(14792) + this.endInclusive;
    }
}
