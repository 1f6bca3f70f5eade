/*
 * Countdown timer behind a BaseActivity's session timeout dialog. Every callback does its view
 * work through runOnUiThread. It shares the activity's timeoutDialog field with LogoutRunnable,
 * which replaces that dialog when time runs out.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.AccurateCountDownTimer;

import java.util.concurrent.TimeUnit;

import stringres.S;

// Session timer of BaseActivity: the reminder shows at 30 s left, and LogoutRunnable runs at the end.
public class LogoutDialogHolder extends AccurateCountDownTimer {
    public final BaseActivity activity;
    public final AppCompatTextView textView;

    public LogoutDialogHolder(BaseActivity activity, long millisInFuture, long countDownInterval, long initialDelay, AppCompatTextView textView) {
        super(millisInFuture, countDownInterval, initialDelay);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onFinished() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismissing the dialog is posted before LogoutRunnable, which puts a new dialog
                // in timeoutDialog; both are queued from the same thread, so they run in that
                // order.
                activity.timeoutDialog.dismiss();
            }
        });
        activity.runOnUiThread(new LogoutRunnable(this));
    }

    @Override
    public void onTick(final long timeLeft) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exact match: the reminder opens only on a tick whose time left is exactly 30000.
                if (timeLeft == 30000) {
                    activity.timeoutDialog.show();
                }
                // The text refreshes on every tick while the dialog is up. Minutes are reduced
                // modulo the hour and seconds modulo the minute, so 30000 ms gives 0 and 30, and
                // 90000 ms gives 1 and 30.
                if (activity.timeoutDialog.isShowing()) {
                    textView.setText(activity.getString(R.string.timeout_title) + S.a(832)
                            + String.format(S.a(833),
                            TimeUnit.MILLISECONDS.toMinutes(timeLeft) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeft)),
                            TimeUnit.MILLISECONDS.toSeconds(timeLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft))));
                }
            }
        });
    }
}
