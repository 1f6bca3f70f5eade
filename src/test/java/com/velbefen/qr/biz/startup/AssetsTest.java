/*
 * Checks how start-up assets are handled. The assets service's listener stores what a response
 * carries (error messages, devices, the version check) and broadcasts a summary. The landing
 * screen's receiver then either builds its navigation graph or shows an update dialog. Set-up
 * marks the app alive, as coming from its first screen and with no devices, then opens the
 * landing, which shows a progress dialog while it waits. Each response is wrapped as the Response
 * of an AssetsResponse and fed to a fresh service's listener, and the last broadcast is returned
 * for checking.
 */
package com.velbefen.qr.biz.startup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velbefen.qr.biz.AppStart;
import com.velbefen.qr.biz.api.response.assets.AssetsResponse;
import com.velbefen.qr.biz.pbqr_modules.landing.LandingFragment;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.pbqr_shared_function.GetAssetsService;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stringres.StringTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start-up assets and the update prompt. RvmpLandingActivity starts GetAssetsService only as the
 * process's first screen, and that start stops at DeviceInfo.getBindingDeviceId (a preference's hidden
 * default is not base-64), so the landing opens as it does after that start and the service is driven
 * from its request's response. The service's broadcast names its keys by other table entries than the
 * landing's receiver (equal strings in the app), so the receiver gets an intent under its own keys.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
    /**
     * The success status as a JSON string literal: Gson adds the quotes, so it can be placed
     * straight into the bodies.
     */
    private static final String OK = new Gson().toJson(StringTable.get(999));
    private RvmpLandingActivity landing;

    @Before
    public void openLanding() throws Exception {
        AppStart.installProviders();
        GlobalSingleton.getInstance().setAlive(true);
        GlobalSingleton.getInstance().setFromFirstScreen(true);
        // Devices start null, so any devices found later can only come from a response's device
        // section.
        GlobalSingleton.getInstance().setDevices(null);
        landing = Robolectric.buildActivity(RvmpLandingActivity.class).setup().get();
    }

    /**
     * Builds a new service for each call and drives its listener directly with the parsed body;
     * the newest broadcast is the one that listener just sent.
     */
    private Intent respond(String json) {
        GetAssetsService service = Robolectric.buildService(GetAssetsService.class).create().get();
        service.new AssetsListener().onResponse(new Gson().fromJson("{\"Response\":" + json + "}", AssetsResponse.class));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /**
     * Delivers the completion intent under the keys the receiver reads, with the integer 1 and an
     * empty bundle, so no update is offered.
     */
    private void assetsReceived() {
        landing.assetsReceiver.onReceive(landing, new Intent(StringTable.get(11584))
                .putExtra(StringTable.get(11585), 1).putExtra(StringTable.get(11581), new Bundle()));
    }

    @Test
    public void assetsAreStoredAndBroadcastAndTheLandingThenBuildsItsGraph() {
        Dialog progress = ShadowDialog.getLatestDialog();
        // The error list holds E1 twice, and the stored map keeps one entry per code with the
        // later message; the assertion below expects exactly {"E1":"b"}.
        Intent sent = respond("{\"getAppVersion\":{\"Response\":{\"verification\":true}},"
                + "\"getErrorMsgs\":{\"Status\":" + OK + ",\"Response\":{\"ErrorMessages\":"
                + "[{\"errCode\":\"E1\",\"msg\":\"a\"},{\"errCode\":\"E1\",\"msg\":\"b\"}]}},"
                + "\"getDevice\":{\"Status\":" + OK + "}}");

        assertEquals(StringTable.get(1005), sent.getAction());
        // A device section with the success status sets this boolean to true; the next test shows
        // it is false when that section is missing.
        assertTrue(sent.getBundleExtra(StringTable.get(995)).getBoolean(StringTable.get(1004)));
        // SharedPrefUtil.setStringPreference's file
        assertEquals("{\"E1\":\"b\"}", RuntimeEnvironment.getApplication().getSharedPreferences(StringTable.get(5177),
                Context.MODE_PRIVATE).getString(StringTable.get(1000), null));

        // The progress dialog from opening the landing stays up until the receiver has run and the
        // looper is idled.
        assertTrue(progress.isShowing());
        assetsReceived();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertTrue(landing.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LandingFragment);
    }

    @Test
    public void assetsWithoutADeviceSectionAreStillBroadcast() {
        Intent sent = respond("{\"getAppVersion\":{\"Response\":{\"verification\":true}}}");
        assertEquals(StringTable.get(1005), sent.getAction());
        assertFalse(sent.getBundleExtra(StringTable.get(995)).getBoolean(StringTable.get(1004)));
    }

    @Test
    public void updateRequiredShowsTheUpdateDialogWhoseButtonOpensTheUpdateUrl() {
        String url = "https://example.com/update";
        // Verification false marks an update as required, and the broadcast bundle carries the
        // message and the update url.
        Bundle update = respond("{\"getAppVersion\":{\"Response\":{\"verification\":false,\"message\":\"A new version is out\",\"updateUrl\":\""
                + url + "\"}}}").getBundleExtra(StringTable.get(995));
        Bundle received = new Bundle();
        // The two strings move from the keys the service wrote to the keys the receiver reads.
        received.putString(StringTable.get(11582), update.getString(StringTable.get(1006)));
        received.putString(StringTable.get(11583), update.getString(StringTable.get(1007)));
        landing.assetsReceiver.onReceive(landing, new Intent(StringTable.get(11580)).putExtra(StringTable.get(11581), received));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("A new version is out", ((TextView) dialog.findViewById(R.id.description_textview)).getText().toString());
        // A phone with a browser and no store app: the store link fails, the update url opens.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(landing.getPackageManager()).addResolveInfoForIntent(new Intent(ynzjr.S.a(4850), Uri.parse(url)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.positive_button).performClick();

        // The started intent's data is the update url, and the dialog stays open after the click.
        assertEquals(Uri.parse(url), shadowOf(landing).getNextStartedActivity().getData());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void devicesOfABoundUserAreKeptAndTheLandingStartsAtLogin() {
        respond("{\"getAppVersion\":{\"Response\":{\"verification\":true}},\"getDevice\":{\"Status\":" + OK
                + ",\"Response\":{\"userId\":\"u1\"}}}");
        // The user id from the device section is kept on the singleton's devices.
        assertEquals("u1", GlobalSingleton.getInstance().getDevices().getUserId());
        // Only the start is checked: the login screen stops at its data binding (hidden root tag).
        assetsReceived();
        // With a bound user the graph starts at the login destination instead of the landing
        // fragment.
        assertEquals(R.id.loginFragment, landing.navHostFragment.getNavController().getCurrentDestination().getId());
    }
}
