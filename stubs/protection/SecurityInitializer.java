package protection;

import android.app.Activity;

import stringres.EventObserver;

// Stand-in for the protection runtime's security start-up that is not in the repo: it keeps the observer, no checks run.
public class SecurityInitializer {
    public static EventObserver observer;

    public static void install(Activity activity, EventObserver eventObserver) { observer = eventObserver; }
}
