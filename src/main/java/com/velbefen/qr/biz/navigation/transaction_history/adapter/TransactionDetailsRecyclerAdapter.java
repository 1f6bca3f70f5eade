/*
 * Shows a transaction list grouped under date headers, built from one flat list of
 * TransactionDetailsData in which header items and row items are already in display order.
 * getItemViewType maps each item's header flag to 0 or 1, and onCreateViewHolder inflates the
 * matching header or row layout. onBindViewHolder then casts the holder back using the same flag,
 * so an item's flag must not change between those calls. Rows show the payer name, the date and
 * time, the amount and a success or fail label. A single tap on a row hands that row's details to
 * the listener set through setOnItemClickListener.
 */
package com.velbefen.qr.biz.navigation.transaction_history.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.velbefen.qr.biz.navigation.transaction_history.model.TransactionDetailsData;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.DigitUtils;
import com.velbefen.qr.biz.util.OnSingleTapListener;

import java.util.List;

public class TransactionDetailsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<TransactionDetailsData> items;
    public Context context;

    public TransactionDetailsRecyclerAdapter(Context context, List<TransactionDetailsData> items){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Code 0 marks a header and 1 a row; onCreateViewHolder tests for exactly these two codes.
        if (items.get(position).isHeader()) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.transaction_history_item_header_layout, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.transaction_history_item_row_layout, parent, false);
            return new RowViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TransactionDetailsData item = items.get(position);

        if (!item.isHeader()) {
            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            rowViewHolder.transTypeText.setText(item.getPayerName());
            // Date and time are joined with a separator string from StringTable.
            String dateTime = item.getDate()+ StringTable.get(2485) +item.getTime();
            rowViewHolder.messageIdText.setText(dateTime);

            // A prefix from StringTable is followed by the amount formatted to two decimal places
            // by DigitUtils. The same string is later passed as the amount argument on tap.
            String value = StringTable.get(2486)+DigitUtils.format2DecimalPlaces(item.getValue());

            rowViewHolder.valueText.setText(value);
            // Status must be non-null here. It is compared, ignoring case, with the localized
            // success string, and any other status shows the fail label.
            if(item.getStatus().equalsIgnoreCase(context.getString(R.string.success))){
                // Both labels are set on every bind because a recycled holder keeps the visibility
                // left by its previous item.
                rowViewHolder.successText.setVisibility(View.VISIBLE);
                rowViewHolder.failText.setVisibility(View.GONE);
            }else{
                rowViewHolder.successText.setVisibility(View.GONE);
                rowViewHolder.failText.setVisibility(View.VISIBLE);
            }

            rowViewHolder.valueText.setTypeface(null, Typeface.BOLD);

            // The arguments passed on tap are, in order: the formatted amount, the date and time
            // joined with a different StringTable separator, the status, the payer name as
            // transType, and the transaction number as transRefId.
            rowViewHolder.itemLayout.setOnClickListener(new OnSingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    // The listener field is read when the tap happens, not at bind time, so a
                    // listener set after binding still receives the tap. If it is still null, the
                    // tap does nothing.
                    OnItemClickListener listener = itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(value,
                                item.getDate()+ StringTable.get(3035) +item.getTime(),
                                item.getStatus(),item.getPayerName(),item.getTransactionNo());
                    }
                }
            });

        } else {
            // A header shows only its date. All other fields of a header item are unset.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.dateText.setText(item.getDate());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public AppCompatTextView transTypeText;
        public AppCompatTextView messageIdText;
        public AppCompatTextView valueText;
        public AppCompatTextView successText;
        public AppCompatTextView failText;
        public RowViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            messageIdText = itemView.findViewById(R.id.messageIdTextView);
            valueText = itemView.findViewById(R.id.valueTextView);
            successText = itemView.findViewById(R.id.successTextView);
            failText = itemView.findViewById(R.id.failTextView);
            transTypeText = itemView.findViewById(R.id.transTypeTextView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView dateText;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.dateTextView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String amount,String time, String status, String transType, String transRefId);
    }
    public OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


}
