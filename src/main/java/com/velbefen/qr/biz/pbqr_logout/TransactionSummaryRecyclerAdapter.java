/*
 * Lays out a logout summary as a header row with the login time, one row per Summary with its
 * description and amount, and a footer row with the logout time. With n summaries, position 0 is
 * the header, 1 to n are items and n + 1 is the footer. getItemViewType returns 1 for the header,
 * 2 for the footer, and the default 0 otherwise. onCreateViewHolder inflates a layout per type,
 * and onBindViewHolder fills a row by checking which holder subclass it received.
 */
package com.velbefen.qr.biz.pbqr_logout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.response.logout.Summary;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.List;

import stringres.StringTable;

public class TransactionSummaryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Summary> summaries;
    public String loginTime;
    public String logoutTime;

    /**
     * Holds the last bound row's final amount text. It is overwritten on every item bind.
     */
    public String formattedAmount;

    public TransactionSummaryRecyclerAdapter(Context context, List<Summary> summaries, String loginTime, String logoutTime) {
        this.summaries = summaries;
        this.context = context;
        this.loginTime = loginTime;
        this.logoutTime = logoutTime;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the header or footer. Three summaries give 5 rows.
        if(summaries == null) {
            return 0;
        }
        if(summaries.size() == 0) {
            return 2;
        }
        return summaries.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {

        if(position == 0) {
            return 1;
        }
        // With 3 summaries the footer is position 4. Item positions fall through to super, which
        // returns 0 and reaches the default case in onCreateViewHolder.
        if(position == summaries.size() + 1) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).loginTimeView.setText(loginTime);
        } else if(holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).logoutTimeView.setText(logoutTime);
        } else if (holder instanceof ItemViewHolder){
            // The StringTable default fills in for both the description and the amount when their
            // getters return null.
            String transactionDesc = StringTable.get(6627);
            String amount = transactionDesc;

            // Position - 1 skips the header, so position 1 reads index 0.
            if(summaries.get(position - 1).getActivityDesc() != null) {
                transactionDesc = summaries.get(position - 1).getActivityDesc();
            }

            if(summaries.get(position - 1).getAmount() != null) {
                amount = summaries.get(position - 1).getAmount();
            }

            // A non-empty amount goes through StringUtils.formatNumber and is then prefixed with
            // R.string.currency.
            if(!StringUtils.isNullOrEmpty(amount)){
                formattedAmount = StringUtils.formatNumber(amount);
                amount = context.getString(R.string.currency) + formattedAmount;
                formattedAmount = amount;
            }

            ((ItemViewHolder) holder).transactionName.setText(transactionDesc);
            ((ItemViewHolder) holder).amountValue.setText(amount);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every switch branch assigns holder, so a non-null holder is returned.
        RecyclerView.ViewHolder holder = null;

        View view;
        switch (viewType) {
            case 1 :
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.summary_header, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.summary_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.summary_items, parent, false);
                holder = new ItemViewHolder(view);
        }

        return holder;
    }

    /**
     * All four text views are looked up in every layout. findViewById returns null for any view
     * the inflated layout lacks, and each bind branch touches only its own row's fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView loginTimeView;
        public AppCompatTextView logoutTimeView;
        public AppCompatTextView transactionName;
        public AppCompatTextView amountValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            loginTimeView = itemView.findViewById(R.id.loginTime);
            logoutTimeView = itemView.findViewById(R.id.logoutTime);
            transactionName = itemView.findViewById(R.id.transactionName);
            amountValue = itemView.findViewById(R.id.amountValueTextView);
        }
    }

    /**
     * The subclasses add nothing. They exist so onBindViewHolder can tell the row types apart with
     * instanceof.
     */
    public class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
