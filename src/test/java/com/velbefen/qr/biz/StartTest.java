package com.velbefen.qr.biz;

import android.content.Intent;

import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.release.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The start job. The launcher is RvmpSplash; it stops at a hidden value (createChannels asks for the
 * notification service by a hidden name), so the landing screen it hands on to is started by its
 * intent. That one sets its layout, then stops where DeviceInfo decrypts the stored binding id: the
 * preference's default value is a hidden string, which is not Base64 here.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIsTheSplashAndLandingSetsItsLayout() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(RvmpSplash.class.getName(), launch.getComponent().getClassName());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RvmpLandingActivity.class);
        ActivityController<RvmpLandingActivity> landing = Robolectric.buildActivity(RvmpLandingActivity.class, intent);
        try {
            landing.create();
        } catch (IllegalArgumentException hiddenDefault) {
            // DeviceInfo.getBindingDeviceId: see above
        }
        assertNotNull(landing.get().findViewById(R.id.navHostFragment));
    }
}
