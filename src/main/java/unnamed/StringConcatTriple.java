/*
 * Joins three strings in order. A null operand appears as "null".
 */
package unnamed;

public final class StringConcatTriple {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
