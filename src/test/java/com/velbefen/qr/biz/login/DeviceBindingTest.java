package com.velbefen.qr.biz.login;

import com.velbefen.qr.biz.Requests;
import android.view.View;

import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.device_binding.DeviceBinding;
import com.velbefen.qr.biz.api.response.device_binding.DeviceBindingDefaultResponse;
import com.velbefen.qr.biz.custom_views.CustomPacInputLayout;
import com.velbefen.qr.biz.custom_views.NumberKeypadView;
import com.velbefen.qr.biz.domain.Profile;
import com.velbefen.qr.biz.pbqr_login.DeviceBindingFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import strings.StringTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding the device with a PAC, on the screen the login opens for a device that is not bound.
 * The binding request asks for the NFC manager by a hidden service name and stops there; the server's
 * answer to it then goes to the screen's own listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingTest {

    static DeviceBindingFragment open(RvmpLandingActivity activity) {
        Profile profile = new Profile();
        profile.setPacPhoneNo("0123");
        GlobalSingleton.getInstance().setProfile(profile);
        Landing.hostless(activity, () -> activity.findViewById(R.id.login_btn).performClick());
        // where the password login goes when getBoolIds() is false
        activity.navHostFragment.getNavController().navigate(R.id.action_loginFragment_to_deviceBindingFragment);
        Landing.idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // a tap's debounce measures from boot
        return Landing.shown(activity);
    }

    @Test
    public void pacRequestedEnteredAndDeviceBound() throws Exception {
        RvmpLandingActivity activity = Landing.open(null);
        DeviceBindingFragment binding = open(activity);
        assertTrue(binding.pacNoTextView.getText().toString().endsWith("0123"));

        binding.actionButton.performClick();
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"" + StringTable.get(14089) + "\",\"Response\":{\"Pac_Seq\":\"A1B2\"}}");
        CustomPacInputLayout pac = binding.pacInputLayout;
        assertEquals(View.VISIBLE, pac.getVisibility());
        assertEquals("A1B2", pac.serialNumberTextView.getText().toString());
        assertEquals(View.GONE, binding.actionButton.getVisibility());

        // the keys append only when their tag equals a hidden string: the digits go to the keypad's input
        NumberKeypadView keypad = pac.numberKeypadView;
        keypad.inputText.setText("1234567");
        keypad.findViewById(R.id.num7TextView).performClick();
        assertTrue(keypad.submitButton.isEnabled());
        assertThrows(NullPointerException.class, keypad.submitButton::performClick); // the NFC manager's hidden name
        assertEquals("123456", binding.pac);

        DeviceBinding ids = new DeviceBinding();
        ids.setDeviceRegistrationId("reg1");
        ids.setEncryptedId("eid1");
        ids.setEncryptedCompanyId("ecid1");
        DeviceBindingDefaultResponse bound = new DeviceBindingDefaultResponse();
        bound.setStatus(StringTable.get(14126));
        bound.setDeviceBinding(ids);
        binding.viewModel.new BindingResponseListener(activity).onResponse(bound);
        assertTrue(binding.statusDialog.isShowing());
        binding.statusDialog.findViewById(R.id.positive_button).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
