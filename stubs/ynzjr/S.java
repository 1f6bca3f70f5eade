package ynzjr;

// Stand-in for the string-protection runtime that is not in the repo: placeholders from stringres.StringTable.
public class S {
    public static String a(int i) { return stringres.StringTable.get(i); }
    public static void a(Class<?> c, int offset) {}
}
