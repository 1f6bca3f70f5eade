/*
 * Serves five settings-screen clicks from one class, chosen by an integer set at construction.
 * Actions 0 to 2 build a link from a category string resource and pass it to navigateToRegister,
 * each with its own string-table label. Action 3 pops the navigation back stack and removes the
 * activity header from rootLayout. Any other value logs the user out.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_settings.FragmentSettings;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class SettingsClickListener implements View.OnClickListener {
    
    // Selects which settings action the click performs
    public final int action;
    
    public final FragmentSettings fragment;
    
    public SettingsClickListener(FragmentSettings fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // Actions 0, 1 and 2 differ only in their link category and label: terms, privacy policy
        // and security notice.
        switch (action) {
            case 0:
                fragment.navigateToRegister(fragment.buildTncLink(fragment.getString(R.string.tnc_link_category)),
                    StringTable.get(14847)
                );
                return;
            case 1:
                fragment.navigateToRegister(fragment.buildTncLink(fragment.getString(R.string.privacy_policy_link_category)),
                    StringTable.get(14846)
                );
                return;
            case 2:
                fragment.navigateToRegister(fragment.buildTncLink(fragment.getString(R.string.security_notice_link_category)),
                    StringTable.get(14845)
                );
                return;
            case 3:
                // Navigation.findNavController throws IllegalStateException if the fragment view
                // has no NavController.
                NavController navController = Navigation.findNavController(fragment.getFragmentView());
                navController.popBackStack();
                ((BaseActivity) fragment.getAppCompatActivity()).removeHeader((ViewGroup)
                    fragment.getAppCompatActivity().findViewById(R.id.rootLayout));
                return;
            default:
                // Reached for every action outside 0 to 3.
                fragment.logoutUser();
        }
    }
}
