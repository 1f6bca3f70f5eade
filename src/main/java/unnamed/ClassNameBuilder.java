package unnamed;

public final class ClassNameBuilder {
    
    /**
     * Appends to the caller's builder and returns all of its contents, not just the added name.
     */
    public static String appendClassName(Class clazz, StringBuilder builder, String separator) {
        builder.append(clazz.getName());
        builder.append(separator);
        return builder.toString();
    }
}
