/*
 * Shows History records as tappable RecyclerView rows, inflating each row from the layout resource
 * passed to the constructor. The adapter keeps the caller's list reference, reads it by position
 * on every bind and caches no row data. Each bind attaches a fresh NavOrHistoryClickListener built
 * from this adapter and the row's position; a separate tap callback can be stored through
 * setOnHistoryTappedListener.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.release.R;

import java.util.List;
import java.util.Locale;

import unnamed.NavOrHistoryClickListener;
import unnamed.StringBuilderFactory;

import stringres.StringTable;

public class FragmentTransactionHistoryAdapter extends RecyclerView.Adapter<FragmentTransactionHistoryAdapter.ViewHolder> {

    public final List<History> histories;
    /**
     * Null until setOnHistoryTappedListener assigns it; public, so classes holding the adapter can
     * read it.
     */
    public OnHistoryTappedListener historyTappedListener;
    public final Context context;
    /**
     * Inflated for every row, so each layout passed in must carry the six ids ViewHolder looks up.
     */
    public final int itemLayoutRes;

    public interface OnHistoryTappedListener {

        void onTappedHistory(int position);
    }

    public FragmentTransactionHistoryAdapter(List<History> histories, Context context, int itemLayoutRes) {
        this.histories = histories;
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;

    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.itemLayoutRes, parent, false);
        return new ViewHolder(view);
    }

    public void setOnHistoryTappedListener(OnHistoryTappedListener historyTappedListener) {
        this.historyTappedListener = historyTappedListener;
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.merchantNameView.setText(histories.get(position).getPayerName());
        // Amount text is a fixed table string followed by the raw tranAmt value, with no number
        // formatting here.
        holder.amountView.setText(StringBuilderFactory
                .create(StringTable.get(13521))
                .append(histories.get(position).getTranAmt()).toString());
        holder.dateView.setText(histories.get(position).getFormattedDateTime());
        holder.statusView.setText(histories.get(position).getStatus());
        // A status equal, ignoring case, to this table string counts as failed: red text and the
        // failed border, keeping the status text set above. Any other status takes the success
        // branch, which also overwrites that text with a fixed table string, so only failed rows
        // show the raw status.
        if(histories.get(position).getStatus().toLowerCase(Locale.ROOT).equalsIgnoreCase(StringTable.get(13522))) {
            holder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.fail_dark_red));
            holder.statusLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.pbqr_status_border_failed));
        } else {
            holder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.success_dark_green));
            holder.statusView.setText(StringTable.get(13523));
            holder.statusLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.pbqr_status_border_success));
        }

        // Rebuilt on each bind because recycled holders move between positions, so a tap reports
        // the row currently bound.
        holder.itemLayout.setOnClickListener(new NavOrHistoryClickListener(this, position));

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout itemLayout;
        public final AppCompatTextView merchantNameView;
        public final AppCompatTextView amountView;
        public final AppCompatTextView dateView;
        public final LinearLayout statusLayout;
        public final AppCompatTextView statusView;


        public ViewHolder(View view) {
            super(view);

            itemLayout = view.findViewById(R.id.item_layout);
            merchantNameView = view.findViewById(R.id.merchant_name_textview);
            amountView = view.findViewById(R.id.amount_textview);
            dateView = view.findViewById(R.id.date_textview);
            statusLayout = view.findViewById(R.id.status_layout);
            statusView = view.findViewById(R.id.status_textview);
        }
    }
}
