package com.velbefen.qr.biz.login;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.release.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stringres.StringTable;

import static org.junit.Assert.assertEquals;

/**
 * The landing links open the common webview destination with the url and title they pass.
 * The webview reads a third argument under a hidden key with no null check; no caller passes it, so
 * the webview screen stops in onCreateView (NullPointerException) before its page loads.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingLinksTest {

    @Test
    public void registerOpensTheWebviewWithItsUrlAndTitle() throws Exception {
        RvmpLandingActivity activity = Landing.open(null);
        NavController nav = activity.navHostFragment.getNavController();

        activity.findViewById(R.id.register_btn).performClick();

        assertEquals(R.id.registerFragment, nav.getCurrentDestination().getId());
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        assertEquals(activity.getString(R.string.prod_tnc_link) + activity.getString(R.string.registration_link_category),
                args.getString(StringTable.get(2902)));
        assertEquals(StringTable.get(2909), args.getString(StringTable.get(2903)));
    }
}
