/*
 * Drives the settings screen reached from the dashboard's settings button: its version title and
 * feature rows, and turning quick login off through a re-login dialog and a deactivation request.
 * It also covers what happens when either step is abandoned or refused, and the terms link and the
 * logout action. Set-up gives the first two adapter rows the two feature names from the table, so
 * the adapter binds row 0 as the quick-login switch and row 1 with its image. It then redraws the
 * list and idles.
 */
package com.velbefen.qr.biz.settings;

import com.velbefen.qr.biz.Requests;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_settings.FragmentSettings;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stringres.StringTable;
import unnamed.SettingsClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    DashboardActivity activity;
    FragmentSettings settings;

    @Before
    public void openSettings() throws Exception {
        Session.loggedIn();
        activity = Session.dashboard(null);
        activity.settingsButton.performClick();
        Session.idle();
        // After the click and idle, the nav host's primary fragment is the settings screen.
        settings = (FragmentSettings) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        // rows keyed by the names the adapter binds on (hidden strings; the screen's own names can't equal them here)
        settings.settingsAdapter.features.get(0).setFeatureName(StringTable.get(3194));
        settings.settingsAdapter.features.get(1).setFeatureName(StringTable.get(3196));
        // Renaming the features does not redraw the list by itself, so the adapter is notified and
        // the looper idled before rows are read.
        settings.settingsAdapter.notifyDataSetChanged();
        Session.idle();
    }

    @Test
    public void rowsAndQuickLoginOffThroughReloginAndDeactivation() {
        View view = settings.getView();
        // Only the fixed prefix from the table is checked.
        assertTrue(((TextView) view.findViewById(R.id.versionControl_title)).getText().toString().startsWith(StringTable.get(8869)));
        RecyclerView rows = view.findViewById(R.id.fragment_settings_recyclerview);
        SwitchCompat quickLogin = rows.getChildAt(0).findViewById(R.id.item_switch);
        // Checked because Session stored the active quick-login value on the devices object.
        assertTrue(quickLogin.isChecked());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.item_imageview).getVisibility());

        // Switching off does not change the state at once: it first opens the re-login dialog
        // fragment under a table tag.
        quickLogin.performClick();
        Session.idle();
        AdhocLoginDialogFragment relogin = (AdhocLoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(StringTable.get(8864));
        // A successful re-login sends the deactivation request, and a success answer to it stores
        // the off value from the table.
        relogin.successListener.onLoginSuccessful();
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"" + StringTable.get(12366) + "\"}");
        assertEquals(StringTable.get(12367), GlobalSingleton.getInstance().getDevices().getQuickLogin());
    }

    @Test
    public void abandonedReloginOrRefusedDeactivationRedrawsTheStoredStateAndStays() {
        RecyclerView rows = settings.getView().findViewById(R.id.fragment_settings_recyclerview);
        rows.getChildAt(0).findViewById(R.id.item_switch).performClick();
        Session.idle();
        AdhocLoginDialogFragment relogin = (AdhocLoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(StringTable.get(8864));
        // Closing the re-login without logging in redraws row 0 from the stored value, so the
        // switch shows as checked again.
        relogin.dismissDialogListener.onDismissedDialog();
        Session.idle();
        assertTrue(((SwitchCompat) rows.getChildAt(0).findViewById(R.id.item_switch)).isChecked());

        rows.getChildAt(0).findViewById(R.id.item_switch).performClick();
        // For the second attempt the earlier dialog's success listener is fired again.
        relogin.successListener.onLoginSuccessful();
        // A non-success status leaves the stored value as it was, redraws the switch as checked
        // and stays on the settings destination.
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"refused\",\"Message\":\"Try later\"}");
        assertTrue(((SwitchCompat) rows.getChildAt(0).findViewById(R.id.item_switch)).isChecked());
        assertEquals(StringTable.get(3194), GlobalSingleton.getInstance().getDevices().getQuickLogin());
        assertEquals(R.id.settingsFragment, activity.navHostFragment.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void linkOpensItsPageAndHeaderLogoutLeadsToLogoutScreen() {
        NavController nav = activity.navHostFragment.getNavController();
        // The terms link goes to the register destination and passes the production link joined
        // with the category as its argument.
        settings.getView().findViewById(R.id.text_link_tnc).performClick();
        assertEquals(R.id.registerFragment, nav.getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.prod_tnc_link) + activity.getString(R.string.tnc_link_category),
                nav.getCurrentBackStackEntry().getArguments().getString(StringTable.get(8855)));
        // (not idled: the page reads its arguments under other hidden keys and can't open here)
        // the header's logout button (the header itself can't be inflated)
        new SettingsClickListener(settings, 4).onClick(null);
        // Logout from settings starts the logout screen at once, with no dialog in between.
        assertEquals(LogoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
