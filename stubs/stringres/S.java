package stringres;

// Stand-in for the string-protection runtime that is not in the repo: placeholders from StringTable.
public class S {
    public static String a(int i) { return StringTable.get(i); }
    public static void a(Class<?> c, int offset) {}
}
