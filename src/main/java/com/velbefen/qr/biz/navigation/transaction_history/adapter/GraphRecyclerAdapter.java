/*
 * Draws a bar chart from a list of Statistics entries, one vertical bar per item. The constructor
 * scans the list once for the largest total and keeps it in maxValue. Each bind then scales its
 * own bar against that maximum, so the largest entry fills the height left in its cell after the
 * two text labels. Bar sizing runs in a posted Runnable because it reads measured view heights.
 * The last position gets the red bar drawable and every other position gets the default one.
 */
package com.velbefen.qr.biz.navigation.transaction_history.adapter;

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

import strings.StringTable;

import com.velbefen.qr.biz.api.response.statistics.Statistics;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.DigitUtils;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GraphRecyclerAdapter extends RecyclerView.Adapter<GraphRecyclerAdapter.GraphViewHolder>{

    public Context context;
    public List<Statistics> statistics;
    public float maxValue;

    /**
     * The list must be non-empty, because both statistics.get(0) and Collections.max throw on an
     * empty list.
     */
    public GraphRecyclerAdapter(Context context, List<Statistics> statistics){
        this.context = context;
        this.statistics = statistics;
        String value = StringTable.get(1572)+statistics.get(0).getTotal();
        LogUtil.d(StringTable.get(1573),value);

        // Totals are compared as doubles parsed from their string form, so the order is numeric
        // rather than textual. For example, totals 9 and 12 give 12, where string order would pick
        // 9. The winning total is then parsed again as a float.
        maxValue = Float.parseFloat(String.valueOf(Collections.max(statistics,
               new Comparator<Statistics>() {
                   @Override
                   public int compare(Statistics o1, Statistics o2) {
                       return Double.compare(Double.parseDouble(String.valueOf(o1.getTotal())),Double.parseDouble(String.valueOf(o2.getTotal())));
                   }
               }
        ).getTotal()));

    }

    @NonNull
    @Override
    public GraphViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.graph_item_layout, parent, false);
        return new GraphViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GraphViewHolder holder, int position) {

        float value;

        // When StringUtils judges the total's string form empty, the value falls back to zero and
        // the bar gets no height.
        if(!StringUtils.isNullOrEmpty(String.valueOf(statistics.get(position).getTotal()))) {
            value = Float.parseFloat(String.valueOf(statistics.get(position).getTotal()));
        }else{
            value = 0.00f;
        }

        // A new slide_up animation is attached on every bind, including when a recycled cell is
        // reused.
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.slide_up);
        holder.itemLayout.setAnimation(animation);

        String valueStr = DigitUtils.format2DecimalPlaces(value);
        holder.dateText.setText(statistics.get(position).getName());
        holder.valueText.setText(valueStr);

        // Copied into a local that is never reassigned so the anonymous Runnable can capture it,
        // since value itself is assigned in two branches.
        float finalValue = value;
        // Deferred with post so that the heights read below come from laid-out views rather than
        // from views that may not yet be measured.
        holder.itemLayout.post(new Runnable() {
            @Override
            public void run() {
                int layoutHeight = holder.itemLayout.getHeight();
                int valueTextHeight = holder.valueText.getHeight();
                int dateTextHeight = holder.dateText.getHeight();

                float remainingHeight = layoutHeight - (valueTextHeight + dateTextHeight);

                // Worked example: a 300 px cell with a 40 px value label and a 20 px date label
                // leaves 240 px. A value of 50 against a maxValue of 200 gives 50 / 200 * 240 = 60
                // px, and the maximum entry itself gets the full 240 px.
                float barHeight = (float) finalValue / maxValue * remainingHeight;
                holder.barView.getLayoutParams().height = Math.round(barHeight);

                // Only the final list position is highlighted in red. Both branches set the
                // background, so a recycled holder never keeps the wrong colour.
                if (position == statistics.size()-1) {
                    holder.barView.setBackground(context.getDrawable(R.drawable.bar_drawable_red));
                } else {
                    holder.barView.setBackground(context.getDrawable(R.drawable.bar_drawable_default));
                }

                // Ensure the layout updates
                holder.barView.requestLayout();
            }
        });

    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    public class GraphViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public View barView;
        public AppCompatTextView dateText;
        public AppCompatTextView valueText;
        public GraphViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            dateText = itemView.findViewById(R.id.dateTextView);
            barView = itemView.findViewById(R.id.barView);
            valueText = itemView.findViewById(R.id.valueTextView);
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.slide_up);
        }

    }

}
