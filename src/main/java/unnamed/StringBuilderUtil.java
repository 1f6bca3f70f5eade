/*
 * Starts a new builder holding three strings and returns it unfinished, so callers can keep
 * appending.
 */
package unnamed;

public final class StringBuilderUtil{
    public static StringBuilder joinThree(String a, String b, String c){
        return new StringBuilder()
                .append(a)
                .append(b)
                .append(c);
    }
}
