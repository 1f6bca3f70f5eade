package protection;

// Stand-in for the string-protection runtime that is not in the repo: placeholders from stringres.StringTable.
public class StringTable {
    public static String get(int i) { return stringres.StringTable.get(i); }
    public static void load(Class<?> c, int offset) {}
}
