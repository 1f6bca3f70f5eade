/*
 * Returns the builder rather than a String, so callers can keep appending.
 */
package unnamed;

public final class StringConcatPair {
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
