package stringres;

// Stand-in for the string-protection runtime's start-up hook that is not in the repo: nothing to set up.
public class Initializer {
    public static void init() {}
}
