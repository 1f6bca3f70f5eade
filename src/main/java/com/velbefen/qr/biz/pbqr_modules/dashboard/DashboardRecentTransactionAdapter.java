/*
 * Shows recent transactions as rows of payer name, amount, formatted date-time and status, reading
 * each field from the caller's list at bind time. The list is kept by reference, not copied, so
 * callers that change it must notify the adapter. A status matching one StringTable value is drawn
 * in the theme red; any other status uses the text view's original colors, captured once per
 * holder.
 */
package com.velbefen.qr.biz.pbqr_modules.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.release.R;

import java.util.ArrayList;

import unnamed.NavOrHistoryClickListener;

import stringres.StringTable;

public class DashboardRecentTransactionAdapter extends RecyclerView.Adapter<DashboardRecentTransactionAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<DashboardRecentTransactionAdapterDataList> dataList;
    /**
     * Null until setOnHistoryTappedListener is called.
     */
    public OnHistoryTappedListener tappedListener;
    
    public DashboardRecentTransactionAdapter(ArrayList<DashboardRecentTransactionAdapterDataList> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount()       { return dataList.size(); }

    @Override
    public int getItemViewType(int position) { return super.getItemViewType(position); }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dashboard_trx_item, parent, false);
        return (new ViewHolder(view));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull DashboardRecentTransactionAdapter.ViewHolder holder, int position) {
        holder.merchantNameTextView.setText(dataList.get(position).getPayerName());
        holder.amountTextView.setText(dataList.get(position).getTranAmt());
        holder.dateTextView.setText(dataList.get(position).getFormattedDateTime());
        holder.statusTextView.setText(dataList.get(position).getStatus());
        // Uses equalsIgnoreCase, so the red case matches regardless of letter case.
        if(dataList.get(position).getStatus().equalsIgnoreCase(StringTable.get(13184))) {
            holder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.theme_red_pbqr));
        } else {
            // Holders are recycled, so the default colors must be put back; without this, a row
            // once shown red would stay red for another status.
            holder.statusTextView.setTextColor(holder.defaultStatusColors);
        }

        // A new listener is made on every bind with the position at bind time, so it follows the
        // row's current data.
        holder.itemLayout.setOnClickListener(new NavOrHistoryClickListener(this, position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout          itemLayout;
        public final AppCompatTextView         merchantNameTextView, amountTextView, dateTextView, statusTextView;
        private final ColorStateList           defaultStatusColors;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            merchantNameTextView = itemView.findViewById(R.id.merchant_name_textview);
            amountTextView = itemView.findViewById(R.id.amount_textview);
            dateTextView = itemView.findViewById(R.id.date_textview);
            statusTextView = itemView.findViewById(R.id.status_textview);
            // Read right after the view is found and before any bind recolors it, so this holds
            // the layout's own color set.
            defaultStatusColors = statusTextView.getTextColors();
        }
    }

    public interface OnHistoryTappedListener {
        void onTappedHistory(int position);
    }

    public void setOnHistoryTappedListener(OnHistoryTappedListener listener) {
        tappedListener = listener;
    }

}
