/*
 * Appends a long's decimal form to a string, so ("id", 42) gives "id42".
 */
package unnamed;

public final class StringConcatLong {
    public static String concat(String a, long b){
        return a + b;
    }
}
