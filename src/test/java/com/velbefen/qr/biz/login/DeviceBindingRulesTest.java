/*
 * Checks how DeviceBindingFragment handles a refused binding and the PAC countdown, on a landing
 * activity opened with no stored user. refuse builds a DeviceBindingDefaultResponse with the
 * refusal status and an error type and passes it directly to the view model's
 * BindingResponseListener. The PAC test answers the request queued by the action button and
 * advances the paused main looper with idleFor to move the countdown.
 */
package com.velbefen.qr.biz.login;

import com.velbefen.qr.biz.Requests;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.device_binding.DeviceBinding;
import com.velbefen.qr.biz.api.response.device_binding.DeviceBindingDefaultResponse;
import com.velbefen.qr.biz.custom_views.CustomPacInputLayout;
import com.velbefen.qr.biz.pbqr_login.DeviceBindingFragment;
import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.release.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import strings.StringTable;
import ynzjr.S;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The binding's refusals and the PAC's two-minute life. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingRulesTest {

    /**
     * errorType picks the path: the value from StringTable.get(14134) shows the limit dialog,
     * while "blocked" logs out without a dialog.
     */
    static void refuse(DeviceBindingFragment binding, String errorType) {
        DeviceBinding error = new DeviceBinding();
        error.setErrorType(errorType);
        DeviceBindingDefaultResponse refused = new DeviceBindingDefaultResponse();
        refused.setStatus(StringTable.get(14133));
        refused.setDeviceBinding(error);
        binding.viewModel.new BindingResponseListener(binding.getActivity()).onResponse(refused);
    }

    @Test
    public void deviceLimitOffersRemovingADeviceOrLoggingOut() throws Exception {
        RvmpLandingActivity activity = Landing.open(null);
        DeviceBindingFragment binding = DeviceBindingTest.open(activity);
        // The server text is stored before the refusal so the dialog's description is read from
        // it.
        Landing.serverText(StringTable.get(6871), "This user has reached the device limit.");
        NavController nav = activity.navHostFragment.getNavController();

        refuse(binding, StringTable.get(14134));
        assertTrue(binding.limitDialog.isShowing());
        assertEquals("This user has reached the device limit.",
                ((TextView) binding.limitDialog.findViewById(R.id.description_textview)).getText().toString());
        // The negative button closes the dialog and starts LogoutActivity.
        binding.limitDialog.findViewById(R.id.negative_button).performClick();
        assertFalse(binding.limitDialog.isShowing());
        assertEquals(LogoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second refusal shows the dialog again; its positive button navigates to device
        // management with the boolean argument set to true.
        refuse(binding, StringTable.get(14134));
        binding.limitDialog.findViewById(R.id.positive_button).performClick();
        assertEquals(R.id.deviceManagementFragment, nav.getCurrentDestination().getId());
        assertTrue(nav.getCurrentBackStackEntry().getArguments().getBoolean(S.a(4682)));
    }

    @Test
    public void anyOtherRefusalLogsOut() throws Exception {
        RvmpLandingActivity activity = Landing.open(null);
        DeviceBindingFragment binding = DeviceBindingTest.open(activity);
        refuse(binding, "blocked");
        // The limit dialog is never created on this path, so the field stays null.
        assertNull(binding.limitDialog);
        assertEquals(LogoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pacCanBeRequestedAgainAfterAMinuteAndExpiresAfterTwo() throws Exception {
        RvmpLandingActivity activity = Landing.open(null);
        DeviceBindingFragment binding = DeviceBindingTest.open(activity);
        // The action button queues the PAC request; the reply's Pac_Seq starts the countdown.
        binding.actionButton.performClick();
        MobileSecureRequest<?> first = Requests.queued(MobileSecureRequest.class);
        Requests.answer(first, "{\"Status\":\"" + StringTable.get(14089) + "\",\"Response\":{\"Pac_Seq\":\"A1B2\"}}");
        CustomPacInputLayout pac = binding.pacInputLayout;

        // 61 s passes the one-minute mark, so the resend prompt shows; another 61 s, 122 in total,
        // passes two minutes, so the PAC is shown as expired and submit is disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.did_not_receive_pac), pac.countDownTextView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.pac_expired), pac.countDownTextView.getText().toString());
        assertFalse(pac.submitButton.isEnabled());

        // A typed PAC is cleared when the clickable span in the countdown text is clicked, and a
        // different MobileSecureRequest is then found queued.
        pac.pacTextView.setText("123456");
        Spanned link = (Spanned) pac.countDownTextView.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(pac.countDownTextView);
        assertNotEquals("123456", pac.pacTextView.getText().toString()); // reset to a hidden blank
        assertNotSame(first, Requests.queued(MobileSecureRequest.class));
    }
}
