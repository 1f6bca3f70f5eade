/*
 * Lists statistics records vertically, with one row from transaction_history_four_days for each
 * record showing a prefixed total amount and the record's date. The adapter stores the list
 * reference it is given and reads it on every bind, so that list's size sets the row count.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.response.statistics.TotalStatistics;
import com.velbefen.qr.biz.release.R;

import java.util.List;

import stringres.StringTable;

public class TotalTransactionAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TotalStatistics> statistics;

    public TotalTransactionAdapter(Context context, List<TotalStatistics> graphItems) {
        statistics = graphItems;
    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RowViewHolder.
        RowViewHolder rowViewHolder = (RowViewHolder) holder;

        //set amount
        String amount = StringTable.get(8941) + statistics.get(position).getTotalAmt();
        // The amount text is a table prefix joined directly to the raw amount string, with no
        // parsing or number formatting.
        rowViewHolder.valueText.setText(amount);

        //set date
        rowViewHolder.dateText.setText(statistics.get(position).getDate());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_history_four_days, parent, false);

        return new RowViewHolder(rowItem);
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView valueText;
        public AppCompatTextView dateText;

        public RowViewHolder(View itemView) {
            super(itemView);

            RelativeLayout itemLayout = itemView.findViewById(R.id.itemLayout);
            valueText = itemView.findViewById(R.id.valueTextView);
            dateText = itemView.findViewById(R.id.dateTextView);
        }

    }
}
