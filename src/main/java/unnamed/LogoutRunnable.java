/*
 * Runs on the UI thread when the session countdown ends, and works on the activity held by its
 * owning timer.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.release.R;

// End of the session timer: timeout dialog (button: ActionClickListener case 1), timer and keep-alive stopped, server told.
public final class LogoutRunnable implements Runnable {
    public final LogoutDialogHolder owner;

    public LogoutRunnable(LogoutDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BaseActivity activity = owner.activity;
        // The new dialog replaces the activity's timeoutDialog field, which the timer's tick and
        // finish callbacks also use.
        activity.timeoutDialog = DialogPopUp.displayDescriptionDialog(activity,
                activity.getString(R.string.timeout_title),
                activity.getString(R.string.timeout_message),
                true, activity.getString(R.string.ok), null,
                new ActionClickListener(this), null);
        activity.timeoutDialog.show();
        // The null check covers a timer that was already cleared. Setting the field to null
        // records that no countdown is left.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.stop();
            activity.countDownTimer = null;
        }
        activity.stopScheduledService();
        activity.sendLogoutRequestOnTimeout();
    }
}
