/*
 * Hosts the login navigation graph and, when getBoolIds returns true, inflates that graph again
 * with plpFragment as its start destination, passing arguments built from the device details
 * stored in GlobalSingleton. When getBoolIds returns false the host fragment is not touched.
 */
package com.velbefen.qr.biz.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import strings.StringTable;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

/**
 * Login Main Activity
 */
public class LoginMainActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_main_layout);
        BaseActivity.toFilterTouchesWhenObscured(findViewById(android.R.id.content).getRootView());

        if (getBoolIds()) {
            Bundle nav_payment_args = getNavDetailsBundle();
            // The null check skips graph setup when no fragment is found under the host ID.
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
            if (navHostFragment != null) {
                NavGraph navGraphPayment = navHostFragment.getNavController().getNavInflater().inflate(R.navigation.nav_graph_login);
                // The start destination is changed before setGraph because the arguments given to
                // setGraph go to the start destination.
                navGraphPayment.setStartDestination(R.id.plpFragment);
                navHostFragment.getNavController().setGraph(navGraphPayment, nav_payment_args);
            }

        }
    }

    /**
     * Builds the arguments for the start destination from the stored device details
     * @return bundle
     */
    private Bundle getNavDetailsBundle() {
        // Copies the plain and masked user and company identifiers from the stored device object
        // and adds a flag set to true.
        Bundle bundle = new Bundle();
        GlobalSingleton globalSingleton = GlobalSingleton.getInstance();

        String userId = globalSingleton.getDevices().getUserId();
        bundle.putString(StringTable.get(1705), userId);

        String maskedUserId = globalSingleton.getDevices().getMaskedUserId();
        bundle.putString(StringTable.get(1706), maskedUserId);

        String companyId = globalSingleton.getDevices().getCompanyId();
        bundle.putString(StringTable.get(1707), companyId);

        String maskedCompanyId = globalSingleton.getDevices().getMaskedCompanyId();
        bundle.putString(StringTable.get(1708), maskedCompanyId);
        bundle.putBoolean(StringTable.get(1709), true);

        return bundle;
    }

}
