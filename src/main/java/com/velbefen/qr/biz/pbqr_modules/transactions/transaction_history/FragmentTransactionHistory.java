/*
 * Shows a merchant's transaction history in a one-column list and lets the user search it by date
 * range, by DuitNow QR reference or by merchant reference. onCreateView builds the screen and
 * sends a first history request. fetchByMode and fetchHistoryByDate send the follow-up queries.
 * Each request has its own inner AbstractResponseListener, which fills or replaces the list
 * adapter, shows a status popup or banner, or opens a details dialog. The listeners share state
 * through the fragment's fields: the accumulated transactions list, the pagination keys
 * nextKeyOnUs and nextKeyOffUs, the date range and historyLoaded.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryDetailsList;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryResponse;
import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.api.response.transaction_history.TransactionHistoryResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.custom_views.CalendarDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardItemOffsetDecoration;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.TransactionDetailsDialogFragment;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.pbqr_shared_function.swipe_refresh.SwipeRefreshLayout;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackAdapter;
import unnamed.CallbackRunnable;
import unnamed.HistoryDateComparator;
import unnamed.HistoryTapListener;
import unnamed.MessageFormatter;
import unnamed.PostTask;
import unnamed.RefreshListener;
import unnamed.StringBuilderFactory2;
import unnamed.TransactionHistoryClickListener;

import stringres.StringTable;

/**
 * This class creates and initializes the Fragment for Transaction History
 **/
public class FragmentTransactionHistory extends BaseFragment {
    public static final String SEARCH_BY_DATE = null;
    public static final String INQUIRE_BY_MERCHANT_REF_NO = null;
    public static final String INQUIRE_BY_DUITNOW_QR_REF_NO = null;
    public static final String DASHBOARD = null;

    // Class-level string table setup
    static {
        // Runs once when the class is loaded, before any StringTable.get lookup in this class
        // executes.
        StringTable.init(FragmentTransactionHistory.class, 6);
    }

    public AppCompatTextView noteTextView;
    public RecyclerView historyRecyclerView;
    public FragmentTransactionHistoryAdapter adapter;
    /**
     * Backing list for the date-based views. HistoryPageListener and InitialLoadListener append to
     * it, so pages build up until resetAdapter replaces it with a new empty list.
     */
    public List<History> transactions;
    /**
     * Holds the most recently shown status popup so a click listener can reach and close it; each
     * new popup overwrites the previous reference.
     */
    public Dialog statusDialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String merchantRefNo;
    public String duitNowQrRefNo;
    public String dateFrom;
    public String dateTo;
    /**
     * Set by InitialLoadListener. It is true only when the first load returned at least one
     * record. HistoryPageListener reads it to skip the "no records" popup while earlier results
     * are already on screen.
     */
    public boolean historyLoaded = false;
    /**
     * Pagination cursors sent back in each date query. onCreateView resets them to a table
     * constant, and HistoryPageListener or RefNoHistoryListener replace them with the server's
     * next keys, falling back to a constant when the server returns none.
     */
    public String nextKeyOnUs;
    public String nextKeyOffUs;

    /**
     * Static so that listeners outside an instance context can call it with the fragment passed
     * in. Builds the message by wrapping merchantRefNo between two table strings and shows a popup
     * whose buttons go to TransactionHistoryClickListener variant 5. Calling setCancelable(false)
     * after show() stops the back key and outside taps from closing the popup, so the user has to
     * pick a button.
     */
    public static void showEnquiryPopup(final FragmentTransactionHistory fragment) {
        final AppCompatActivity appCompatActivity = fragment.getAppCompatActivity();
        String message = MessageFormatter.build(StringBuilderFactory2.create(StringTable.get(10729)),
                fragment.merchantRefNo, StringTable.get(10730));
        final TransactionHistoryClickListener listener = new TransactionHistoryClickListener(fragment,5);
        fragment.statusDialog = DialogPopUp.displayStatusPopup(appCompatActivity,
                false, StringTable.get(10731), message,
                true, StringTable.get(10732),
                StringTable.get(10733),
                listener, null);
        fragment.statusDialog.show();
        fragment.statusDialog.setCancelable(false);
    }

    /**
     * Dispatches on mode: 100 sends a paged date-range query, 101 a DuitNow QR reference query and
     * 102 a merchant reference query. Any other value sends nothing. Each branch shows the
     * progress dialog, builds header and body JSON and enqueues an open request carrying the CSRF
     * token. The matching listener dismisses the dialog when the response arrives.
     */
    public final void fetchByMode(int mode) {
        // Body keys shared by all three branches are looked up once here rather than in each
        // branch.
        String companyId = StringTable.get(10747);
        String encryptedId = StringTable.get(10748);
        String deviceId = StringTable.get(10749);
        String serviceType = StringTable.get(10750);
        String requestType = StringTable.get(10751);

        /**
         * CASE MODE : Search By Date
         * When mode = 100 , Do search date function
         * **/
        if (mode == 100) {
            String tempDateFrom = dateFrom;
            String tempDateTo = dateTo;
            ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
            // Turns pull-to-refresh back on because a date query is now in progress.
            swipeRefreshLayout.setEnabled(true);
            JSONObject headerPayload = new JSONObject();
            JSONObject bodyPayload = new JSONObject();
            if (StringUtils.isNullOrEmpty(dateTo))
                dateTo = tempDateTo.replaceAll(StringTable.get(10752), StringTable.get(10753));
            if (StringUtils.isNullOrEmpty(dateFrom))
                dateFrom = tempDateFrom.replaceAll(StringTable.get(10752), StringTable.get(10753));
            try {
                headerPayload.put(requestType, StringTable.get(10754));
                bodyPayload.put(StringTable.get(10755), dateFrom);
                bodyPayload.put(StringTable.get(10756), dateTo);
                // Sends the cursors left by the previous response, so repeated calls walk forward
                // through the results instead of returning the first page again.
                bodyPayload.put(StringTable.get(10757), nextKeyOnUs);
                bodyPayload.put(StringTable.get(10758), nextKeyOffUs);
                bodyPayload.put(StringTable.get(10759), StringTable.get(10753));
                bodyPayload.put(StringTable.get(10760), StringTable.get(10753));
                bodyPayload.put(StringTable.get(10761), StringTable.get(10753));
                // Unlike fetchHistoryByDate, this branch puts the device service type and the
                // three binding identifiers into the body.
                bodyPayload.put(serviceType, BaseActivity.getBaseActivity().getDeviceServicesType());
                bodyPayload.put(deviceId, DeviceInfo.getBindingDeviceId(getAppCompatActivity()));
                bodyPayload.put(encryptedId, DeviceInfo.getBindingEncryptedId(getAppCompatActivity()));
                bodyPayload.put(companyId, DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // The result goes to HistoryPageListener, which appends to transactions rather than
            // replacing the list, so a date search adds to what is already shown.
            MobileOpenRequest request = new MobileOpenRequest<>(
                    TransactionHistoryResponse.class,
                    new HistoryPageListener(getAppCompatActivity()),
                    GlobalSingleton.getInstance().getCsrfToken(),
                    new CommonApiParameters(), headerPayload, bodyPayload);
            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);

        } else if (mode == 101) {
            /**
             * CASE MODE : Inquire by DuitNow QR Ref No
             * When mode = 101 , Do inquire by DuitNow QR Ref No function
             * **/
            String referenceNo = duitNowQrRefNo;
            ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
            JSONObject headerPayload = new JSONObject();
            JSONObject bodyPayload = new JSONObject();
            try {
                headerPayload.put(requestType, StringTable.get(10762));
                bodyPayload.put(StringTable.get(10763), referenceNo);
                bodyPayload.put(serviceType, BaseActivity.getBaseActivity().getDeviceServicesType());
                bodyPayload.put(deviceId, DeviceInfo.getBindingDeviceId(getAppCompatActivity()));
                bodyPayload.put(encryptedId, DeviceInfo.getBindingEncryptedId(getAppCompatActivity()));
                bodyPayload.put(companyId, DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // RefNoHistoryListener shows the matched records on their own and does not merge them
            // into transactions.
            MobileOpenRequest request = new MobileOpenRequest<>(
                    TransactionHistoryResponse.class,
                    new RefNoHistoryListener(getAppCompatActivity()),
                    GlobalSingleton.getInstance().getCsrfToken(),
                    new CommonApiParameters(), headerPayload, bodyPayload);
            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);

        } else if (mode == 102) {
            /**
             * CASE MODE : Inquire Transaction with Merchant Ref No
             * When mode = 102 , Do inquire by Merchant Ref No function
             * **/
            String referenceNo = merchantRefNo;
            ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
            JSONObject headerPayload = new JSONObject();
            JSONObject bodyPayload = new JSONObject();
            try {
                headerPayload.put(requestType, StringTable.get(10764));
                bodyPayload.put(StringTable.get(10765), referenceNo);
                bodyPayload.put(serviceType, BaseActivity.getBaseActivity().getDeviceServicesType());
                bodyPayload.put(deviceId, DeviceInfo.getBindingDeviceId(getAppCompatActivity()));
                bodyPayload.put(encryptedId, DeviceInfo.getBindingEncryptedId(getAppCompatActivity()));
                bodyPayload.put(companyId, DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            MobileOpenRequest request = new MobileOpenRequest<>(
                    TransactionEnquiryResponse.class,
                    new EnquiryResponseListener(getAppCompatActivity()),
                    GlobalSingleton.getInstance().getCsrfToken(),
                    new CommonApiParameters(), headerPayload, bodyPayload);
            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the screen and starts the first load. Order matters: transactions and
        // historyRecyclerView must exist before resetAdapter runs, and the pagination keys are
        // reset before any request can read them.
        View contentView = inflater.inflate(R.layout.fragment_transaction_history_layout, container, false);
        BaseActivity.toFilterTouchesWhenObscured(contentView);

        // Adds the shared header to the activity's rootLayout, not to this fragment's view. Its
        // back icon goes to TransactionHistoryClickListener variant 0.
        ViewsLayoutUtil.addHeaderLayout(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                R.drawable.pbqr_back, new TransactionHistoryClickListener(this,0), StringTable.get(10766), 0,
                null, 0, null, StringTable.get(10767), 0);

        transactions = new ArrayList<>();

        noteTextView = contentView.findViewById(R.id.note_textview);
        historyRecyclerView = contentView.findViewById(R.id.history_recyclerview);

        // A GridLayoutManager with a span count of 1 lays items out as a single vertical column.
        // The decoration gets the same span count plus a 24 spacing value.
        int spanCount = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAppCompatActivity(), spanCount);
        historyRecyclerView.addItemDecoration(new DashboardItemOffsetDecoration(spanCount, 24, false));
        historyRecyclerView.setLayoutManager(gridLayoutManager);

        LinearLayout dateLayout = contentView.findViewById(R.id.date_layout);
        // Variants 1 and 2 of TransactionHistoryClickListener handle taps on the date picker row
        // and the reference number row.
        dateLayout.setOnClickListener(new TransactionHistoryClickListener(this,1));

        LinearLayout refNoLayout = contentView.findViewById(R.id.ref_no_layout);
        refNoLayout.setOnClickListener(new TransactionHistoryClickListener(this,2));

        // The note text shrinks uniformly from 16 down to 4 in steps of 2. Unit 2 is
        // TypedValue.COMPLEX_UNIT_SP, so the sizes are in scaled pixels.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(noteTextView, 4, 16, 2, 2);

        swipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh goes to RefreshListener variant 0. fetchByMode(100) and
        // fetchHistoryByDate turn the control on when they run.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this,0));

        // Both ends of the range start from the same current-date string, so the first date query
        // covers a single day until the user picks another range.
        dateFrom = CalendarDialogFragment.getCurrentDate().replaceAll(StringTable.get(10768), StringTable.get(10769));
        dateTo = CalendarDialogFragment.getCurrentDate().replaceAll(StringTable.get(10768), StringTable.get(10769));

        resetAdapter();

        nextKeyOnUs = StringTable.get(10769);
        nextKeyOffUs = StringTable.get(10769);

        boolean isQuickLogin = GlobalSingleton.getInstance().isQuickLogin();
        String mode = StringTable.get(10770);
        String key = StringTable.get(10771);
        String companyId = StringTable.get(10772);
        String encryptedId = StringTable.get(10773);
        String deviceId = StringTable.get(10774);
        String requestType = StringTable.get(10775);
        String requestTypeKey = StringTable.get(10776);
        // Quick-login sessions send an open request with the CSRF token. Other sessions send a
        // secure request without one. Both branches use the same header and body and hand the
        // reply to QuickHistoryListener.
        if (isQuickLogin) {
            // The PostTask is queued on the current thread's looper, so it runs after onCreateView
            // returns and the view exists. Variant 1 is used for quick login and variant 0
            // otherwise.
            new Handler().post(new PostTask(this,1));
            JSONObject headerPayload = new JSONObject();
            JSONObject bodyPayload = new JSONObject();
            try {
                //header
                headerPayload.put(requestTypeKey, requestType);

                //body
                bodyPayload.put(deviceId, DeviceInfo.getBindingDeviceId(getAppCompatActivity()));
                bodyPayload.put(encryptedId, DeviceInfo.getBindingEncryptedId(getAppCompatActivity()));
                bodyPayload.put(companyId, DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
                bodyPayload.put(key, mode);

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            MobileOpenRequest request = new MobileOpenRequest<>(
                    TransactionHistoryResponse.class,
                    new QuickHistoryListener(getAppCompatActivity()),
                    GlobalSingleton.getInstance().getCsrfToken(),
                    new CommonApiParameters(), headerPayload, bodyPayload);
            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
        } else {
            new Handler().post(new PostTask(this,0));
            JSONObject headerPayload = new JSONObject();
            JSONObject bodyPayload = new JSONObject();
            try {
                //header
                headerPayload.put(requestTypeKey, requestType);

                //body
                bodyPayload.put(deviceId, DeviceInfo.getBindingDeviceId(getAppCompatActivity()));
                bodyPayload.put(encryptedId, DeviceInfo.getBindingEncryptedId(getAppCompatActivity()));
                bodyPayload.put(companyId, DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
                bodyPayload.put(key, mode);

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            MobileSecureRequest request = new MobileSecureRequest<>(
                    TransactionHistoryResponse.class,
                    new QuickHistoryListener(getAppCompatActivity()),
                    new CommonApiParameters(), headerPayload, bodyPayload);
            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
        }
        return contentView;
    }

    /**
     * Clears the current list, which the old adapter is still bound to, then swaps in a new empty
     * list and adapter. This resets the screen before new results arrive.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void resetAdapter() {
        transactions.clear();
        transactions = new ArrayList<>();
        adapter = new FragmentTransactionHistoryAdapter(transactions, getAppCompatActivity(), R.layout.fragment_trx_item_no_shadow);
        historyRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles paged date-range replies from fetchByMode(100) and fetchHistoryByDate. On the
     * matching status it updates the cursors. It then appends the returned records to
     * transactions, sorts them with HistoryDateComparator and rebuilds the adapter. If the page is
     * empty and no earlier load succeeded, it shows a "no records" popup. Any other status shows
     * the server message as a banner. A null body changes nothing.
     */
    public class HistoryPageListener extends AbstractResponseListener {
        public HistoryPageListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object o) {
            TransactionHistoryResponse historyResponse = (TransactionHistoryResponse) o;
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
            if (historyResponse.getStatus().equalsIgnoreCase(StringTable.get(62))) {
                if (historyResponse.getTransactionHistoryBody() != null) {
                    // The two cursors are updated on their own. For example, a reply with an
                    // off-us key but an empty on-us key stores the off-us key and resets
                    // nextKeyOnUs to the fallback constant.
                    if (StringUtils.isNullOrEmpty(historyResponse.getTransactionHistoryBody().getNextKeyOffUs())) {
                        nextKeyOffUs = StringTable.get(63);
                    } else {
                        nextKeyOffUs = historyResponse.getTransactionHistoryBody().getNextKeyOffUs();
                    }
                    if (!StringUtils.isNullOrEmpty(historyResponse.getTransactionHistoryBody().getNextKeyOnUs())) {
                        nextKeyOnUs = historyResponse.getTransactionHistoryBody().getNextKeyOnUs();
                    } else {
                        nextKeyOnUs = StringTable.get(63);
                    }
                }
                if (historyResponse.getTransactionHistoryBody() != null) {
                    if (historyResponse.getTransactionHistoryBody().getHistoryList() != null && !historyResponse.getTransactionHistoryBody().getHistoryList().isEmpty()) {
                        transactions.addAll(historyResponse.getTransactionHistoryBody().getHistoryList());
                        if (transactions != null && !transactions.isEmpty())
                            transactions.sort(new HistoryDateComparator(FragmentTransactionHistory.this));
                        // A new adapter is built on the merged, sorted list instead of notifying
                        // the old one. Tap handling has to be attached again each time, because
                        // the new adapter carries no listener.
                        adapter = new FragmentTransactionHistoryAdapter(transactions, getAppCompatActivity(), R.layout.fragment_trx_item_no_shadow);
                        historyRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        if (adapter != null) {
                            adapter.setOnHistoryTappedListener(new RefreshListener(FragmentTransactionHistory.this, 1));
                        }
                    } else {
                        // Because of historyLoaded, an empty follow-up page after a successful
                        // first load adds nothing and shows no popup, so the records already
                        // listed stay on screen.
                        if (!historyLoaded) {
                            final AppCompatActivity appCompatActivity = getAppCompatActivity();
                            final TransactionHistoryClickListener listener = new TransactionHistoryClickListener(FragmentTransactionHistory.this,3);
                            statusDialog = DialogPopUp.displayStatusPopup(appCompatActivity,
                                    false, StringTable.get(64), StringTable.get(65),
                                    true, StringTable.get(66),
                                    StringTable.get(67), listener, null);
                            statusDialog.show();
                            statusDialog.setCancelable(false);
                        }
                    }
                }
            } else {
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0,
                        StringUtils.transformMessageWithNextLine(historyResponse.getMessage()), true);
            }
        }
    }

    /**
     * Handles DuitNow reference replies. Matching records are shown in an adapter built straight
     * on the response list, and taps go to HistoryTapListener variant 0 with the whole response.
     * An empty result shows a popup that quotes duitNowQrRefNo and uses click listener variant 4.
     */
    public class RefNoHistoryListener extends AbstractResponseListener {
        public RefNoHistoryListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object o) {
            TransactionHistoryResponse historyResponse = (TransactionHistoryResponse) o;
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
            if (historyResponse.getStatus().equalsIgnoreCase(StringTable.get(70))) {
                if (historyResponse.getTransactionHistoryBody() != null) {
                    if (StringUtils.isNullOrEmpty(historyResponse.getTransactionHistoryBody().getNextKeyOffUs())) {
                        nextKeyOffUs = StringTable.get(71);
                    } else {
                        nextKeyOffUs = historyResponse.getTransactionHistoryBody().getNextKeyOffUs();
                    }
                    if (!StringUtils.isNullOrEmpty(historyResponse.getTransactionHistoryBody().getNextKeyOnUs())) {
                        nextKeyOnUs = historyResponse.getTransactionHistoryBody().getNextKeyOnUs();
                    } else {
                        nextKeyOnUs = StringTable.get(71);
                    }
                }
                if (historyResponse.getTransactionHistoryBody() != null) {
                    if (historyResponse.getTransactionHistoryBody().getHistoryList() != null && !historyResponse.getTransactionHistoryBody().getHistoryList().isEmpty()) {
                        // The fragment's transactions list is left alone here, so a later date
                        // query appends to what was there before this search, not to these
                        // results.
                        adapter = new FragmentTransactionHistoryAdapter(historyResponse.getTransactionHistoryBody().getHistoryList(), getAppCompatActivity(), R.layout.fragment_trx_item_no_shadow);
                        historyRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        if (adapter != null) {
                            adapter.setOnHistoryTappedListener(new HistoryTapListener(FragmentTransactionHistory.this, historyResponse,0));
                        }
                    } else {
                        final AppCompatActivity appCompatActivity = getAppCompatActivity();
                        String message = MessageFormatter.build(StringBuilderFactory2.create(StringTable.get(72)),
                                duitNowQrRefNo, StringTable.get(73));
                        final TransactionHistoryClickListener listener = new TransactionHistoryClickListener(FragmentTransactionHistory.this,4);
                        statusDialog = DialogPopUp.displayStatusPopup(appCompatActivity,
                                false, StringTable.get(74), message,
                                true, StringTable.get(75),
                                StringTable.get(76), listener, null);
                        statusDialog.show();
                        statusDialog.setCancelable(false);
                    }
                }
            } else {
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0,
                        StringUtils.transformMessageWithNextLine(historyResponse.getMessage()), true);
            }
        }
    }

    /**
     * Handles a first-load reply. It sets historyLoaded from whether any records came back, merges
     * and sorts them into transactions, then always chains into a date query. Quick-login sessions
     * use fetchByMode(100) and others use fetchHistoryByDate. Both replies go to
     * HistoryPageListener, so that follow-up appends to the list built here.
     */
    public class InitialLoadListener extends AbstractResponseListener {
        /**
         * Exposes the enclosing fragment for callbacks constructed with this listener, such as the
         * CallbackAdapter attached below.
         */
        public final FragmentTransactionHistory outer = FragmentTransactionHistory.this;
        public InitialLoadListener(Context context) {
            super(context);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void processResponse(Object o) {
            TransactionHistoryResponse historyResponse = (TransactionHistoryResponse) o;
            String TAG = StringTable.get(132);
            LogUtil.d(TAG, StringTable.get(133));
            if (historyResponse.getStatus().equalsIgnoreCase(StringTable.get(134))) {
                if (historyResponse.getTransactionHistoryBody() != null) {
                    if (historyResponse.getTransactionHistoryBody().getHistoryList() != null && !historyResponse.getTransactionHistoryBody().getHistoryList().isEmpty()) {
                        historyLoaded = true;
                        transactions.addAll(historyResponse.getTransactionHistoryBody().getHistoryList());
                        if (transactions != null && !transactions.isEmpty())
                            transactions.sort(new HistoryDateComparator(FragmentTransactionHistory.this));
                        adapter = new FragmentTransactionHistoryAdapter(transactions, getAppCompatActivity(), R.layout.fragment_trx_item_no_shadow);
                        historyRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        if (adapter != null) {
                            adapter.setOnHistoryTappedListener(new CallbackAdapter(this));
                        }
                    } else {
                        // A non-success status, a null body and an empty list all set
                        // historyLoaded to false, so the chained date query may still show the "no
                        // records" popup.
                        historyLoaded = false;
                    }
                } else {
                    historyLoaded = false;
                }
            } else {
                historyLoaded = false;
            }

            LogUtil.d(TAG, StringTable.get(135));
            // The chained query runs whether or not this reply succeeded, and it uses the dateFrom
            // and dateTo values held at this moment.
            if (GlobalSingleton.getInstance().isQuickLogin()) {
                fetchByMode(100);
            } else {
                fetchHistoryByDate(dateFrom, dateTo);
            }
        }
    }

    /**
     * Sends a date-range query through a secure request and routes the reply to
     * HistoryPageListener. It uses its arguments rather than the dateFrom and dateTo fields, and
     * it sends the current pagination cursors. Three fixed keys are filled with the same table
     * value. It shows the progress dialog and enables pull-to-refresh before sending.
     */
    public final void fetchHistoryByDate(String tempDateFrom, String tempDateTo) {
        String dateFromC = tempDateFrom;
        String dateToC = tempDateTo;
        String emptyValue = StringTable.get(10734);
        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
        swipeRefreshLayout.setEnabled(true);
        JSONObject headerPayload = new JSONObject();
        JSONObject bodyPayload = new JSONObject();
        try {
            headerPayload.put(StringTable.get(10735), StringTable.get(10736));
            bodyPayload.put(StringTable.get(10737), dateFromC);
            bodyPayload.put(StringTable.get(10738), dateToC);
            bodyPayload.put(StringTable.get(10739), nextKeyOnUs);
            bodyPayload.put(StringTable.get(10740), nextKeyOffUs);
            bodyPayload.put(StringTable.get(10741), emptyValue);
            bodyPayload.put(StringTable.get(10742), emptyValue);
            bodyPayload.put(StringTable.get(10743), emptyValue);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        MobileSecureRequest request = new MobileSecureRequest<>(
                TransactionHistoryResponse.class,
                new HistoryPageListener(getAppCompatActivity()),
                new CommonApiParameters(), headerPayload, bodyPayload);
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
    }

    /**
     * Handles merchant reference replies. When the details list is non-empty, it serializes the
     * list with Gson into a Bundle and opens TransactionDetailsDialogFragment at position 0. A
     * non-success status or an empty list both lead to showEnquiryPopup instead.
     */
    public class EnquiryResponseListener extends AbstractResponseListener {
        public EnquiryResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object o) {
            TransactionEnquiryResponse transactionEnquiryResponse = (TransactionEnquiryResponse) o;
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
            if (transactionEnquiryResponse.getStatus().equalsIgnoreCase(StringTable.get(46))) {
                if (transactionEnquiryResponse.getTransactionEnquiryBody().getTransactionEnquiryForm().getTransactionEnquiryDetailsLists() != null &&
                        !transactionEnquiryResponse.getTransactionEnquiryBody().getTransactionEnquiryForm().getTransactionEnquiryDetailsLists().isEmpty()) {
                    List<TransactionEnquiryDetailsList> detailsLists = transactionEnquiryResponse.getTransactionEnquiryBody().getTransactionEnquiryForm().getTransactionEnquiryDetailsLists();
                    Bundle bundle = new Bundle();
                    // The details travel to the dialog as a JSON string inside the Bundle, not as
                    // objects, so the dialog has to parse that string back.
                    String tempJsonList = new Gson().toJson(detailsLists);
                    bundle.putString(StringTable.get(47), tempJsonList);
                    TransactionDetailsDialogFragment transactionDetailsDialogFragment = new TransactionDetailsDialogFragment(bundle, getAppCompatActivity(), 0, StringTable.get(48));
                    DialogPopUp.displayDialogFragment(getAppCompatActivity(), transactionDetailsDialogFragment, StringTable.get(49), null);
                } else {
                    showEnquiryPopup(FragmentTransactionHistory.this);
                }
            } else {
                showEnquiryPopup(FragmentTransactionHistory.this);
            }
        }
    }

    /**
     * Handles the reply to the first request sent from onCreateView. It first posts
     * CallbackRunnable so that it runs after this method returns. On success with a non-empty
     * list, it replaces the adapter with the response records and routes taps to
     * HistoryTapListener variant 1. An empty list leaves the current adapter in place, and any
     * other status shows the server message as a banner.
     */
    public class QuickHistoryListener extends AbstractResponseListener {
        public final FragmentTransactionHistory fragment = FragmentTransactionHistory.this;
        public QuickHistoryListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object o) {
            TransactionHistoryResponse historyResponse = (TransactionHistoryResponse) o;
            new Handler().post(new CallbackRunnable(this));
            if (historyResponse.getStatus().equalsIgnoreCase(StringTable.get(69))) {
                if (historyResponse.getStatus().equalsIgnoreCase(StringTable.get(69))) {
                    if (historyResponse.getTransactionHistoryBody() != null) {
                        if (historyResponse.getTransactionHistoryBody().getHistoryList() != null && !historyResponse.getTransactionHistoryBody().getHistoryList().isEmpty()) {
                            // Like RefNoHistoryListener, this shows the response list directly and
                            // does not add it to transactions or touch the pagination keys.
                            adapter = new FragmentTransactionHistoryAdapter(historyResponse.getTransactionHistoryBody().getHistoryList(), getAppCompatActivity(), R.layout.fragment_trx_item_no_shadow);
                            historyRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            if (adapter != null) {
                                adapter.setOnHistoryTappedListener(new HistoryTapListener(FragmentTransactionHistory.this, historyResponse, 1));
                            }
                        }
                    }
                }
            } else {
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0,
                        StringUtils.transformMessageWithNextLine(historyResponse.getMessage()), true);
            }
        }
    }

    /**
     * Opens the details dialog for one row. The whole list is serialized with Gson into a Bundle,
     * and position selects the tapped entry. For example, tapping the third row passes position 2
     * together with the full list.
     */
    public final void showTransactionDetails(List<History> historyList,int position) {
        Bundle bundle = new Bundle();
        String tempJsonList = new Gson().toJson(historyList);
        bundle.putString(StringTable.get(10744), tempJsonList);
        TransactionDetailsDialogFragment transactionDetailsDialogFragment = new TransactionDetailsDialogFragment(bundle, getAppCompatActivity(),position, StringTable.get(10745));
        DialogPopUp.displayDialogFragment(getAppCompatActivity(), transactionDetailsDialogFragment, StringTable.get(10746), null);
    }
}
