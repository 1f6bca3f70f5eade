/*
 * Serves as a splash-screen condition, a network response listener, an error listener and a
 * menu-tap listener in one class. The shared static instances differ only in the integer selector
 * each was built with. Success and error both end by setting up the global cookie manager, and
 * menu taps are ignored.
 */
package unnamed;

import androidx.core.splashscreen.SplashScreen;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velbefen.qr.biz.pbqr_modules.dashboard_more.MenuAdapter;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

/**
 * Dispatcher that routes interface callbacks to different handler
 * implementations based on an integer selector.
 */
public final class StrategyDispatcher implements SplashScreen.KeepOnScreenCondition, Response.Listener, Response.ErrorListener, MenuAdapter.OnTapForNewIntentListener {
    public static final StrategyDispatcher keepOnScreenCondition = new StrategyDispatcher(9);
    public static final StrategyDispatcher neverKeepOnScreen = new StrategyDispatcher(10);
    public static final StrategyDispatcher responseListener = new StrategyDispatcher(27);
    public static final StrategyDispatcher errorListener = new StrategyDispatcher(28);
    public static final StrategyDispatcher menuTapListener = new StrategyDispatcher(29);
    /**
     * Set once in the constructor; the five static instances use 9, 10, 27, 28 and 29.
     */
    public final int selector;

    public StrategyDispatcher(int n) {
        this.selector = n;
    }

    @Override
    public void onResponse(Object object) {
        // The cast throws ClassCastException if a non-string response is delivered; the result is
        // not used afterwards.
        object = (String)object;
        // Runs on every successful response, so cookie setup happens at least once per completed
        // request.
        GlobalSingleton.getInstance().setupCookieManager();
    }

    /**
     * Taps on menu items that open a new intent are accepted and dropped.
     */
    @Override
    public void onTapForNewIntent(String object) {
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // No selector keeps the splash screen shown.
        return false;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Even after a failed request, cookie setup still runs, so both outcomes leave the cookie
        // manager set up.
        volleyError.printStackTrace();
        GlobalSingleton.getInstance().setupCookieManager();
    }
}
