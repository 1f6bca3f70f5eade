/*
 * One Robolectric test follows a chain of at most ten activities. Each step builds the activity
 * from the previous step's intent, answers its last permission request and drains the main looper.
 * It then prints the visible text and saves a picture before taking the next started intent.
 * installProviders and save are static, so ScreenWalkTest reuses them.
 */
package com.velbefen.qr.biz;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part under Robolectric. It launches the manifest's launcher activity as
 * Android would, answers a permission request as a user would, follows each activity that is
 * started, prints what each screen shows and saves a PNG of it under target/screens/.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Creates the manifest's content providers, as Android does before the first activity. */
    public static void installProviders() throws Exception {
        // GET_PROVIDERS is required, or info.providers is left null and the loop below fails.
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
        for (android.content.pm.ProviderInfo provider : info.providers) {
            // Each provider class is loaded by name and created with its manifest ProviderInfo. A
            // class that is not a ContentProvider makes asSubclass throw ClassCastException.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
    }

    @Test
    public void start() throws Exception {
        installProviders();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and then
        // the loop body never runs.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // The cap of ten stops a chain of screens that keep starting one another, and the loop
        // also ends as soon as a screen starts nothing.
        for (int step = 1; intent != null && step <= 10; step++) {
            String name = intent.getComponent().getClassName();
            System.out.println("== screen " + step + ": " + name);
            Activity activity;
            try {
                // setup() drives the activity through create, start, resume and visible, so it is
                // laid out before it is printed. Any Throwable here ends the test with a return,
                // so the test does not fail.
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            } catch (Throwable e) {
                System.out.println("   stopped while starting it: " + e);
                // Frames run from the throw outward, so the first frame from the app's own package
                // is the app line nearest the failure.
                for (StackTraceElement frame : e.getStackTrace()) {
                    if (frame.getClassName().startsWith("com.velbefen")) {
                        System.out.println("   at " + frame);
                        break;
                    }
                }
                System.out.println("   (the app's strings are hidden behind the string table; its stand-in answers placeholders, so a step that needs a real hidden value cannot go on)");
                return;
            }
            ShadowActivity shadow = shadowOf(activity);
            // Only the most recent request is answered; any earlier request from the same start
            // gets no reply.
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null) {
                System.out.println("   asks for permission " + String.join(", ", request.requestedPermissions) + ": granted");
                // Granting on the application shadow before the callback means permission checks
                // inside onRequestPermissionsResult already see the grant.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                // The results array needs one entry per requested name, e.g. two names give
                // {PERMISSION_GRANTED, PERMISSION_GRANTED}.
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                try {
                    // A failure in the app's handler is printed, but the step goes on, so the
                    // screen is still printed and saved.
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                } catch (Throwable e) {
                    System.out.println("   stopped after the permission answer: " + e);
                }
            }
            // Running the queued main-looper work lets posted updates reach the views before the
            // tree is read.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            print(root, "   ");
            // The name joins step and class, e.g. step 1 with SplashActivity gives
            // 1-SplashActivity.png, so the pictures sort in walk order.
            save(root, new File(screens, step + "-" + activity.getClass().getSimpleName() + ".png"));
            // Takes one started intent off the shadow's record, so each step follows at most one
            // new activity.
            Intent next = shadow.getNextStartedActivity();
            if (next == null) {
                System.out.println("   stays on this screen (no activity started)");
            }
            intent = next;
        }
    }

    /**
     * Depth-first walk that skips a view and its whole subtree once the view is not VISIBLE, so
     * text inside gone or invisible containers never prints. The indent stays the same at every
     * depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Button and EditText are TextView subclasses, so they print too; views with empty text
        // are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    static void save(View root, File file) throws Exception {
        // A view that was never laid out is skipped, because Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole tree into the bitmap; under NATIVE graphics mode this produces real
        // pixels.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument. The try-with-resources closes the
            // stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }
}
