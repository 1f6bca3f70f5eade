/*
 * Hosts the app's navigation graph inside a side drawer and picks the start screen from an intent
 * destination ID. Destination 0 either starts quick-login activation or wires up the full drawer
 * menu. The mailbox destination starts at the mailbox. Any other ID starts at that screen without
 * setting up the menu. showStartFragment rebuilds the graph with a new start destination and locks
 * the drawer. addDrawerHeader adds a menu button only when the destination is 0. In quick-login
 * mode, drawer selections send Settings and any unlisted item through plpFragment, with device IDs
 * passed in a bundle.
 */
package com.velbefen.qr.biz.navigation;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import strings.StringTable;

import com.google.android.material.navigation.NavigationView;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.login.PlpFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import java.util.Calendar;

public class MainDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final String DESTINATION_KEY = null;
    public static final String TO_MAILBOX_SCREEN = null;

    public static final String IS_FROM_PUSH_NOTIFICATION = null;
    public DrawerLayout drawerLayout;

    public NavigationView navigationView;
    /**
     * Assigned only in setupNavigation, so onSupportNavigateUp and onNavigationItemSelected depend
     * on that method having run.
     */
    public NavController navController;
    public AppCompatTextView versionTitle;

    public boolean fromPushNotification;

    public static final String FRAGMENT_PORTAL_KEY = null;
    public static final String FRAGMENT_PORTAL_HEADER = null;

    static {
        // Runs once when the class loads, registering the class with StringTable before its
        // lookups.
        StringTable.init(MainDrawerActivity.class, 41);
    }

    /**
     * Two destinations get a boolean flag passed as start arguments. A fresh graph is inflated
     * each time, and setGraph replaces the current graph and back stack. For example,
     * quickLoginActivationFragment yields a bundle with one true flag and the graph starting at
     * that fragment.
     */
    public final void showStartFragment(int fragmentPortalNum) {
        Bundle bundle = new Bundle();
        if (fragmentPortalNum == R.id.deviceManagementFragment) {
            bundle.putBoolean(StringTable.get(2460), true);
        } else if (fragmentPortalNum == R.id.quickLoginActivationFragment) {
            bundle.putBoolean(StringTable.get(2461), true);
        }

        NavHostFragment hostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // If no host fragment is found, the method returns before lockDrawer, so the drawer stays
        // in its current lock mode.
        if (hostFragment == null) return;
        NavInflater inflater = hostFragment.getNavController().getNavInflater();
        NavGraph graph = inflater.inflate(R.navigation.navigation_graph);
        graph.setStartDestination(fragmentPortalNum);
        hostFragment.getNavController().setGraph(graph, bundle);

        // Each start screen chosen this way keeps the drawer locked closed. setupNavigation does
        // not unlock it.
        lockDrawer();
    }

    /**
     * Destination 0 gets a menu icon that opens the drawer plus a logout button. Any other value
     * gets only the logout button. From onCreate, the push-notification path passes 0 and so gets
     * the menu icon. The mailbox path passes the mailbox ID and gets no menu icon.
     */
    public final void addDrawerHeader(String fragmentPortalHeader, int fragmentPortalNum) {
        if (fragmentPortalNum == 0)
            addHeader((ViewGroup) findViewById(R.id.rootLayout), R.drawable.side_menu_icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }, fragmentPortalHeader, 0, null, R.drawable.logout_white, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout();
                }
            }, getString(R.string.button_logout));
        else
            addHeader((ViewGroup) findViewById(R.id.rootLayout), 0, null, fragmentPortalHeader, 0, null, R.drawable.logout_white, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout();
                }
            }, getString(R.string.button_logout));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawerLayout);

        // 0 when the extra is absent, which selects the default path below.
        int destination = getIntent().getIntExtra(StringTable.get(2462), 0);
        getIntent().getIntExtra(StringTable.get(2463), 0);
        fromPushNotification = getIntent().getBooleanExtra(StringTable.get(2464), false);
        String message = StringTable.get(2465);
        String headerKey = StringTable.get(2466);
        String tag = StringTable.get(2467);

        if (destination == 0) {
            // Defaults to true, so a missing preference counts as the first time.
            boolean firstTimeQuickFragment = SharedPrefUtil.getBooleanPreference(getApplicationContext(), StringTable.get(2471), true);
            String quickLogin = GlobalSingleton.getInstance().getDevices().getQuickLogin();

            // Activation is shown when the first-time preference or PlpFragment.tapFingerprint is
            // set, and the device's quickLogin value matches, ignoring case. Clearing
            // tapFingerprint stops a later launch from taking this path through that flag alone.
            if ((firstTimeQuickFragment || PlpFragment.tapFingerprint) && (quickLogin.equalsIgnoreCase(StringTable.get(2472)))) {
                PlpFragment.tapFingerprint = false; //reset
                showStartFragment(R.id.quickLoginActivationFragment);
            } else {
                // A push notification starts at the mailbox, which locks the drawer.
                // setupNavigation still runs afterwards for the menu and header.
                if (fromPushNotification) {
                    LogUtil.d(tag, message + destination);

                    String fragmentPortalHeader = getIntent().getStringExtra(headerKey);
                    showStartFragment(R.id.mailboxMainFragment);
                    addDrawerHeader(fragmentPortalHeader, destination);
                }
                LogUtil.d(tag, StringTable.get(2473) + fromPushNotification);
                LogUtil.d(tag, StringTable.get(2474));
                setupNavigation();
            }
            LogUtil.d(tag, StringTable.get(2475) + destination);

        } else if (destination == R.id.mailboxMainFragment) {
            // Both branches start at the mailbox with the same header and differ only in what they
            // log.
            if (GlobalSingleton.getInstance().isQuickLogin()) {
                LogUtil.d(tag, StringTable.get(2468));

                String fragmentPortalHeader = getIntent().getStringExtra(headerKey);
                showStartFragment(R.id.mailboxMainFragment);
                addDrawerHeader(fragmentPortalHeader, destination);

                LogUtil.d(tag, StringTable.get(2469) + destination);
            } else {
                LogUtil.d(tag, message + destination);

                String fragmentPortalHeader = getIntent().getStringExtra(headerKey);
                showStartFragment(R.id.mailboxMainFragment);
                addDrawerHeader(fragmentPortalHeader, destination);
            }

            setupNavigation();
        } else {
            // Other destinations skip setupNavigation, so the drawer menu is not wired up and
            // navController stays unset.
            String fragmentPortalHeader = getIntent().getStringExtra(headerKey);
            showStartFragment(destination);
            addDrawerHeader(fragmentPortalHeader, destination);

            LogUtil.d(tag, StringTable.get(2470) + destination);
        }
    }

    /**
     * Hour ranges: 0–11 morning, 12–17 afternoon, 18–23 evening. For example, hour 12 gives
     * afternoon and hour 18 gives evening.
     */
    public String getGreetings() {
        Calendar cal = Calendar.getInstance();
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        String greetings;

        if (currentHour >= 0 && currentHour < 12) {
            greetings = getString(R.string.good_morning);
        } else if (currentHour >= 12 && currentHour < 18) {
            greetings = getString(R.string.good_afternoon);
        } else {
            greetings = getString(R.string.good_evening);
        }
        return greetings;
    }

    public void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // NavigationUI handles Up with the drawer layout. If it does not consume the event, the
        // default handling runs.
        return NavigationUI.navigateUp(navController, drawerLayout) || super.onSupportNavigateUp();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Requires the navHostFragment and the navigation view to be in the layout. It marks the first
     * menu item as checked, then fills the version label and the drawer header from the package
     * info and the stored profile.
     */
    public void setupNavigation() {
        navigationView = findViewById(R.id.navigationView);

        navController = Navigation.findNavController(this, R.id.navHostFragment);
        // setupWithNavController is followed by setting this activity as the listener, so
        // selections go to onNavigationItemSelected below rather than straight to the controller.
        NavigationUI.setupWithNavController(navigationView, navController);

        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().getItem(0).setChecked(true);

        versionTitle = findViewById(R.id.versionControl_title);
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionTitle.setText(StringTable.get(2483) + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        View header = navigationView.getHeaderView(0);
        AppCompatTextView txtGreetings = header.findViewById(R.id.txtGreetings);
        AppCompatTextView txtUserName = header.findViewById(R.id.nameTextView);
        AppCompatTextView txtDate = header.findViewById(R.id.lastLoginTextView);

        txtGreetings.setText(getGreetings());
        txtUserName.setText(GlobalSingleton.getInstance().getProfile().getUserName());
        txtDate.setText(StringTable.get(2484) + GlobalSingleton.getInstance().getProfile().getLastLogin());
    }

    /**
     * Always returns true, so the tapped item stays checked. The drawer is closed before
     * navigating.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.setChecked(true);
        drawerLayout.closeDrawers();

        // In quick-login mode, Mailbox, Payment and the transaction items navigate directly and
        // return. Settings, or any item not listed, falls through to plpFragment with the device
        // IDs. For example, Settings adds settingsMainFragment as the target ID, so plpFragment
        // receives both flags, the four IDs and that target.
        if (GlobalSingleton.getInstance().isQuickLogin()) {
            Devices devices = GlobalSingleton.getInstance().getDevices();

            Bundle bundle = new Bundle();
            bundle.putBoolean(StringTable.get(2476), true);
            String userId = devices.getUserId();
            bundle.putString(StringTable.get(2477), userId);
            String maskedUserId = devices.getMaskedUserId();
            bundle.putString(StringTable.get(2478), maskedUserId);
            String companyId = devices.getCompanyId();
            bundle.putString(StringTable.get(2479), companyId);
            String maskedCompanyId = devices.getMaskedCompanyId();
            bundle.putString(StringTable.get(2480), maskedCompanyId);
            bundle.putBoolean(StringTable.get(2481), true);

            switch (item.getItemId()) {
                case R.id.navMailbox:
                    navController.navigate(R.id.mailboxMainFragment);
                    return true;
                case R.id.navPayment:
                    navController.navigate(R.id.paymentMainFragment);
                    return true;
                case R.id.navSettings:
                    bundle.putInt(StringTable.get(2482), R.id.settingsMainFragment);
                    break;
                case R.id.navTransactionEnquiry:
                    navController.navigate(R.id.transactionEnquiryFragment);
                    return true;
                case R.id.navTransactionHistory:
                    navController.navigate(R.id.nav_graph_transaction_history);
                    return true;
                case R.id.navTransactionSummary:
                    navController.navigate(R.id.transactionHistoryMainFragment);
                    return true;
                default:
                    break;
            }
            navController.navigate(R.id.plpFragment, bundle);
        } else {
            // Without quick login every listed item navigates straight to its screen, Settings
            // included. An unlisted item does nothing.
            switch (item.getItemId()) {
                case R.id.navMailbox:
                    navController.navigate(R.id.mailboxMainFragment);
                    break;
                case R.id.navPayment:
                    navController.navigate(R.id.paymentMainFragment);
                    break;
                case R.id.navTransactionEnquiry:
                    navController.navigate(R.id.transactionEnquiryFragment);
                    break;
                case R.id.navTransactionSummary:
                    navController.navigate(R.id.transactionHistoryMainFragment);
                    break;
                case R.id.navTransactionHistory:
                    navController.navigate(R.id.nav_graph_transaction_history);
                    break;
                case R.id.navSettings:
                    navController.navigate(R.id.settingsMainFragment);
                    break;
            }
        }

        return true;
    }
}
