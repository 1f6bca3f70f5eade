/*
 * Hosts the dashboard's navigation graph, starting at dashboardFragment, under a custom bottom bar
 * of four buttons that each get a DashboardClickListener with an index. Back presses pop the stack
 * when registerFragment is showing and otherwise take the default path. A broadcast receiver for
 * an update action is registered on resume and removed on stop, and the resume step also handles a
 * notification extra on the launch intent. hideNavigation, showNavigation and
 * setActionBarHeightMargin toggle the bar and set the nav host's bottom margin to match.
 */
package com.velbefen.qr.biz.pbqr_modules.dashboard;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.databinding.DashboardActivityGraphContainerBinding;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import unnamed.DashboardClickListener;
import unnamed.NavDestinationHelper;

import stringres.StringTable;

public class DashboardActivity extends BaseActivity {
    public NavHostFragment navHostFragment;
    public LinearLayout dashboardButton, duitNowQrButton, transactionButton, settingsButton;
    public ConstraintLayout bottomNavigationView;

    /**
     * Set true from a stored preference in onCreate or from a notification extra in onResume;
     * nothing in this class sets it back to false.
     */
    public boolean toOpenNotification = false;

    public static final String IS_NEW_DEVICE = null;

    static {
        StringTable.register(DashboardActivity.class, 43);
    }

    @Override
    public void onBackPressed() {
        // Short-circuits when the nav host or its current destination is missing, so those cases
        // take the default back behaviour.
        boolean registerFragmentVisible = navHostFragment != null && navHostFragment.getNavController().getCurrentDestination() != null && NavDestinationHelper.getDestinationId(navHostFragment) == R.id.registerFragment;
        if (registerFragmentVisible) {
            navHostFragment.getNavController().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(DashboardActivityGraphContainerBinding.inflate(getLayoutInflater()).getRoot());
        removeHeader(findViewById(R.id.rootLayout));

        Bundle startDestinationArgs = new Bundle();
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // Without the nav host the method stops here, so the graph is never set and the bottom
        // buttons stay unwired with their fields null.
        if (navHostFragment == null) {
            return;
        }

        NavInflater inflater = navHostFragment.getNavController().getNavInflater();
        NavGraph graph = inflater.inflate(R.navigation.rvmp_nav_graph_dashboard);

        // Set on the graph before setGraph, which navigates to the start destination at that
        // moment; this overrides whatever start the graph resource declares.
        graph.setStartDestination(R.id.dashboardFragment);

        navHostFragment.getNavController().setGraph(graph, startDestinationArgs);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        dashboardButton = findViewById(R.id.dashboard);
        duitNowQrButton = findViewById(R.id.duitnow_qr);
        transactionButton = findViewById(R.id.transaction);
        settingsButton = findViewById(R.id.settings);

        // Indexes follow dashboard 0, QR 1, settings 2 and transaction 3, not the order in which
        // the buttons are looked up.
        dashboardButton.setOnClickListener(new DashboardClickListener(this, 0));
        duitNowQrButton.setOnClickListener(new DashboardClickListener(this, 1));
        settingsButton.setOnClickListener(new DashboardClickListener(this, 2));
        transactionButton.setOnClickListener(new DashboardClickListener(this, 3));

        if (SharedPrefUtil.getBooleanPreference(getApplicationContext(), StringTable.get(6364), false)) {
            toOpenNotification = true;
        }

        if (getIntent().getBooleanExtra(StringTable.get(6365), false)) {
            // The action starts from dashboardFragment, which setGraph has just made current, so
            // it can be used here in onCreate.
            navHostFragment.getNavController().navigate(R.id.action_dashboardFragment_to_quickLoginActivationFragment);

        }

        BaseActivity.toFilterTouchesWhenObscured(findViewById(android.R.id.content).getRootView());
    }

    @Override
    public void onResume() {
        super.onResume();

        setBroadcastReceiver(updateReceiver);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringTable.get(6366));
        registerReceiverToActivity(intentFilter);

        // getIntent() returns the same launch intent on every resume, so this extra is removed
        // once handled and the dashboard navigation happens once per launch intent.
        if (getIntent().getBooleanExtra(StringTable.get(6367), false)) {
            toOpenNotification = true;

            String appId = getIntent().getStringExtra(StringTable.get(6368));
            // The app ID from the intent is stored only when it is present and differs from one
            // StringTable value; otherwise the stored one is kept.
            if ((appId != null) && !appId.equals(StringTable.get(6369))) {
                SharedPrefUtil.setStringPreference(this, StringTable.get(6368), appId);
            }

            getIntent().removeExtra(StringTable.get(6367));

            navHostFragment.getNavController().navigate(R.id.dashboardFragment);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        removeReceiverToActivity();
    }

    public void hideNavigation() {
        // Besides hiding the bar, this zeroes the nav host's margins so its content fills the
        // space the bar used.
        if (bottomNavigationView.getVisibility() != View.GONE) bottomNavigationView.setVisibility(View.GONE);

        if (navHostFragment != null && navHostFragment.getView() != null) {
            View fragmentView = navHostFragment.getView();

            if (fragmentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) fragmentView.getLayoutParams()).setMargins(0, 0, 0, 0);
                fragmentView.requestLayout();
            }
        }
    }

    /**
     * Only shows the bar; the nav host's bottom margin is restored separately by
     * setActionBarHeightMargin.
     */
    public void showNavigation() {
        if (bottomNavigationView.getVisibility() != View.VISIBLE) bottomNavigationView.setVisibility(View.VISIBLE);
    }

    public void setActionBarHeightMargin() {
        if (navHostFragment != null && navHostFragment.getView() != null) {
            View fragmentView = navHostFragment.getView();

            int bottomMargin = 0;

            TypedValue tv = new TypedValue();
            boolean actionBarAvailable = getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            // If the theme lacks actionBarSize the margin stays 0; otherwise the dimension is
            // converted to pixels, for example 56dp at a density of 3 gives 168px.
            if (actionBarAvailable) bottomMargin = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

            if (fragmentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) fragmentView.getLayoutParams()).setMargins(0, 0, 0, bottomMargin);
                fragmentView.requestLayout();
            }
        }
    }


    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a matching action is handled; the two strings from the bundle extra are handed
            // to showUpdateDialog.
            if (intent.getAction().equals(StringTable.get(9959))) {
                Bundle bundle = intent.getBundleExtra(StringTable.get(9960));
                showUpdateDialog(bundle.getString(StringTable.get(9961)), bundle.getString(StringTable.get(9962)));
            }
        }
    };
}
