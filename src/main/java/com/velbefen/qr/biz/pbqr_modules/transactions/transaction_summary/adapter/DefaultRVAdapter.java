/*
 * Placeholder adapter that reports exactly one item, a row inflated from no_items_layout, so a
 * list shows an empty-state row instead of nothing. Binding does nothing because the row has no
 * data. The fragment swaps this adapter in whenever it has no records to display.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.release.R;

public class DefaultRVAdapter extends RecyclerView.Adapter<DefaultRVAdapter.EmptyViewHolder> {

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowItem =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.no_items_layout, parent, false);

        return new EmptyViewHolder(rowItem);
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The fixed count of one keeps the single no-items row visible whatever the data.
        return 1;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);

            RelativeLayout itemLayout = itemView.findViewById(R.id.itemLayout);
            AppCompatTextView dateText = itemView.findViewById(R.id.dateTextView);
            itemView.findViewById(R.id.barView);
            AppCompatTextView valueText = itemView.findViewById(R.id.valueTextView);

        }
    }
}
