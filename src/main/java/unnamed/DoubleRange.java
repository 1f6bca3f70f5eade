/*
 * An immutable closed interval of doubles for Kotlin's floating-point range interface, where any
 * range whose start is not at most its end counts as empty.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strings.StringPool;

public final class DoubleRange implements ClosedFloatingPointRange {
  public final double start;
  public final double endInclusive;

  public DoubleRange(final double start, final double endInclusive) {
    this.start = start;
    this.endInclusive = endInclusive;
  }

  @Override
  public boolean equals(@Nullable final Object other) {
    if (other instanceof DoubleRange) {
      // Any two empty ranges are equal whatever their bounds, e.g. [5, 1] equals [2, 0]; hashCode
      // keeps this by returning -1 for every empty range.
      if (this.isEmpty() && ((DoubleRange)other).isEmpty()) {
        return true;
      }

      if (this.start == ((DoubleRange)other).start && this.endInclusive == ((DoubleRange)other).endInclusive) {
        return true;
      }
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Non-empty ranges combine the two bound hashes as start hash times 31 plus end hash.
    return this.isEmpty() ? -1 : (Double.valueOf(this.start).hashCode() * 31 + Double.valueOf(this.endInclusive).hashCode());
  }

  @Override
  public boolean isEmpty() {
    // Written as a negated <= so a NaN bound makes the range empty, since every comparison with
    // NaN is false.
    return !(this.start <= this.endInclusive);
  }

  @Override
  public boolean contains(Comparable value) {
    // The value must be a Number or the cast throws; a NaN value fails both comparisons and is
    // never contained.
    double doubleValue = ((Number) value).doubleValue();
    return doubleValue >= this.start && doubleValue <= this.endInclusive;
  }

  @Override
  public boolean lessThanOrEquals(Comparable a, Comparable b) {
    return ((Number) a).doubleValue() <= ((Number) b).doubleValue();
  }

  @Override
  @NotNull
  public String toString() {
    return this.start + StringPool.get(11080) + this.endInclusive;
  }

  @Override
  public Comparable getEndInclusive() {
    return this.endInclusive;
  }

  @Override
  public Comparable getStart() {
    return this.start;
  }
}
