/*
 * Handles the buttons of a BaseActivity's timeout dialog: mode 0 dismisses it and restarts the
 * session countdown, and any other mode logs out and then dismisses it.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity;
        switch(this.mode) {
            case 0:
                baseActivity = this.activity;
                baseActivity.timeoutDialog.dismiss();
                // Requires countDownTimer to be set, since it is called without a null check.
                baseActivity.countDownTimer.restart();
                break;
            default:
                baseActivity = this.activity;
                baseActivity.logout();
                baseActivity.timeoutDialog.dismiss();
        }

    }
}
