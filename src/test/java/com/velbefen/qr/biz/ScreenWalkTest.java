package com.velbefen.qr.biz;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.dashboard.DashboardJobsTest;
import com.velbefen.qr.biz.domain.Profile;
import com.velbefen.qr.biz.login.Landing;
import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.DynamicQRFragment;
import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.StaticQRFragment;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.pbqr_modules.transactions.TransactionActivity;
import com.velbefen.qr.biz.pbqr_settings.FragmentSettings;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import stringres.StringTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens on a phone of 360 x 740 dp, walked by touch from the launcher: each touch lands on the
 * centre of its control and goes through the window as a finger's would, and every control a screen
 * shows must have a size and lie inside the window (or inside the scrolling view that holds it).
 * A picture of each screen goes to target/screens/walk-*.png. Where a step needs a hidden string (the
 * notification and inflater services' names), the step gets what it would have had.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = DashboardJobsTest.KeyboardBinding.class, instrumentedPackages = "com.velbefen.qr.biz.databinding")
public class ScreenWalkTest {

    @Test
    public void everyControlOnTheWayInHasASizeLiesOnTheScreenAndTakesATouch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService(StringTable.get(6576), app.getSystemService(NotificationManager.class));
        shadowOf(app).setSystemService(StringTable.get(859), LayoutInflater.from(app));
        shadowOf(app).setSystemService(StringTable.get(860), LayoutInflater.from(app));
        AppStart.installProviders();
        Landing.session(null);
        // no saved user: the stored credentials hold the reader's own marker (its default is a hidden string)
        app.getSharedPreferences(StringTable.get(5162), 0).edit()
                .putString(StringTable.get(5163), Base64.encodeToString(StringTable.get(3751).getBytes(), Base64.DEFAULT)).commit();

        // the launcher asks for the notification permission; granted, it hands on to the landing screen
        RvmpSplash splash = Robolectric.buildActivity(RvmpSplash.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RvmpLandingActivity.class.getName(), next.getComponent().getClassName());

        RvmpLandingActivity landing = Robolectric.buildActivity(RvmpLandingActivity.class, next).setup().get();
        landing.dismissProgressDialog();
        landing.init();
        Landing.idle();
        screen(landing, "landing");
        touch(landing.findViewById(R.id.login_btn));
        LoginActivity login = Landing.shown(landing);
        screen(landing, "login");
        touch(login.corpUsernameInput); // the app's own keyboard comes up for the field
        assertEquals(View.VISIBLE, login.keyboard.getVisibility());
        screen(landing, "login-keyboard");

        // signed in, the dashboard with its four tabs
        GlobalSingleton.getInstance().setProfile(new Profile());
        Landing.boundDevice();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Landing.idle();
        screen(dashboard, "dashboard");
        touch(dashboard.findViewById(R.id.settings));
        // the rows keyed by the names the adapter binds on (hidden strings): quick login, device management
        FragmentSettings settings = (FragmentSettings) dashboard.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        settings.settingsAdapter.features.get(0).setFeatureName(StringTable.get(3194));
        settings.settingsAdapter.features.get(1).setFeatureName(StringTable.get(3196));
        settings.settingsAdapter.notifyDataSetChanged();
        Landing.idle();
        screen(dashboard, "settings");
        // device management asks for the password again first, in a dialog
        touch(((RecyclerView) dashboard.findViewById(R.id.fragment_settings_recyclerview)).getChildAt(1).findViewById(R.id.item_layout));
        DialogFragment relogin = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag(StringTable.get(8864));
        screen(relogin.requireDialog().getWindow().getDecorView(), "relogin");
        relogin.dismiss();
        Landing.idle();
        touch(dashboard.findViewById(R.id.leftImageButton));
        touch(dashboard.findViewById(R.id.duitnow_qr));
        screen(dashboard, "qr");
        // a QR for a set amount: the amount and bill-number dialog
        StaticQRFragment staticQr = (StaticQRFragment) dashboard.navHostFragment.getChildFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        touch(staticQr.changeAmountLayout);
        DynamicQRFragment amount = (DynamicQRFragment) staticQr.getChildFragmentManager().getFragments().get(0);
        screen(amount.requireDialog().getWindow().getDecorView(), "set-amount");
        amount.dismiss();
        Landing.idle();
        touch(dashboard.findViewById(R.id.transaction));
        Intent transactions = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), transactions.getComponent().getClassName());

        TransactionActivity history = Robolectric.buildActivity(TransactionActivity.class, transactions).setup().get();
        Landing.idle();
        screen(history, "history");
        touch(history.findViewById(R.id.date_layout));
        DialogFragment dates = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag(StringTable.get(2397));
        screen(dates.requireDialog().getWindow().getDecorView(), "search-by-date");
        dates.dismiss();
        Landing.idle();
        touch(history.findViewById(R.id.summary));
        screen(history, "summary");
        assertEquals("", faults.toString());
    }

    /** What the walk found, screen by screen; it goes on past a fault so that one run lists them all. */
    private static final StringBuilder faults = new StringBuilder();
    private static String screen = "";

    private static void fault(String what) {
        faults.append(screen).append(": ").append(what).append('\n');
    }

    /** Every control the screen shows has a size and lies inside the window; saves its picture. */
    static void screen(Activity activity, String name) throws Exception {
        screen(activity.getWindow().getDecorView(), name);
    }

    static void screen(View root, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        AppStart.save(root, new File(dir, "walk-" + name + ".png"));
        screen = name;
        controls(root, root);
    }

    private static void controls(View view, View root) {
        if (!view.isShown()) return;
        if (view.isClickable() || view.hasOnClickListeners()) shown(view, root);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) controls(((ViewGroup) view).getChildAt(i), root);
        }
    }

    /** A control has a size and lies inside the window; within a scrolling view, across its width. */
    private static void shown(View view, View root) {
        String name = name(view);
        if (!view.isShown()) fault(name + " is not shown");
        if (view.getWidth() == 0 || view.getHeight() == 0) fault(name + " is 0 px");
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean scrolls = false;
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            scrolls |= parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof RecyclerView || parent instanceof AbsListView;
        }
        if (!(at[0] >= 0 && at[0] + view.getWidth() <= root.getWidth()
                && (scrolls || at[1] >= 0 && at[1] + view.getHeight() <= root.getHeight()))) {
            fault(name + " is off the screen at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
        }
    }

    /** A finger's tap on the centre of the control, through its window; the tap must reach the control. */
    static void touch(View view) throws ReflectiveOperationException {
        View root = view.getRootView();
        shown(view, root);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the taps' debounce
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        boolean[] reached = {false};
        View.OnTouchListener own = ownTouchListener(view);
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, event);
        });
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.setOnTouchListener(own);
        if (reached[0]) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else {
            // whatever took the finger lets go of it, and the walk goes on as if the tap had landed
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, x, y, 0));
            fault(name(view) + " was not reached by a touch");
            view.performClick();
        }
        Landing.idle();
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** The touch listener the app gave the view, if any, so that the walk's own one can pass touches on to it. */
    private static View.OnTouchListener ownTouchListener(View view) throws ReflectiveOperationException {
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(view);
        if (listeners == null) return null;
        Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
        touch.setAccessible(true);
        return (View.OnTouchListener) touch.get(listeners);
    }
}
