package strings;

// Stand-in for the string-protection runtime that is not in the repo: placeholders from stringres.StringTable.
public class StringTable {
    public static String get(int i) { return stringres.StringTable.get(i); }
    public static String getString(int i) { return get(i); }
    public static String lookup(int i) { return get(i); }
    public static void init(Class<?> c, int offset) {}
    public static void initClass(Class<?> c, int offset) {}
    public static void initFields(Class<?> c, int offset) {}
    public static void initStaticStrings(Class<?> c, int offset) {}
    public static void load(Class<?> c, int offset) {}
}
