package com.velbefen.qr.biz.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.request.MobileSecureRequest;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        settings = (FragmentSettings) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        // rows keyed by the names the adapter binds on (hidden strings; the screen's own names can't equal them here)
        settings.settingsAdapter.features.get(0).setFeatureName(StringTable.get(3194));
        settings.settingsAdapter.features.get(1).setFeatureName(StringTable.get(3196));
        settings.settingsAdapter.notifyDataSetChanged();
        Session.idle();
    }

    @Test
    public void rowsAndQuickLoginOffThroughReloginAndDeactivation() {
        View view = settings.getView();
        assertTrue(((TextView) view.findViewById(R.id.versionControl_title)).getText().toString().startsWith(StringTable.get(8869)));
        RecyclerView rows = view.findViewById(R.id.fragment_settings_recyclerview);
        SwitchCompat quickLogin = rows.getChildAt(0).findViewById(R.id.item_switch);
        assertTrue(quickLogin.isChecked());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.item_imageview).getVisibility());

        quickLogin.performClick();
        Session.idle();
        AdhocLoginDialogFragment relogin = (AdhocLoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(StringTable.get(8864));
        relogin.successListener.onLoginSuccessful();
        Session.answer(Session.queued(MobileSecureRequest.class), "{\"Status\":\"" + StringTable.get(12366) + "\"}");
        assertEquals(StringTable.get(12367), GlobalSingleton.getInstance().getDevices().getQuickLogin());
    }
}
