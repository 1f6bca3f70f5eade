/*
 * Runs a transaction-history search, either by date range or by transaction reference, and the
 * spinner picks which one. onCreateView binds the views and sets both dates to today. When the
 * spinner starts at position 0, it then searches at once through onClick(searchButton). onClick
 * sends a MobileSecureRequest directly, or, in a quick-login session, first runs Ignition and then
 * calls the static searchByDate or searchByReference, which send a MobileOpenRequest with the CSRF
 * token and binding identifiers. Every request reports to TransactionHistoryResponseListener,
 * which fills the RecyclerView or shows a banner. Calendar callbacks write the startDateValue and
 * endDateValue fields that the date search reads.
 */
package com.velbefen.qr.biz.navigation.transaction_history;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.api.response.transaction_history.TransactionHistoryResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.custom_views.CalendarDialogFragment;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.navigation.MainDrawerActivity;
import com.velbefen.qr.biz.navigation.transaction_history.adapter.DefaultRecyclerViewAdapter;
import com.velbefen.qr.biz.navigation.transaction_history.adapter.TransactionDetailsRecyclerAdapter;
import com.velbefen.qr.biz.navigation.transaction_history.model.TransactionDetailsData;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.Ignition;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.DigitUtils;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TransactionItemClickListener;

/**
 * Acts as the click listener for the two date layouts and the search button. It also acts as the
 * OnSelectedDateListener that each CalendarDialogFragment opened by showCalendarDialog calls back
 * when a date is picked.
 */
public class SearchTransactionHistoryFragment extends BaseFragment implements View.OnClickListener, CalendarDialogFragment.OnSelectedDateListener {
    public static final int defaultValue = 0;
    public AppCompatSpinner typeSpinner;
    public LinearLayout startDateLayout;
    public LinearLayout endDateLayout;
    public LinearLayout selectionDateLayout;
    public LinearLayout selectionTransRefNoLayout;
    public LinearLayout selectionInvoiceNoLayout;
    public AppCompatTextView startDateText;
    public AppCompatTextView endDateText;
    public AppCompatEditText transactionRefEditText;
    public AppCompatEditText invoiceNumberEditText;
    public Button searchButton;
    public Dialog dialog;
    /**
     * In-layout keyboard used in place of the system soft keyboard for the reference field. Focus
     * or a click on that field shows it, and selecting spinner position 0 hides it.
     */
    public CustomKeyboardInflater customKeyboard;
    /**
     * Request form of the picked dates. The date callbacks write these, and they are reset to
     * today together with the displayed date texts in onCreateView and on spinner selection.
     */
    public String startDateValue;
    public String endDateValue;
    public RecyclerView recyclerView;
    /**
     * Loaded again on every spinner selection and attached to whichever selection layout has just
     * been made visible.
     */
    public Animation slideAnimation;

    // [START Transaction History Search Response Listener]
    public class TransactionHistoryResponseListener extends AbstractResponseListener {

        /**
         * Wraps the given context for AbstractResponseListener. Every request built in this class
         * passes the hosting activity here, through the fragment instance that owns the listener.
         */
        public TransactionHistoryResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object object) {
            // The cast holds because every request in this class is built with
            // TransactionHistoryResponse.class as its response class. The progress dialog is
            // dismissed on the next line, before branching, so it closes on both the success and
            // the banner path.
            final TransactionHistoryResponse response = (TransactionHistoryResponse) object;
            ((BaseActivity) SearchTransactionHistoryFragment.this.getAppCompatActivity()).dismissProgressDialog();
            // A status equal to this string-table entry, ignoring case, counts as success and
            // fills the list. Any other status shows the server message as a banner on the
            // activity's rootLayout, and the current list stays as it is.
            if (response.getStatus().equalsIgnoreCase(StringTable.get(3081))) {
                displayDetails(response);
            } else {
                StatusBannerUtil.displayStatusBanner(SearchTransactionHistoryFragment.this.getAppCompatActivity(), (ViewGroup) SearchTransactionHistoryFragment.this.getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringUtils.transformMessageWithNextLine(response.getMessage()), true);
            }
        }
    }
    // [END Transaction History Search Response Listener]

    // [START Display Transaction History List]
    private void displayDetails(TransactionHistoryResponse response) {
        // When the body or its history list is null, nothing changes and the previous adapter
        // stays on screen. An empty list instead falls through to the default adapter further
        // down.
        if (response.getTransactionHistoryBody() != null && response.getTransactionHistoryBody().getHistoryList() != null) {
            ArrayList<TransactionDetailsData> transactionDetailsList = new ArrayList<TransactionDetailsData>();
            ArrayList<History> historyList = new ArrayList<History>();
            List<History> responseList = response.getTransactionHistoryBody().getHistoryList();
            // Logs the whole response list through its string form, under a tag taken from the
            // string table.
            String responseListStr = StringTable.get(3082) + responseList;
            LogUtil.d(StringTable.get(3083), responseListStr);
            if (responseList != null) {
                // skip entries without a date or time
                for (History history : responseList) {
                    if (!StringUtils.isNullOrEmpty(history.getDate()) && !StringUtils.isNullOrEmpty(history.getTime())) {
                        historyList.add(history);
                    }
                }
                // prevDate starts from a string-table value, so the first kept entry opens a
                // header unless its date equals that value, ignoring case.
                String prevDate = StringTable.get(3084);
                for (History history : historyList) {
                    String header = history.getDate();
                    // A header goes in only when the date differs from the previous entry's date,
                    // and the list is not sorted here, so the server order decides the grouping.
                    // For example, dates A, A, B give header A, row, row, header B, row, while A,
                    // B, A give three headers.
                    if (!prevDate.equalsIgnoreCase(header)) {
                        transactionDetailsList.add(TransactionDetailsData.createHeader(header));
                    }
                    prevDate = header;
                    String time = history.getTime();
                    // The amount goes through DigitUtils.removeAllCommas and then
                    // Float.parseFloat. That throws NumberFormatException if the result is not
                    // numeric, and nothing in this method catches it.
                    transactionDetailsList.add(TransactionDetailsData.createRow(history.getPayerName(), history.getTranType(), history.getDate(), time, history.getStatus(), history.gettransactionRef(), history.getAmtSign(), Float.parseFloat(DigitUtils.removeAllCommas(history.getTranAmt()))));
                }
            }
            if (transactionDetailsList.size() > 0) {
                TransactionDetailsRecyclerAdapter transactionHistoryListAdapter = new TransactionDetailsRecyclerAdapter(this.getContext(), transactionDetailsList);
                recyclerView.setAdapter(transactionHistoryListAdapter);
                // Each non-empty result gets a new adapter, and its row clicks go to a
                // TransactionItemClickListener bound to this fragment.
                transactionHistoryListAdapter.setOnItemClickListener(new TransactionItemClickListener(this));
            } else {
                // When every entry was dropped or none came back, the default adapter set in
                // onCreateView replaces any earlier rows.
                recyclerView.setAdapter(new DefaultRecyclerViewAdapter());
            }
        }
    }
    // [END Display Transaction History List]

    // [START Date Selection Call Back]
    @Override
    public void onSelectedStartDate(String selectedDate) {
        String strPattern = StringTable.get(1405);
        // A null or empty pick is ignored, and both texts and both request values keep their old
        // contents.
        if (!StringUtils.isNullOrEmpty(selectedDate)) {
            startDateText.setText(selectedDate);
            // The request value is the displayed text with one string-table pattern replaced by
            // another through a regex replaceAll. The start and end dates use different table
            // entries for this, both here and in onCreateView.
            startDateValue = selectedDate.replaceAll(StringTable.get(1406), StringTable.get(1407));
            try {
                // Both displayed texts are parsed with the same pattern. Date.compareTo gives -1
                // only when start is before end, and any other result moves the end date up to the
                // picked start. For example, end 5th and new start 10th give 1, so both texts show
                // 10th.
                if (new SimpleDateFormat(strPattern).parse(startDateText.getText().toString()).compareTo(new SimpleDateFormat(strPattern).parse(endDateText.getText().toString())) == -1 ? false : true) {
                    endDateText.setText(selectedDate);
                    endDateValue = selectedDate.replaceAll(StringTable.get(1403), StringTable.get(1404));
                }
            } catch (ParseException e) {
                // A text that does not parse is only logged. The start date stays updated while
                // the end date is left as it was, so the range may run backwards.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSelectedEndDate(String selectedDate) {
        String strPattern = StringTable.get(1402);
        if (!StringUtils.isNullOrEmpty(selectedDate)) {
            endDateText.setText(selectedDate);
            endDateValue = selectedDate.replaceAll(StringTable.get(1403), StringTable.get(1404));
            try {
                // This mirrors the start callback: an end date that is not after the start is
                // replaced by the start text. For example, start 10th and new end 5th give
                // compareTo 1, so the end text and endDateValue are rebuilt from 10th.
                if (new SimpleDateFormat(strPattern).parse(startDateText.getText().toString()).compareTo(new SimpleDateFormat(strPattern).parse(endDateText.getText().toString())) == -1 ? false : true) {
                    endDateText.setText(startDateText.getText().toString());
                    endDateValue = startDateText.getText().toString().replaceAll(StringTable.get(1403), StringTable.get(1404));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
    // [END Date Selection Call Back]

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window does not resize for a soft keyboard. The reference field enters text through
        // the in-layout keyboard instead.
        getAppCompatActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ((BaseActivity) getAppCompatActivity()).addHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), R.drawable.side_menu_icon, new View.OnClickListener() {
            // This cast requires the fragment to be hosted by MainDrawerActivity; any other host
            // makes the menu click throw ClassCastException.
            @Override
            public void onClick(View v) {
                ((MainDrawerActivity) getAppCompatActivity()).openDrawer();
            }
        }, StringTable.get(1398), 0, null, R.drawable.logout_white, new View.OnClickListener() {
            // The right header button logs out through BaseActivity, the same way
            // TransactionDetailsFragment offers logout.
            @Override
            public void onClick(View v) {
                ((BaseActivity) getAppCompatActivity()).logout();
            }
        }, getString(R.string.button_logout));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_transaction_history, container, false);
        typeSpinner = rootView.findViewById(R.id.spinner);
        selectionDateLayout = rootView.findViewById(R.id.selectionDate);
        selectionTransRefNoLayout = rootView.findViewById(R.id.selectionTransRefNo);
        selectionInvoiceNoLayout = rootView.findViewById(R.id.selectionInvoiceNo);
        startDateLayout = rootView.findViewById(R.id.startDateLayout);
        endDateLayout = rootView.findViewById(R.id.endDateLayout);
        startDateText = rootView.findViewById(R.id.startDate);
        endDateText = rootView.findViewById(R.id.endDate);
        transactionRefEditText = rootView.findViewById(R.id.transactionRefNumber);
        invoiceNumberEditText = rootView.findViewById(R.id.invoiceNumber);
        searchButton = rootView.findViewById(R.id.searchButton);
        customKeyboard = rootView.findViewById(R.id.keyboard);
        // Both ends start at today, so a search fired before any calendar pick covers a single
        // day.
        startDateText.setText(CalendarDialogFragment.getCurrentDate());
        endDateText.setText(CalendarDialogFragment.getCurrentDate());
        // The request values must be set before the automatic search at the end of this method,
        // because searchByDate and the non-quick-login branch read them directly.
        startDateValue = startDateText.getText().toString().replaceAll(StringTable.get(1406), StringTable.get(1407));
        endDateValue = endDateText.getText().toString().replaceAll(StringTable.get(1403), StringTable.get(1404));
        //disable soft keyboard
        transactionRefEditText.setShowSoftInputOnFocus(false);
        // Only the characters in the allowed_characters resource can be typed, and the next line
        // caps the field at 25 characters.
        transactionRefEditText.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.allowed_characters)));
        transactionRefEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        transactionRefEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, the custom keyboard is shown and bound to a new
                // InputConnection from this field, so its keys edit this field's text.
                if (hasFocus) {
                    if (customKeyboard.getVisibility() == View.GONE) {
                        customKeyboard.setVisibility(View.VISIBLE);
                    }
                    InputConnection ic = transactionRefEditText.onCreateInputConnection(new EditorInfo());
                    customKeyboard.setInputConnection(ic, transactionRefEditText);
                }
            }
        });
        // The focus listener fires only when focus changes, so this click handler is what shows
        // the keyboard again when the field already has focus.
        transactionRefEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customKeyboard.getVisibility() == View.GONE) {
                    customKeyboard.setVisibility(View.VISIBLE);
                }
            }
        });
        final Context context = this.getContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView = rootView.findViewById(R.id.recyclerViewSearchTransactionHistory);
        recyclerView.setLayoutManager(layoutManager);
        // The empty default adapter stays until a successful response replaces it in
        // displayDetails.
        recyclerView.setAdapter(new DefaultRecyclerViewAdapter());
        invoiceNumberEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        invoiceNumberEditText.setRawInputType(524466);
        // The invoice field shows a Done action and is capped at 15 characters. No search in this
        // class reads it.
        invoiceNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions must match the spinner entries: 0 is date, 1 is reference, and any
                // other position changes nothing. Position 0 hides the custom keyboard because no
                // text field is visible then. Position 1 resets the displayed dates and their
                // request values to today.
                switch (position) {
                    case 0:
                        customKeyboard.setVisibility(View.GONE);
                        selectionInvoiceNoLayout.setVisibility(View.GONE);
                        selectionTransRefNoLayout.setVisibility(View.GONE);
                        selectionDateLayout.setVisibility(View.VISIBLE);
                        // Only the date layout is animated here, and the keyboard is hidden
                        // because the reference field is not visible.
                        slideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right);
                        selectionDateLayout.setAnimation(slideAnimation);
                        break;
                    case 1:
                        startDateText.setText(CalendarDialogFragment.getCurrentDate());
                        endDateText.setText(CalendarDialogFragment.getCurrentDate());
                        startDateValue = startDateText.getText().toString().replaceAll(StringTable.get(1406), StringTable.get(1407));
                        endDateValue = endDateText.getText().toString().replaceAll(StringTable.get(1403), StringTable.get(1404));
                        selectionTransRefNoLayout.setVisibility(View.VISIBLE);
                        selectionInvoiceNoLayout.setVisibility(View.GONE);
                        selectionDateLayout.setVisibility(View.GONE);
                        slideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right);
                        selectionTransRefNoLayout.setAnimation(slideAnimation);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        startDateLayout.setClickable(true);
        endDateLayout.setClickable(true);
        // Both date layouts and the search button route to this fragment's onClick, which
        // dispatches on the view id.
        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        long date = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat(StringTable.get(1399), Locale.UK);
        String dateString = sdf.format(date);
        LogUtil.d(StringTable.get(1400), StringTable.get(1401));
        // The automatic first search goes through onClick rather than straight to a request, so a
        // quick-login session still takes the Ignition path.
        if (typeSpinner.getSelectedItemPosition() == 0) {
            this.onClick(searchButton);
        }
        BaseActivity.toFilterTouchesWhenObscured(rootView);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // A new bundle per click carries the calendar arguments. The from and to flags are always
        // set as a pair, one true and one false, along with the current text of the layout that
        // was clicked.
        Bundle bundle = new Bundle();
        String ARG_DATE_VALUE = StringTable.get(1385);
        String ARG_IS_TO_DATE_EDIT = StringTable.get(1386);
        String ARG_IS_FROM_DATE_EDIT = StringTable.get(1387);
        switch (view.getId()) {
            case R.id.startDateLayout:
                bundle.putBoolean(ARG_IS_FROM_DATE_EDIT, true);
                bundle.putBoolean(ARG_IS_TO_DATE_EDIT, false);
                bundle.putString(ARG_DATE_VALUE, startDateText.getText().toString());
                showCalendarDialog(bundle);
                break;
            case R.id.endDateLayout:
                bundle.putBoolean(ARG_IS_FROM_DATE_EDIT, false);
                bundle.putBoolean(ARG_IS_TO_DATE_EDIT, true);
                bundle.putString(ARG_DATE_VALUE, endDateText.getText().toString());
                showCalendarDialog(bundle);
                break;
            case R.id.searchButton:
                // Position 0 searches by date range and position 1 by reference. Any other
                // position sends nothing.
                int value = typeSpinner.getSelectedItemPosition();
                String headerKey = StringTable.get(1388);
                if (value == 0) {
                    // A quick-login session defers the request to Ignition. Code 10 here and 11
                    // below are the only values ignitionThenSearch maps to searchByDate and
                    // searchByReference.
                    if (GlobalSingleton.getInstance().isQuickLogin()) {
                        ignitionThenSearch(10);

                    } else {
                        // The direct date request puts startDateValue and endDateValue in the
                        // body. It also sets three more keys, all to this one filler value.
                        String fillerValue = StringTable.get(1389);
                        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
                        JSONObject headerObject = new JSONObject();
                        JSONObject bodyObject = new JSONObject();
                        String headerValue = StringTable.get(1390);
                        String bodyFromDate = StringTable.get(1391);
                        String bodyToDate = StringTable.get(1392);
                        try {
                            headerObject.put(headerKey, headerValue);
                            bodyObject.put(bodyFromDate, startDateValue);
                            bodyObject.put(bodyToDate, endDateValue);
                            bodyObject.put(StringTable.get(1393), fillerValue);
                            bodyObject.put(StringTable.get(1394), fillerValue);
                            bodyObject.put(StringTable.get(1395), fillerValue);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final Class responseClass = TransactionHistoryResponse.class;
                        CommonApiParameters commonParams = new CommonApiParameters();
                        // The progress dialog shown above is closed by
                        // TransactionHistoryResponseListener when a response is processed.
                        MobileSecureRequest request = new MobileSecureRequest<>(responseClass, new TransactionHistoryResponseListener(getAppCompatActivity()), commonParams, headerObject, bodyObject);
                        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
                    }
                } else if (typeSpinner.getSelectedItemPosition() == 1) {
                    if (GlobalSingleton.getInstance().isQuickLogin()) {
                        ignitionThenSearch(11);
                    } else {
                        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
                        JSONObject headerObject = new JSONObject();
                        JSONObject bodyObject = new JSONObject();
                        String headerValue = StringTable.get(1396);
                        String bodyTranRefNo = StringTable.get(1397);
                        try {
                            headerObject.put(headerKey, headerValue);
                            // The field text is sent as it stands, even when empty. Nothing checks
                            // it before the request is queued.
                            bodyObject.put(bodyTranRefNo, transactionRefEditText.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final Class responseClass = TransactionHistoryResponse.class;
                        CommonApiParameters commonParams = new CommonApiParameters();
                        MobileSecureRequest request = new MobileSecureRequest<>(responseClass, new TransactionHistoryResponseListener(getAppCompatActivity()), commonParams, headerObject, bodyObject);
                        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
                    }
                }
                break;
        }
    }

    public final void showCalendarDialog(Bundle bundle) {
        // The child fragment manager ties the dialog to this fragment. Registering this fragment
        // as its listener routes each pick to onSelectedStartDate or onSelectedEndDate.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        CalendarDialogFragment calendarDialogFragment;
        calendarDialogFragment = new CalendarDialogFragment();
        calendarDialogFragment.setOnSelectedDate(this);
        calendarDialogFragment.setArguments(bundle);
        calendarDialogFragment.show(ft, StringTable.get(1384));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // [START Ignition]
    public final void ignitionThenSearch(final int searchType) {
        // Ignition runs with the CSRF token from GlobalSingleton and the activity's rootLayout.
        // The search starts only from a success callback, and any searchType other than 10 or 11
        // sends nothing.
        Ignition ignite = new Ignition(getAppCompatActivity());
        ignite.setOnIgnitionResultListener(new Ignition.OnIgnitionResultListener() {
            @Override
            public void ignitionSucceedWithSameToken() {
                if (searchType == 10) {
                    SearchTransactionHistoryFragment.searchByDate(SearchTransactionHistoryFragment.this);
                } else if (searchType == 11) {
                    SearchTransactionHistoryFragment.searchByReference(SearchTransactionHistoryFragment.this);
                }
            }

            @Override
            public void ignitionSucceedWithNewToken() {
                // The new-token case runs the same search as the same-token case. Each static
                // search reads the token from GlobalSingleton only when it builds its request.
                if (searchType == 10) {
                    searchByDate(SearchTransactionHistoryFragment.this);
                } else if (searchType == 11) {
                    searchByReference(SearchTransactionHistoryFragment.this);
                }
            }

            @Override
            public void ignitionFail(VolleyError error) {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                // On either failure the progress dialog is dismissed and the error goes to
                // ApiErrorHandler. No search is sent.
                ApiErrorHandler.handleApiError(getAppCompatActivity(), error, null);
            }

            @Override
            public void ignitionPasswordExchangeFail(String failMessage) {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                // Password-exchange failure is reported as a CustomVolleyError built from a
                // string-table message and the code 2.
                CustomVolleyError customVolleyError = new CustomVolleyError(StringTable.get(3079), 2);
                ApiErrorHandler.handleApiError(getAppCompatActivity(), customVolleyError, null);
            }
        });
        ignite.ignite(GlobalSingleton.getInstance().getCsrfToken(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));
    }
    // [END Ignition]

    // [START Static Transaction History Web Call]
    public static void searchByReference(SearchTransactionHistoryFragment model) {
        ((BaseActivity) model.getAppCompatActivity()).showProgressDialog(model.getAppCompatActivity());
        // Static, and given the fragment explicitly, so the Ignition callbacks can call it. It
        // reads the reference field from model and builds the listener as an inner instance of
        // model.
        JSONObject headerObject = new JSONObject();
        JSONObject bodyObject = new JSONObject();
        String headerKey = StringTable.get(1363);
        String headerValue = StringTable.get(1364);
        String bodyTranRefNo = StringTable.get(1365);
        try {
            headerObject.put(headerKey, headerValue);
            bodyObject.put(bodyTranRefNo, model.transactionRefEditText.getText().toString());
            // Unlike the direct request in onClick, the body also carries a fixed string-table
            // pair and the binding device id, binding encrypted id and encrypted company id from
            // BaseActivity.getBaseActivity().
            bodyObject.put(StringTable.get(1366), StringTable.get(1367));
            bodyObject.put(StringTable.get(1368), BaseActivity.getBaseActivity().getBindingDeviceId());
            bodyObject.put(StringTable.get(1369), BaseActivity.getBaseActivity().getBindingEncryptedId());
            bodyObject.put(StringTable.get(1370), BaseActivity.getBaseActivity().getEncryptedCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Class responseClass = TransactionHistoryResponse.class;
        CommonApiParameters commonParams = new CommonApiParameters();
        // MobileOpenRequest is given the CSRF token from GlobalSingleton as it stands when this
        // request is built.
        MobileOpenRequest request = new MobileOpenRequest<>(responseClass, model.new TransactionHistoryResponseListener(model.getAppCompatActivity()), GlobalSingleton.getInstance().getCsrfToken(), commonParams, headerObject, bodyObject);
        ApiManager.getInstance(model.getAppCompatActivity()).addToRequestQue(request);
    }

    public static void searchByDate(SearchTransactionHistoryFragment model) {
        String fillerValue = StringTable.get(1371);
        ((BaseActivity) model.getAppCompatActivity()).showProgressDialog(model.getAppCompatActivity());
        JSONObject headerObject = new JSONObject();
        JSONObject bodyObject = new JSONObject();
        String headerKey = StringTable.get(1372);
        String headerValue = StringTable.get(1373);
        String bodyFromDate = StringTable.get(1374);
        String bodyToDate = StringTable.get(1375);
        try {
            headerObject.put(headerKey, headerValue);
            // The dates come from model's fields, so they hold the last calendar pick, or today
            // after a reset in onCreateView or a switch to spinner position 1.
            bodyObject.put(bodyFromDate, model.startDateValue);
            bodyObject.put(bodyToDate, model.endDateValue);
            bodyObject.put(StringTable.get(1376), fillerValue);
            bodyObject.put(StringTable.get(1377), fillerValue);
            bodyObject.put(StringTable.get(1378), fillerValue);
            // The body repeats the direct request's date and filler keys. It then adds the same
            // fixed pair and binding identifiers as searchByReference.
            bodyObject.put(StringTable.get(1379), StringTable.get(1380));
            bodyObject.put(StringTable.get(1381), BaseActivity.getBaseActivity().getBindingDeviceId());
            bodyObject.put(StringTable.get(1382), BaseActivity.getBaseActivity().getBindingEncryptedId());
            bodyObject.put(StringTable.get(1383), BaseActivity.getBaseActivity().getEncryptedCompanyId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Class responseClass = TransactionHistoryResponse.class;
        CommonApiParameters commonParams = new CommonApiParameters();
        MobileOpenRequest request = new MobileOpenRequest<>(responseClass, model.new TransactionHistoryResponseListener(model.getAppCompatActivity()), GlobalSingleton.getInstance().getCsrfToken(), commonParams, headerObject, bodyObject);
        ApiManager.getInstance(model.getAppCompatActivity()).addToRequestQue(request);
    }
    // [END Static Transaction History Web Call]
}
