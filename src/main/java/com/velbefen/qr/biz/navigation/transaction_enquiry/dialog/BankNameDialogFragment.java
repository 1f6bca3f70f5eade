/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists banks for the user to
 * pick one. The bank list arrives as a JSON string in the fragment arguments, is parsed with Gson
 * into BanksList entries and is handed to PayerBankIdAdapter, with the fragment set as that
 * adapter's click listener. A tap forwards the bank name and BIC code to the fragment's own
 * OnSelectedBankName listener and then closes the dialog. That listener should be set through
 * setOnSelectedBankName before the user taps; without it, taps leave the dialog open.
 */
package com.velbefen.qr.biz.navigation.transaction_enquiry.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbefen.qr.biz.api.response.transaction_enquiry_response.BanksList;
import com.velbefen.qr.biz.navigation.transaction_enquiry.adapter.PayerBankIdAdapter;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringBuilderFactory;

public class BankNameDialogFragment extends DialogFragment implements PayerBankIdAdapter.OnItemClickListener {
    public List<BanksList> banks;
    public RelativeLayout closeLayout;
    public OnSelectedBankName listener;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.bank_name_dialog, container, false);
        // Touches outside do not close the dialog, so the close area or a bank pick are the only
        // ways out.
        getDialog().setCanceledOnTouchOutside(false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_BankName);
        this.closeLayout = (RelativeLayout) inflate.findViewById(R.id.anr_close);
        if (getArguments() != null) {
            String logTag = StringTable.get(2696);
            String defaultJson = StringTable.get(2697);
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds BanksList
            // objects instead of plain maps.
            Type listType = new TypeToken<List<BanksList>>() {}.getType();
            // When the key is absent, the table's default string is parsed instead.
            banks = new Gson().fromJson(getArguments().getString(StringTable.get(2698), defaultJson), listType);
            LogUtil.d(logTag, StringBuilderFactory.create(StringTable.get(2699)).append(banks != null ? banks.size() : 0).toString());
        }
        // Missing arguments or a null parse result fall back to an empty list, so the adapter can
        // count items and shows no rows.
        List<BanksList> list = this.banks;
        if (list == null) {
            list = new ArrayList<>();
        }
        this.banks = list;
        PayerBankIdAdapter adapter = new PayerBankIdAdapter(getContext(), this.banks);
        adapter.setOnItemClickListener(this);
        // Logs the raw JSON argument, or the default string when there are no arguments.
        LogUtil.d(StringTable.get(2696), StringTable.get(2700) + (getArguments() != null ? getArguments().getString(StringTable.get(2698), StringTable.get(2697)) : StringTable.get(2697)));
        this.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View v) {
                dismiss();
            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(adapter);
        return inflate;
    }

    @Override
    public void onItemClicked(String bankName, String bicCode) {
        if (this.listener != null) {
            this.listener.onItemSelectedBankName(bankName, bicCode);
            // Dismissal happens only after the listener has the choice, and only when a listener
            // is set.
            getDialog().dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart, once the dialog and its window exist; the null checks skip it
        // when either is missing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Full width and content height, so a short bank list gives a short sheet.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Anchors the dialog to the screen's bottom edge.
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            // Clearing the window's own background leaves only the inflated layout's background
            // visible.
            getDialog().getWindow().setBackgroundDrawable(null);
        }
    }

    /**
     * Must be called before a row is tapped for the choice to be delivered.
     */
    public void setOnSelectedBankName(OnSelectedBankName listener) {
        this.listener = listener;
    }

    public interface OnSelectedBankName {
        void onItemSelectedBankName(String bankName, String bicCode);
    }
}
