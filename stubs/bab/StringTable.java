package bab;

// Stand-in for the string-protection runtime that is not in the repo: placeholders from stringres.StringTable.
public class StringTable {
    public static String get(int i) { return stringres.StringTable.get(i); }
    public static String decode(int i) { return get(i); }
    public static void initStrings(Class<?> c, int offset) {}
}
