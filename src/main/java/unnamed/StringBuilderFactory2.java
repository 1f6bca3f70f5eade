/*
 * Small builder helpers. create and newBuilder both return a new builder seeded with start. On a
 * builder holding "id", appendAndBuild with 5 and ']' returns "id5]".
 */
package unnamed;

public final class StringBuilderFactory2 {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
