package unnamed;

import android.view.View;

import com.velbefen.qr.biz.splash.SplashActivity;

// Cancel on the permission dialog: without the permission the splash cannot go on, so the task ends.
public final class CancelClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public CancelClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finishAffinity();
    }
}
