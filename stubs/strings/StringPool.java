package strings;

// Stand-in for the string-protection runtime that is not in the repo: placeholders from stringres.StringTable.
public class StringPool {
    public static String get(int i) { return stringres.StringTable.get(i); }
}
