package unnamed;

public final class MessageFormatter {
    // Appends to the caller's builder and returns its whole text.
    public static String build(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String format(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
