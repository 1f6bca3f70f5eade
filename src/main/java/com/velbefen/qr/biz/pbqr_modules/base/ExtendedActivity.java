/*
 * Base activity that signed-in screens extend; it keeps the session alive and ends it. On create
 * it warns about rooted devices, builds the idle-timeout warning dialog and countdown after login,
 * and creates a keep-alive receiver whose callback queues a keep-alive request. User interaction
 * restarts the countdown unless the warning is showing. The countdown shows the warning at 30
 * seconds left; when it finishes it stops the keep-alive service and sends a logout request. Most
 * logout paths stop the service and timer, clear session flags in GlobalSingleton and start
 * LogoutActivity on a cleared task; the rest are helpers for messages, dialogs and a custom
 * keyboard.
 */
package com.velbefen.qr.biz.pbqr_modules.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.KeepAliveRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.DefaultResponseBody;
import com.velbefen.qr.biz.api.response.keepalive.KeepAliveResponse;
import com.velbefen.qr.biz.api.response.logout.LogoutResponse;
import com.velbefen.qr.biz.base.BaseApplication;
import com.velbefen.qr.biz.keep_alive.KeepAliveBroadcastReceiver;
import com.velbefen.qr.biz.keep_alive.ScheduledKeepAliveRequestService;
import com.velbefen.qr.biz.keep_alive.ScheduledServiceCallbacks;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.pbqr_logout.LogoutActivity;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.AccurateCountDownTimer;
import com.velbefen.qr.biz.util.CustomProgressLoading;
import com.velbefen.qr.biz.util.RootDeviceDetection;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppExitClickListener;
import unnamed.CountdownRestartOnTrim;
import unnamed.DismissDialogListener;
import unnamed.DispatchingClickListener;
import unnamed.ExitDialogCancelListener;
import unnamed.KeyboardFocusListener;
import unnamed.StrategyDispatcher;

import stringres.S;
import stringres.WindowFlags;

public class ExtendedActivity extends AppCompatActivity implements ScheduledServiceCallbacks {

    public static final String KEEP_ALIVE_BROADCAST_ACTION = null;
    public static final String IS_DUPLICATE_LOGIN_LOGOUT = null;
    public static final String IS_TIMEOUT_LOGOUT = null;

    /**
     * Receiver supplied by a subclass through setBroadcastReceiver and registered through
     * registerReceiverToActivity; receiverRegistered records whether onDestroy must unregister it.
     */
    public BroadcastReceiver broadcastReceiver;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so keep-alive
     * broadcasts reach this screen only while it is in the foreground.
     */
    public KeepAliveBroadcastReceiver keepAliveReceiver;
    /**
     * Overwritten by every onCreate, so it holds the last-created screen, which need not be the
     * one currently visible.
     */
    public static ExtendedActivity instance;
    /**
     * Created only after login by showTimeoutReminderDialog and set to null by the logout paths,
     * so every use checks for null first.
     */
    public AccurateCountDownTimer timeoutTimer;
    public Dialog timeoutWarningDialog, timeoutLogoutDialog, duplicateLoginDialog;
    public Dialog progressDialog;
    /**
     * Guards unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    public boolean receiverRegistered;
    /**
     * Pixel height resolved in setKeyboard; it stays 0 until then and is used as padding when the
     * custom keyboard closes.
     */
    public int actionBarHeight = 0;
    public Dialog rootDetectedDialog, exitDialog;

    // Loads the encoded strings of this class
    static {
        S.a(ExtendedActivity.class, 134);
    }

    /**
     * Returns the static instance, which is null until some subclass has run onCreate.
     */
    public static ExtendedActivity getActivityContext() {
        return instance;
    }


    /**
     * Called before a new root or exit dialog is shown, so repeated triggers do not stack dialogs,
     * and from onDestroy so no dialog outlives its window.
     */
    public final void dismissRootAndExitDialogs() {
        if (rootDetectedDialog != null) {
            rootDetectedDialog.dismiss();
        }

        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    /**
     * Only asks the system to stop the service when isServiceRunning finds it.
     */
    public void stopScheduledService() {
        if (isServiceRunning(ScheduledKeepAliveRequestService.class)) {
            Intent intent = new Intent(getApplicationContext(), ScheduledKeepAliveRequestService.class);
            stopService(intent);
        }
    }

    /**
     * Matches running services by fully qualified class name; Integer.MAX_VALUE asks for every
     * entry, and a null manager yields false.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(S.a(12174));
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The response body is turned into JSON so it can travel as a string extra. The three flags
     * clear the whole task, so LogoutActivity becomes the only screen and Back cannot return to a
     * signed-in one. Stopping the service and clearing flags is left to the caller, as
     * showDuplicateLoginWithResponse does before calling this.
     */
    public void duplicateLoginLogout(Context context, DefaultResponseBody body) {
        Gson gson = new Gson();
        String resBodyOfString = gson.toJson(body);

        Intent intent = new Intent(context, LogoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(S.a(12175), true);
        intent.putExtra(S.a(12176), resBodyOfString);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Builds the warning dialog but does not show it; TimeoutTickUpdater shows it only when a tick
     * reports exactly 30000 ms left. The title view is handed to the timer so each tick can write
     * the remaining time into it.
     */
    public final void showTimeoutReminderDialog() {
        timeoutWarningDialog = new Dialog(this);
        timeoutWarningDialog.setContentView(R.layout.pbqr_description_dialog);
        timeoutWarningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither outside taps nor Back close the dialog, so it ends only through Continue or
        // Logout and onUserInteraction keeps its restarts blocked until then.
        timeoutWarningDialog.setCanceledOnTouchOutside(false);
        timeoutWarningDialog.setCancelable(false);

        Button positiveButton = (AppCompatButton) timeoutWarningDialog.findViewById(R.id.positive_button);
        positiveButton.setText(getString(R.string.button_continue));
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first leaves the dialog hidden, so once the countdown restarts from
                // full, later interactions can restart it again.
                timeoutWarningDialog.dismiss();
                timeoutTimer.restart();
            }
        });

        Button negativeButton = (AppCompatButton) timeoutWarningDialog.findViewById(R.id.negative_button);
        negativeButton.setText(getString(R.string.button_logout));
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // logout stops and nulls the timer and finishes this activity; the dismissal
                // afterwards only removes the dialog window.
                logout();
                timeoutWarningDialog.dismiss();
            }
        });

        // Set text
        AppCompatTextView titleTextView = timeoutWarningDialog.findViewById(R.id.title_textview);
        AppCompatTextView descriptionTextView = timeoutWarningDialog.findViewById(R.id.description_textview);
        descriptionTextView.setText(getString(R.string.timeout_reminder_message));

        // A fresh LayoutParams replaces the window attributes wholesale; dimAmount 0.75 takes
        // effect only with FLAG_DIM_BEHIND, which is added below.
        WindowManager.LayoutParams alertDialogParam = new WindowManager.LayoutParams();
        alertDialogParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialogParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialogParam.gravity = Gravity.CENTER;
        alertDialogParam.dimAmount = 0.75f;


        timeoutWarningDialog.getWindow().setAttributes(alertDialogParam);
        timeoutWarningDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Total time is 30 * 1000 + 1000 = 31000 ms with a 1000 ms tick interval, so the 30000 ms
        // tick that shows the warning is one interval after a start or restart.
        timeoutTimer = new TimeoutCountDownTimer(this, (30 * 1000 + 1000), 1000, 0, titleTextView);
        timeoutTimer.start();
    }

    /**
     * The message text for the code comes first from a JSON map kept in shared preferences, then
     * from GlobalSingleton's map when that is missing or empty. Each parameter then replaces a
     * numbered placeholder: with params "A" and "B", the first pass builds the marker for 1 and
     * puts in "A", the second builds the marker for 2 and puts in "B".
     */
    public String getErrorMsg(String errorCode, String... msgParams) {
        Gson gson = new Gson();

        // The TypeToken keeps the generic map type that erasure would lose; Gson returns null for
        // a null or empty JSON string, which the null check below covers.
        Map<String, String> errorPropsMap = gson.fromJson(
                SharedPrefUtil.getStringPreference(ExtendedActivity.this, S.a(12177)),
                new TypeToken<HashMap<String, String>>() {
                }.getType()
        );

        String msg = S.a(12178);

        if (errorPropsMap != null) {
            msg = StringUtils.transformMessageWithNextLine(errorPropsMap.get(errorCode));
        }

        // Also reached when the stored map has no entry for the code, since
        // transformMessageWithNextLine then receives null.
        if (StringUtils.isNullOrEmpty(msg)) {
            msg = GlobalSingleton.getInstance().getErrorMessagesMaps().get(errorCode);
        }

        int i = 0;

        // The pre-increment makes placeholder numbering start at 1, not 0.
        for (String m : msgParams) {
            msg = msg.replace(S.a(12179) + ++i + S.a(12180), m);
        }

        // Applied once more because text from the fallback map and from the parameters has not
        // been transformed yet.
        return StringUtils.transformMessageWithNextLine(msg);
    }

    /**
     * Uses the device's local hour: 0–11 gives the first greeting, 12–17 the second, 18–23 the
     * third; at 17:59 the hour is 17, giving the second.
     */
    public String getGreetings() {
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        String greetingMessage;
        if (timeOfDay >= 0 && timeOfDay < 12) {
            greetingMessage = S.a(12181);
        } else if (timeOfDay >= 12 && timeOfDay < 18) {
            greetingMessage = S.a(12182);
        } else {
            greetingMessage = S.a(12183);
        }
        return greetingMessage;
    }

    /**
     * The keep-alive service is stopped before the session flags are cleared, so no keep-alive
     * request is scheduled for a session that has ended. The timer is nulled so onUserInteraction
     * and onStop cannot restart it. finish runs after startActivity, so the cleared task still has
     * a screen to show.
     */
    public void logout() {

        stopScheduledService();
        if (timeoutTimer != null) {
            timeoutTimer.stop();
            timeoutTimer = null;
        }

        GlobalSingleton.getInstance().setPostLogin(false);
        GlobalSingleton.getInstance().setQuickLogin(false);
        GlobalSingleton.getInstance().setStaticQrCode(null);

        Intent intent = new Intent(getApplicationContext(), LogoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();

    }

    /**
     * Same teardown as logout, but LogoutActivity also receives the response body and
     * second-factor data as string extras.
     */
    public void logoutWithSecondFactor(String responseBody, String secondFactorData) {

        stopScheduledService();
        if (timeoutTimer != null) {
            timeoutTimer.stop();
            timeoutTimer = null;
        }

        GlobalSingleton.getInstance().setPostLogin(false);
        GlobalSingleton.getInstance().setQuickLogin(false);
        GlobalSingleton.getInstance().setStaticQrCode(null);

        Intent intent = new Intent(getApplicationContext(), LogoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(S.a(12184), responseBody);
        intent.putExtra(S.a(12185), secondFactorData);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();

    }

    /**
     * Combines logout's teardown with duplicateLoginLogout's extras: a boolean marker and the body
     * serialized as JSON.
     */
    public void logoutWithStatusLBlocked(Context context, DefaultResponseBody body) {
        Gson gson = new Gson();

        stopScheduledService();
        if (timeoutTimer != null) {
            timeoutTimer.stop();
            timeoutTimer = null;
        }

        GlobalSingleton.getInstance().setPostLogin(false);
        GlobalSingleton.getInstance().setQuickLogin(false);
        GlobalSingleton.getInstance().setStaticQrCode(null);

        String resBodyOfString = gson.toJson(body);

        Intent intent = new Intent(getApplicationContext(), LogoutActivity.class);
        intent.putExtra(S.a(12186), true);
        intent.putExtra(S.a(12187), resBodyOfString);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();

    }

    /**
     * Sends a GET whose outcome goes to StrategyDispatcher's shared listeners and returns at once.
     * The post-login and quick-login flags are cleared without waiting for the reply; the timer,
     * service and static QR code are not touched. The queue is looked up through the static
     * instance, not this object.
     */
    public void pkmsLogout() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, S.a(12192), StrategyDispatcher.responseListener, StrategyDispatcher.errorListener);
        ApiManager.getInstance(getActivityContext()).addToRequestQue(stringRequest);
        GlobalSingleton.getInstance().setPostLogin(false);
        GlobalSingleton.getInstance().setQuickLogin(false);
    }

    /**
     * Runs on the UI thread for each tick. The equality test means the warning opens only on a
     * tick that reports exactly 30000 ms; after that, ticks only refresh the title while the
     * dialog is showing.
     */
    public class TimeoutTickUpdater implements Runnable {
        private final TimeoutCountDownTimer t;
        private final long l;

        public TimeoutTickUpdater(TimeoutCountDownTimer t, long l) {
            this.t = t;
            this.l = l;
        }

        @Override
        public void run() {
            if (l == 30000) {
                timeoutWarningDialog.show();
            }

            if (timeoutWarningDialog.isShowing()) {
                // Minutes are taken modulo one hour and seconds modulo one minute; for 25000 ms
                // left, minutes = 0 - 0 = 0 and seconds = 25 - 0 = 25.
                this.t.textView.setText(
                        getString(R.string.timeout_title) +
                                S.a(832) +
                                String.format(S.a(833),
                                        TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));
            }
        }
    }

    /**
     * Runs on the UI thread after the countdown ends. It shows the timeout dialog, stops and nulls
     * the timer, stops the keep-alive service and sends the server logout request. Moving to
     * LogoutActivity waits for the user to tap the dialog button.
     */
    public class TimeoutFinishedAction implements Runnable {

        private final TimeoutCountDownTimer t;

        public TimeoutFinishedAction(TimeoutCountDownTimer t) {
            this.t = t;
        }

        @Override
        public void run() {
            timeoutLogoutDialog = DialogPopUp.displayDescriptionDialog(
                    t.activity,
                    t.activity.getString(R.string.timeout_title),
                    t.activity.getString(R.string.timeout_message),
                    true,
                    t.activity.getString(R.string.ok),
                    S.a(856),
                    new TimeoutLogoutClickListener(this),
                    null);

            timeoutLogoutDialog.show();

            // Nulling the timer keeps onUserInteraction and onStop from restarting the countdown
            // while the logout dialog is up.
            if (t.activity.timeoutTimer != null) {
                t.activity.timeoutTimer.stop();
                t.activity.timeoutTimer = null;
            }

            t.activity.stopScheduledService();
            t.activity.sendLogoutRequestOnTimeout();
        }
    }

    public class TimeoutLogoutClickListener implements View.OnClickListener {
        private final TimeoutFinishedAction action;

        public TimeoutLogoutClickListener(TimeoutFinishedAction action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // Reaches the activity through action.t.activity, the activity the timer was built
            // with.
            action.t.activity.timeoutLogoutDialog.dismiss();

            // The timer is usually already null from TimeoutFinishedAction; the check keeps this
            // click from failing in that case.
            if (action.t.activity.timeoutTimer != null) {
                action.t.activity.timeoutTimer.stop();
                action.t.activity.timeoutTimer = null;
            }

            // Only the post-login flag is cleared here; LogoutActivity gets a boolean extra and
            // the task is cleared as in the other logout paths.
            GlobalSingleton.getInstance().setPostLogin(false);
            Intent intent = new Intent(action.t.activity.getApplicationContext(), LogoutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(S.a(3182), true);
            action.t.activity.startActivity(intent);
            action.t.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            action.t.activity.finish();
        }
    }

    /**
     * Passes every tick and finish to runOnUiThread because the posted work touches views and
     * dialogs; runOnUiThread runs it right away when already on the UI thread.
     */
    public class TimeoutCountDownTimer extends AccurateCountDownTimer {
        private final ExtendedActivity activity;
        private final AppCompatTextView textView;

        public TimeoutCountDownTimer(ExtendedActivity activity, long millisInFuture, long countDownInterval, long sinceInterval, AppCompatTextView t) {
            super(millisInFuture, countDownInterval, sinceInterval);
            this.activity = activity;
            this.textView = t;
        }

        @Override
        public void onFinished() {
            // Order: a last update with 0 ms left is posted, the warning is dismissed, then the
            // finished action is posted.
            activity.runOnUiThread(new TimeoutTickUpdater(this, 0));
            activity.timeoutWarningDialog.dismiss();
            activity.runOnUiThread(new TimeoutFinishedAction(this));
        }

        @Override
        public void onTick(long timeLeft) {

            activity.runOnUiThread(new TimeoutTickUpdater(this, timeLeft));
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        if (timeoutTimer != null && timeoutWarningDialog != null && !timeoutWarningDialog.isShowing())
            timeoutTimer.restart();
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowFlags.applyFlags(getWindow(), WindowManager.LayoutParams.FLAG_SECURE);

        // When the singleton reports not alive, the app starts the splash screen on a cleared task
        // and ends the process with System.exit(0), so nothing below runs in that case.
        if (!GlobalSingleton.getInstance().isAlive()) {
            Intent intent = new Intent(getApplicationContext(), RvmpSplash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
            System.exit(0);
        }

        // The keep-alive service starts only after login and only if it is not running already, so
        // repeated resumes do not start it again.
        if (GlobalSingleton.getInstance().isPostLogin()) {
            if (!isServiceRunning(ScheduledKeepAliveRequestService.class)) {
                startService(new Intent(getApplicationContext(), ScheduledKeepAliveRequestService.class));
            }
        }

        // Pairs with the unregister in onPause; each resume registers it once, keeping the two
        // calls balanced.
        registerReceiver(
                keepAliveReceiver,
                new IntentFilter(S.a(12190))
        );


    }

    @Override
    public void onPause() {
        super.onPause();

        WindowFlags.applyFlags(getWindow(), WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        unregisterReceiver(keepAliveReceiver);
    }

    /**
     * Leaving the foreground stops the countdown. If the screen is off (not interactive), it is
     * restarted at once, so idle time keeps counting while the device sleeps; switching apps with
     * the screen on leaves it stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timeoutTimer != null) {
            timeoutTimer.stop();
            PowerManager powerManager = (PowerManager) getSystemService(S.a(12191));
            if (powerManager != null && !powerManager.isInteractive()) {
                timeoutTimer.restart();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing dialogs here keeps their windows from outliving the activity; the timer is
        // stopped but the reference kept.
        super.onDestroy();
        dismissRootAndExitDialogs();
        if (timeoutTimer != null) {
            timeoutTimer.stop();
        }

        if (receiverRegistered) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * The flag is set before registering, so onDestroy and removeReceiverToActivity know to
     * unregister.
     */
    public void registerReceiverToActivity(IntentFilter intentFilter) {
        this.receiverRegistered = true;
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Clears the flag after unregistering, so a second call or a later onDestroy does nothing.
     */
    public void removeReceiverToActivity() {
        if (receiverRegistered) {
            unregisterReceiver(broadcastReceiver);
            this.receiverRegistered = false;
        }
    }

    /**
     * The reference is kept; showProgressDialog then sees it is not showing and builds a new one.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public void setBroadcastReceiver(BroadcastReceiver broadcastReceiver) {
        this.broadcastReceiver = broadcastReceiver;
    }

    /**
     * Tears down the timer and keep-alive service, fires pkmsLogout, then shows a dialog whose
     * button runs duplicateLoginLogout with the same response.
     */
    public void showDuplicateLoginWithResponse(DefaultResponseBody response) {

        stopScheduledService();
        if (timeoutTimer != null) {
            timeoutTimer.stop();
            timeoutTimer = null;
        }

        pkmsLogout();

        // Show pop up dialog
        String title = getString(R.string.duplicate_login_title);
        String message = getErrorMsg(S.a(12195));
        String buttonText = getString(R.string.ok);

        duplicateLoginDialog = DialogPopUp.displayDescriptionDialog(this, title, message, true, buttonText, S.a(12196), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                duplicateLoginDialog.dismiss();
                duplicateLoginLogout(ExtendedActivity.this, response);
            }
        }, null);
        duplicateLoginDialog.show();
    }

    /**
     * findViewById searches the whole subtree, but removeView removes only direct children of
     * root.
     */
    public void removeHeader(ViewGroup root) {
        if (root != null) {
            View headerBar = root.findViewById(R.id.headerBar);

            if (headerBar != null)
                root.removeView(headerBar);
        }
    }

    /**
     * super is never called, so Back never closes the screen directly; it closes any root or exit
     * dialog, then asks for exit confirmation.
     */
    @Override
    public void onBackPressed() {
        dismissRootAndExitDialogs();

        exitDialog =  DialogPopUp.displayDescriptionDialog(this,
                        getString(R.string.exit_title),
                        getString(R.string.exit_desc),
                        false,
                        getString(R.string.button_yes),
                        getString(R.string.button_cancel),
                        new AppExitClickListener(this),
                        new ExitDialogCancelListener(this));

        exitDialog.show();
    }

    /**
     * Builds a new progress dialog when there is none or the last one is hidden; if one is
     * showing, nothing happens, so repeated calls do not stack spinners.
     */
    public void showProgressDialog(Context context) {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog = new CustomProgressLoading(context, R.layout.progressbar);
                progressDialog.show();
            }
        } else {
            progressDialog = new CustomProgressLoading(context, R.layout.progressbar);
            progressDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so getActivityContext points at this screen before any request made during
        // creation.
        instance = this;

        // The warning dialog does not stop creation; the rest of onCreate still runs on a rooted
        // device.
        if (RootDeviceDetection.isDeviceRooted()) {
            dismissRootAndExitDialogs();

            String title = getString(R.string.default_alert_title);
            String message = getString(R.string.jail_break_error_desc);
            String positiveBtn = S.a(12188);
            String negativeBtn = S.a(12189);

            rootDetectedDialog = DialogPopUp.displayDescriptionDialog(this, title, message, true, positiveBtn, negativeBtn, new DismissDialogListener(this), null);
            rootDetectedDialog.setCanceledOnTouchOutside(false);
            rootDetectedDialog.show();
        }

        // Only signed-in screens get the countdown; before login timeoutTimer stays null, so
        // interaction, onStop and onDestroy skip it.
        if (GlobalSingleton.getInstance().isPostLogin()) {
            showTimeoutReminderDialog();
        }

        ((BaseApplication) getApplicationContext()).setOnMemoryTrimListener(new CountdownRestartOnTrim(this));

        // Must exist before onResume, which registers it; setting the callbacks routes its
        // broadcasts to onReceiveCallback.
        this.keepAliveReceiver = new KeepAliveBroadcastReceiver();

        keepAliveReceiver.setScheduledServiceCallbacks(this);
    }

    /**
     * Shows progress, builds a JSON request with one field and an empty payload, and queues it as
     * a MobileSecureRequest. A JSONException is only printed, so the request is still sent without
     * that field.
     */
    public void sendLogoutRequestOnTimeout() {

        showProgressDialog(this);

        JSONObject request = new JSONObject();
        JSONObject payload = new JSONObject();

        try {
            request.put(S.a(12193), S.a(12194));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        MobileSecureRequest<LogoutResponse> logoutRequest = new MobileSecureRequest<>(
                LogoutResponse.class,
                new LogoutResponseListener(null),
                new CommonApiParameters(),
                request,
                payload
        );

        ApiManager.getInstance(ExtendedActivity.this).addToRequestQue(logoutRequest);
    }

    /**
     * Both outcomes dismiss the progress dialog and call pkmsLogout; on success the response is
     * also stored as JSON in GlobalSingleton.
     */
    public class LogoutResponseListener implements ApiListener {

        public LogoutResponseListener(CountdownRestartOnTrim responseListener) {
        }

        @Override
        public void onError(VolleyError error) {
            dismissProgressDialog();
            error.printStackTrace();
            pkmsLogout();
        }

        @Override
        public void onResponse(Object o) {
            LogoutResponse response = (LogoutResponse) o;

            dismissProgressDialog();
            pkmsLogout();
            Gson gson = new Gson();
            String res = gson.toJson(response);
            GlobalSingleton.getInstance().setTimeoutLogoutString(res);
        }
    }

    public class KeepAliveResponseListener extends AbstractResponseListener {

        public KeepAliveResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object responseObject) {
            KeepAliveResponse response = (KeepAliveResponse) responseObject;
        }

        @Override
        public void onError(VolleyError volleyError) {

        }
    }

    /**
     * Called through keepAliveReceiver when its broadcast arrives; because the receiver is
     * registered only between onResume and onPause, keep-alive requests go out only from the
     * foreground screen.
     */
    @Override
    public void onReceiveCallback() {
        KeepAliveRequest keepAliveRequest = new KeepAliveRequest(
                new KeepAliveResponseListener(this),
                new CommonApiParameters()
        );

        ApiManager.getInstance(this).addToRequestQue(keepAliveRequest);
    }

    /**
     * Turns off the system keyboard and long-press menu, limits input to the given characters or
     * the default resource, and caps length unless maxLength is 0. The focus and click listeners
     * bring up the custom keyboard, and its dismissal restores padding. setFilters replaces any
     * filters already on the field.
     */
    public void setKeyboard(ViewGroup rootLayout,
                            CustomKeyboardInflater keyboard,
                            CustomNumpadKeyboardInflater numpad,
                            AppCompatEditText editText,
                            String allowedCharacters,
                            int maxLength,
                            boolean useActionBarSize,
                            boolean padTop) {
        editText.setLongClickable(false);
        editText.setShowSoftInputOnFocus(false);

        if (!StringUtils.isNullOrEmpty(allowedCharacters)) {
            editText.setKeyListener(DigitsKeyListener.getInstance(allowedCharacters));
        } else {
            editText.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.allowed_characters)));
        }
        if (maxLength != 0) {
            InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(new InputFilter[]{lengthFilter});
        }

        TypedValue styledAttributes = new TypedValue();


        // If the attribute does not resolve, actionBarHeight keeps its previous value, 0 at first;
        // 56dp at density 2.0 gives 112 px.
        if (getTheme().resolveAttribute(R.attr.actionBarSize, styledAttributes, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(styledAttributes.data, getResources().getDisplayMetrics());
        }

        editText.setOnFocusChangeListener(new KeyboardFocusListener(this, keyboard, numpad, editText, rootLayout, padTop));

        editText.setOnClickListener(new DispatchingClickListener(keyboard, editText, rootLayout, 1));

        // Only the full keyboard gets a dismiss listener here. On dismissal, padTop puts the bar
        // height at both top and bottom; otherwise only at the bottom.
        if (keyboard != null)
            keyboard.setDismissKeyboardListener(new CustomKeyboardInflater.DismissKeyboardListener() {
                @Override
                public void onDismissKeyboard() {
                    if (rootLayout != null) {
                        if (padTop) {
                            rootLayout.setPadding(0, actionBarHeight, 0, actionBarHeight);
                        } else {
                            rootLayout.setPadding(0, 0, 0, actionBarHeight);
                        }
                    }
                }
            });
    }
}
