/*
 * Shows one fixed placeholder cell, inflated from no_items_layout, where a list has nothing to
 * display. Because getItemCount reports one item, the RecyclerView creates a single holder, and
 * binding needs no data because the layout supplies its own content.
 */
package com.velbefen.qr.biz.navigation.transaction_history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.release.R;

public class DefaultRecyclerViewAdapter extends RecyclerView.Adapter<DefaultRecyclerViewAdapter.EmptyViewHolder>{

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.no_items_layout, parent, false);
        return new EmptyViewHolder(view);
    }

    /**
     * Left empty because the placeholder shows no per-position data.
     */
    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Kept at one so the placeholder cell appears even though the adapter holds no items.
        return 1;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            RelativeLayout itemLayout = itemView.findViewById(R.id.itemLayout);
            AppCompatTextView dateText = itemView.findViewById(R.id.dateTextView);
            View barView = itemView.findViewById(R.id.barView);
            AppCompatTextView valueText = itemView.findViewById(R.id.valueTextView);
        }
    }

}
