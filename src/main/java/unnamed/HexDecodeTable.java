/*
 * Builds a lookup table once, at class load, indexed by character code. Indexes 128 and above are
 * outside the array.
 */
package unnamed;

/**
 * Maps ASCII characters to their hex digit value; -1 for other characters, -4 for '.'.
 */
public abstract class HexDecodeTable {
    public static final byte[] hexValues = new byte[128];

    static {
        // Every entry starts at -1, so the loops below only overwrite valid characters.
        for (int i = 0; i < hexValues.length; i++) {
            hexValues[i] = -1;
        }
        for (char c = '0'; c <= '9'; c = (char) (c + 1)) {
            hexValues[c] = (byte) (c - '0');
        }
        for (char c2 = 'A'; c2 <= 'F'; c2 = (char) (c2 + 1)) {
            // For example 'C' gives 2 + 10 = 12, and the lowercase loop gives 'c' the same value.
            hexValues[c2] = (byte) ((c2 - 'A') + 10);
        }
        for (char c3 = 'a'; c3 <= 'f'; c3 = (char) (c3 + 1)) {
            hexValues[c3] = (byte) ((c3 - 'a') + 10);
        }
        // The loop runs exactly once, for the single character '.'.
        for (char c4 = '.'; c4 <= '.'; c4 = (char) (c4 + 1)) {
            hexValues[c4] = -4;
        }
    }
}
