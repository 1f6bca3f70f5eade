/*
 * Walks the quick-login activation screen opened from the dashboard. Activating shows the
 * biometric prompt, and a successful authentication sends a secure request. The answer to that
 * request updates the stored quick-login value and shows a status dialog, whose done button
 * returns to the dashboard. Set-up opens the dashboard with the extra that makes activation the
 * first destination, and keeps its nav controller and fragment.
 */
package com.velbefen.qr.biz.settings;

import com.velbefen.qr.biz.Requests;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;

import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_quicklogin.QuickLoginFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stringres.StringTable;
import unnamed.QuickLoginBiometricCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {
    DashboardActivity activity;
    NavController nav;
    QuickLoginFragment quickLogin;

    @Before
    public void openActivation() throws Exception {
        Session.loggedIn();
        // the dashboard's extra that asks for the activation screen (read under its hidden key)
        activity = Session.dashboard(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra(StringTable.get(6365), true));
        nav = activity.navHostFragment.getNavController();
        // The nav host's primary navigation fragment is the screen it shows, here the activation
        // fragment.
        quickLogin = (QuickLoginFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void promptThenActivationThenStatusDialogThenBack() {
        assertEquals(R.id.quickLoginActivationFragment, nav.getCurrentDestination().getId());
        quickLogin.binding.activateButton.performClick();
        Session.idle();
        // This is the tag androidx.biometric gives its prompt fragment, so finding it means the
        // prompt was shown.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
        // the sensor's answer: the prompt's callback as the fragment hands it over
        new QuickLoginBiometricCallback(quickLogin).onAuthenticationSucceeded(null);
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"" + StringTable.get(5579) + "\"}");
        // The status sent and the value stored are different table entries, so the stored value is
        // the one the success case writes, not a copy of the status.
        assertEquals(StringTable.get(5580), GlobalSingleton.getInstance().getDevices().getQuickLogin());

        // The status dialog is held by the fragment's child manager, not the activity's manager.
        DialogFragment status = (DialogFragment) quickLogin.getChildFragmentManager().findFragmentByTag(StringTable.get(7244));
        assertTrue(status.getDialog().isShowing());
        status.getDialog().findViewById(R.id.button_done).performClick();
        Session.idle();
        assertEquals(R.id.dashboardFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void cancelGoesBack() {
        // Cancel sends no request; idling lets the navigation back to the dashboard finish.
        quickLogin.cancelButton.performClick();
        Session.idle();
        assertEquals(R.id.dashboardFragment, nav.getCurrentDestination().getId());
    }
}
