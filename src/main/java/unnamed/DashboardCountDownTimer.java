/*
 * Runs the dashboard's refresh cycle from a countdown. Ticks near the end trigger a history reload
 * or an early finish. Finishing either restarts auto-refresh, or marks the timer stopped and
 * reopens transaction notifications.
 */
package unnamed;

import android.os.CountDownTimer;

import com.velbefen.qr.biz.pbqr_modules.dashboard.FragmentDashboard;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import stringres.StringTable;

public class DashboardCountDownTimer extends CountDownTimer {
    public final FragmentDashboard dashboard;

    public DashboardCountDownTimer(FragmentDashboard fragmentDashboard, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dashboard = fragmentDashboard;
    }

    @Override
    public void onFinish() {
        FragmentDashboard fragmentDashboard = this.dashboard;
        // While an update is pending, the timer restarts and timerRunning keeps its current value.
        if (fragmentDashboard.pendingTransactionUpdate) {
            FragmentDashboard.startAutoRefreshTimer(fragmentDashboard);
            return;
        }
        fragmentDashboard.timerRunning = false;
        GlobalSingleton.getInstance().setOpenForTransactionNotifications(true);
        System.out.println(StringTable.get(9917));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each window is one second wide. With 15400 ms left, history reloads. With 14400 ms left,
        // a dashboard with no history cancels refreshTimer and finishes at once.
        if (millisUntilFinished >= 14000 && millisUntilFinished < 15000) {
            FragmentDashboard fragmentDashboard = this.dashboard;
            if (!fragmentDashboard.hasTransactionHistory) {
                fragmentDashboard.refreshTimer.cancel();
                this.dashboard.refreshTimer.onFinish();
            }
        } else if (millisUntilFinished >= 15000 && millisUntilFinished < 16000) {
            FragmentDashboard fragmentDashboard2 = this.dashboard;
            int i = FragmentDashboard.DEFAULT_INDEX;
            fragmentDashboard2.loadTransactionHistory();
        }
        System.out.println(millisUntilFinished);
    }
}
