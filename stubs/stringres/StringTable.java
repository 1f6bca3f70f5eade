package stringres;

// Stand-in for the string-protection runtime that is not in the repo: each string is a placeholder made from its index.
public class StringTable {
    public static String get(int i) { return "s" + i; }
    public static String getString(int i) { return get(i); }
    public static String lookup(int i) { return get(i); }
    public static void init(Class<?> c, int offset) {}
    public static void initClass(Class<?> c, int offset) {}
    public static void initFields(Class<?> c, int offset) {}
    public static void initStaticFields(Class<?> c, int offset) {}
    public static void load(Class<?> c, int offset) {}
    public static void loadFields(Class<?> c, int offset) {}
    public static void register(Class<?> c, int offset) {}
    public static void createClassMapping(Class<?> c, int offset) {}
}
