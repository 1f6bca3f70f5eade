/*
 * Shows the logout screen and fills a transaction summary list from one of several sources, chosen
 * in onCreate from intent extras. A timeout logout reads a stored logout JSON from
 * GlobalSingleton. A blocked or duplicate logout, or a supplied message, parses a
 * DefaultResponseBody from an intent extra. Otherwise the activity sends a secure logout request,
 * and LogoutApiListener renders the result and clears the request cache and cookies. Every path
 * ends in TransactionSummaryRecyclerAdapter, which gets the summaries and the login and logout
 * times. openDeviceSession sends a device request whose listener stores the returned devices in
 * GlobalSingleton and moves on to LoginMainActivity.
 */
package com.velbefen.qr.biz.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.DefaultResponseBody;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.logout.LogoutResponse;
import com.velbefen.qr.biz.api.response.logout.Summary;
import com.velbefen.qr.biz.api.response.logout.TransactionSummaryRecyclerAdapter;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.login.LoginMainActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HeaderClickListener;

public class LogoutActivity extends BaseActivity {

    public static final String TRANSACTION_DATA_FROM_DUPLICATE = null;
    public static final String TRANSACTION_DATA_FROM_L_BLOCKED = null;
    public static final String IS_FROM_L_BLOCKED = null;

    public static final String LOGOUT_ERROR_RESPONSE = null;
    public static final String LOGOUT_ERROR_MESSAGE = null;
    /**
     * Read once in onCreate from boolean extras. onCreate tests them in the order timeout,
     * blocked, duplicate, so when several are true only the first one acts. showTransactionSummary
     * reads fromBlocked and fromDuplicate again to decide whether to use responseBody.
     */
    public boolean fromTimeout, fromBlocked, fromDuplicate;
    /**
     * Set only on the timeout path, from the JSON held by GlobalSingleton.
     */
    public LogoutResponse logoutResponse;

    /**
     * Set by the blocked, duplicate and message paths just before showTransactionSummary, which
     * dereferences it under the same conditions.
     */
    public DefaultResponseBody responseBody;

    /**
     * message is shown in the text view and also chooses the message path; responseJson is only
     * parsed on that path.
     */
    public String message, responseJson;

    static {
        // Runs once when the class loads, so the class is registered with StringTable before any
        // StringTable.get call in this activity.
        StringTable.init(LogoutActivity.class, 64);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout_activity_layout);
        ViewGroup viewGroup = findViewById(R.id.rootLayout);
        HeaderClickListener headerClickListener = new HeaderClickListener(this);
        String loginBtnLabel = getString(R.string.login_button_label);

        // The header carries the login icon, and its clicks go to headerClickListener.
        addHeader(viewGroup, 0, null, StringTable.get(697), 0, null, R.drawable.login_white, headerClickListener, loginBtnLabel);
        TextView tvMessage = (AppCompatTextView) findViewById(R.id.logout_tv_message);
        message = getIntent().getStringExtra(StringTable.get(698));
        responseJson = getIntent().getStringExtra(StringTable.get(699));
        // A null or empty message leaves the text view with the text from the layout.
        if (!StringUtils.isNullOrEmpty(message)) {
            tvMessage.setText(message);
        }

        toFilterTouchesWhenObscured(findViewById(android.R.id.content).getRootView());

        RecyclerView recyclerView = findViewById(R.id.logout_transaction_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Gson gson = new Gson();
        fromTimeout = getIntent().getBooleanExtra(StringTable.get(700), false);
        fromBlocked = getIntent().getBooleanExtra(StringTable.get(701), false);
        fromDuplicate = getIntent().getBooleanExtra(StringTable.get(702), false);

        // The timeout path takes precedence over the blocked and duplicate flags.
        if (fromTimeout) {
            // Gson returns null for a null or empty string, and the null checks below then keep
            // the defaults.
            logoutResponse = gson.fromJson(GlobalSingleton.getInstance().getTimeoutLogoutString(), LogoutResponse.class);

            List<Summary> summaryList = new ArrayList<>();
            // Defaults: an empty list, with one placeholder string used for both the login and the
            // logout time.
            String loginTime = StringTable.get(703);
            String lastLoginTime = loginTime;

            if (fromTimeout && (logoutResponse != null) && (logoutResponse.getLogoutDetails() != null)) {
                if(logoutResponse.getLogoutDetails().getSummaryList() != null) {
                    summaryList = logoutResponse.getLogoutDetails().getSummaryList();
                }
                loginTime = logoutResponse.getLogoutDetails().getLoginTime();
                lastLoginTime = logoutResponse.getLogoutDetails().getLogoutTime();
            }

            RecyclerView recyclerView2 = findViewById(R.id.logout_transaction_recyclerview);
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
            TransactionSummaryRecyclerAdapter adapter = new TransactionSummaryRecyclerAdapter(this, summaryList, loginTime, lastLoginTime);
            recyclerView2.setAdapter(adapter);

        } else if (fromBlocked) {
            responseBody = gson.fromJson(getIntent().getStringExtra(StringTable.get(704)), DefaultResponseBody.class);
            showTransactionSummary();
            stopScheduledService();
        } else if (fromDuplicate) {
            responseBody = gson.fromJson(getIntent().getStringExtra(StringTable.get(705)), DefaultResponseBody.class);
            pkmsLogout();
            showTransactionSummary();
        } else {
            if (!StringUtils.isNullOrEmpty(message)) {
                responseBody = gson.fromJson(responseJson, DefaultResponseBody.class);
                pkmsLogout();
                showTransactionSummary();

            } else {

                // Default path, with no flag and no message: stop the scheduled service, then
                // block the UI until LogoutApiListener dismisses the dialog.
                stopScheduledService();

                showProgressDialog(this);
                JSONObject body = new JSONObject();
                try {
                    body.put(StringTable.get(706), StringTable.get(707));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The response is parsed as LogoutResponse and handed to LogoutApiListener. The
                // body is the single field built above, and the second JSONObject is passed empty.
                MobileSecureRequest<LogoutResponse> request = new MobileSecureRequest<>(
                        LogoutResponse.class,
                        new LogoutApiListener(),
                        new CommonApiParameters(),
                        body,
                        new JSONObject());

                // The request is queued asynchronously, so onCreate returns before any summary is
                // shown on this path.
                ApiManager.getInstance(this).addToRequestQue(request);
            }
        }
    }

    /**
     * Used by the blocked, duplicate and message paths. The condition repeats those paths' checks.
     * When none holds, the list stays empty and both times show the placeholder. A null summary
     * list keeps the empty list, but the times are copied as returned even when null.
     */
    public final void showTransactionSummary() {

        List<Summary> summaryList = new ArrayList<>();
        String loginTime = StringTable.get(696);
        String lastLoginTime = loginTime;

        if (fromBlocked || !StringUtils.isNullOrEmpty(message) || fromDuplicate) {

            if(responseBody.getResponse().getSummaryList() != null) {
                summaryList = responseBody.getResponse().getSummaryList();
            }
            loginTime = responseBody.getResponse().getLoginTime();
            lastLoginTime = responseBody.getResponse().getLogoutTime();
        }

        RecyclerView recyclerView = findViewById(R.id.logout_transaction_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        TransactionSummaryRecyclerAdapter adapter = new TransactionSummaryRecyclerAdapter(this, summaryList, loginTime, lastLoginTime);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both callbacks dismiss the progress dialog and then run the same clean-up: pkmsLogout,
     * clearing the ApiManager cache, and removing cookies. Only onResponse fills the summary, so
     * after an error the list stays unset.
     */
    public class LogoutApiListener implements ApiListener {
        @Override
        public void onResponse(Object response) {
            LogoutResponse logoutResponse = (LogoutResponse) response;

            dismissProgressDialog();

            // The summary is rendered before pkmsLogout and the cache and cookie clearing run.
            showLogoutSummary(LogoutActivity.this, logoutResponse);

            pkmsLogout();
            ApiManager.getInstance(getApplicationContext()).removeAllCacheEntry();
            // removeAllCookies runs asynchronously and has no callback here. flush asks
            // CookieManager to write its current state to storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }

        @Override
        public void onError(VolleyError error) {
            dismissProgressDialog();
            error.printStackTrace();

            pkmsLogout();
            ApiManager.getInstance(getApplicationContext()).removeAllCacheEntry();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Applies the same fallback rules as the timeout branch in onCreate: empty list and
     * placeholder times unless logout details are present. It looks up the RecyclerView through
     * the activity it is given.
     */
    private void showLogoutSummary(AppCompatActivity activity, LogoutResponse logoutResponse) {
        List<Summary> summaryList = new ArrayList<>();
        String loginTime = StringTable.get(325);
        String lastLoginTime = loginTime;

        if (logoutResponse != null && logoutResponse.getLogoutDetails() != null) {
            if(logoutResponse.getLogoutDetails().getSummaryList() != null) {
                summaryList = logoutResponse.getLogoutDetails().getSummaryList();
            }
            loginTime = logoutResponse.getLogoutDetails().getLoginTime();
            lastLoginTime = logoutResponse.getLogoutDetails().getLogoutTime();
        }

        RecyclerView recyclerView = activity.findViewById(R.id.logout_transaction_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        TransactionSummaryRecyclerAdapter adapter = new TransactionSummaryRecyclerAdapter(activity, summaryList, loginTime, lastLoginTime);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Static, but it needs a live LogoutActivity. Binding IDs and the company ID come from the
     * activity, the CSRF token comes from GlobalSingleton, and main.new builds the inner listener
     * bound to that instance. The progress dialog shown here is dismissed in processResponse.
     */
    public static void openDeviceSession(LogoutActivity main) {
        String deviceId;
        String encryptedDeviceId;
        String companyId;

        main.showProgressDialog(main);

        deviceId = main.getBindingDeviceId();
        encryptedDeviceId = main.getBindingEncryptedId();
        companyId = main.getEncryptedCompanyId();

        JSONObject header = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            header.put(StringTable.get(689), StringTable.get(690));
            body.put(StringTable.get(691), StringTable.get(692));
            body.put(StringTable.get(693), deviceId);
            body.put(StringTable.get(694), encryptedDeviceId);
            body.put(StringTable.get(695), companyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobileOpenRequest<DeviceResponse> deviceRequest = new MobileOpenRequest<>(
                DeviceResponse.class,
                main.new DeviceResponseListener(main),
                GlobalSingleton.getInstance().getCsrfToken(),
                new CommonApiParameters(),
                header,
                body);

        ApiManager.getInstance(main).addToRequestQue(deviceRequest);
    }

    /**
     * Handles the device-session reply sent by openDeviceSession.
     */
    public class DeviceResponseListener extends AbstractResponseListener {

        public DeviceResponseListener(Context context) {
            super(context);
        }

        @Override
        public void onError(VolleyError error) {
            // On a failed request, ApiErrorHandler shows the error, and the click handler it
            // receives closes this activity.
            ApiErrorHandler.handleApiError(LogoutActivity.this, error, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        @Override
        public void processResponse(Object mResponse) {
            DeviceResponse response = (DeviceResponse) mResponse;

            // Three outcomes. A matching status stores the devices and opens login. A message that
            // contains both of the first two texts, or the third, stores an empty Devices, removes
            // the binding IDs and also opens login. Any other reply shows the message in a status
            // banner and keeps the user on this screen.
            if (response.getStatus().equalsIgnoreCase(StringTable.get(297))) {
                GlobalSingleton.getInstance().setDevices(response.getDevices());

                startActivity(new Intent(LogoutActivity.this, LoginMainActivity.class));
                finish();
                // Called after finish so the fade replaces the default exit animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if ((response.getMessage().contains(StringTable.get(298)) && response.getMessage().contains(StringTable.get(299)))
                    || response.getMessage().contains(StringTable.get(300))) {
                GlobalSingleton.getInstance().setDevices(new Devices());
                removeBindingIds();

                startActivity(new Intent(LogoutActivity.this, LoginMainActivity.class));
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            } else {
                ViewGroup contentView = findViewById(R.id.rootLayout);
                StatusBannerUtil.displayStatusBanner(LogoutActivity.this, contentView, 0, StringUtils.transformMessageWithNextLine(response.getMessage()), true);
            }
            // Runs in all three outcomes, including after finish in the first two.
            dismissProgressDialog();
        }
    }
}
