/*
 * Hosts the landing navigation graph and decides whether it opens on the login screen or the
 * landing screen. onCreate marks the app as past the splash, reads a progress flag and a logged-in
 * flag, and starts GetAssetsService with device binding ids and a push token, but only while
 * GlobalSingleton's first-screen flag is unset. When the progress flag is on, a progress dialog is
 * shown and graph setup (init) waits until assetsReceiver handles an assets broadcast. Otherwise
 * init runs at once. The receiver is registered in onResume and removed in onStop, and it can pass
 * the asset result to a login screen registered through setLoginCallback.
 */
package com.velbefen.qr.biz.pbqr_modules.landing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseApplication;
import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.GetAssetsService;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import unnamed.NavDestinationHelper;

import stringres.StringTable;

public class RvmpLandingActivity extends BaseActivity {

    /**
     * Set by init and null until then, so onBackPressed and the receiver check it before using it.
     */
    public NavHostFragment navHostFragment;
    /**
     * When true, init is not run from onCreate and waits for the receiver. The preference read in
     * onCreate defaults to true when it has never been stored.
     */
    public boolean showProgress = false;
    /**
     * Chooses the start destination in init. It comes from the launch intent first and is
     * recomputed in the receiver from whether the singleton's devices carry a user id.
     */
    public boolean userLoggedIn;

    public static final String DIRECT_TO_LOGIN = null;

    static {
        StringTable.initStaticFields(RvmpLandingActivity.class, 265);
    }

    /**
     * Set by setLoginCallback and cleared by cancelLoginCallback. The receiver calls it only while
     * it is non-null and the current destination is loginFragment.
     */
    public LoginActivity loginActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landing_activity_graph_container);
        ((BaseApplication) getApplicationContext()).setAfterSplash(true);
        toFilterTouchesWhenObscured(findViewById(android.R.id.content).getRootView());
        showProgress = SharedPrefUtil.getBooleanPreference(this, StringTable.get(5677), true);
        userLoggedIn = getIntent().getBooleanExtra(StringTable.get(5678), false);

        // The flag is set right after the service starts, so later creations skip this block while
        // it stays set.
        if(!GlobalSingleton.getInstance().isFromFirstScreen()) {
            Intent getAssetsIntent = new Intent(this, GetAssetsService.class);
            getAssetsIntent.putExtra(StringTable.get(5680), 0);
            getAssetsIntent.putExtra(StringTable.get(5681), DeviceInfo.getBindingDeviceId(BaseActivity.getBaseActivity()));
            getAssetsIntent.putExtra(StringTable.get(5682), DeviceInfo.getBindingEncryptedId(BaseActivity.getBaseActivity()));
            getAssetsIntent.putExtra(StringTable.get(5683), DeviceInfo.getEncryptedCompanyId(BaseActivity.getBaseActivity()));
            getAssetsIntent.putExtra(StringTable.get(5686), StringTable.get(5684).replace(StringTable.get(5685), StringTable.get(5679)));
            getAssetsIntent.putExtra(StringTable.get(5687), getPushNotificationToken());

            startService(getAssetsIntent);
            GlobalSingleton.getInstance().setFromFirstScreen(true);
        }
        // Either the dialog is shown and the graph waits for the broadcast, or the graph is built
        // now. The graph is set up along only one of these paths.
        if (showProgress) {
            showProgressDialog(RvmpLandingActivity.this);
        } else {
            init();
        }

        boolean appForegroundedByNotificationClicked = getIntent().getBooleanExtra(StringTable.get(5688), false);
        // Written on every creation, so it becomes false whenever the launch intent lacks the
        // extra.
        SharedPrefUtil.setBooleanPreference(this, StringTable.get(5689), appForegroundedByNotificationClicked);

        String messageId = getIntent().getStringExtra(StringTable.get(5690));
        // A null id, or one equal to the table's 5679 string, leaves any previously stored id
        // untouched.
        if (messageId != null && !messageId.equals(StringTable.get(5679))) {
            SharedPrefUtil.setStringPreference(this, StringTable.get(5690), messageId);
        }

    }

    /**
     * Returns without setting a graph if the nav host is not in the layout. Otherwise it inflates
     * the landing graph, picks the start destination from userLoggedIn, and sets the graph with
     * empty arguments. It replaces any graph already set each time it runs.
     */
    public final void init() {
        Bundle args = new Bundle();
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);

        if (navHostFragment == null)
            return;

        NavController navController = navHostFragment.getNavController();
        NavInflater inflater = navController.getNavInflater();
        NavGraph graph = inflater.inflate(R.navigation.rvmp_nav_graph_landing);

        if (userLoggedIn) {
            graph.setStartDestination(R.id.loginFragment);
        } else {
            // Binding ids are cleared before the landing screen is chosen when no user is logged
            // in.
            DeviceInfo.removeBindingIds(BaseActivity.getBaseActivity());

            graph.setStartDestination(R.id.landingFragment);
        }
        navController.setGraph(graph, args);
    }

    @Override
    public void onBackPressed() {
        // The null checks cover the time before init has set a graph. Only on registerFragment
        // does Back pop the nav stack instead of running the default handling.
        boolean isDashboardLanding = navHostFragment != null &&
                navHostFragment.getNavController().getCurrentDestination() != null &&
                NavDestinationHelper.getDestinationId(navHostFragment) == R.id.registerFragment;

        if (isDashboardLanding) {
            navHostFragment.getNavController().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so broadcasts sent while the activity is
        // stopped are not handled here.
        removeReceiverToActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is given to the base class first, and then registered with two actions.
        setBroadcastReceiver(assetsReceiver);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringTable.get(5691));
        filter.addAction(StringTable.get(5692));
        registerReceiverToActivity(filter);
    }

    /**
     * One action reads a message and a URL from the bundle extra and shows the update dialog. The
     * other may forward the power-params result to the login screen, then finishes the deferred
     * startup if a progress dialog was shown.
     */
    public final BroadcastReceiver assetsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(StringTable.get(11580))) {
                Bundle bundleData = intent.getBundleExtra(StringTable.get(11581));
                String messsageUpdate = bundleData.getString(StringTable.get(11582));
                String urlToUpdate = bundleData.getString(StringTable.get(11583));
                showUpdateDialog(messsageUpdate, urlToUpdate);
            } else if (action.equals(StringTable.get(11584))){

                Bundle bundleData = intent.getBundleExtra(StringTable.get(11581));
                // The error code defaults to 0 when the extra is absent, which skips the
                // forwarding.
                int errorCode = intent.getIntExtra(StringTable.get(11585), 0);

                //pass power params' status to login screen only when Login fragment has been loaded
                if (errorCode == 1 && bundleData != null) {
                   // The flag defaults to true when the bundle lacks the key.
                   boolean isSuccessToGetPowerParams = bundleData.getBoolean(StringTable.get(11586), true);
                    if(navHostFragment != null
                            && navHostFragment.getNavController().getCurrentDestination() != null
                            && loginActivity != null) {
                        if(NavDestinationHelper.getDestinationId(navHostFragment) == R.id.loginFragment) {
                            loginActivity.assetsReceived(isSuccessToGetPowerParams);
                        }
                    }
                }

                // showProgress is not cleared here, so every later broadcast of this action
                // repeats the login check, the dismiss and the graph reset.
                if (showProgress) {
                    userLoggedIn = GlobalSingleton.getInstance().getDevices()
                            .getUserId() != null;
                    dismissProgressDialog();
                    init();
                }
            }
        }
    };

    /**
     * set instance of login fragment to call its methods in rvmplandingactivity
     */
    public void setLoginCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * set login activity reference to null
     */
    public void cancelLoginCallback() {
        this.loginActivity = null;
    }


}
