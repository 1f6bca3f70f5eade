/*
 * Handles clicks on the dashboard's navigation controls using an action code chosen at
 * construction. Codes 0 to 2 move the shared navigation host to a fixed destination, and any other
 * code opens the transaction screen as a new activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.transactions.TransactionActivity;
import com.velbefen.qr.biz.release.R;

public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity dashboardActivity;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Navigating only when the current destination differs stops a repeat tap from
                // pushing a second copy of the same screen. If there is no current destination,
                // the tap is ignored.
                if (dashboardActivity.navHostFragment.getNavController().getCurrentDestination() != null
                        && dashboardActivity.navHostFragment.getNavController().getCurrentDestination().getId() != R.id.dashboardFragment) {
                    dashboardActivity.navHostFragment.getNavController().navigate(R.id.navigateToDashboard);
                }
                return;
            case 1:
                if (dashboardActivity.navHostFragment.getNavController().getCurrentDestination() != null
                        && dashboardActivity.navHostFragment.getNavController().getCurrentDestination().getId() != R.id.paymentQRFragment) {
                    dashboardActivity.navHostFragment.getNavController().navigate(R.id.navigateToPaymentQR);
                }
                return;
            case 2:
                if (dashboardActivity.navHostFragment.getNavController().getCurrentDestination() != null
                        && dashboardActivity.navHostFragment.getNavController().getCurrentDestination().getId() != R.id.settingsFragment) {
                    // Unlike the other two cases, this navigates by the destination id itself
                    // rather than by a navigation action id.
                    dashboardActivity.navHostFragment.getNavController().navigate(R.id.settingsFragment);
                }
                return;
            default:
                // The dashboard is not finished here, so Back returns to it from the transaction
                // screen.
                dashboardActivity.startActivity(new Intent(dashboardActivity, TransactionActivity.class));
                return;
        }
    }

    public DashboardClickListener(DashboardActivity dashboardActivity, int n) {
        this.action = n;
        this.dashboardActivity = dashboardActivity;
    }
}
