/*
 * Shows the logout screen: a header with a log-in-again button and a list of the transactions made
 * between the login and logout times. onCreate picks one source for that list from intent flags in
 * a fixed priority. The order is timeout (JSON stored in the global singleton), duplicate session,
 * blocked, a supplied message, and otherwise a live logout call through LogoutViewModel. The view
 * model calls back handleLogoutResponse, which fills the list, runs pkmsLogout and clears the
 * request cache and cookies. handleLoginResponse either goes to the landing screen or shows a
 * banner.
 */
package com.velbefen.qr.biz.pbqr_logout;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.response.DefaultResponseBody;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.logout.LogoutResponse;
import com.velbefen.qr.biz.api.response.logout.Summary;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.databinding.ActivityLogoutBinding;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginAgainClickListener;

import stringres.StringTable;

public class LogoutActivity extends BaseActivity implements LogoutViewModel.LogoutListener {

    public static final String IS_FROM_L_BLOCKED = null;
    public static final String TRANSACTION_DATA_FROM_L_BLOCKED = null;
    public static final String TRANSACTION_DATA_FROM_DUPLICATE = null;
    public static final String LOGOUT_ERROR_MESSAGE = null;
    public static final String LOGOUT_ERROR_RESPONSE = null;

    static {
        // Runs once when the class loads, before any instance code calls StringTable.get.
        StringTable.createClassMapping(LogoutActivity.class, 49);
    }

    public ActivityLogoutBinding binding;
    public LogoutViewModel viewModel;

    /**
     * These flags are tested in the order shown in onCreate. If several are true, only the first
     * one's branch runs.
     */
    public boolean isFromTimeout;
    public boolean isFromDuplicate;
    public boolean isFromLBlocked;

    public String message;
    /**
     * This is set only on the timeout path.
     */
    public LogoutResponse timeoutLogoutResponse;
    public String responseJson;
    /**
     * Parsed from an intent extra on the duplicate, blocked and message paths;
     * setupTransactionSummary reads it.
     */
    public DefaultResponseBody responseBody;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ViewModelProvider can return a view model that outlived an earlier activity instance, so
        // the listener is reset to this activity every time.
        viewModel = new ViewModelProvider(this).get(LogoutViewModel.class);
        viewModel.setListener(this);

        message = getIntent().getStringExtra(StringTable.get(1769));
        responseJson = getIntent().getStringExtra(StringTable.get(1770));
        isFromTimeout = getIntent().getBooleanExtra(StringTable.get(1771), false);
        isFromDuplicate = getIntent().getBooleanExtra(StringTable.get(1772), false);
        isFromLBlocked = getIntent().getBooleanExtra(StringTable.get(1773), false);

        ViewGroup fragmentRoot = findViewById(R.id.fragment_root);
        LoginAgainClickListener loginAgainClickListener = new LoginAgainClickListener(this);
        Drawable bgDrawable = getResources().getDrawable(R.drawable.pbqr_btn_red_curved, null);

        ViewsLayoutUtil.addHeaderWithButtonLayout(this, fragmentRoot, 0, null,
                StringTable.get(1774), 0, null, true,
                loginAgainClickListener, StringTable.get(1775), bgDrawable, 0);

        binding.logoutTransactionRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        Gson gson = new Gson();

        if(isFromTimeout) {

            // Gson returns null for a null stored string. In that case the defaults below stay: no
            // items, and the StringTable placeholder for both times.
            timeoutLogoutResponse = gson.fromJson(GlobalSingleton.getInstance().getTimeoutLogoutString(), LogoutResponse.class);

            List<Summary> summaryList = new ArrayList<>();
            String loginTime = StringTable.get(1776);
            String logoutTime = loginTime;

            // Only the null test decides here. getLogoutDetails itself is used without a check.
            if(isFromTimeout && timeoutLogoutResponse != null) {
                if(timeoutLogoutResponse.getLogoutDetails().getSummaryList() != null){
                    summaryList = timeoutLogoutResponse.getLogoutDetails().getSummaryList();
                }
                loginTime = timeoutLogoutResponse.getLogoutDetails().getLoginTime();
                logoutTime = timeoutLogoutResponse.getLogoutDetails().getLogoutTime();
            }
            TransactionSummaryRecyclerAdapter adapter = new TransactionSummaryRecyclerAdapter(this, summaryList, loginTime, logoutTime);
            binding.logoutTransactionRecyclerview.setAdapter(adapter);

        } else if (isFromDuplicate) {
            // The duplicate path clears the stored credentials and stops the scheduled service,
            // but does not call pkmsLogout.
            SharedPrefUtil.removeUserCredentials(this);
            responseBody = gson.fromJson(getIntent().getStringExtra(StringTable.get(1777)), DefaultResponseBody.class);
            setupTransactionSummary();
            stopScheduledService();
        } else if (isFromLBlocked) {
            responseBody = gson.fromJson(getIntent().getStringExtra(StringTable.get(1778)), DefaultResponseBody.class);
            pkmsLogout();
            setupTransactionSummary();
        } else if (!StringUtils.isNullOrEmpty(message)) {
            binding.logoutTvMessage.setText(message);
            responseBody = gson.fromJson(responseJson, DefaultResponseBody.class);
            // The message path shows the text and then takes the same cleanup-and-summary steps as
            // the blocked path.
            pkmsLogout();
            setupTransactionSummary();
        } else {
            // Live logout. The progress dialog shown here is dismissed in handleLogoutResponse or
            // handleApiError once the view model answers.
            stopScheduledService();
            showProgressDialog(this);
            viewModel.callLogout(getApplicationContext());
        }

        BaseActivity.toFilterTouchesWhenObscured(findViewById(android.R.id.content).getRootView());
    }

    /**
     * Called only from the duplicate, blocked and message branches, so the condition below is true
     * for each of them. responseBody must have parsed to non-null, or getResponse throws. A null
     * summary list leaves an empty one, and the adapter then shows just the header and footer
     * rows.
     */
    public final void setupTransactionSummary() {
        List<Summary> summaryList = new ArrayList<>();
        String loginTime = StringTable.get(1762);
        String logoutTime = loginTime;

        if(isFromDuplicate || !StringUtils.isNullOrEmpty(message) || isFromLBlocked) {
            if(responseBody.getResponse().getSummaryList() != null){
                summaryList = responseBody.getResponse().getSummaryList();
            }
            loginTime = responseBody.getResponse().getLoginTime();
            logoutTime = responseBody.getResponse().getLogoutTime();
        }
        TransactionSummaryRecyclerAdapter adapter = new TransactionSummaryRecyclerAdapter(this, summaryList, loginTime, logoutTime);
        binding.logoutTransactionRecyclerview.setAdapter(adapter);
    }

    public final void navigateToLanding() {
        Intent intent = new Intent(this, RvmpLandingActivity.class);
        intent.putExtra(StringTable.get(1763), true);
        // CLEAR_TOP with NEW_TASK, together with finish(), removes this screen from the back
        // stack, so Back cannot return to the logout page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void handleApiError(VolleyError error) {
        dismissProgressDialog();
        Context context = LogoutActivity.this;
        // Dismissing the error dialog closes this activity.
        ApiErrorHandler.handleApiError(context, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutActivity.this.finish();
            }
        });
    }

    @Override
    public void handleLoginResponse(DeviceResponse deviceResponse) {
        // The status is compared case-insensitively. On any other status, a message holding both
        // of the first two phrases, or the third, wipes the credentials and device binding ids
        // before going to the landing screen. Any other message is shown as a banner.
        if (deviceResponse.getStatus().equalsIgnoreCase(StringTable.get(1764))) {
            navigateToLanding();
        } else {
            if (deviceResponse.getMessage().contains(StringTable.get(1765)) && deviceResponse.getMessage().contains(StringTable.get(1766))
                    || deviceResponse.getMessage().contains(StringTable.get(1767))){
                SharedPrefUtil.removeUserCredentials(this);
                DeviceInfo.removeBindingIds(this);
                navigateToLanding();
            } else {
                StatusBannerUtil.displayStatusBanner(
                        this,
                        binding.fragmentRoot,
                        0,
                        StringUtils.transformMessageWithNextLine(deviceResponse.getMessage()),
                        true);
            }
        }
    }

    @Override
    public void handleLogoutResponse(@Nullable VolleyError error, @Nullable LogoutResponse logoutResponse) {
        dismissProgressDialog();
        // An error hides the list. If both arguments are null, the list is left untouched.
        if (error != null) {
            error.printStackTrace();
            binding.logoutTransactionRecyclerview.setVisibility(View.GONE);
        } else if (logoutResponse != null) {

            List<Summary> summaryList = new ArrayList<>();
            String loginTime = StringTable.get(1768);
            String logoutTime = loginTime;
            if(logoutResponse.getLogoutDetails() != null) {
                if(logoutResponse.getLogoutDetails().getSummaryList() != null){
                    summaryList = logoutResponse.getLogoutDetails().getSummaryList();
                }
                loginTime = logoutResponse.getLogoutDetails().getLoginTime();
                logoutTime = logoutResponse.getLogoutDetails().getLogoutTime();
            }
            TransactionSummaryRecyclerAdapter adapter = new TransactionSummaryRecyclerAdapter(this, summaryList, loginTime, logoutTime);
            binding.logoutTransactionRecyclerview.setAdapter(adapter);
        }
        // The cleanup runs whatever the outcome, so the session cookies and cached responses are
        // dropped even when the logout call failed.
        pkmsLogout();
        ApiManager.getInstance(getApplicationContext()).removeAllCacheEntry();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

}
