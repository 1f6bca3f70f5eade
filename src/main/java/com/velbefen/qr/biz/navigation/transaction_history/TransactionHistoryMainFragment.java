/*
 * Shows a transaction history list and a horizontal statistics graph, each filled from a server
 * response. onCreateView gives both lists placeholder adapters and requests the history once. It
 * requests statistics whenever the spinner selection changes. When GlobalSingleton reports a quick
 * login, both requests go through retryWithIgnition, which refreshes the session and then calls
 * the static loaders; otherwise secure requests are queued directly. The two inner listeners read
 * the recycler fields set in onCreateView, swap in real adapters or show an error banner, and
 * dismiss the progress dialog, so onCreateView must run before any response is handled.
 */
package com.velbefen.qr.biz.navigation.transaction_history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.statistics.Statistics;
import com.velbefen.qr.biz.api.response.statistics.StatisticsResponse;
import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.api.response.transaction_history.TransactionHistoryResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.navigation.transaction_history.adapter.DefaultRecyclerViewAdapter;
import com.velbefen.qr.biz.navigation.transaction_history.adapter.GraphRecyclerAdapter;
import com.velbefen.qr.biz.navigation.transaction_history.adapter.TransactionFourDaysAdapter;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.Ignition;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HeaderLogoutClickListener;
import unnamed.SideMenuClickListener;

public class TransactionHistoryMainFragment extends BaseFragment {

    /**
     * Both are assigned in onCreateView and later read by the response listeners, which replace
     * their adapters when data arrives.
     */
    public RecyclerView transactionRecycler, graphRecycler;

    /**
     * Parsed with Gson in onCreate as a TransactionHistoryResponse.
     */
    public String jsonData = StringTable.get(47);

    public static final int makeItDefaultOnce = 0;

    /**
     * Requires the hosting activity to be a BaseActivity, since the cast below fails otherwise; it
     * adds a header to that activity's rootLayout with a side-menu button on one side and a logout
     * button on the other.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BaseActivity) getAppCompatActivity()).addHeader(getAppCompatActivity().findViewById(R.id.rootLayout),
                R.drawable.side_menu_icon, new SideMenuClickListener(this), getString(R.string.nav_transaction_summary), 0, null,
                R.drawable.logout_white, new HeaderLogoutClickListener(this), getString(R.string.button_logout));

        TransactionHistoryResponse jsonToTransactionModel = new Gson().fromJson(jsonData, TransactionHistoryResponse.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.transaction_history_main_fragment_layout, container, false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        LinearLayoutManager transactionListManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        this.transactionRecycler = view.findViewById(R.id.transactionHistoryRecyclerView);
        this.transactionRecycler.setLayoutManager(transactionListManager);

        LinearLayoutManager graphManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // With stack-from-end, the horizontal graph is laid out from its last item, so when the
        // bars overflow the width the newest end is the part in view.
        graphManager.setStackFromEnd(true);
        this.graphRecycler = view.findViewById(R.id.graphRecyclerView);
        this.graphRecycler.setLayoutManager(graphManager);

        AppCompatSpinner spinner = view.findViewById(R.id.spinner);
        // Placeholder adapters give each list an adapter before any response exists; the listeners
        // later replace them with data adapters, or fall back to a new placeholder when a list
        // comes back empty.
        graphRecycler.setAdapter(new DefaultRecyclerViewAdapter());
        transactionRecycler.setAdapter(new DefaultRecyclerViewAdapter());

        // Android spinners normally report their initial selection once after layout, so this
        // usually also sends the first statistics request alongside the history request below.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                LogUtil.d(StringTable.get(1979), StringTable.get(1980));

                // The period argument is the one-based spinner position, so position 0 formats 1
                // and position 2 formats 3; Locale.UK keeps the digits independent of the device
                // locale.
                String summaryDate = String.format(Locale.UK, StringTable.get(1981), (pos + 1));

                // Under quick login the session is refreshed first, and code 11 makes
                // retryWithIgnition call loadStatistics with this same summaryDate.
                if (GlobalSingleton.getInstance().isQuickLogin()) {
                    retryWithIgnition(11, summaryDate);
                } else {
                    ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

                    JSONObject mobileAppHeader = new JSONObject();
                    JSONObject mobileAppBody = new JSONObject();
                    // A JSONException is only printed, and the request is still sent with whatever
                    // fields were added before the failure.
                    try {
                        mobileAppHeader.put(StringTable.get(1982), StringTable.get(1983));
                        mobileAppBody.put(StringTable.get(1984), summaryDate);
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                    // The response is parsed as StatisticsResponse and handed to
                    // StatisticsListener, which replaces the graph adapter and dismisses the
                    // progress dialog shown above.
                    MobileSecureRequest clientRequest = new MobileSecureRequest<>(StatisticsResponse.class,
                            new StatisticsListener(getAppCompatActivity()), new CommonApiParameters(), mobileAppHeader, mobileAppBody);
                    ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(clientRequest);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Initial history load: code 10 routes to loadTransactionHistory after the session
        // refresh, and that loader takes no date, so the string passed here is not used on that
        // path.
        if (GlobalSingleton.getInstance().isQuickLogin()) {
            retryWithIgnition(10, StringTable.get(63));
        } else {
            ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

            JSONObject mobileAppHeader = new JSONObject();
            try {
                mobileAppHeader.put(StringTable.get(64), StringTable.get(65));
            } catch (JSONException je) {
                je.printStackTrace();
            }
            // The history request sends only a header and an empty body.
            MobileSecureRequest clientRequest = new MobileSecureRequest<>(TransactionHistoryResponse.class,
                    new TransactionHistoryListener(getAppCompatActivity()), new CommonApiParameters(), mobileAppHeader, new JSONObject());
            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(clientRequest);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * An inner class rather than a static one, because processResponse writes the enclosing
     * fragment's transactionRecycler; the static loaders therefore create it with the fragment.new
     * syntax.
     */
    public class TransactionHistoryListener extends AbstractResponseListener {

        public TransactionHistoryListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            TransactionHistoryResponse thResponse = (TransactionHistoryResponse) response;
            // The status is compared case-insensitively. On a mismatch the server message is shown
            // in a banner and the list keeps its current adapter. The progress dialog is dismissed
            // in either case.
            if (thResponse.getStatus().equalsIgnoreCase(StringTable.get(2018))) {

                List<History> sixDaysList = new ArrayList<>();

                sixDaysList = thResponse.getTransactionHistoryBody().getHistoryList();

                // A non-empty list goes to TransactionFourDaysAdapter whole, with no trimming
                // here; an empty list resets the view to a fresh placeholder so stale rows do not
                // remain.
                if (sixDaysList.size() > 0) {
                    TransactionFourDaysAdapter transactionFourDaysAdapter = new TransactionFourDaysAdapter(TransactionHistoryMainFragment.this.getContext(), sixDaysList);
                    transactionRecycler.setAdapter(transactionFourDaysAdapter);
                } else {
                    transactionRecycler.setAdapter(new DefaultRecyclerViewAdapter());
                }
            } else {
                // The banner is attached to the activity's rootLayout, and the message passes
                // through transformMessageWithNextLine before display.
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), getAppCompatActivity().findViewById(R.id.rootLayout),
                        0, StringUtils.transformMessageWithNextLine(thResponse.getMessage()), true);
            }
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }

    /**
     * Mirrors TransactionHistoryListener for the graph: it needs the enclosing fragment's
     * graphRecycler, and it runs for both the secure request and the loadStatistics path.
     */
    public class StatisticsListener extends AbstractResponseListener {

        public StatisticsListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            StatisticsResponse sResponse = (StatisticsResponse) response;
            if (sResponse.getStatus().equalsIgnoreCase(StringTable.get(2022))) {
                List<Statistics> statistics = sResponse.getStatisticsBody().getStatistics();
                if (statistics.size() > 0) {
                    // Unlike the history adapter, which takes the fragment's context, this adapter
                    // is built with the activity.
                    GraphRecyclerAdapter graphRecyclerAdapter = new GraphRecyclerAdapter(getAppCompatActivity(), statistics);
                    graphRecycler.setAdapter(graphRecyclerAdapter);
                } else {
                    graphRecycler.setAdapter(new DefaultRecyclerViewAdapter());
                }
            } else {
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), getAppCompatActivity().findViewById(R.id.rootLayout),
                        0, StringUtils.transformMessageWithNextLine(sResponse.getMessage()), true);
            }
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }

    /**
     * Static so the ignition callbacks can run it for a given fragment. It sends an open request
     * carrying the current CSRF token from GlobalSingleton, along with the binding device id,
     * encrypted binding id and encrypted company id from BaseActivity. The progress dialog it
     * shows is dismissed by TransactionHistoryListener.
     */
    public static void loadTransactionHistory(TransactionHistoryMainFragment transactionHistoryMainFragment) {
        ((BaseActivity) transactionHistoryMainFragment.getAppCompatActivity()).showProgressDialog(transactionHistoryMainFragment.getAppCompatActivity());

        JSONObject mobileAppHeader = new JSONObject();
        JSONObject mobileAppBody = new JSONObject();
        try {
            mobileAppHeader.put(StringTable.get(48), StringTable.get(49));
            mobileAppBody.put(StringTable.get(50), StringTable.get(51));
            mobileAppBody.put(StringTable.get(52), BaseActivity.getBaseActivity().getBindingDeviceId());
            mobileAppBody.put(StringTable.get(53), BaseActivity.getBaseActivity().getBindingEncryptedId());
            mobileAppBody.put(StringTable.get(54), BaseActivity.getBaseActivity().getEncryptedCompanyId());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // The same TransactionHistoryListener handles this response, so both the quick-login and
        // direct paths update the list the same way.
        MobileOpenRequest clientRequest = new MobileOpenRequest<>(TransactionHistoryResponse.class,
                transactionHistoryMainFragment.new TransactionHistoryListener(transactionHistoryMainFragment.getAppCompatActivity()),
                GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), mobileAppHeader, mobileAppBody);
        ApiManager.getInstance(transactionHistoryMainFragment.getAppCompatActivity()).addToRequestQue(clientRequest);
    }

    /**
     * Same as loadTransactionHistory, but the body also carries summaryDate, and the response goes
     * to StatisticsListener, which fills the graph.
     */
    public static void loadStatistics(TransactionHistoryMainFragment transactionHistoryMainFragment, String summaryDate) {
        ((BaseActivity) transactionHistoryMainFragment.getAppCompatActivity()).showProgressDialog(transactionHistoryMainFragment.getAppCompatActivity());
        JSONObject mobileAppHeader = new JSONObject();
        JSONObject mobileAppBody = new JSONObject();
        try {
            mobileAppHeader.put(StringTable.get(55), StringTable.get(56));
            mobileAppBody.put(StringTable.get(57), summaryDate);
            mobileAppBody.put(StringTable.get(58), StringTable.get(59));
            mobileAppBody.put(StringTable.get(60), BaseActivity.getBaseActivity().getBindingDeviceId());
            mobileAppBody.put(StringTable.get(61), BaseActivity.getBaseActivity().getBindingEncryptedId());
            mobileAppBody.put(StringTable.get(62), BaseActivity.getBaseActivity().getEncryptedCompanyId());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        MobileOpenRequest clientRequest = new MobileOpenRequest<>(StatisticsResponse.class,
                transactionHistoryMainFragment.new StatisticsListener(transactionHistoryMainFragment.getAppCompatActivity()),
                GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), mobileAppHeader, mobileAppBody);
        ApiManager.getInstance(transactionHistoryMainFragment.getAppCompatActivity()).addToRequestQue(clientRequest);
    }

    // Refreshes the session first; 10 then loads the transaction history, 11 the statistics.
    public final void retryWithIgnition(final int showSpinnerWithMessageId, final String summaryDate) {

        // A new Ignition is built on each call, and the result listener is registered before
        // ignite so that the outcome reaches these callbacks.
        final Ignition ignition = new Ignition(getAppCompatActivity());
        ignition.setOnIgnitionResultListener(new Ignition.OnIgnitionResultListener() {
            @Override
            public void ignitionSucceedWithNewToken() {
                // Any code other than 10 or 11 sends no request after a successful refresh.
                if (showSpinnerWithMessageId == 10) {
                    loadTransactionHistory(TransactionHistoryMainFragment.this);
                } else if (showSpinnerWithMessageId == 11) {
                    loadStatistics(TransactionHistoryMainFragment.this, summaryDate);
                }
            }

            @Override
            public void ignitionSucceedWithSameToken() {
                if (showSpinnerWithMessageId == 10) {
                    loadTransactionHistory(TransactionHistoryMainFragment.this);
                } else if (showSpinnerWithMessageId == 11) {
                    loadStatistics(TransactionHistoryMainFragment.this, summaryDate);
                }
            }

            @Override
            public void ignitionPasswordExchangeFail(String csrfToken) {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                // The refresh failure is reported through the shared API error handler as a
                // CustomVolleyError built from a table message, with a null third argument.
                ApiErrorHandler.handleApiError(getAppCompatActivity(),
                        new CustomVolleyError(StringTable.get(1975), 2), null);
            }

            @Override
            public void ignitionFail(VolleyError volleyError) {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                // The network error from the refresh is passed to the shared handler unchanged,
                // after the progress dialog is dismissed.
                ApiErrorHandler.handleApiError(getAppCompatActivity(), volleyError, null);
            }
        });
        // The refresh starts from the current CSRF token, and the activity's rootLayout is passed
        // as the view group Ignition works with.
        ignition.ignite(GlobalSingleton.getInstance().getCsrfToken(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));
    }
}
