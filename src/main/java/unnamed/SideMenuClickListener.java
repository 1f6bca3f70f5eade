/*
 * Each click looks up the fragment's current activity and casts it, so that host must be a
 * MainDrawerActivity when the tap arrives or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.navigation.MainDrawerActivity;

// Header side-menu icon: opens the drawer of MainDrawerActivity.
public class SideMenuClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public SideMenuClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainDrawerActivity) fragment.getAppCompatActivity()).openDrawer();
    }
}
