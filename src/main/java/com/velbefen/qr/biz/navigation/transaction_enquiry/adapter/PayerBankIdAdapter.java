/*
 * Shows a list of banks, one text row per entry, and hands the tapped row's shown bank name plus
 * that entry's BIC code to an optional listener. The adapter keeps the list it was given rather
 * than a copy, so its size and order come straight from the caller's list. Click handlers are set
 * each time a row is bound.
 */
package com.velbefen.qr.biz.navigation.transaction_enquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.response.transaction_enquiry_response.BanksList;
import com.velbefen.qr.biz.release.R;

import java.util.List;

public class PayerBankIdAdapter extends RecyclerView.Adapter<PayerBankIdAdapter.ItemViewHolder> {
    public List<BanksList> bankList;
    /**
     * Optional callback; while it is null, taps on rows do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public PayerBankIdAdapter(Context context, List<BanksList> list) {
        this.bankList = list;
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView bankNameText;
        public LinearLayout parentItem;

        public ItemViewHolder(View view) {
            super(view);
            this.bankNameText = (AppCompatTextView) view.findViewById(R.id.bankNameItemTextview);
            this.parentItem = (LinearLayout) view.findViewById(R.id.parentItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Each row shows only the bank's display name; the BIC code is never drawn and is read
        // from the list only when the row is tapped.
        holder.bankNameText.setText(this.bankList.get(position).getBoBankName());
        holder.parentItem.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View v) {
                OnItemClickListener listener = onItemClickListener;
                if (listener != null) {
                    // The name comes from the text view rather than the list, so the listener gets
                    // exactly what the user saw on that row.
                    listener.onItemClicked(holder.bankNameText.getText().toString(), bankList.get(position).getBoBicCode());
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView, while the parent
        // still supplies layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_name_item, parent, false);
        return new ItemViewHolder(inflate);
    }

    public interface OnItemClickListener {
        void onItemClicked(String bankName, String bicCode);
    }
}
