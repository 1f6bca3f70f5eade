/*
 * Shows the details of one transaction: amount, type, date and time, status and number, under a
 * header with a back button and a logout button. onCreate copies the fragment arguments into
 * fields, and onCreateView writes those fields into text views. The arguments must therefore be
 * set before onCreate runs.
 */
package com.velbefen.qr.biz.navigation.transaction_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import strings.StringTable;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.release.R;

import unnamed.BackClickListener;
import unnamed.TransactionDetailsLogoutClickListener;

public class TransactionDetailsFragment extends BaseFragment {
    /**
     * onCreate reads its arguments with string-table keys, not with these constants.
     */
    public static final String AMOUNT_KEY = null;
    public static final String TRANSACTION_TYPE_KEY = null;
    public static final String DATE_TIME_KEY = null;
    public static final String STATUS_KEY = null;
    public static final String TRANSACTION_NO_KEY = null;
    public String amount;
    public String transactionType;
    public String dateTime;
    public String status;
    public String transactionNo;

    static {
        // Loads this class's string-table entries when the class initialises, so they are ready
        // before onCreate calls StringTable.get.
        StringTable.load(TransactionDetailsFragment.class, 47);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getAppCompatActivity()).addHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), R.drawable.arrow_back_white, new BackClickListener(this), getString(R.string.nav_menu_transaction_history), 0, null, R.drawable.logout_white, new TransactionDetailsLogoutClickListener(this), getString(R.string.button_logout));
        // Without arguments all five fields stay null. A missing key falls back to the same
        // default string-table entry for every field.
        if (getArguments() != null) {
            amount = getArguments().getString(StringTable.get(2225), StringTable.get(2226));
            transactionType = getArguments().getString(StringTable.get(2227), StringTable.get(2226));
            dateTime = getArguments().getString(StringTable.get(2228), StringTable.get(2226));
            status = getArguments().getString(StringTable.get(2229), StringTable.get(2226));
            transactionNo = getArguments().getString(StringTable.get(2230), StringTable.get(2226));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.transaction_details_fragment, container, false);
        BaseActivity.toFilterTouchesWhenObscured(rootView);

        AppCompatTextView amountTextView = rootView.findViewById(R.id.amountTextView);
        AppCompatTextView transactionTypeValueTextView = rootView.findViewById(R.id.transactionTypeValueTextView);
        AppCompatTextView dateTimeValueTextView = rootView.findViewById(R.id.dateTimeValueTextView);
        AppCompatTextView statusValueTextView = rootView.findViewById(R.id.statusValueTextView);
        AppCompatTextView transactionNoValueTextView = rootView.findViewById(R.id.transactionNoValueTextView);
        // The values are displayed exactly as received, with no formatting applied here.
        amountTextView.setText(amount);
        transactionTypeValueTextView.setText(transactionType);
        dateTimeValueTextView.setText(dateTime);
        statusValueTextView.setText(status);
        transactionNoValueTextView.setText(transactionNo);
        return rootView;
    }

}
