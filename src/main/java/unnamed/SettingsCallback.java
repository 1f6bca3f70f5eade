package unnamed;

import androidx.navigation.Navigation;

import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginDialogFragment;
import com.velbefen.qr.biz.pbqr_settings.FragmentSettings;
import com.velbefen.qr.biz.pbqr_settings.FragmentSettingsItemAdapter;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

// 0 toggle, 1 feature tap, 2 login failed, 3 dialog closed, 4 forgot password; origins as MultiCallback.onLoginSuccessful checks them.
public final class SettingsCallback implements FragmentSettingsItemAdapter.ToggleSwitchListener,
        FragmentSettingsItemAdapter.OnTapFeatureListener, AdhocLoginDialogFragment.OnLoginFailedListener,
        AdhocLoginDialogFragment.OnDismissDialogListener, AdhocLoginDialogFragment.OnSelectForgotPasswordListener {
    public final int action;
    public final FragmentSettings fragment;

    public SettingsCallback(FragmentSettings fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void toggled(String featureName, boolean isChecked) {
        if (isChecked) {
            Navigation.findNavController(fragment.getFragmentView()).navigate(R.id.quickLoginActivationFragment);
        } else {
            // Turning quick login off needs a fresh login first.
            fragment.showAdhocLogin(StringTable.get(6388));
        }
    }

    @Override
    public void onTapFeature(String featureName) {
        fragment.showAdhocLogin(StringTable.get(6389));
    }

    @Override
    public void onLoginFailed() {
        fragment.logoutUser();
    }

    @Override
    public void onDismissedDialog() {
        // Redraws the rows, so a switch moved before the login was abandoned shows the stored state again.
        fragment.settingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectForgotPassword() {
        fragment.navigateToRegister(fragment.buildTncLink(fragment.getString(R.string.forgot_password_link_category)),
                StringTable.get(12716));
    }
}
