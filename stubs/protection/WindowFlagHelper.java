package protection;

import android.view.Window;

// Stand-in for the protection runtime's window-flag helper that is not in the repo.
public class WindowFlagHelper {
    public static void setFlags(Window window, int flags, int mask) { window.setFlags(flags, mask); }
    public static void clearFlags(Window window, int flags) { window.clearFlags(flags); }
}
