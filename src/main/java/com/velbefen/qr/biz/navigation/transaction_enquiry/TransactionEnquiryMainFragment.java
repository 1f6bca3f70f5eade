/*
 * Shows a screen where the user types a sequence number on an in-layout numpad and asks the server
 * for matching transactions. The enquiry button picks one of two paths. Under quick login,
 * Ignition runs first, and either success callback sends an open request through sendRequest with
 * the CSRF token and binding ids. Otherwise it sends a secure request carrying only the number.
 * Both paths queue through ApiManager and hand the reply to the inner
 * TransactionEnquiryResponseListener. That listener dismisses the progress dialog, drops entries
 * lacking a date or time, inserts a header row at each change of date, and swaps the list adapter.
 */
package com.velbefen.qr.biz.navigation.transaction_enquiry;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryDetailsList;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.navigation.transaction_enquiry.adapter.TransactionEnquiryListAdapter;
import com.velbefen.qr.biz.navigation.transaction_enquiry.dialog.BankNameDialogFragment;
import com.velbefen.qr.biz.navigation.transaction_history.adapter.DefaultRecyclerViewAdapter;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.Ignition;
import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringBuilderFactory;
import unnamed.TransactionEnquiryItemClickListener;
import unnamed.TransactionEnquiryLogoutClickListener;
import unnamed.TransactionEnquirySideMenuClickListener;

public class TransactionEnquiryMainFragment extends BaseFragment implements BankNameDialogFragment.OnSelectedBankName {
    /**
     * Fixed at 0 by the static initialiser below.
     */
    public static final int DEFAULT_INDEX;
    /**
     * The view fields below are assigned in onCreateView and stay null until then, so sendRequest
     * and the response listener must only run after the view exists.
     */
    public AppCompatEditText sequenceNumberEditText;
    public RecyclerView transactionRecyclerView;
    public AppCompatButton enquiryButton;
    public Dialog dialog;
    public CustomKeyboardInflater keyboard;
    public CustomNumpadKeyboardInflater numpadKeyboard;

    static {
        DEFAULT_INDEX = 0;
    }

    /** Sends the enquiry as an open request once the quick login has been confirmed. */
    public static void sendRequest(TransactionEnquiryMainFragment fragment) {

        ((BaseActivity) fragment.getAppCompatActivity()).showProgressDialog(fragment.getAppCompatActivity());

        // The progress dialog shown above is dismissed in
        // TransactionEnquiryResponseListener.processResponse once a reply arrives.
        CommonApiParameters commonApiParameters = new CommonApiParameters();

        // The fragment.new form is needed because the listener is an inner class bound to this
        // fragment instance, whose views it updates.
        AbstractResponseListener responseListener = fragment.new TransactionEnquiryResponseListener(fragment.getAppCompatActivity());

        // The token is read at send time; in the shown callers this is after Ignition has
        // succeeded.
        String token = GlobalSingleton.getInstance().getCsrfToken();
        JSONObject jsonObjectHead = new JSONObject();

        // A JSON error only prints a stack trace, and the request is still sent with whatever keys
        // were added before it.
        try {
            jsonObjectHead.put(StringTable.get(854), StringTable.get(855));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObjectBody = new JSONObject();
        try {
            jsonObjectBody.put(StringTable.get(856), fragment.sequenceNumberEditText.getText());
            jsonObjectBody.put(StringTable.get(857), StringTable.get(858));
            // The device id and encrypted ids come from the static base activity, not from this
            // fragment's own activity.
            jsonObjectBody.put(StringTable.get(859), BaseActivity.getBaseActivity().getBindingDeviceId());
            jsonObjectBody.put(StringTable.get(860), BaseActivity.getBaseActivity().getBindingEncryptedId());
            jsonObjectBody.put(StringTable.get(861), BaseActivity.getBaseActivity().getEncryptedCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike MobileSecureRequest on the normal path, MobileOpenRequest also takes the token as
        // an argument.
        MobileOpenRequest request = new MobileOpenRequest<>(TransactionEnquiryResponse.class,
                responseListener, token, commonApiParameters, jsonObjectHead, jsonObjectBody);

        ApiManager.getInstance(fragment.getAppCompatActivity()).addToRequestQue(request);
    }

    @Nullable
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Adds the header bar to the activity's root layout, with the side-menu icon on one side
        // and logout on the other. It is done in onCreate, which runs before onCreateView builds
        // the screen.
        super.onCreate(savedInstanceState);
        ((BaseActivity) getAppCompatActivity())
                .addHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), R.drawable.side_menu_icon,
                new TransactionEnquirySideMenuClickListener(this), getString(R.string.nav_transaction_enquiry), 0, null, R.drawable.logout_white,
                new TransactionEnquiryLogoutClickListener(this), getString(R.string.button_logout));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transaction_enquiry, container, false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        sequenceNumberEditText = view.findViewById(R.id.sequenceNumberEditTextView);

        enquiryButton = view.findViewById(R.id.enquiryButton);

        //Customize key board
        keyboard = view.findViewById(R.id.keyboard);
        numpadKeyboard = view.findViewById(R.id.numpadKeyboard);

        /** Transaction Enquiry */
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        transactionRecyclerView = view.findViewById(R.id.recyclerViewTransactionEnquiry);
        transactionRecyclerView.setLayoutManager(layoutManager);
        // An empty placeholder adapter is used until a successful reply replaces it in
        // processResponse.
        transactionRecyclerView.setAdapter(new DefaultRecyclerViewAdapter());

        // The field takes focus, but setShowSoftInputOnFocus(false) keeps the system keyboard
        // hidden, so input comes from the in-layout numpad.
        sequenceNumberEditText.requestFocus();
        sequenceNumberEditText.setShowSoftInputOnFocus(false);
        // Accepted characters are limited to those listed in the numeric string resource.
        sequenceNumberEditText.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.numeric)));
        sequenceNumberEditText.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_FILTER);

        sequenceNumberEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Focus is requested first so that hasFocus() passes true. The numpad is then
                // wired to this field and shown or hidden.
                sequenceNumberEditText.requestFocus();
                numpadKeyboard.initNumpadInputConnection(numpadKeyboard, sequenceNumberEditText, sequenceNumberEditText.hasFocus(), keyboard);
                numpadKeyboard.checkNumpadKeyboardVisibility(numpadKeyboard, sequenceNumberEditText);
            }
        });

        sequenceNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int textLength = sequenceNumberEditText.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // An empty field ends the click without a request or any message.
        enquiryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<TransactionEnquiryDetailsList> validDetails = new ArrayList<>();
                validDetails.clear();

                if (StringUtils.isNullOrEmpty(sequenceNumberEditText.getText().toString()))
                    return;

                // Quick login requires Ignition to succeed before the enquiry. Both success
                // callbacks send the same open request, so a new token and a reused token are
                // handled alike.
                if (GlobalSingleton.getInstance().isQuickLogin()) {
                    final AppCompatActivity appCompatActivity = getAppCompatActivity();
                    Ignition ignition = new Ignition(appCompatActivity);
                    ignition.setOnIgnitionResultListener(new Ignition.OnIgnitionResultListener() {
                        @Override
                        public void ignitionSucceedWithNewToken() {
                            sendRequest(TransactionEnquiryMainFragment.this);
                        }

                        @Override
                        public void ignitionSucceedWithSameToken() {
                            sendRequest(TransactionEnquiryMainFragment.this);
                        }

                        @Override
                        public void ignitionFail(VolleyError volleyError) {
                            // No progress dialog has been shown on this path yet, so failures only
                            // need the error handler.
                            ApiErrorHandler.handleApiError(appCompatActivity, volleyError, null);
                        }

                        @Override
                        public void ignitionPasswordExchangeFail(String message) {
                            // The password-exchange message is wrapped in a CustomVolleyError with
                            // code 2 so it goes through the same handler as network failures.
                            ApiErrorHandler.handleApiError(appCompatActivity, new CustomVolleyError(message, 2), null);
                        }
                    });
                    // The request is sent only from the callbacks set above, not directly after
                    // this call.
                    ignition.ignite(GlobalSingleton.getInstance().getCsrfToken(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));
                }
                else {
                    ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

                    CommonApiParameters commonApiParameters = new CommonApiParameters();

                    AbstractResponseListener responseListener = new TransactionEnquiryResponseListener(getAppCompatActivity());

                    JSONObject jsonObjectHead = new JSONObject();
                    try {
                        jsonObjectHead.put(StringTable.get(2331), StringTable.get(2332));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JSONObject jsonObjectBody = new JSONObject();
                    try {
                        jsonObjectBody.put(StringTable.get(2333), sequenceNumberEditText.getText());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    MobileSecureRequest request = new MobileSecureRequest<>(TransactionEnquiryResponse.class,
                            responseListener, commonApiParameters, jsonObjectHead, jsonObjectBody);

                    ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
                }
            }
        });

        return view;
    }

    @Override
    public void onItemSelectedBankName(String itemName, String itemValue) {
        throw new NullPointerException();
    }

    public class TransactionEnquiryResponseListener extends AbstractResponseListener {

        public TransactionEnquiryResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            // The cast holds because both senders build their request for
            // TransactionEnquiryResponse.
            TransactionEnquiryResponse transactionEnquiryResponse = (TransactionEnquiryResponse) response;

            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

            // The status is compared with a fixed table string, ignoring case. Any other status
            // shows the server message in a banner and leaves the list as it was.
            if (transactionEnquiryResponse.getStatus().equalsIgnoreCase(StringTable.get(2345))){

                List<TransactionEnquiryDetailsList> validDetails = new ArrayList<>();
                List<TransactionEnquiryDetailsList> details = transactionEnquiryResponse.getTransactionEnquiryBody()
                        .getTransactionEnquiryForm().getTransactionEnquiryDetailsLists();

                // A null list counts as empty. Entries missing a date or a time are skipped
                // because the grouping below keys on the date. For example, three entries where
                // the middle one lacks a time leave two.
                for (int i = 0; details != null && i < details.size(); i++) {
                    if (StringUtils.isNullOrEmpty(details.get(i).getDate()) || StringUtils.isNullOrEmpty(details.get(i).getTime()))
                        continue;
                    validDetails.add(details.get(i));
                }

                // Rows grouped by date, with a header row before each new date
                List<TransactionEnquiryDetailsList> rows = new ArrayList<>();
                // The header check compares each date, ignoring case, with the previous one,
                // starting from a fixed table string. For dates A, A, B the rows become header A,
                // row, row, header B, row: five in all. Only adjacent equal dates share a header,
                // so A, B, A gives three headers.
                String lastDate = StringTable.get(2346);
                for (Iterator<TransactionEnquiryDetailsList> it = validDetails.iterator(); it.hasNext();) {
                    TransactionEnquiryDetailsList detail = it.next();

                    if (!lastDate.equalsIgnoreCase(detail.getDate()))
                        rows.add(TransactionEnquiryDetailsList.createHeader(detail.getDate()));
                    lastDate = detail.getDate();

                    // createRow builds a new item from the detail's fields rather than adding the
                    // detail itself.
                    rows.add(TransactionEnquiryDetailsList.createRow(detail.getPMTID(), detail.getPYMTSTAT(), detail.getDTTM(), detail.getDate(),
                            detail.getTime(), detail.getRSN(), detail.getAMT(), detail.getNM(), detail.getDBTRID()));
                }

                // Each valid detail adds at least one row, so rows is non-empty exactly when some
                // detail survived the filter.
                if (rows.size() > 0) {

                    TransactionEnquiryListAdapter adapter = new TransactionEnquiryListAdapter(getContext(), rows);
                    transactionRecyclerView.setAdapter(adapter);

                    // The item click listener receives the fragment and the whole response, not
                    // just the built rows.
                    adapter.setOnItemClickListener(new TransactionEnquiryItemClickListener(TransactionEnquiryMainFragment.this, transactionEnquiryResponse));
                } else {

                    // With nothing to show, the placeholder adapter replaces any results left from
                    // an earlier enquiry.
                    DefaultRecyclerViewAdapter adapter = new DefaultRecyclerViewAdapter();
                    transactionRecyclerView.setAdapter(adapter);
                }

                // The whole response body is logged on success only.
                String details_string = StringBuilderFactory.create(StringTable.get(2347))
                        .append(transactionEnquiryResponse.getTransactionEnquiryBody()).toString();
                LogUtil.d(StringTable.get(2348), details_string);

            } else {
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                        0, StringUtils.transformMessageWithNextLine(transactionEnquiryResponse.getMessage()), true);
            }

            // The status is logged after either branch, so failed replies are recorded too.
            String statusPrefix = StringTable.get(2349);
            String statusText = StringBuilderFactory.create(statusPrefix).append(transactionEnquiryResponse.getStatus()).toString();
            String statusTag = StringTable.get(2350);
            LogUtil.d(statusTag, statusText);
            LogUtil.d(statusTag, statusPrefix + transactionEnquiryResponse.getStatus());
        }
    }
}
