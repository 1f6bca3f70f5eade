/*
 * Joins a string, an int, a string and an int into one string.
 */
package unnamed;

public final class StringConcatUtil {
    
    public static String concatParts(int bufferSize, String part1, int part2, String part3, int part4) {
        // bufferSize is only the initial capacity, and the builder grows past it if needed; for
        // example, concatParts(2, "a", 1, "b", 22) gives "a1b22".
        StringBuilder sb = new StringBuilder(bufferSize);
        sb.append(part1).append(part2).append(part3).append(part4);
        return sb.toString();
    }
}
