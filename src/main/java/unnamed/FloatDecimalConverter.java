/*
 * Converts a signed decimal or binary significand and exponent to a float, returning NaN whenever
 * a step cannot settle the result, such as an out-of-range exponent or ambiguous rounding. A zero
 * significand gives a signed zero, and a shortened significand is accepted only when digits and
 * digits + 1 give the same float.
 */
package unnamed;

public class FloatDecimalConverter {
    public static final float[] POWERS_OF_TEN = {1.0e0f, 1.0e1f, 1.0e2f, 1.0e3f, 1.0e4f, 1.0e5f, 1.0e6f, 1.0e7f, 1.0e8f, 1.0e9f, 1.0e10f};

    public static float decimalToFloat(boolean isNegative, long digits, int exp, boolean triedShort, int shortDecimalExp) {
        if (digits == 0) {
            return isNegative ? -0.0f : 0.0f;
        }
        float f;
        if (triedShort) {
            if (-45 <= shortDecimalExp && shortDecimalExp <= 38) {
                f = roundToFloat(isNegative, digits, shortDecimalExp);
                if (!Float.isNaN(f) && (roundToFloat(isNegative, digits + 1, shortDecimalExp) == f)) {
                    return f;
                }
            }
            return Float.NaN;
        }
        f = (-45 <= exp && exp <= 38) ? roundToFloat(isNegative, digits, exp) : Float.NaN;
        return f;
    }

    public static float decimalToFloatScaled(boolean isNegative, long digits, int exp, boolean triedShort, int shortDecimalExp) {
        if (digits == 0) {
            return isNegative ? -0.0f : 0.0f;
        }
        float f;
        if (triedShort) {
            if (-126 <= shortDecimalExp && shortDecimalExp <= 127) {
                f = scaleToFloat(isNegative, digits, shortDecimalExp);
                if (!Float.isNaN(f) && (scaleToFloat(isNegative, digits + 1, shortDecimalExp) == f)) {
                    return f;
                }
            }
            return Float.NaN;
        }
        f = (-126 <= exp && exp <= 127) ? scaleToFloat(isNegative, digits, exp) : Float.NaN;
        return f;
    }

    public static float roundToFloat(boolean isNegative, long digits, int exp) {
        // Significands up to 2^24 - 1 and powers up to 1e10 are exact in a float, so one multiply
        // or divide rounds correctly; for example, 125 with exp -2 gives 125f / 100f = 1.25f.
        if (-10 <= exp && exp <= 10 && Long.compareUnsigned(digits, (long) (1 << 24) - 1) <= 0) {
            float r = digits;
            if (exp < 0) {
                r /= POWERS_OF_TEN[-exp];
            } else {
                r *= POWERS_OF_TEN[exp];
            }
            return isNegative ? -r : r;
        }
        final long[] tableG = PowerTables.HIGH_WORDS;
        final long g = tableG[exp + 325];
        // 217706 / 2^16 approximates log2(10), so this is floor(exp * log2 10); for exp 3, 653118
        // >> 16 gives 9.
        final long flooredExpBase2 = 217706L * exp >> 16;
        final long regularPower = flooredExpBase2 + 127;
        final long bexp = regularPower + 64;
        final int shift = Long.numberOfLeadingZeros(digits);
        final long lm = digits << shift;
        PowerTables.Product128 rproduct = PowerTables.fullMultiply(lm, g);
        long low = rproduct.low;
        long high = rproduct.high;

        // Result too close to a rounding boundary: refine with the low words of the power
        if ((high & ((1L << 38) - 1)) == (1L << 38) - 1 && Long.compareUnsigned(low + lm, low) < 0) {
            final long[] tableGSmall = PowerTables.LOW_WORDS;
            final long gSmall = tableGSmall[exp + 325];
            PowerTables.Product128 mproduct = PowerTables.fullMultiply(lm, gSmall);
            long mlower = mproduct.low;
            long mupper = mproduct.high + low;

            if (Long.compareUnsigned(mupper, low) < 0) {
                ++high;
            }
            if (mupper + 1 == 0 && (high & ((1L << 39) - 1)) == (1L << 39) - 1 && mlower + Long.compareUnsigned(lm, mlower) < 0) {
                return Float.NaN;
            }
        }
        // The top bit of the product decides whether 38 or 39 low bits are dropped, and the binary
        // exponent is adjusted to match.
        final int mantissa_shift = (int) (38 + (high >>> 63));
        final int rexp = shift + (int) ((high >>> 63) ^ 1);
        final long mexp = high >>> mantissa_shift;
        final long rremmask = (1L << 38) - 1;
        final long rrem = high & rremmask;
        // A dropped remainder of all ones, or an exact tie on an even kept bit, is one that the
        // half-up step below cannot settle, so it returns NaN.
        if (rrem == rremmask || (rrem == 0 && (mexp & 3) == 1)) {
            return Float.NaN;
        }
        long m = (mexp + 1) >>> 1;
        int exp5 = rexp;
        // Rounding up to 2^24 overflows the 24-bit significand, so it becomes 2^23 and the
        // exponent moves by one.
        if (m >= 1 << 24) {
            m = 1 << 23;
            --exp5;
        }
        m &= ~(1 << 23);
        final long uexp = bexp - exp5;
        // Biased exponents outside 1 to 254, meaning subnormal or overflowing results, return NaN.
        if (uexp < 1 || uexp > 254) {
            return Float.NaN;
        }
        final long mbits = m;
        final long ebits = uexp << 23;
        final long sbits = isNegative ? (1L << 31) : 0;
        final int bits = (int) (mbits | ebits | sbits);
        return Float.intBitsToFloat(bits);
    }

    public static float scaleToFloat(boolean isNegative, long digits, int exp) {
        // Binary exponents below -180 give a signed zero, and those above 127 give a signed
        // infinity.
        if (digits == 0 || exp < -180) {
            return isNegative ? -0.0f : 0.0f;
        } else if (exp > 127) {
            return isNegative ? Float.NEGATIVE_INFINITY : Float.POSITIVE_INFINITY;
        }
        if (Long.compareUnsigned(digits, ((1L << 53) - 1)) > 0) {
            return Float.NaN;
        }
        // Significands up to 2^53 - 1 are accepted; for example, digits 3 with exp -1 gives 0.5f *
        // 3 = 1.5f.
        final float r = Math.scalb(1.0f, exp) * digits;
        return isNegative ? -r : r;
    }

}
