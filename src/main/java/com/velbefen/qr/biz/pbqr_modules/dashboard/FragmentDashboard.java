/*
 * A merchant dashboard screen that greets the user, shows the outlet, and fetches the transaction
 * history to show the newest entry in a card and the remaining entries in a list. onCreateView
 * binds the views and calls loadTransactionHistory, which queues an API request whose
 * TransactionHistoryListener fills the card and the list when the response arrives. A broadcast
 * receiver, registered through the hosting DashboardActivity in onAttach, starts an auto-refresh
 * (reload plus a countdown timer) when a matching broadcast arrives. The flags paused,
 * pendingTransactionUpdate and timerRunning, together with the GlobalSingleton notification flag,
 * coordinate that refresh with the fragment's start and stop.
 */
package com.velbefen.qr.biz.pbqr_modules.dashboard;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.api.response.transaction_history.TransactionHistoryResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.custom_views.CalendarDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.TransactionDetailsDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistoryAdapter;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener2;
import unnamed.CallbackAdapter;
import unnamed.CallbackRunnable;
import unnamed.FragmentDashboardClickListener;
import unnamed.DashboardCountDownTimer;
import unnamed.DashboardProgressRunnable;
import unnamed.MultiCallback;
import unnamed.StringBuilderFactory2;
import unnamed.TransactionHistoryAccessor;

import stringres.StringTable;

public class FragmentDashboard extends BaseFragment implements DashboardShortcutAdapter.ShortcutListener {

    /**
     * Passed as the index argument to the click listener and progress runnable, where 1 is passed
     * elsewhere; here it is simply the value 0.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the timer started by startAutoRefreshTimer; it is replaced, not cancelled, each time a
     * refresh starts.
     */
    public CountDownTimer refreshTimer;
    public AppCompatTextView latestTrxStatusTextView,
            latestTrxDateTimeTextView,
            latestTrxPayerNameTextView,
            latestTrxPayerBankTextView,
            latestTrxN2nTextView,
            amountTextView;

    public LinearLayout latestTrxLayout,
            noRecentTrxLayout,
            latestTrxStatusLayout;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView shortcutItemsRecyclerView;
    /**
     * pendingTransactionUpdate is set by the receiver and cleared when a refresh starts;
     * hasTransactionHistory is true only after a successful response; paused mirrors
     * onStop/onStart; timerRunning blocks a second refresh while one is active.
     */
    public boolean pendingTransactionUpdate,
            hasTransactionHistory,
            paused,
            timerRunning;

    /**
     * Assigned to the activity in onAttach before the activity registers it, so the activity owns
     * the registration.
     */
    public final BroadcastReceiver transactionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts received between onStop and the next onStart are dropped entirely, not
            // queued for later.
            if (paused) {
                return;
            }

            if (intent.getAction().equals(StringTable.get(11898))) {
                pendingTransactionUpdate = true;

                // While timerRunning is true a broadcast only marks pendingTransactionUpdate, so
                // repeated broadcasts never stack timers or requests.
                if (!timerRunning) {
                    startAutoRefreshTimer(FragmentDashboard.this);
                }
            }
        }
    };

    // Reloads the transaction history and starts the refresh timer.
    public static void startAutoRefreshTimer(FragmentDashboard dashboard) {
        // Marked running before the reload so a broadcast arriving during it does not start a
        // second refresh.
        dashboard.timerRunning = true;
        dashboard.pendingTransactionUpdate = false;
        // Turns off the shared notification flag while this refresh runs; onAttach and onStop turn
        // it back on.
        GlobalSingleton.getInstance().setOpenForTransactionNotifications(false);
        System.out.println(StringTable.get(10261));
        dashboard.loadTransactionHistory();

        // Counts down 10000 ms in 1000 ms ticks, i.e. ten ticks, with the per-tick and finish
        // behaviour in DashboardCountDownTimer.
        dashboard.refreshTimer = new DashboardCountDownTimer(dashboard, 10000, 1000).start();
    }

    @Override
    public void onAttach(Context context) {
        // The activity is cast to DashboardActivity, so attaching this fragment to any other host
        // activity throws ClassCastException.
        super.onAttach(context);
        ((DashboardActivity)requireActivity()).setBroadcastReceiver(transactionReceiver);
        ((DashboardActivity)requireActivity()).registerReceiverToActivity(new IntentFilter(StringTable.get(10272)));
        GlobalSingleton.getInstance().setOpenForTransactionNotifications(true);
    }

    /**
     * Gson turns the whole list into a single JSON string so it fits in the Bundle; position picks
     * which entry of that list the dialog opens on.
     */
    public final void showTransactionDetails(List<History> transactionDetails, int position){
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String json = gson.toJson(transactionDetails);

        bundle.putString(StringTable.get(10262), json);
        TransactionDetailsDialogFragment transactionDetailsDialog;
        transactionDetailsDialog = new TransactionDetailsDialogFragment(bundle,getAppCompatActivity(),position, StringTable.get(10263));
        DialogPopUp.displayDialogFragment(getAppCompatActivity(), transactionDetailsDialog, StringTable.get(10264), null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View fragmentView = inflater.inflate(R.layout.fragment_dashboard_layout, container, false);
        BaseActivity.toFilterTouchesWhenObscured(fragmentView);
        ViewsLayoutUtil.removeHeader(getAppCompatActivity().findViewById(R.id.rootLayout));
        ((DashboardActivity)requireActivity()).showNavigation();
        ((DashboardActivity)requireActivity()).setActionBarHeightMargin();

        AppCompatTextView salutationTextView = fragmentView.findViewById(R.id.salutation_textview);
        salutationTextView.setText(((BaseActivity)getAppCompatActivity()).getGreetings());
        AppCompatTextView usernameTextView = fragmentView.findViewById(R.id.username_textview);
        AppCompatTextView outletIdTextView = fragmentView.findViewById(R.id.outlet_id_textview);

        usernameTextView.setText(GlobalSingleton.getInstance().getProfile().getUserName());
        // The outlet line is a prefix string from StringTable followed by the profile's outlet
        // name.
        outletIdTextView.setText(StringBuilderFactory2.newBuilder(StringTable.get(10273)).append(GlobalSingleton.getInstance().getProfile().getOutletName()).toString());
        noRecentTrxLayout = fragmentView.findViewById(R.id.no_recent_trx_layout);
        latestTrxLayout = fragmentView.findViewById(R.id.latest_trx_layout);
        AppCompatImageView openDrawerIcon = fragmentView.findViewById(R.id.top_icon);
        // Same listener class as the refresh icon below, built with DEFAULT_INDEX here and 1
        // there.
        openDrawerIcon.setOnClickListener(new FragmentDashboardClickListener(this, DEFAULT_INDEX));
        amountTextView = fragmentView.findViewById(R.id.amount_textview);
        latestTrxDateTimeTextView = fragmentView.findViewById(R.id.latest_trx_date_time_textview);
        latestTrxPayerNameTextView = fragmentView.findViewById(R.id.latest_trx_payer_name_textview);
        latestTrxPayerBankTextView = fragmentView.findViewById(R.id.latest_trx_payer_bank_textview);
        latestTrxN2nTextView = fragmentView.findViewById(R.id.latest_trx_n2n_textview);
        latestTrxStatusLayout = fragmentView.findViewById(R.id.latest_trx_status_layout);
        latestTrxStatusTextView = fragmentView.findViewById(R.id.latest_trx_status_textview);
        AppCompatImageView refreshButton = fragmentView.findViewById(R.id.refresh_icon);

        shortcutItemsRecyclerView = fragmentView.findViewById(R.id.shortcut_items_recyclerview);
        // A span count of 1 makes the grid lay items out in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAppCompatActivity(), 1);
        shortcutItemsRecyclerView.addItemDecoration(new DashboardItemOffsetDecoration(1,24,false));
        shortcutItemsRecyclerView.setLayoutManager(gridLayoutManager);

        String currentDate = CalendarDialogFragment.getCurrentDate().replaceAll(StringTable.get(10274), StringTable.get(10275));
        String previousDate = CalendarDialogFragment.getCurrentDate().replaceAll(StringTable.get(10274), StringTable.get(10275));
        refreshLayout = fragmentView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(
                new CallbackAdapter(this)
        );

        refreshButton.setOnClickListener(new FragmentDashboardClickListener(this, 1));

        // The first load happens during view creation, so every field the response handler uses is
        // bound above this call.
        loadTransactionHistory();

        return fragmentView;
    }

    /**
     * Both branches build the same body and header; they differ only in the progress index and in
     * whether an open request carrying the CSRF token or a secure request is queued.
     */
    public final void loadTransactionHistory(){
        // Reset up front so the flag stays false until a successful response sets it.
        hasTransactionHistory = false;
        if (GlobalSingleton.getInstance().isQuickLogin()) {
            // new Handler() binds to the calling thread's looper, so this method must run on a
            // looper thread such as the main thread; the runnable executes on a later pass of that
            // loop.
            new Handler().post(new DashboardProgressRunnable(this, DEFAULT_INDEX));
            refreshLayout.setEnabled(true);

            JSONObject transRequestBody = new JSONObject();
            JSONObject transRequestHeader = new JSONObject();

            // A JSONException only prints a stack trace; the request is still queued with whatever
            // fields were put before the failure.
            try {
                transRequestBody.put(StringTable.get(10271), StringTable.get(10270));
                transRequestHeader.put(StringTable.get(10269), DeviceInfo.getBindingDeviceId(getAppCompatActivity()));
                transRequestHeader.put(StringTable.get(10268), DeviceInfo.getBindingEncryptedId(getAppCompatActivity()));
                transRequestHeader.put(StringTable.get(10267), DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
                transRequestHeader.put(StringTable.get(10266), StringTable.get(10265));
            } catch (JSONException e){
                e.printStackTrace();
            }

            // The open variant carries the CSRF token held by GlobalSingleton; the secure variant
            // below does not take one.
            MobileOpenRequest<TransactionHistoryResponse> transHistoryRequest =
                    new MobileOpenRequest<>(TransactionHistoryResponse.class, new TransactionHistoryListener(getAppCompatActivity()),
                            GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(),
                            transRequestBody, transRequestHeader);
            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(transHistoryRequest);
        } else {
            new Handler().post(new DashboardProgressRunnable(this, 1));
            refreshLayout.setEnabled(true);

            JSONObject transRequestBody = new JSONObject();
            JSONObject transRequestHeader = new JSONObject();

            try {
                transRequestBody.put(StringTable.get(10271), StringTable.get(10270));
                transRequestHeader.put(StringTable.get(10269), DeviceInfo.getBindingDeviceId(getAppCompatActivity()));
                transRequestHeader.put(StringTable.get(10268), DeviceInfo.getBindingEncryptedId(getAppCompatActivity()));
                transRequestHeader.put(StringTable.get(10267), DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
                transRequestHeader.put(StringTable.get(10266), StringTable.get(10265));
            } catch (JSONException e){
                e.printStackTrace();
            }

            MobileSecureRequest<TransactionHistoryResponse> transListRequest =
                    new MobileSecureRequest<>(TransactionHistoryResponse.class, new TransactionHistoryListener(getAppCompatActivity()),
                            new CommonApiParameters(), transRequestBody, transRequestHeader);

            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(transListRequest);
        }
    }

    @Override
    public void onShortcutTapped(int resourceId) {
        // resourceId is handed straight to the navigation controller, so it must be a destination
        // or action id in the current nav graph.
        Navigation.findNavController(getFragmentView()).navigate(resourceId);
    }

    /**
     * Inner class, so it reads and writes the enclosing fragment's views and flags directly; the
     * request calls processResponse with the parsed TransactionHistoryResponse.
     */
    public class TransactionHistoryListener extends AbstractResponseListener {
        public final FragmentDashboard fragment = FragmentDashboard.this;

        public TransactionHistoryListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object responseBase) {
            // The cast relies on the request having been built with
            // TransactionHistoryResponse.class.
            TransactionHistoryResponse transactionHistoryResponse = (TransactionHistoryResponse) responseBase;
            new Handler().post(new CallbackRunnable(this));
            // Stays null unless the list has entries, so setAdapter below clears the recycler when
            // there is nothing after the newest item.
            FragmentTransactionHistoryAdapter transactionHistoryAdapter = null;
            if (transactionHistoryResponse.getStatus().equalsIgnoreCase(StringTable.get(11859))) {
                hasTransactionHistory = true;

                if (transactionHistoryResponse.getStatus().equalsIgnoreCase(StringTable.get(11859))) {
                    if (transactionHistoryResponse.getTransactionHistoryBody() != null){

                        if (!StringUtils.isNullOrEmpty(transactionHistoryResponse.getTransactionHistoryBody().getNextKeyOffUs())) {
                            transactionHistoryResponse.getTransactionHistoryBody().getNextKeyOffUs();
                        }
                        if (!StringUtils.isNullOrEmpty(transactionHistoryResponse.getTransactionHistoryBody().getNextKeyOnUs())) {
                            transactionHistoryResponse.getTransactionHistoryBody().getNextKeyOnUs();
                        }

                        // A null list and an empty list both fall through to the
                        // no-recent-transactions view.
                        if (transactionHistoryResponse.getTransactionHistoryBody().getHistoryList() != null &&
                                !transactionHistoryResponse.getTransactionHistoryBody().getHistoryList().isEmpty()) {
                            noRecentTrxLayout.setVisibility(View.GONE);
                            latestTrxLayout.setVisibility(View.VISIBLE);

                            // The card always shows index 0 of the response list; the amount is a
                            // StringTable prefix followed by the raw amount value.
                            amountTextView.setText(StringBuilderFactory2.newBuilder(StringTable.get(11860)).append(TransactionHistoryAccessor.getHistoryItem(transactionHistoryResponse, 0).getTranAmt()).toString());
                            latestTrxDateTimeTextView.setText(TransactionHistoryAccessor.getHistoryItem(transactionHistoryResponse, 0).getFormattedDateTime());
                            latestTrxPayerNameTextView.setText(TransactionHistoryAccessor.getHistoryItem(transactionHistoryResponse, 0).getPayerName());
                            // An empty or missing payer bank hides the row instead of showing a
                            // blank line.
                            if (!StringUtils.isNullOrEmpty(transactionHistoryResponse.getTransactionHistoryBody().getHistoryList().get(0).getPayerBank())) {
                                latestTrxPayerBankTextView.setVisibility(View.VISIBLE);
                                latestTrxPayerBankTextView.setText(TransactionHistoryAccessor.getHistoryItem(transactionHistoryResponse, 0).getPayerBank());
                            } else {
                                latestTrxPayerBankTextView.setVisibility(View.GONE);
                            }
                            latestTrxN2nTextView.setText(TransactionHistoryAccessor.getHistoryItem(transactionHistoryResponse, 0).gettransactionRef());
                            latestTrxStatusTextView.setText(TransactionHistoryAccessor.getHistoryItem(transactionHistoryResponse, 0).getStatus());

                            // Only a status matching this table value gets the green success
                            // style; every other status, including unknown ones, gets the red
                            // failed style.
                            if (transactionHistoryResponse.getTransactionHistoryBody().getHistoryList().get(0).getStatus().equalsIgnoreCase(StringTable.get(11861))) {
                                latestTrxStatusLayout.setBackground(ContextCompat.getDrawable(getAppCompatActivity(), R.drawable.pbqr_status_border_success));
                                latestTrxStatusTextView.setTextColor(ContextCompat.getColor(getAppCompatActivity(), R.color.success_dark_green));
                            } else {
                                latestTrxStatusLayout.setBackground(ContextCompat.getDrawable(getAppCompatActivity(), R.drawable.pbqr_status_border_failed));
                                latestTrxStatusTextView.setTextColor(ContextCompat.getColor(getAppCompatActivity(), R.color.fail_dark_red));
                            }

                            // The card's click handler receives the full response, so it can reach
                            // the newest entry that the list below omits.
                            latestTrxLayout.setOnClickListener(new ActionClickListener2(FragmentDashboard.this, transactionHistoryResponse));

                            // Copied into a new ArrayList so removing the first entry does not
                            // change the response's own list.
                            List<History> historyList = new ArrayList<>(transactionHistoryResponse.getTransactionHistoryBody().getHistoryList());

                            // Drops the entry already shown in the card, e.g. a response with 5
                            // entries gives a list of 4, and the tap callback gets this same
                            // trimmed list, so a tap at position 0 refers to the second entry of
                            // the response.
                            historyList.remove(0);

                            transactionHistoryAdapter = new FragmentTransactionHistoryAdapter(historyList, getAppCompatActivity(), R.layout.fragment_trx_item_no_shadow);
                            transactionHistoryAdapter.setOnHistoryTappedListener(new MultiCallback(FragmentDashboard.this, historyList));
                        }
                         else {
                             noRecentTrxLayout.setVisibility(View.VISIBLE);
                             latestTrxLayout.setVisibility(View.GONE);
                        }
                    } else {
                        noRecentTrxLayout.setVisibility(View.VISIBLE);
                        latestTrxLayout.setVisibility(View.GONE);
                    }
                } else {
                    noRecentTrxLayout.setVisibility(View.VISIBLE);
                    latestTrxLayout.setVisibility(View.GONE);
                }
                // The history adapter is placed in the recycler configured in onCreateView,
                // replacing any earlier adapter.
                shortcutItemsRecyclerView.setAdapter(transactionHistoryAdapter);
            } else {
                // On a non-matching status the card and list are left as they were, and the server
                // message is shown in a banner on the activity's root layout.
                hasTransactionHistory = false;
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringUtils.transformMessageWithNextLine(transactionHistoryResponse.getMessage()),true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-enables the broadcast receiver once the fragment is visible again.
        paused = false;
        // When the host activity's flag is set, the dashboard immediately navigates to the mailbox
        // screen on every start.
        if (((DashboardActivity)requireActivity()).toOpenNotification) {
            NavController navController = Navigation.findNavController(getFragmentView());
            navController.navigate(R.id.action_dashboardFragment_to_mailboxMainFragment);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
        // Leaves the shared notification flag on while the dashboard is stopped, so a refresh
        // interrupted here does not leave it off.
        GlobalSingleton.getInstance().setOpenForTransactionNotifications(true);
    }
}
