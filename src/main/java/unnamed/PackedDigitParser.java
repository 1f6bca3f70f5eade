package unnamed;

/**
 * Converts eight UTF-16 digit characters, four packed into each long, into an int.
 * Returns -1 if any character is not a digit.
 */
public class PackedDigitParser {
    private static final long ZERO_MASK = 13511005043687472L;
    private static final long MAX_DIGITS = 19703549022044230L;
    private static final long DELTA_MASK = 281475406208040961L;

    public static int parsePackedDigits(long packedDigits1, long packedDigits2) {
        long zeroValues1 = packedDigits1 - ZERO_MASK;
        long zeroValues2 = packedDigits2 - ZERO_MASK;
        long nonDigitMask1 = packedDigits1 + MAX_DIGITS;
        long nonDigitMask2 = packedDigits2 + MAX_DIGITS;
        long nonDigitBits = zeroValues1 | nonDigitMask1 | zeroValues2 | nonDigitMask2;
        // Any bit set in these lanes marks a non-digit, so -1 is returned before any multiplying.
        if ((nonDigitBits & 0xff80ff80ff80ff80L) != 0) {
            return -1;
        }
        int result1 = (int) ((zeroValues1 * DELTA_MASK) >>> 48);
        int result2 = (int) ((zeroValues2 * DELTA_MASK) >>> 48);
        // The first long gives the high four digits: "12345678" yields 1234 * 10000 + 5678; the
        // maximum 99999999 fits an int.
        return result1 * 10000 + result2;
    }
}
