/*
 * Renders transaction enquiry results as one mixed list: entries flagged as headers show a date,
 * and all other entries show a transaction row with a trace id, date and time, amount, reason
 * message and a success or failure marker. getItemViewType turns the header flag into view type 0
 * or 1, onCreateViewHolder builds the matching holder for that type, and onBindViewHolder casts
 * the holder back using the same flag, so the flag and the type numbers must stay in step. Tapping
 * a transaction row passes its status, date-time text, shown amount, name and debtor id to an
 * optional listener.
 */
package com.velbefen.qr.biz.navigation.transaction_enquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryDetailsList;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.List;

public class TransactionEnquiryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<TransactionEnquiryDetailsList> items;
    public OnItemClickListener onItemClickListener;

    public TransactionEnquiryListAdapter(Context context, List<TransactionEnquiryDetailsList> list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Type 0 means header and 1 means transaction row; onCreateViewHolder checks for exactly
        // 0, so any other value gets a transaction layout.
        return this.items.get(position).isHeader() ? 0 : 1;
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        public RowViewHolder(View view) {
            super(view);
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.hostTraceTextView);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.dateTimeTextVIew);
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.valueTextView);
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.transactionMessageTextView);
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(R.id.successTextView);
            AppCompatTextView appCompatTextView6 = (AppCompatTextView) view.findViewById(R.id.failTextView);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.parentItem);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView dateText;

        public HeaderViewHolder(View view) {
            super(view);
            this.dateText = (AppCompatTextView) view.findViewById(R.id.dateTextView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TransactionEnquiryDetailsList transactionEnquiryDetailsList = this.items.get(position);
        if (!transactionEnquiryDetailsList.isHeader()) {
            // This cast holds because non-header entries report type 1, and type 1 always inflates
            // an ItemViewHolder.
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The trace column shows whichever id is present. With PMTID empty it shows N2N_ID,
            // even if that is empty too; with only N2N_ID empty it shows PMTID; with both present
            // it shows a fixed table string instead of either.
            if (StringUtils.isNullOrEmpty(this.items.get(position).getPMTID())) {
                viewHolder.hostTraceText.setText(this.items.get(position).getN2N_ID());
            } else if (StringUtils.isNullOrEmpty(this.items.get(position).getN2N_ID())) {
                viewHolder.hostTraceText.setText(this.items.get(position).getPMTID());
            } else {
                viewHolder.hostTraceText.setText(StringTable.get(1357));
            }
            // Date and time are joined by a table separator, and the same string is kept for the
            // click callback, so the listener gets the text shown on screen.
            final String sb = this.items.get(position).getDate() + StringTable.get(1358) + this.items.get(position).getTime();
            viewHolder.dateTimeText.setText(sb);
            // The amount is shown after a fixed table prefix, which also ends up in the value
            // passed on click.
            String amount = StringTable.get(1359) + this.items.get(position).getAMT();
            viewHolder.valueText.setText(amount);
            // A style of 1 is Typeface.BOLD; passing a null typeface keeps the default family.
            viewHolder.valueText.setTypeface(null, 1);
            viewHolder.messageText.setText(this.items.get(position).getRSN());
            // Status is compared with the app's success string ignoring case, so "SUCCESS" and
            // "success" both match; any other status shows the failure marker.
            if (this.items.get(position).getPYMTSTAT().equalsIgnoreCase(this.context.getString(R.string.success))) {
                viewHolder.successText.setVisibility(View.VISIBLE);
                viewHolder.failText.setVisibility(View.GONE);
            } else {
                viewHolder.successText.setVisibility(View.GONE);
                viewHolder.failText.setVisibility(View.VISIBLE);
            }
            viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after the row was bound is
                    // still called.
                    OnItemClickListener listener = onItemClickListener;
                    if (listener != null) {
                        listener.onItemClicked(items.get(position).getPYMTSTAT(), sb, viewHolder.valueText.getText().toString(),items.get(position).getNM(),items.get(position).getDBTRID());
                    }
                }
            });
            // Returning here keeps the header binding below from running for transaction rows.
            return;
        }
        ((HeaderViewHolder) holder).dateText.setText(transactionEnquiryDetailsList.getDate());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // This branch must use the same numbers as getItemViewType.
        if (viewType == 0) {
            viewHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_history_item_header_layout, parent, false));
        } else {
            viewHolder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_enquiry_listing, parent, false));
        }
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(String status, String newStr, String valueText, String nm, String debtroID);
    }

    /**
     * Holds the row's seven views, looked up once per inflated row, so rebinding on scroll repeats
     * no lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView hostTraceText;
        public AppCompatTextView dateTimeText;
        public AppCompatTextView valueText;
        public AppCompatTextView messageText;
        public AppCompatTextView successText;
        public AppCompatTextView failText;
        public RelativeLayout parentLayout;
        public ItemViewHolder(View view) {
            super(view);
            this.hostTraceText = (AppCompatTextView) view.findViewById(R.id.hostTraceTextView);
            this.dateTimeText = (AppCompatTextView) view.findViewById(R.id.dateTimeTextVIew);
            this.valueText = (AppCompatTextView) view.findViewById(R.id.valueTextView);
            this.messageText = (AppCompatTextView) view.findViewById(R.id.transactionMessageTextView);
            this.successText = (AppCompatTextView) view.findViewById(R.id.successTextView);
            this.failText = (AppCompatTextView) view.findViewById(R.id.failTextView);
            this.parentLayout = (RelativeLayout) view.findViewById(R.id.parentItem);
        }
    }
}
