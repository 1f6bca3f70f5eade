package unnamed;

import android.view.View;

import com.velbefen.qr.biz.splash.SplashActivity;

// OK on the API error dialog: the splash is recreated, which closes the dialog and runs start-up again.
public final class ApiErrorRetryListener implements View.OnClickListener {
    public final SplashActivity activity;

    public ApiErrorRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recreate();
    }
}
