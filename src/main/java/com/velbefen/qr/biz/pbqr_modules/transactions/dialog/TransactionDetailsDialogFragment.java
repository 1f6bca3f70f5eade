/*
 * Shows one transaction from a JSON list in a full-screen dialog. The list text, an index into it
 * and a type string are given at construction, survive re-creation through the saved-state bundle,
 * and are read in onCreateView. Three type values parse the list as History items in
 * populateHistoryDetails; a fourth parses it as TransactionEnquiryDetailsList items. Either way,
 * only the item at position goes into a one-item adapter, the title is a table prefix plus the
 * amount, and setStatusAnimation picks one of two assets from a status comparison.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryDetailsList;
import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistoryDetailsAdapter;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_inquiry.FragmentTransactionInquiryDetailsAdapter;
import com.velbefen.qr.biz.pbqr_shared_function.Animations;
import com.velbefen.qr.biz.release.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.StringBuilderFactory2;
import unnamed.TransactionDetailsListType;

import protection.StringTable;

public class TransactionDetailsDialogFragment extends DialogFragment {

    /**
     * Keys for the saved-state bundle, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String SAVED_DATA = "transactionData";
    private static final String SAVED_TYPE = "transactionType";
    private static final String SAVED_POSITION = "position";

    /**
     * Holds the JSON array text of the whole list, not only the shown item.
     */
    public String transactionData;
    public String transactionType;
    public Context context;
    /**
     * Index into the parsed list. An index outside it makes get throw IndexOutOfBoundsException.
     */
    public int position;
    public AppCompatTextView titleTextView;
    public LottieAnimationView gifView;
    public RecyclerView transactionDetailsRecyclerView;

    /**
     * Used by the framework when it re-creates the dialog, after a rotation for one. onCreate
     * takes the fields back from the saved state.
     */
    public TransactionDetailsDialogFragment() {
    }

    public TransactionDetailsDialogFragment(Bundle bundle,
                                            Context context,
                                            int position, String transactionType){
        // Only the string under one table key is taken from the bundle. The bundle itself is not
        // kept, so this string is what gets saved for re-creation.
        this.transactionData = bundle.getString(StringTable.get(1696));
        this.transactionType = transactionType;
        this.context = context;
        this.position = position;
    }

    /**
     * This function populates the transaction status animation with corresponding color response
     * true - the status response will be represented by success
     * false - the status response will be represented by failure
     *
     * @param isSuccess of transaction history
     */
    public final void setStatusAnimation(boolean isSuccess) {

        new Animations();
        // setAnimation takes an asset name from the string table, and gifView must already be
        // bound by onCreateView.
        if (isSuccess)
            gifView.setAnimation(StringTable.get(1697));
        else
            gifView.setAnimation(StringTable.get(1698));
    }

    /**
     * This function populates the transaction history details data through their respectivity positions
     */
    @SuppressLint("SetTextI18n")
    public final void populateHistoryDetails() {

        // The adapter receives a one-item list, so the RecyclerView shows only the selected
        // transaction's fields.
        ArrayList<History> listHistory = new ArrayList<>();
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic List<History> type for Gson. Gson builds an
        // ArrayList for a List target, which this assignment relies on.
        ArrayList<History> list = gson.fromJson(transactionData, new TypeToken<List<History>>() {
        }.getType());
        History listItem = list.get(position);
        listHistory.add(listItem);
        // Example: with prefix P and an amount of 10.00, the title reads P10.00; the amount is
        // appended as getTranAmt returns it.
        titleTextView.setText(StringBuilderFactory2.create(StringTable.get(1699)).append(list.get(position).getTranAmt()).toString());
        FragmentTransactionHistoryDetailsAdapter listHistoryDetails = new FragmentTransactionHistoryDetailsAdapter(listHistory, context);
        transactionDetailsRecyclerView.setAdapter(listHistoryDetails);
        // A status equal, ignoring case, to this table entry selects the success asset; any other
        // status selects the failure asset.
        setStatusAnimation(list.get(position).getStatus().equalsIgnoreCase(StringTable.get(1700)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are restored only when context is null, which marks an instance built by the
        // no-argument constructor. Instances made with the full constructor keep their own values.
        if (context == null && savedInstanceState != null) {
            transactionData = savedInstanceState.getString(SAVED_DATA);
            transactionType = savedInstanceState.getString(SAVED_TYPE);
            position = savedInstanceState.getInt(SAVED_POSITION);
            // requireContext returns the host's context once the fragment is attached, which holds
            // during onCreate.
            context = requireContext();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving these three fields lets onCreate rebuild them after rotation or process death.
        outState.putString(SAVED_DATA, transactionData);
        outState.putString(SAVED_TYPE, transactionType);
        outState.putInt(SAVED_POSITION, position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pbqr_trx_details_v5, container, false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
        }

        gifView = view.findViewById(R.id.gif_view);
        view.findViewById(R.id.border);
        titleTextView = view.findViewById(R.id.title_textview);
        transactionDetailsRecyclerView = view.findViewById(R.id.transaction_details_recyclerview);
        // The layout is vertical and not reversed, so rows appear in adapter order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        transactionDetailsRecyclerView.setLayoutManager(linearLayoutManager);

        // The type decides the parser, and three values share the History path. A type matching
        // none of the four sets no adapter and leaves the title as inflated.
        if (transactionType.equalsIgnoreCase(StringTable.get(1701))) {
            populateHistoryDetails();
        } else if (transactionType.equalsIgnoreCase(StringTable.get(1702))) {
            populateHistoryDetails();
        } else if (transactionType.equalsIgnoreCase(StringTable.get(1703))) {
            populateHistoryDetails();
        } else if (transactionType.equalsIgnoreCase(StringTable.get(1704))) {
            ArrayList<TransactionEnquiryDetailsList> transactionEnquiryList = new ArrayList<>();
            Gson gson = new Gson();
            // TransactionDetailsListType, built with this fragment, supplies the list element type
            // for Gson.
            ArrayList<TransactionEnquiryDetailsList> transactionDetailsList = gson.fromJson(transactionData, new TransactionDetailsListType(TransactionDetailsDialogFragment.this).getType());
            TransactionEnquiryDetailsList transactionDetailsListItem = transactionDetailsList.get(position);
            transactionEnquiryList.add(transactionDetailsListItem);
            // Follows the same title pattern as the History path, with its own prefix entry and
            // the getAMT amount.
            titleTextView.setText(StringBuilderFactory2.create(StringTable.get(1705)).append(transactionDetailsList.get(position).getAMT()).toString());
            FragmentTransactionInquiryDetailsAdapter listTransactionInquiryDetails = new FragmentTransactionInquiryDetailsAdapter(transactionEnquiryList, context);
            transactionDetailsRecyclerView.setAdapter(listTransactionInquiryDetails);

            // The status here comes from getPYMTSTAT, compared with a different table entry.
            setStatusAnimation(transactionDetailsList.get(position).getPYMTSTAT().equalsIgnoreCase(StringTable.get(1706)));
        }

        AppCompatButton applyButton = view.findViewById(R.id.close_button);
        applyButton.setOnClickListener(new ActionClickListener(this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;
        if (getDialog().getWindow() == null)
            return;
        // The window setup matches the date dialog but without bottom gravity, so the full-screen
        // window keeps its default gravity.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }
}
