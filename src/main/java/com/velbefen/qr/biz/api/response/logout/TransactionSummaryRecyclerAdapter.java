/*
 * Shows a list of summaries in a RecyclerView, with a header row above it that carries the login
 * time and a footer row below it that carries the logout time. getItemCount adds two slots around
 * the list. getItemViewType tags the first slot 1 and the slot after the last item 2.
 * onCreateViewHolder inflates a layout for each tag, and onBindViewHolder picks the data by the
 * holder subclass it receives. Item rows read list index position minus one to skip the header.
 */
package com.velbefen.qr.biz.api.response.logout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.List;

public class TransactionSummaryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_VIEW = 0;
    private static final int FOOTER_VIEW = 0;
    /**
     * A null list gives zero rows, so even the header and footer are not shown.
     */
    private List<Summary> summaryList;
    private Context context;
    private String loginTime;
    private String logoutTime;
    /**
     * Holds the last currency-prefixed amount bound by onBindViewHolder. Each bind of a non-empty
     * amount overwrites it.
     */
    private String amountFormatted;

    static {
        // The static initializer runs once, when the class is initialized, so it runs before any
        // StringTable.get call in this class.
        StringTable.load(TransactionSummaryRecyclerAdapter.class, 75);
    }

    public TransactionSummaryRecyclerAdapter(Context context, List<Summary> summaryList, String loginTime, String logoutTime) {
        this.summaryList = summaryList;
        this.context = context;
        this.loginTime = loginTime;
        this.logoutTime = logoutTime;
    }

    @Override
    public int getItemCount() {
        // Rows are the summaries plus a header and a footer. A null list gives 0 rows, an empty
        // list gives 2 (header and footer only), and 3 summaries give 5.
        if(summaryList == null){
            return 0;
        } else if(summaryList.size() == 0) {
            return 2;
        }
        return summaryList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 summaries, position 0 is the header (type 1) and position 4 (size + 1) is the
        // footer (type 2). Positions 1 to 3 fall through to the adapter's default type, 0.
        if (position == 0) {
            return 1;
        }

        if (position == summaryList.size()+1) {
            return 2;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.loginTimeTxtView.setText(loginTime);
        } else if(holder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.logoutTimeTxtView.setText(logoutTime);
        } else if(holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Subtracting one skips the header row, so position 1 reads index 0 and position 3
            // reads index 2.
            String summaryItem = summaryList.get(position - 1).getActivityDesc();
            if (summaryItem == null) {
                // A null description or amount is replaced by the same fixed table entry.
                summaryItem = StringTable.get(3064);
            }
            String amount = summaryList.get(position - 1).getAmount();
            if (amount == null) {
                amount = StringTable.get(3064);
            }

            // Only a non-empty amount is number-formatted and prefixed with the currency resource;
            // an empty amount is shown unchanged.
            if (!StringUtils.isNullOrEmpty(amount)) {
                amountFormatted = StringUtils.formatNumber(amount);
                amount = context.getString(R.string.currency) + amountFormatted;
                amountFormatted = amount;
            }

            itemViewHolder.summaryItemsTxtView.setText(summaryItem);
            itemViewHolder.amountValueTextView.setText(amount);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // Types 1 and 2 get the header and footer layouts; any other value, including the default
        // 0, gets the item layout.
        if(viewType == 1){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_header, parent,false);
            return new HeaderViewHolder(v);
        } else if(viewType == 2){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_footer, parent,false);
            return new FooterViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_items, parent,false);
            return new ItemViewHolder(v);
        }
    }


    /**
     * The shared base holder looks up all four text view ids in whichever layout it wraps. Ids
     * that layout lacks leave their field null, so a header row only fills loginTime, a footer row
     * only logoutTime, and an item row only the other two.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public AppCompatTextView loginTimeTxtView;
        public AppCompatTextView logoutTimeTxtView;
        public AppCompatTextView summaryItemsTxtView;
        public AppCompatTextView amountValueTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            loginTimeTxtView = itemView.findViewById(R.id.loginTime);
            logoutTimeTxtView = itemView.findViewById(R.id.logoutTime);
            summaryItemsTxtView = itemView.findViewById(R.id.transactionName);
            amountValueTextView = itemView.findViewById(R.id.amountValueTextView);
        }
    }

    /**
     * The subclasses add no fields; they exist so that onBindViewHolder can tell the row kinds
     * apart with instanceof.
     */
    public class HeaderViewHolder extends ViewHolder{

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterViewHolder extends ViewHolder{

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends ViewHolder{

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
