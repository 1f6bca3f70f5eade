/*
 * Lists History entries in a single row layout, each showing an amount and a date. Every position
 * uses the same view type, so onBindViewHolder can cast the holder to RowViewHolder without
 * checking.
 */
package com.velbefen.qr.biz.navigation.transaction_history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.DigitUtils;

import java.util.List;

public class TransactionFourDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<History> historyList;

    public TransactionFourDaysAdapter(Context context, List<History> items){
        this.historyList = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_history_four_days, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RowViewHolder rowViewHolder = (RowViewHolder) holder;

        // The tranAmt string is parsed as a float and formatted to two decimal places after a
        // StringTable prefix. A null amount makes parseFloat throw NullPointerException and a
        // non-numeric one NumberFormatException, so every History entry needs a numeric amount.
        String value = StringTable.get(708)+DigitUtils.format2DecimalPlaces(Float.parseFloat(historyList.get(position).getTranAmt()));
        rowViewHolder.valueText.setText(value);
        rowViewHolder.dateText.setText(historyList.get(position).getDate());

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is held by reference, and each of its entries becomes
        // one row.
        return historyList.size();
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
