/*
 * Click handler for the dashboard whose type picks the action. Type 0 navigates to the mailbox
 * screen, and any other type reloads the transaction history.
 */
package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.FragmentDashboard;
import com.velbefen.qr.biz.release.R;

public final class FragmentDashboardClickListener implements View.OnClickListener {
    public final int type;
    public final FragmentDashboard fragment;

    public FragmentDashboardClickListener(FragmentDashboard fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                int DEFAULT_INDEX = FragmentDashboard.DEFAULT_INDEX;
                // findNavController needs the fragment's view to sit inside a NavHost, or it
                // throws IllegalStateException. The action id must be reachable from the current
                // destination.
                Navigation.findNavController(baseFragment.getFragmentView()).navigate(R.id.action_dashboardFragment_to_mailboxMainFragment);
                return;
            default:
                FragmentDashboard dashboard = this.fragment;
                int DEFAULT_INDEX2 = FragmentDashboard.DEFAULT_INDEX;
                dashboard.loadTransactionHistory();
                return;
        }
    }
}
