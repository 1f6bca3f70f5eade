/*
 * Draws a horizontal bar chart with one graph_item_layout column per record, showing the date, an
 * abbreviated amount and a bar. The constructor finds the largest amount and stores it in
 * maxAmount, and every bind scales its bar against that value. Bar heights are set in a posted
 * runnable because the column's measured heights are only known after layout. The first adapter
 * position gets the red bar drawable, and every other position gets the default one.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_summary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.response.statistics.TotalStatistics;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.DigitUtils;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stringres.StringTable;

public class TransactionGraphRecyclerAdapter
        extends RecyclerView.Adapter<TransactionGraphRecyclerAdapter.GraphViewHolder> {

    public List<TotalStatistics> statistics;
    public Context context;
    /**
     * Largest parsed amount, used as the amount that fills the whole chart height. It is 0 when
     * that record's amount text is empty.
     */
    public float maxAmount;

    public TransactionGraphRecyclerAdapter(Context context, List<TotalStatistics> graphItems) {
        this.context = context;
        statistics = graphItems;

        // Reads element 0 for logging, so the list must hold at least one record.
        LogUtil.d(StringTable.get(7253), StringTable.get(7252) + statistics.get(0).getTotalAmt());
        // Takes the record with the largest numeric amount. Each amount is normalised by a
        // character replacement before it is parsed as a double. The maximum is then parsed again
        // as a float to serve as the full-height reference. An empty amount counts as 0.
        String maxAmountText = String.valueOf(
                Collections.max(graphItems, new Comparator<TotalStatistics>() {
                    @Override
                    public int compare(TotalStatistics item, TotalStatistics t1) {
                        String s1 = String.valueOf(item.getTotalAmt()).replace(StringTable.get(2899), StringTable.get(2900));
                        String s2 = String.valueOf(t1.getTotalAmt()).replace(StringTable.get(2899), StringTable.get(2900));
                        return Double.compare(s1.isEmpty() ? 0 : Double.parseDouble(s1), s2.isEmpty() ? 0 : Double.parseDouble(s2));
                    }
                }).getTotalAmt()).replace(StringTable.get(7254), StringTable.get(7255));
        maxAmount = maxAmountText.isEmpty() ? 0 : Float.parseFloat(maxAmountText);
    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GraphViewHolder holder, int position) {
        // Parsed value used for the bar height. An empty amount counts as 0; otherwise the table
        // replacement is applied before parsing as a float.
        float parsedValue = StringUtils.isNullOrEmpty(String.valueOf(statistics.get(position).getTotalAmt())) ?
                0 :
                Float.parseFloat(String.valueOf(statistics
                        .get(position).getTotalAmt()).replace(StringTable.get(7257), StringTable.get(7256)));

        Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        // Each bind attaches a fresh slide-up animation to the column.
        holder.itemLayout.setAnimation(slideUp);

        DigitUtils.format2DecimalPlaces(parsedValue);

        holder.dateText.setText(statistics.get(position).getDate());

        // abbreviate values of a thousand or a million and more
        String value = statistics.get(position).getTotalAmt();
        // Same parse as above, but as a double for the label. Values under 1000 keep the raw
        // amount text unchanged.
        double val = StringUtils.isNullOrEmpty(value) ? 0 :
                Double.parseDouble(value.replace(StringTable.get(7257), StringTable.get(7256)));

        DecimalFormat decimal = new DecimalFormat((StringTable.get(7258)));
        // Rounding down means the abbreviated label never overstates the amount. Example:
        // 2,999,999 divides to 2.999999, which is cut at the pattern's last digit and never
        // rounded up to 3 before the suffix is appended.
        decimal.setRoundingMode(RoundingMode.DOWN);

        if (val >= 1000000) {
            val = val / 1000000;
            value = decimal.format(val) + StringTable.get(7259);
        } else if (val >= 1000) {
            val = val / 1000;
            value = decimal.format(val) + StringTable.get(7260);
        }

        holder.valueText.setText(value);

        float finalParsedValue = parsedValue;
        // Posting delays the work until after layout, so getHeight returns measured sizes rather
        // than 0.
        holder.itemLayout.post(new Runnable() {
            @Override
            public void run() {
                int parentHeight = holder.itemLayout.getHeight();
                int valueTextHeight = holder.valueText.getHeight();
                int dateHeight = holder.dateText.getHeight();

                // The bar may use whatever height remains in the column after the date and value
                // labels.
                float chartHeight = parentHeight - (dateHeight + valueTextHeight);

                // total height will vary depending on device
                float barHeight = ((finalParsedValue / maxAmount) * chartHeight);

                // Example: an itemLayout 300 px tall with labels of 40 and 60 px leaves 200 px of
                // chart. An amount of 250 against a maxAmount of 500 then gives a 100 px bar,
                // rounded to whole pixels.
                holder.barView.getLayoutParams().height = Math.round(barHeight);

                // getAdapterPosition is read when the runnable runs, so the highlight follows the
                // column's position at that moment.
                if (holder.getAdapterPosition() == 0) {
                    holder.barView.setBackground(context.getDrawable(R.drawable.bar_drawable_red));
                } else {
                    holder.barView.setBackground(context.getDrawable(R.drawable.bar_drawable_default));
                }
                // Changing the height on the existing LayoutParams does not by itself trigger a
                // new measure, hence the layout request.
                holder.barView.requestLayout();
            }
        });
    }

    @NonNull
    @Override
    public GraphViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowItem =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.graph_item_layout, parent, false);

        return new GraphViewHolder(rowItem);
    }

    /**
     * Finds the column's views once at creation, so each bind only sets text, the animation and
     * the bar height.
     */
    public class GraphViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView valueText, dateText;
        public View barView;
        public RelativeLayout itemLayout;

        public GraphViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.itemLayout);
            dateText = itemView.findViewById(R.id.dateTextView);
            barView = itemView.findViewById(R.id.barView);
            valueText = itemView.findViewById(R.id.valueTextView);

            AnimationUtils.loadAnimation(context, R.anim.slide_up);
        }
    }
}
