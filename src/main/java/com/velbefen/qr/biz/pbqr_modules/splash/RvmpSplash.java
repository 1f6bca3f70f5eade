/*
 * Runs the app's launch screen. On create it installs the splash screen and a security observer,
 * and requests a messaging token through whichever push service is available. It then creates
 * notification channels and, depending on the Android version, either asks for a runtime
 * permission or goes straight to proceedToLanding. proceedToLanding moves saved credentials and
 * push extras from the launch intent into shared preferences, the global singleton and the landing
 * intent, then finishes this activity. onRequestPermissionsResult is the return path of the
 * permission request. onResume recreates the activity when the singleton's in-settings flag is
 * set, so onCreate and the permission request run again.
 */
package com.velbefen.qr.biz.pbqr_modules.splash;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.push_notification.PushNotificationController;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.ExtendedObserverImplementation;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import unnamed.CallbackAdapter;
import unnamed.CallbackRunnable;
import unnamed.DialogClickListener;
import unnamed.StrategyDispatcher;

import protection.SecurityInitializer;
import protection.StringTable;

public class RvmpSplash extends AppCompatActivity {

    //Requesting permissions
    public Dialog permissionDialog;

    /**
     * Builds the landing intent from three sources in order: stored credentials, push data
     * recognized by PushNotificationController, and a flag already present on the launch intent.
     * It then starts that intent.
     */
    public final void proceedToLanding() {

        GlobalSingleton.getInstance().setAlive(true);

        Intent proceedToLanding = new Intent(this, RvmpLandingActivity.class);

        String userDataSharedPref = SharedPrefUtil.getUserCredentials(getApplicationContext());
        // When the stored credential string equals this table entry, the Devices parse and the
        // first extra are skipped. The same entry is reused below to filter the push strings.
        String userDataValidator = StringTable.get(3751);

        if (!userDataSharedPref.equals(userDataValidator)) {
            Gson gson = new Gson();
            Devices devices = gson.fromJson(userDataSharedPref, Devices.class);
            // Only a parsed record with a non-null user id is placed in the singleton and flagged
            // to the landing screen. Otherwise landing starts without that extra.
            if (devices.getUserId() != null) {
                GlobalSingleton.getInstance().setDevices(devices);
                proceedToLanding.putExtra(StringTable.get(3752), true);
            }
        }

        // Push data is two extras joined with a separator entry between them, saved under the same
        // preference key the next block writes. When both blocks apply, the later write replaces
        // this one.
        if (PushNotificationController.pushNotificationDataCarrier(getIntent())) {
            proceedToLanding.putExtra(StringTable.get(3754), true);
            String pushNotificationData = getIntent().getStringExtra(StringTable.get(3755)) + StringTable.get(3756) + getIntent().getStringExtra(StringTable.get(3757));
            if (pushNotificationData != null && !pushNotificationData.equals(userDataValidator)) {
                SharedPrefUtil.setStringPreference(RvmpSplash.this, StringTable.get(3753), pushNotificationData);
            }
        }

        // A launch intent that already carries the flag passes its stored string through to the
        // same preference key and forwards the flag again.
        if (getIntent().getBooleanExtra(StringTable.get(3754), false)) {
            proceedToLanding.putExtra(StringTable.get(3754), true);
            String string = getIntent().getStringExtra(StringTable.get(3753));
            if (string != null && !string.equals(userDataValidator)) {
                SharedPrefUtil.setStringPreference(RvmpSplash.this, StringTable.get(3753), string);
            }
        }

        // finish after startActivity takes the splash off the back stack, so Back from landing
        // does not return here.
        startActivity(proceedToLanding);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // installSplashScreen has to run before super.onCreate, as the androidx splashscreen
        // library requires.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        // The system splash stays up only while this condition reports true, and it is checked
        // before each frame.
        splashScreen.setKeepOnScreenCondition(StrategyDispatcher.neverKeepOnScreen);
        // Installed before any token request, permission prompt or navigation, so the observer is
        // in place for the rest of startup.
        SecurityInitializer.install(this, new ExtendedObserverImplementation());

        // Checking for Google API and accessing the Firebase Cloud Messaging (FCM)
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            // Binding the success listener to this activity makes the Tasks API drop it once the
            // activity stops.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, new CallbackAdapter(this));
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == com.huawei.hms.api.ConnectionResult.SUCCESS) {
            // With Huawei services present, CallbackRunnable runs on a new thread instead, off the
            // main thread.
            new Thread(new CallbackRunnable(this)).start();
        } else {
            // With neither service reporting success, the code falls back to the same token
            // request as the first branch.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, new CallbackAdapter(this));
        }

        PushNotificationController.createChannels(RvmpSplash.this);

        // On API 33 and up the code requests with code 9002, whose result always proceeds. Below
        // API 30 it requests with code 9001, whose result is checked. For example, on API 31
        // neither comparison holds, so proceedToLanding runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestPermissions(new String[]{StringTable.get(3759)}, 9002);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            requestPermissions(new String[]{StringTable.get(3758)}, 9001);
        else
            proceedToLanding();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9001) {
            boolean granted = true;
            // Grant state is re-read per permission with checkCallingOrSelfPermission instead of
            // from grantResults, and the first denial ends the loop. An empty array leaves granted
            // true.
            if (permissions != null) {
                for (String permission : permissions) {
                    granted = checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                    if (!granted)
                        break;
                }
            }

            if (granted) {
                proceedToLanding();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // When the system would not show a rationale (never asked, or asked not to be
                // asked again), the explanatory dialog appears. When a rationale is still allowed,
                // the app closes instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, StringTable.get(3760))) {

                    String title = getString(R.string.permission_request_title);
                    String message = getString(R.string.permission_request_message_for_device_auth);

                    // Modes 0 and 1 are passed as the positive and dismiss handlers, in that
                    // argument order.
                    DialogClickListener listener = new DialogClickListener(this, 0);
                    DialogClickListener dismissListener = new DialogClickListener(this, 1);
                    permissionDialog = DialogPopUp.displayDescriptionDialog(this, title, message, false,
                            StringTable.get(3761), StringTable.get(3762), listener, dismissListener);
                    // The dialog is not cancelable, so it can only be left through one of its two
                    // buttons.
                    permissionDialog.setCancelable(false);
                    permissionDialog.show();
                } else {
                    // finishAffinity closes this task's activities, and System.exit then ends the
                    // process.
                    finishAffinity();
                    System.exit(0);
                }
            }
        } else if (requestCode == 9002) {
            // The 9002 result is not inspected; startup continues whether or not it was granted.
            proceedToLanding();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GlobalSingleton.getInstance().isInSettings()) {
            // The flag is cleared before recreate so the onResume that follows recreation does not
            // recreate again.
            GlobalSingleton.getInstance().setInSettings(false);
            recreate();
        }
    }
}
