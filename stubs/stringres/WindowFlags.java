package stringres;

import android.view.Window;

// Stand-in for the protection runtime's window-flag helper that is not in the repo.
public class WindowFlags {
    public static void applyFlags(Window window, int mask) { applyFlags(window, 0, mask); }
    public static void applyFlags(Window window, int flags, int mask) { window.setFlags(flags, mask); }
}
