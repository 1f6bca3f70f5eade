/*
 * Robolectric tests for the device management screen: removing the current device logs out, and
 * cancelling the confirm dialog sends nothing. Before each test a logged-in dashboard is opened
 * through Session, the settings screen is reached, and a settings row is clicked. The adhoc login
 * dialog's success listener is then called, leading to device management. The device list request
 * is then answered with two devices, one of them carrying this device's own binding id. The fields
 * activity and list hold what the setup reaches, for the tests to act on.
 */
package com.velbefen.qr.biz.settings;

import com.velbefen.qr.biz.Requests;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.devices.Devices;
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
import org.robolectric.shadows.ShadowDialog;

import stringres.StringTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagementTest {
    /**
     * Set anew before each test; removal starts its next activity from here.
     */
    DashboardActivity activity;
    /**
     * The device list, read by its rows after the list reply is answered.
     */
    RecyclerView list;

    @Before
    public void openDeviceManagement() throws Exception {
        Session.loggedIn();
        activity = Session.dashboard(null);
        // Idling after each click lets the navigation and dialog it triggers finish before the
        // next lookup.
        activity.settingsButton.performClick();
        Session.idle();
        FragmentSettings settings = (FragmentSettings) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        // The second feature is renamed to table entry 3196 and the adapter refreshed, so the row
        // clicked at position 1 below carries that name; the destination check further down shows
        // it leads to device management.
        settings.settingsAdapter.features.get(1).setFeatureName(StringTable.get(3196));
        settings.settingsAdapter.notifyDataSetChanged();
        Session.idle();
        ((RecyclerView) settings.getView().findViewById(R.id.fragment_settings_recyclerview)).getChildAt(1)
                .findViewById(R.id.item_layout).performClick();
        // This lets the row click show the adhoc login dialog, found next by its table tag, whose
        // success listener is called directly instead of logging in through the dialog.
        Session.idle();
        ((AdhocLoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(StringTable.get(8864)))
                .successListener.onLoginSuccessful();
        Session.idle();
        // Confirms the login success ended on device management before the list is read.
        assertEquals(R.id.deviceManagementFragment, activity.navHostFragment.getNavController().getCurrentDestination().getId());
        list = activity.findViewById(R.id.rv_device_list);
        // the stored binding id can't be decrypted here (its cipher names are hidden strings), so this
        // device is the one the app names by its fallback
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"" + StringTable.get(13225) + "\",\"Response\":{\"Devices\":["
                + "{\"deviceId\":\"tab1\",\"deviceName\":\"Tablet\",\"bindingDate\":\"01/02/2024\"},"
                + "{\"deviceId\":\"" + activity.getBindingDeviceId() + "\",\"deviceName\":\"This+phone\",\"bindingDate\":\"03/04/2024\"}]}}");
    }

    @Test
    public void listsCurrentDeviceFirstAndRemovingItLogsOut() {
        // names are decoded with a hidden charset name, so rows are told apart by their binding dates
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.deviceDescriptionTextView)).getText().toString().endsWith("03/04/2024"));
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.deviceDescriptionTextView)).getText().toString().endsWith("01/02/2024"));

        // Kept so the test can show later that removal replaced the singleton's Devices object.
        Devices devices = GlobalSingleton.getInstance().getDevices();
        list.getChildAt(0).findViewById(R.id.deleteImageView).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog text comes from stored preferences rather than from a layout string.
        assertEquals("Remove this device?", ((TextView) confirm.findViewById(R.id.description_textview)).getText().toString());
        confirm.findViewById(R.id.positive_button).performClick();
        assertFalse(confirm.isShowing());
        // Answers the removal request that the positive button queued.
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"" + StringTable.get(8238) + "\"}");

        // One of the two rows remains after the removal.
        assertEquals(1, list.getAdapter().getItemCount());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), next.getComponent().getClassName());
        // After the removal GlobalSingleton holds a different Devices object from the one kept
        // above.
        assertNotSame(devices, GlobalSingleton.getInstance().getDevices());
        // the binding ids are overwritten with the cleared value (in the preference file the setters write)
        assertEquals(StringTable.get(10858), activity.getSharedPreferences(StringTable.get(5177), 0).getString(StringTable.get(10857), null));
    }

    @Test
    public void cancelClosesTheDialogAndSendsNothing() {
        // The latest queued request, the already answered list request, is kept; assertSame below
        // shows that cancelling queued no newer one.
        MobileSecureRequest<?> listRequest = Requests.queued(MobileSecureRequest.class);
        // Row 1 is the other device, so the cancel is tried on a device other than the current
        // one.
        list.getChildAt(1).findViewById(R.id.deleteImageView).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.negative_button).performClick();
        assertFalse(confirm.isShowing());
        assertSame(listRequest, Requests.queued(MobileSecureRequest.class));
        // Both devices are still listed after the cancel.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
