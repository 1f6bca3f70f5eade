/*
 * Appends three strings to the caller's builder, which keeps them, and returns the builder's whole
 * contents, earlier text included.
 */
package unnamed;

public final class StringAppendUtil {
    public static String appendToBuilder(StringBuilder builder, String a, String b, String c){
        return builder
                .append(a)
                .append(b)
                .append(c)
                .toString();
    }
}
