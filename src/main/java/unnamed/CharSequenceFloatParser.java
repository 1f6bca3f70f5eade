/*
 * Turns an already split decimal number from a CharSequence into IEEE bits for a shared number
 * parser: kind 0 yields double bit patterns, any other kind yields float bit patterns held in a
 * long. It gives the base class 1, where the char-array variant gives 0. Both conversion methods
 * try a fast mantissa and exponent conversion and, when that returns NaN, reparse the original
 * text with the platform parser, so hard cases still get the exact value.
 */
package unnamed;

public class CharSequenceFloatParser extends NumberParser {
  public final int kind;

  public CharSequenceFloatParser(int kind) {
    super(1);
    this.kind = kind;
  }

  @Override
  public long nanBits() {
    int kind = this.kind;
    switch (kind) {
      case 0:
        return Double.doubleToRawLongBits(Double.NaN);
      default:
        return Float.floatToRawIntBits(Float.NaN);
    }
  }

  @Override
  public long positiveInfinityBits() {
    int kind = this.kind;
    switch (kind) {
      case 0:
        return Double.doubleToRawLongBits(Double.POSITIVE_INFINITY);
      default:
        return Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
    }
  }

  @Override
  public long negativeInfinityBits() {
    int kind = this.kind;
    switch (kind) {
      case 0:
        return Double.doubleToRawLongBits(Double.NEGATIVE_INFINITY);
      default:
        // The negative float's int bits are sign-extended, so the high 32 bits of the long are all
        // ones; callers must read only the low 32 bits.
        return Float.floatToRawIntBits(Float.NEGATIVE_INFINITY);
    }
  }

  @Override
  public long parseCharSequence(CharSequence str, int offset, int length, boolean negative, long mantissa, int exponent, boolean hasExponent, int expNumber) {
    int kind = this.kind;
    switch (kind) {
      case 0:
        double num = PowerTables.decimalToDouble(negative, mantissa, exponent, hasExponent, expNumber);
        if (Double.isNaN(num)) {
          // subSequence(offset, length) treats length as an end index, matching the char-array
          // variant; for example offset 2 and length 8 reparse the characters at indices 2 through
          // 7.
          num = Double.parseDouble(str.subSequence(offset, length).toString());
        }
        return Double.doubleToRawLongBits(num);
    }
    float num = FloatDecimalConverter.decimalToFloat(negative, mantissa, exponent, hasExponent, expNumber);
    if (Float.isNaN(num)) {
      num = Float.parseFloat(str.subSequence(offset, length).toString());
    }
    return Float.floatToRawIntBits(num);
  }

  @Override
  public long parseCharSequenceFallback(CharSequence str, int offset, int length, boolean negative, long mantissa, int exponent, boolean hasExponent, int expNumber) {
    int kind = this.kind;
    switch (kind) {
      case 0:
        // Same flow as parseCharSequence, but using the scaled conversion before the platform
        // fallback.
        double num = PowerTables.decimalToDoubleScaled(negative, mantissa, exponent, hasExponent, expNumber);
        if (Double.isNaN(num)) {
          num = Double.parseDouble(str.subSequence(offset, length).toString());
        }
        return Double.doubleToRawLongBits(num);
    }
    float num = FloatDecimalConverter.decimalToFloatScaled(negative, mantissa, exponent, hasExponent, expNumber);
    if (Float.isNaN(num)) {
      num = Float.parseFloat(str.subSequence(offset, length).toString());
    }
    return Float.floatToRawIntBits(num);
  }
}
