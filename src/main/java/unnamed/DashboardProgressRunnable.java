/*
 * Posted work that shows the progress dialog of the activity hosting the dashboard fragment.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.FragmentDashboard;

public final class DashboardProgressRunnable implements Runnable {
    public final int type;
    public final FragmentDashboard fragment;

    public DashboardProgressRunnable(FragmentDashboard fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Case 0 and every other type run the same steps, so the type does not change the result.
        switch (this.type) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                int DEFAULT_INDEX = FragmentDashboard.DEFAULT_INDEX;
                ((BaseActivity) baseFragment.getAppCompatActivity()).showProgressDialog(baseFragment.getAppCompatActivity());
                return;
            default:
                BaseFragment hostFragment = this.fragment;
                int DEFAULT_INDEX2 = FragmentDashboard.DEFAULT_INDEX;
                ((BaseActivity) hostFragment.getAppCompatActivity()).showProgressDialog(hostFragment.getAppCompatActivity());
                return;
        }
    }
}
