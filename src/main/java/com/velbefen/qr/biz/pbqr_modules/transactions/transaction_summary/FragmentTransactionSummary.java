/*
 * Shows transaction statistics for a chosen period. A tab row picks the period, and each new tab
 * choice sends a statistics request. The response fills a horizontal bar graph and a vertical
 * list. onCreateView sets up both RecyclerViews with placeholder adapters, sends the request for
 * the tab already selected, and then listens for tab changes. A quick-login session sends an open
 * request carrying a CSRF token and device identifiers; any other session sends a secure request.
 * Each request gets its own TotalStatisticsListener, and the shared fields requestCount and
 * periodType decide which response may update the lists.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.statistics.TotalStatistics;
import com.velbefen.qr.biz.api.response.statistics.TotalStatisticsResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary.adapter.DefaultRVAdapter;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary.adapter.TotalTransactionAdapter;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary.adapter.TransactionGraphRecyclerAdapter;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;

import stringres.StringTable;

/**
 * description: Transaction Summary
 */
public class FragmentTransactionSummary extends BaseFragment {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Both lists start with DefaultRVAdapter placeholders. TotalStatisticsListener gives them real
     * adapters only after a successful response that has records.
     */
    public RecyclerView transactionHistoryRecyclerView, graphRecyclerView;
    public TabLayout tabLayout;
    /**
     * Period of the most recent request. processResponse reads it to decide whether to trim
     * records, which works because only the latest response passes the sequence check.
     */
    public String periodType;
    /**
     * Incremented once for each TotalStatisticsListener created, so it always equals the requestId
     * of the newest listener.
     */
    private int requestCount;

    /**
     * Sends the secure statistics request for the given period. The progress dialog shown here is
     * dismissed later in TotalStatisticsListener.processResponse.
     */
    public final void fetchTotalStatistics(String period) {
        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
        periodType = period;

        JSONObject params = new JSONObject();
        JSONObject body = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever keys were
        // put before the failure.
        try {
            params.put(StringTable.get(9105), StringTable.get(9106));

            body.put(StringTable.get(9107), period);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Creating the listener advances requestCount, which turns any earlier pending request
        // into a stale one.
        MobileSecureRequest<TotalStatisticsResponse> request = new MobileSecureRequest<>(
                TotalStatisticsResponse.class
                , new TotalStatisticsListener(getAppCompatActivity())
                , new CommonApiParameters(), params, body);
        // The request is queued through the shared ApiManager, and the listener's processResponse
        // later receives the parsed TotalStatisticsResponse.
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);

    }

    /**
     * Quick-login variant: it does nothing unless userId is 11, which both callers in this class
     * pass. It sends an open request with the global CSRF token, the device services type, and the
     * binding and company identifiers from DeviceInfo.
     */
    public final void fetchQuickLoginStatistics(int userId, String period) {
        if (userId == 11) {
            ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
            periodType = period;

            JSONObject params = new JSONObject();
            JSONObject body = new JSONObject();
            try {
                params.put(StringTable.get(9108), StringTable.get(9109));

                body.put(StringTable.get(9110), period);
                body.put(StringTable.get(9111), BaseActivity
                        .getBaseActivity().getDeviceServicesType());
                body.put(StringTable.get(9112), DeviceInfo.getBindingDeviceId(getAppCompatActivity()));
                body.put(StringTable.get(9113), DeviceInfo.getBindingEncryptedId(getAppCompatActivity()));
                body.put(StringTable.get(9114), DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MobileOpenRequest<TotalStatisticsResponse> request =
                    new MobileOpenRequest<>(
                            TotalStatisticsResponse.class
                            , new TotalStatisticsListener(getAppCompatActivity())
                            , GlobalSingleton.getInstance().getCsrfToken()
                            , new CommonApiParameters(), params, body);

            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewsLayoutUtil.addHeaderLayout(getAppCompatActivity(),
                getAppCompatActivity().findViewById(R.id.rootLayout),
                R.drawable.pbqr_back,
                new ActionClickListener(this),
                StringTable.get(9115),
                0,
                null,
                0,
                null,
                StringTable.get(9116),
                0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transaction_summary_layout, container, false);
        BaseActivity.toFilterTouchesWhenObscured(rootView);

        tabLayout = rootView.findViewById(R.id.date_statement_layout);

        RecyclerView.LayoutManager layoutManager1 =
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        transactionHistoryRecyclerView = rootView.findViewById(R.id.transactionHistoryRecyclerView);
        transactionHistoryRecyclerView.setLayoutManager(layoutManager1);

        // The graph list starts horizontal and stacked from the end. A successful response with
        // records replaces this manager with a reversed horizontal one.
        RecyclerView.LayoutManager layoutManager2 =
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        ((LinearLayoutManager) layoutManager2).setStackFromEnd(true);

        graphRecyclerView = rootView.findViewById(R.id.graphRecyclerView);
        graphRecyclerView.setLayoutManager(layoutManager2);
        // Placeholder adapters show a single no-items row until data arrives.
        graphRecyclerView.setAdapter(new DefaultRVAdapter());
        transactionHistoryRecyclerView.setAdapter(new DefaultRVAdapter());

        // The first request uses the tab already selected. getSelectedTabPosition returns -1 when
        // no tab is selected, and getPeriodForTab maps that to its third period.
        if (GlobalSingleton.getInstance().isQuickLogin()) {
            fetchQuickLoginStatistics(11, getPeriodForTab(tabLayout.getSelectedTabPosition()));
        } else {
            fetchTotalStatistics(getPeriodForTab(tabLayout.getSelectedTabPosition()));
        }

        // Only a new selection triggers a fetch; reselecting the current tab or leaving one does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (GlobalSingleton.getInstance().isQuickLogin()) {
                    fetchQuickLoginStatistics(11, getPeriodForTab(tab.getPosition()));
                } else {
                    fetchTotalStatistics(getPeriodForTab(tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Maps a tab index to a period string. Indexes 0 and 1 have their own entries, and every other
     * index, including -1, falls through to the third.
     */
    public final String getPeriodForTab(int position) {
        if (position == 0) {
            return StringTable.get(9102);
        } else if (position == 1) {
            return StringTable.get(9103);
        } else {
            return StringTable.get(9104);
        }
    }

    /**
     * Handles one statistics request and takes its requestId from the outer counter when
     * constructed. Example: two quick tab changes create listeners 1 and 2. If response 1 arrives
     * after requestCount has become 2, that response only dismisses the dialog.
     */
    public class TotalStatisticsListener extends AbstractResponseListener {

        private final int requestId = ++requestCount;

        public TotalStatisticsListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            // The dialog is dismissed before the staleness check, so even a dropped response
            // clears it.
            TotalStatisticsResponse tssResponse = (TotalStatisticsResponse) response;
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
            // Only the response to the latest request updates the lists.
            if (requestId != requestCount) {
                return;
            }

            // When the status matches, both lists are rebuilt from the response records. Otherwise
            // the server message is shown in a status banner, and the lists keep their previous
            // adapters.
            if (tssResponse.getStatus().equalsIgnoreCase(StringTable.get(13118))) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(),
                        RecyclerView.HORIZONTAL, true);

                List<TotalStatistics> records = tssResponse.getTotalStatisticsBody().getTotalStatistics();
                // A null or empty record list resets the graph to the placeholder.
                if (records != null) {
                    if (records.size() > 0) {
                        // For one period value, the last two records are dropped from a copy
                        // before display, and the response list itself is left untouched. Example:
                        // seven records become five.
                        if (periodType.equalsIgnoreCase(StringTable.get(13119))) {
                            List<TotalStatistics> statisticsClone = new ArrayList<>(tssResponse.getTotalStatisticsBody().getTotalStatistics());
                            statisticsClone.remove(statisticsClone.size()-1);
                            statisticsClone.remove(statisticsClone.size()-1);
                            records = statisticsClone;
                        }
                        TransactionGraphRecyclerAdapter adapter =
                                new TransactionGraphRecyclerAdapter(getAppCompatActivity(), records);
                        graphRecyclerView.setAdapter(adapter);
                        graphRecyclerView.setLayoutManager(layoutManager);
                    }
                    else {
                        graphRecyclerView.setAdapter(new DefaultRVAdapter());
                    }
                }
                else {
                    graphRecyclerView.setAdapter(new DefaultRVAdapter());
                }

                // The transaction list reads the records from the response again, so the trim
                // above does not carry over and is applied separately here.
                List<TotalStatistics> recordsTransaction = tssResponse.getTotalStatisticsBody().getTotalStatistics();

                if (recordsTransaction != null) {
                    if (recordsTransaction.size() > 0) {
                        if (periodType.equalsIgnoreCase(StringTable.get(13119))) {
                            List<TotalStatistics> statisticsClone = new ArrayList<>(tssResponse.getTotalStatisticsBody().getTotalStatistics());
                            statisticsClone.remove(statisticsClone.size()-1);
                            statisticsClone.remove(statisticsClone.size()-1);
                            recordsTransaction = statisticsClone;
                        }
                        TotalTransactionAdapter adapter = new TotalTransactionAdapter(getContext(), recordsTransaction);
                        transactionHistoryRecyclerView.setAdapter(adapter);
                    }  else {
                        transactionHistoryRecyclerView.setAdapter(new DefaultRVAdapter());
                    }
                } else {
                    transactionHistoryRecyclerView.setAdapter(new DefaultRVAdapter());
                }
            } else {
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringUtils.transformMessageWithNextLine(tssResponse.getMessage()), true);
            }
        }
    }
}
