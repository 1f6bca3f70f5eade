/*
 * Fills one detail card per History record from a fixed layout, showing the transaction method,
 * date, payer name, transaction reference, a DuitNow reference cut from it, and the bill number.
 * Each optional section is toggled together with its own divider view: a value that
 * StringUtils.isNullOrEmpty flags hides both with GONE so the space collapses, and otherwise the
 * text is set and both become visible. Because RecyclerView reuses holders, every branch sets
 * visibility, text and icon explicitly instead of relying on the freshly inflated state. The list
 * reference belongs to the caller and is read by position on each bind.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.List;

import stringres.StringTable;

public class FragmentTransactionHistoryDetailsAdapter extends RecyclerView.Adapter<FragmentTransactionHistoryDetailsAdapter.ViewHolder> {

    public final List<History> histories;
    public final Context context;

    public FragmentTransactionHistoryDetailsAdapter(List<History> histories, Context context) {
        this.histories = histories;
        // Used only to load the logo drawable in onBindViewHolder.
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every card uses the one layout inflated below.
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the list adapter, the row layout is fixed here rather than passed in;
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pbqr_transaction_details_lr_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The method row is never hidden: with a method value it shows that text and clears the
        // icon background, otherwise it shows a fallback table string with the DuitNow QR logo as
        // the icon. Clearing the background in the first branch stops a recycled holder from
        // keeping the logo of an earlier card.
        if(!StringUtils.isNullOrEmpty(histories.get(position).getTrxMethod())) {
            holder.transactionMethodLabel.setText(StringTable.get(2711));
            holder.transactionMethodValue.setText(histories.get(position).getTrxMethod());
            holder.iconMethod.setBackgroundDrawable(null);
        } else {
            holder.transactionMethodLabel.setText(StringTable.get(2711));
            holder.transactionMethodValue.setText(StringTable.get(2712));
            holder.iconMethod.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.duitnow_qr_logo_transparent));
        }

        // Date and its divider change together, so a card without a date shows no stray divider;
        // unlike the reference rows, the date text is not auto-sized.
        if(!StringUtils.isNullOrEmpty(histories.get(position).getFormattedDateTime())) {
            holder.dateValue.setText(histories.get(position).getFormattedDateTime());
            holder.border.setVisibility(View.VISIBLE);
            holder.dateLayout.setVisibility(View.VISIBLE);
        } else {
            holder.border.setVisibility(View.GONE);
            holder.dateLayout.setVisibility(View.GONE);
        }

        // Uses its own divider, borderThree, separate from the date row's border, so either
        // section can be hidden while the other stays.
        if(!StringUtils.isNullOrEmpty(histories.get(position).getPayerName())) {
            holder.payerNameValue.setText(histories.get(position).getPayerName());
            holder.borderThree.setVisibility(View.VISIBLE);
            holder.payerNameLayout.setVisibility(View.VISIBLE);
        } else {
            holder.borderThree.setVisibility(View.GONE);
            holder.payerNameLayout.setVisibility(View.GONE);
        }

        // Uniform auto-sizing from 12sp to 20sp in 1sp steps lets a long reference shrink to fit
        // the view's bounds.
        if(!StringUtils.isNullOrEmpty(histories.get(position).gettransactionRef())) {
            holder.qrBizValue.setText(histories.get(position).gettransactionRef());
            holder.borderFour.setVisibility(View.VISIBLE);
            holder.duitnowQrBizLayout.setVisibility(View.VISIBLE);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.qrBizValue, 12, 20, 1, TypedValue.COMPLEX_UNIT_SP);
        } else {
            holder.borderFour.setVisibility(View.GONE);
            holder.duitnowQrBizLayout.setVisibility(View.GONE);
        }

        // Same test as the block above, but this block drives the separate DuitNow reference row
        // and its divider, so the two rows appear or vanish together.
        if(!StringUtils.isNullOrEmpty(histories.get(position).gettransactionRef())) {
            // The DuitNow reference shown is the last 8 characters of the transaction reference
            String transactionRef = histories.get(position).gettransactionRef();
            // For example, a 20-character reference gives substring(12), characters 12 through 19.
            String duitnowRef = transactionRef.substring(transactionRef.length() - 8);

            holder.duitnowRefValue.setText(duitnowRef);
            holder.borderFive.setVisibility(View.VISIBLE);
            holder.duitnowRefLayout.setVisibility(View.VISIBLE);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.duitnowRefValue, 12, 20, 1, TypedValue.COMPLEX_UNIT_SP);

        } else {
            holder.borderFive.setVisibility(View.GONE);
            holder.duitnowRefLayout.setVisibility(View.GONE);
        }

        // The bill number row follows the same show-or-hide pattern and auto-size range as the
        // reference rows.
        if(!StringUtils.isNullOrEmpty(histories.get(position).getBillNumber())) {
            holder.merchantRefValue.setText(histories.get(position).getBillNumber());
            holder.borderSix.setVisibility(View.VISIBLE);
            holder.merchantRefNoLayout.setVisibility(View.VISIBLE);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.merchantRefValue, 12, 20, 1, TypedValue.COMPLEX_UNIT_SP);
        } else {
            holder.borderSix.setVisibility(View.GONE);
            holder.merchantRefNoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps as fields only the views onBindViewHolder changes; every label except the method label
     * keeps the text the layout gives it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout dateLayout;
        public final LinearLayout payerNameLayout;
        public final LinearLayout duitnowQrBizLayout;
        public final LinearLayout duitnowRefLayout;
        public final LinearLayout merchantRefNoLayout;
        public final AppCompatTextView transactionMethodLabel;
        public final AppCompatTextView transactionMethodValue;
        public final AppCompatTextView dateValue;
        public final AppCompatTextView payerNameValue;
        public final AppCompatTextView qrBizValue;
        public final View border;
        public final View borderThree;
        public final View borderFour;
        public final View borderFive;
        public final View borderSix;
        public final AppCompatTextView duitnowRefValue;
        public final AppCompatTextView merchantRefValue;
        public final AppCompatImageView iconMethod;


        /**
         * Looks each view up once per holder, so repeated binds only set content and visibility.
         */
        public ViewHolder(View view) {
            super(view);

            LinearLayout itemLayout = view.findViewById(R.id.item_layout);
            LinearLayout transactionMethodLayout = view.findViewById(R.id.transaction_method_layout);
            dateLayout = view.findViewById(R.id.date_layout);
            LinearLayout amountLayout = view.findViewById(R.id.amount_layout);
            payerNameLayout = view.findViewById(R.id.payer_name_layout);
            duitnowQrBizLayout = view.findViewById(R.id.duitnow_qr_biz_layout);
            duitnowRefLayout = view.findViewById(R.id.duitnow_ref_layout);
            merchantRefNoLayout = view.findViewById(R.id.merchant_ref_no_layout);
            transactionMethodLabel = view.findViewById(R.id.transaction_method_label_textview);
            transactionMethodValue = view.findViewById(R.id.transaction_method_value_textview);
            AppCompatTextView accountName3DigitsView = view.findViewById(R.id.date_label_textview);
            dateValue = view.findViewById(R.id.date_value_textview);
            AppCompatTextView balanceAvailabilityView = view.findViewById(R.id.amount_label_textview);
            AppCompatTextView amountValueView = view.findViewById(R.id.amount_value_textview);
            AppCompatTextView payerNameLabelView = view.findViewById(R.id.payer_name_label_textview);
            payerNameValue = view.findViewById(R.id.payer_name_value_textview);
            AppCompatTextView qrBizLabelView = view.findViewById(R.id.qr_biz_label_textview);
            qrBizValue = view.findViewById(R.id.qr_biz_value_textview);
            border = view.findViewById(R.id.border);
            borderThree = view.findViewById(R.id.borderthree);
            borderFour = view.findViewById(R.id.borderfour);
            borderFive = view.findViewById(R.id.borderfive);
            borderSix = view.findViewById(R.id.bordersix);
            AppCompatTextView duitnowRefLabelView = view.findViewById(R.id.duitnow_ref_label_textview);
            duitnowRefValue = view.findViewById(R.id.duitnow_ref_value_textview);
            AppCompatTextView merchantRefNoLabelView = view.findViewById(R.id.merchant_ref_label_textview);
            merchantRefValue = view.findViewById(R.id.merchant_ref_value_textview);
            iconMethod = view.findViewById(R.id.icon_method);

        }
    }
}
