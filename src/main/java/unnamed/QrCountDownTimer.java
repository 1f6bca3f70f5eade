/*
 * Validity countdown for a DynamicQRFragment, built on AccurateCountDownTimer. Each callback posts
 * its view updates through the fragment's activity onto the UI thread.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.DynamicQRFragment;
import com.velbefen.qr.biz.util.AccurateCountDownTimer;

import java.util.concurrent.TimeUnit;

import stringres.S;

// Validity countdown of a dynamic QR: ticks show the time left, the end shows the expired layout.
public class QrCountDownTimer extends AccurateCountDownTimer {
    public final DynamicQRFragment fragment;

    public QrCountDownTimer(DynamicQRFragment fragment, long millisInFuture, long countDownInterval, long initialDelay) {
        super(millisInFuture, countDownInterval, initialDelay);
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        // requireActivity throws IllegalStateException if the fragment is detached when the timer
        // fires.
        fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // At the end both format arguments are 0L, and then the expired layout is made
                // visible.
                fragment.remainingTimeTextView.setText(String.format(S.a(833), 0L, 0L));
                fragment.expiredQrLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onTick(final long timeLeft) {
        fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Minutes are not reduced modulo the hour here, unlike in the session timer. So
                // 150000 ms gives 2 and 30, and 3720000 ms gives 62 and 0.
                fragment.remainingTimeTextView.setText(String.format(S.a(833),
                        TimeUnit.MILLISECONDS.toMinutes(timeLeft),
                        TimeUnit.MILLISECONDS.toSeconds(timeLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft))));
            }
        });
    }
}
