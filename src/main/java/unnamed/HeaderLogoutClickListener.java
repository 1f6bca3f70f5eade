/*
 * Header logout button: a tap runs the logout of the activity hosting the fragment.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;

// Header logout button of the drawer-era screens.
public class HeaderLogoutClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public HeaderLogoutClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host is cast to BaseActivity, so a fragment hosted elsewhere throws ClassCastException
     * on tap.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) fragment.getAppCompatActivity()).logout();
    }
}
