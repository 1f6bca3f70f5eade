/*
 * Checks two window protections of the logout screen. One is a dialog that closes the app when the
 * build tags mark the device as rooted. The other is FLAG_SECURE, which is set while the screen is
 * paused only below SDK level 33. The rooted case is driven through Robolectric's build tags, and
 * the API level by overwriting Build.VERSION.SDK_INT.
 */
package com.velbefen.qr.biz.settings;

import android.os.Build;
import android.view.WindowManager;
import android.widget.TextView;

import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.release.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import stringres.StringTable;
import unnamed.DismissAndExitListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RootAndSecureWindowTest {
    @Before
    public void loggedIn() throws Exception {
        Session.loggedIn();
    }

    /**
     * Masks the window flags down to FLAG_SECURE, so the result is either that flag's value or 0.
     */
    static int flags(ActivityController<LogoutActivity> screen) {
        return screen.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE;
    }

    @Test
    public void rootedDeviceGetsTheClosingDialog() {
        ShadowBuild.setTags(StringTable.get(13863)); // build tags carrying the (hidden) marker the check looks for
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        assertTrue(activity.rootDetectedDialog.isShowing());
        assertEquals(activity.getString(R.string.jail_break_error_desc),
                ((TextView) activity.rootDetectedDialog.findViewById(R.id.description_textview)).getText().toString());
        assertTrue(shadowOf((android.view.View) activity.rootDetectedDialog.findViewById(R.id.positive_button)).getOnClickListener() instanceof DismissAndExitListener);
    }

    @Test
    public void secureFlagOnlyWhilePausedBeforeAndroid13() {
        ActivityController<LogoutActivity> screen = Robolectric.buildActivity(LogoutActivity.class).setup();
        // The default build tags don't trigger the root check, so no dialog is created.
        assertTrue(screen.get().rootDetectedDialog == null);
        screen.pause();
        assertEquals(0, flags(screen)); // from Android 13 recents screenshots are turned off instead
        screen.resume();

        // Level 32 is the last one before Android 13, and so takes the branch that sets
        // FLAG_SECURE on pause.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            screen.pause();
            // Below Android 13 pausing sets the flag, and resuming clears it again.
            assertEquals(WindowManager.LayoutParams.FLAG_SECURE, flags(screen));
            screen.resume();
            assertEquals(0, flags(screen));
        } finally {
            // Runs even if an assertion fails, so the changed SDK_INT does not reach other tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
