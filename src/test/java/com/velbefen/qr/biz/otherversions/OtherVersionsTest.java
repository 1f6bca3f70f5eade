/*
 * Robolectric tests that build each screen group of the app, drive it through its own intent,
 * navigation graph or listener, and check what it shows or starts next. Each test first gets the
 * state set up in boundDeviceWithSession: stored binding ids, a stopped request queue, a live
 * session, devices with quick login "N", and a profile. Several tests feed network replies by
 * hand: a screen queues a MobileSecureRequest, and Requests.answer hands it a JSON body.
 * Navigation tests go through drawer, choose and shown, which idle the main looper before reading
 * the nav host's current fragment. The NoHeader shadow applies to every activity here.
 */
package com.velbefen.qr.biz.otherversions;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.velbefen.qr.biz.AppStart;
import com.velbefen.qr.biz.Requests;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.logout.LogoutDetails;
import com.velbefen.qr.biz.api.response.logout.LogoutResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.binding.DeviceBindingMainActivity;
import com.velbefen.qr.biz.domain.Profile;
import com.velbefen.qr.biz.firebase_services.PushNotificationController;
import com.velbefen.qr.biz.firebase_services.firebase.FirebaseMessagingServiceClass;
import com.velbefen.qr.biz.firebase_services.firebase.FirebaseTokenRegistrationService;
import com.velbefen.qr.biz.login.LoginMainActivity;
import com.velbefen.qr.biz.login.PlpFragment;
import com.velbefen.qr.biz.logout.LogoutActivity;
import com.velbefen.qr.biz.navigation.MainDrawerActivity;
import com.velbefen.qr.biz.navigation.inbox.InboxMainFragment;
import com.velbefen.qr.biz.navigation.payment.DynamicQrFragment;
import com.velbefen.qr.biz.navigation.payment.PaymentMainFragment;
import com.velbefen.qr.biz.navigation.settings.DeviceManagementFragment;
import com.velbefen.qr.biz.navigation.settings.SettingsMainFragment;
import com.velbefen.qr.biz.navigation.settings.adapter.DeviceListAdapter;
import com.velbefen.qr.biz.navigation.settings.quick_login.QuickLoginActivationFragment;
import com.velbefen.qr.biz.navigation.transaction_enquiry.TransactionEnquiryMainFragment;
import com.velbefen.qr.biz.navigation.transaction_history.SearchTransactionHistoryFragment;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens of the app's other versions, one test per screen group, each opened by its own intent or graph. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OtherVersionsTest.NoHeader.class, instrumentedPackages = "com.velbefen.qr.biz.base")
public class OtherVersionsTest {

    /** BaseActivity.addHeader asks for its inflater by a hidden system-service name, which the string stand-in cannot give: the header step is skipped. */
    @Implements(BaseActivity.class)
    public static class NoHeader extends ShadowActivity {
        /**
         * The body is empty, so none of the arguments is used and no header views are added to
         * base; the assertions here read views from the activity's own layouts and fields instead.
         */
        @Implementation
        protected void addHeader(ViewGroup base, int left, View.OnClickListener l, String text, int middle,
                                 View.OnClickListener m, int right, View.OnClickListener r, String rightText) {
        }
    }

    /**
     * Runs before each test, so every screen starts from a bound device with a signed-in profile.
     */
    @Before
    public void boundDeviceWithSession() {
        // A bound device: the binding ids the app stores at device binding.
        RuntimeEnvironment.getApplication().getSharedPreferences(stringres.StringTable.get(5160), 0).edit()
                .putString(stringres.StringTable.get(4943), "AAAA").putString(stringres.StringTable.get(10795), "AAAA").commit();
        // Stopping the queue means requests the screens make are not dispatched, so the tests
        // supply each reply themselves through Requests.queued and Requests.answer.
        ApiManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().stop();
        GlobalSingleton.getInstance().setAlive(true);
        GlobalSingleton.getInstance().setDevices(new Devices());
        // Starting from "N" lets the quick login test see the value change once activation
        // succeeds.
        GlobalSingleton.getInstance().getDevices().setQuickLogin("N");
        // The drawer test reads the name and last-login date back, and the device binding test
        // expects the PAC number text to end with "0123".
        Profile profile = new Profile();
        profile.setUserName("Ann Lee");
        profile.setLastLogin("01/02/2024");
        profile.setPacPhoneNo("0123");
        GlobalSingleton.getInstance().setProfile(profile);
    }

    /**
     * Idling the main looper first lets pending fragment transactions and navigation finish; the
     * primary navigation fragment of the nav host's child manager is then the current destination.
     */
    private static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static MainDrawerActivity drawer() {
        // setup() runs create, start, postCreate, resume and visible, so the nav graph has placed
        // its start fragment before shown is called.
        return Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
    }

    /**
     * The activity's listener is called with the menu item directly instead of clicking the
     * drawer, and shown then waits for the navigation to settle.
     */
    private static Fragment choose(MainDrawerActivity activity, int item) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(item));
        return shown(activity);
    }

    /**
     * Throws if the id is missing or the view is not a TextView, which fails the calling test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void splashAsksPermissionAndOffersSettingsWhenRefused() throws Exception {
        // Called before building the splash activity, which runs its startup in setup().
        AppStart.installProviders();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(activity.getString(R.string.copy_right), text(activity.getWindow().getDecorView(), R.id.copyrighttxt2));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Replies to the permission request the activity made during setup, reusing its request
        // code and permissions with a single denial.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.dialog.isShowing());
        // The negative button closes the dialog, marks the singleton as being in settings and
        // starts another activity, and the three asserts below check each of these.
        activity.dialog.findViewById(R.id.dialogNegativeButton).performClick();
        assertFalse(activity.dialog.isShowing());
        assertTrue(GlobalSingleton.getInstance().isInSettings());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginOfBoundDeviceOpensPlpAndAsksForNotifications() {
        // With notifications turned off, the login screen shows the push notification pop-up that
        // the test looks for below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        // For the device bound in the setup, the login graph shows PlpFragment with its password
        // field.
        Fragment plp = shown(activity);
        assertTrue(plp instanceof PlpFragment);
        assertNotNull(plp.getView().findViewById(R.id.passwordEditText));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.push_notification_pop_up_title), text(dialog.getWindow().getDecorView(), R.id.dialogTitleTextView));
    }

    @Test
    public void drawerGreetsTheSignedInUser() {
        MainDrawerActivity activity = drawer();
        View header = activity.navigationView.getHeaderView(0);
        // The greeting is compared with the activity's own getGreetings result, so the check does
        // not depend on the time of day.
        assertEquals(activity.getGreetings(), text(header, R.id.txtGreetings));
        assertEquals("Ann Lee", text(header, R.id.nameTextView));
        // endsWith is used because the label adds text before the stored date "01/02/2024".
        assertTrue(text(header, R.id.lastLoginTextView).endsWith("01/02/2024"));
        assertTrue(activity.navigationView.getMenu().getItem(0).isChecked());
    }

    @Test
    public void paymentShowsDynamicQrTabFirst() {
        MainDrawerActivity activity = drawer();
        Fragment payment = shown(activity);
        assertTrue(payment instanceof PaymentMainFragment);
        assertEquals(activity.getString(R.string.payment_description), text(payment.getView(), R.id.descTextView));
        ViewPager pager = payment.getView().findViewById(R.id.qrTypeViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(payment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DynamicQrFragment));
    }

    @Test
    public void inboxOpensAndShowsATappedMessage() {
        InboxMainFragment inbox = (InboxMainFragment) choose(drawer(), R.id.navMailbox);
        assertNotNull(inbox.getView().findViewById(R.id.messages_RecyclerView));
        // Arguments are title, message, message id and position; the id "7" becomes selectedMsgId
        // and "Hello" fills the dialog's message.
        inbox.onItemClicked("Welcome", "Hello", "7", 0);
        assertEquals("7", inbox.selectedMsgId);
        assertTrue(inbox.dialog.isShowing());
        assertEquals("Hello", text(inbox.dialog.getWindow().getDecorView(), R.id.dialogMessageTextView));
    }

    @Test
    public void transactionHistoryAndEnquiryOpenFromTheDrawer() {
        MainDrawerActivity activity = drawer();
        Fragment history = choose(activity, R.id.navTransactionHistory);
        assertTrue(history instanceof SearchTransactionHistoryFragment);
        assertNotNull(history.getView().findViewById(R.id.searchButton));
        Fragment enquiry = choose(activity, R.id.navTransactionEnquiry);
        assertTrue(enquiry instanceof TransactionEnquiryMainFragment);
        assertNotNull(enquiry.getView().findViewById(R.id.enquiryButton));
    }

    @Test
    public void settingsQuickLoginActivationLocksTheDrawerAndAPassedPromptActivates() throws Exception {
        MainDrawerActivity activity = drawer();
        Fragment settings = choose(activity, R.id.navSettings);
        assertTrue(settings instanceof SettingsMainFragment);
        assertNotNull(settings.getView().findViewById(R.id.quickLoginSwitch));
        // The action is navigated by id instead of tapping a settings row.
        activity.navController.navigate(R.id.navigateToQuickLoginActivation);
        Fragment activation = shown(activity);
        assertTrue(activation instanceof QuickLoginActivationFragment);
        assertNotNull(activation.getView().findViewById(R.id.activateButton));
        // The activation screen locks the drawer closed while it is shown.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(activity.navigationView));

        // the sensor's answer goes to the callback the fragment handed its prompt
        BiometricViewModel prompt = new ViewModelProvider(activity).get(BiometricViewModel.class);
        // getClientCallback is not public, so it is fetched by reflection and made accessible to
        // reach the callback the fragment passed to its prompt.
        Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) callback.invoke(prompt)).onAuthenticationSucceeded(null);
        // A passed prompt queues a MobileSecureRequest; answering it with this status moves
        // navigation to the status fragment and stores the new quick login value.
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"" + strings.StringTable.lookup(1420) + "\"}");
        assertEquals(R.id.quickLoginActivationStatusFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(strings.StringTable.lookup(1421), GlobalSingleton.getInstance().getDevices().getQuickLogin());
    }

    @Test
    public void removingThisDeviceInSettingsClearsTheBindingAndLogsOut() {
        // the server's error texts, which the app stores at start; the confirm dialog takes its text from them
        RuntimeEnvironment.getApplication().getSharedPreferences(stringres.StringTable.get(5160), 0).edit().putString(stringres.StringTable.get(10815),
                new Gson().toJson(Collections.singletonMap(stringres.StringTable.get(5103), "Remove this device?"))).commit();
        // The confirm dialog text written to preferences just above must be in place before the
        // drawer is built.
        MainDrawerActivity activity = drawer();
        choose(activity, R.id.navSettings);
        activity.navController.navigate(R.id.navigateToDeviceManagement);
        // Opening device management queues the device list request answered on the next line with
        // two devices.
        RecyclerView list = ((DeviceManagementFragment) shown(activity)).devicesRecyclerView;
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"" + bab.StringTable.get(3641) + "\",\"Response\":{\"Devices\":["
                + "{\"deviceId\":\"tab1\",\"deviceName\":\"Tablet\",\"bindingDate\":\"01/02/2024\"},"
                + "{\"deviceId\":\"tab2\",\"deviceName\":\"Phone\",\"bindingDate\":\"03/04/2024\"}]}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps within the app's first second are dropped
        // The first row's delete icon opens the adapter's confirm dialog, and its positive button
        // sends the removal request answered below.
        list.getChildAt(0).findViewById(R.id.deleteImageView).performClick();
        ((DeviceListAdapter) list.getAdapter()).deviceDialog.findViewById(R.id.positive_button).performClick();
        Requests.answer(Requests.queued(MobileSecureRequest.class), "{\"Status\":\"" + stringres.StringTable.get(8238) + "\"}");

        // Two devices were listed, so one row remaining shows the removed row was dropped.
        assertEquals(1, list.getAdapter().getItemCount());
        // The fully qualified name is needed because the imported LogoutActivity is a different
        // class from the one this removal starts.
        assertEquals(com.velbefen.qr.biz.pbqr_logout.LogoutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the binding ids are overwritten with the cleared value
        assertEquals(stringres.StringTable.get(10858), activity.getSharedPreferences(stringres.StringTable.get(5177), 0).getString(stringres.StringTable.get(10857), null));
    }

    @Test
    public void deviceBindingAsksForPacSentToTheProfilePhone() {
        // The PAC number label ends with the profile phone "0123" set in the setup.
        DeviceBindingMainActivity activity = Robolectric.buildActivity(DeviceBindingMainActivity.class).setup().get();
        assertTrue(activity.pacNoTextView.getText().toString().endsWith("0123"));
        assertEquals(View.VISIBLE, activity.requestPacButton.getVisibility());
        assertEquals(activity.getString(R.string.transaction_authorisation), activity.authTitleTextView.getText().toString());
    }

    @Test
    public void logoutShowsTheSessionSummary() {
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        LogoutDetails details = new LogoutDetails();
        details.setLoginTime("09:00");
        details.setSummaryList(new ArrayList<>());
        LogoutResponse response = new LogoutResponse();
        response.setLogoutDetails(details);
        // The listener is an inner class of the activity, so it is created through the activity
        // instance and handed a response built in place of a network reply.
        activity.new LogoutApiListener().onResponse(response);
        // Idling runs any UI update the listener posted before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.logout_transaction_recyclerview);
        // An empty summary list still gives an adapter count of 2, and the login time "09:00"
        // appears among those rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("09:00", text(list, R.id.loginTime));
    }

    @Test
    public void pushTokenIsRegisteredAndATapLeadsToSplash() {
        // The service is built without create(); onNewToken alone starts the token registration
        // service checked next.
        FirebaseMessagingServiceClass service = Robolectric.buildService(FirebaseMessagingServiceClass.class).get();
        service.onNewToken("token");
        assertEquals(FirebaseTokenRegistrationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        PushNotificationController controller = Robolectric.buildActivity(PushNotificationController.class).setup().get();
        // The controller is already finishing after setup while its progress dialog is still
        // showing.
        assertTrue(controller.progressDialog.isShowing());
        assertTrue(controller.isFinishing());
        // Called directly, this navigation starts RvmpSplash.
        controller.navigateFromPushNotification();
        assertEquals(RvmpSplash.class.getName(), shadowOf(controller).getNextStartedActivity().getComponent().getClassName());
    }
}
