/*
 * Turns an already split decimal number from a char array into IEEE bits for a shared number
 * parser: kind 0 yields double bit patterns, any other kind yields float bit patterns held in a
 * long. The three special-value methods supply NaN and the two infinities in the same width. Both
 * conversion methods try a fast mantissa and exponent conversion first and, when it returns NaN,
 * reparse the original characters with the platform parser, so the result stays correct when the
 * fast path cannot decide the value.
 */
package unnamed;

public class CharArrayFloatParser extends NumberParser {
  public final int kind;

  public CharArrayFloatParser(int kind) {
    super(0);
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
        // The float's int bits are sign-extended into the long, so for negative infinity the high
        // 32 bits are all ones; only the low 32 bits carry the float.
        return Float.floatToRawIntBits(Float.NEGATIVE_INFINITY);
    }
  }

  @Override
  public long parseCharArray(char[] str, int offset, int length, boolean negative, long mantissa, int exponent, boolean hasExponent, int expNumber) {
    int kind = this.kind;
    switch (kind) {
      case 0:
        // A NaN from the fast conversion is treated as an undecided result, not as a parsed NaN.
        double num = PowerTables.decimalToDouble(negative, mantissa, exponent, hasExponent, expNumber);
        if (Double.isNaN(num)) {
          // The count length - offset shows length is an end index, not a count; for example
          // offset 3 and length 10 reparse the 7 characters from index 3 to 9.
          num = Double.parseDouble(new String(str, offset, length - offset));
        }
        return Double.doubleToRawLongBits(num);
    }
    float num = FloatDecimalConverter.decimalToFloat(negative, mantissa, exponent, hasExponent, expNumber);
    if (Float.isNaN(num)) {
      num = Float.parseFloat(new String(str, offset, length - offset));
    }
    return Float.floatToRawIntBits(num);
  }

  @Override
  public long parseCharArrayFallback(char[] str, int offset, int length, boolean negative, long mantissa, int exponent, boolean hasExponent, int expNumber) {
    int kind = this.kind;
    switch (kind) {
      case 0:
        // Same flow as parseCharArray, but using the scaled conversion before the platform
        // fallback.
        double num = PowerTables.decimalToDoubleScaled(negative, mantissa, exponent, hasExponent, expNumber);
        if (Double.isNaN(num)) {
          num = Double.parseDouble(new String(str, offset, length - offset));
        }
        return Double.doubleToRawLongBits(num);
    }
    float num = FloatDecimalConverter.decimalToFloatScaled(negative, mantissa, exponent, hasExponent, expNumber);
    if (Float.isNaN(num)) {
      num = Float.parseFloat(new String(str, offset, length - offset));
    }
    return Float.floatToRawIntBits(num);
  }
}
