/*
 * Fills RecyclerView rows from a list of TransactionEnquiryDetailsList items, one row per item.
 * onCreateViewHolder inflates the item layout, and ViewHolder looks up the views it needs once.
 * onBindViewHolder then sets the fixed method text and handles each optional field: it either sets
 * the value and shows that field's row and border, or hides both. The N2N id feeds two rows, one
 * with the full id and one with its last eight characters. The list is held by reference, so
 * changes to it appear on screen only after the adapter is notified.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_inquiry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.response.transaction_enquiry_response.TransactionEnquiryDetailsList;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.List;

import stringres.StringTable;

public class FragmentTransactionInquiryDetailsAdapter extends RecyclerView.Adapter<FragmentTransactionInquiryDetailsAdapter.ViewHolder> {
    /**
     * Stores the list object that was passed in, not a copy.
     */
    public final List<TransactionEnquiryDetailsList> details;
    public FragmentTransactionInquiryDetailsAdapter(List<TransactionEnquiryDetailsList> details, Context context){
        this.details = details;
    }

    @Override
    public int getItemCount() {return details.size();}

    /**
     * Delegates to RecyclerView's default, which returns 0 for every position, so all rows share
     * one layout and one holder type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Every row gets the same table string here; nothing is read from the item.
        holder.transactionMethodValue.setText(StringTable.get(11958));

        // Each optional field sets visibility in both branches because holders are recycled;
        // without the else, a row would stay shown or hidden as it was for the previous item bound
        // to this holder.
        if (!StringUtils.isNullOrEmpty(details.get(position).getFormattedDateTime())) {
            holder.dateValue.setText(details.get(position).getFormattedDateTime());
            holder.dateBorder.setVisibility(View.VISIBLE);
            holder.dateLayout.setVisibility(View.VISIBLE);
        } else {
            holder.dateBorder.setVisibility(View.GONE);
            holder.dateLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isNullOrEmpty(details.get(position).getNM())) {
            holder.payerNameValue.setText(details.get(position).getNM());
            holder.payerNameBorder.setVisibility(View.VISIBLE);
            holder.payerNameLayout.setVisibility(View.VISIBLE);
        } else {
            holder.payerNameBorder.setVisibility(View.GONE);
            holder.payerNameLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isNullOrEmpty(details.get(position).getN2N_ID())) {
            holder.qrBizValue.setText(details.get(position).getN2N_ID());
            holder.qrBizBorder.setVisibility(View.VISIBLE);
            holder.qrBizLayout.setVisibility(View.VISIBLE);
            // Auto-size shrinks the text to fit the view, in 1 sp steps between 12 sp and 20 sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.qrBizValue, 12, 20, 1, TypedValue.COMPLEX_UNIT_SP);
        } else {
            holder.qrBizBorder.setVisibility(View.GONE);
            holder.qrBizLayout.setVisibility(View.GONE);
        }

        // The same check is repeated because the N2N id also feeds this row, so the two rows are
        // always shown or hidden together.
        if (!StringUtils.isNullOrEmpty(details.get(position).getN2N_ID())) {
            String n2n_id = details.get(position).getN2N_ID();
            // Keeps the last 8 characters: a 20-character id gives substring(12), which is
            // characters 12 to 19. An id shorter than 8 characters makes substring throw
            // StringIndexOutOfBoundsException.
            String userRefNo = n2n_id.substring(n2n_id.length() - 8);
            holder.duitnowRefValue.setText(userRefNo);
            holder.duitnowRefBorder.setVisibility(View.VISIBLE);
            holder.duitnowRefLayout.setVisibility(View.VISIBLE);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.duitnowRefValue, 12, 20, 1, TypedValue.COMPLEX_UNIT_SP);
        } else {
            holder.duitnowRefBorder.setVisibility(View.GONE);
            holder.duitnowRefLayout.setVisibility(View.GONE);
        }

        // The bill number fills the merchant reference row and is auto-sized the same way as the
        // id rows.
        if (!StringUtils.isNullOrEmpty(details.get(position).getBillNumber())) {
            holder.merchantRefValue.setText(details.get(position).getBillNumber());
            holder.merchantRefBorder.setVisibility(View.VISIBLE);
            holder.merchantRefLayout.setVisibility(View.VISIBLE);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.merchantRefValue, 12, 20, 1, TypedValue.COMPLEX_UNIT_SP);
        } else {
            holder.merchantRefBorder.setVisibility(View.GONE);
            holder.merchantRefLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public FragmentTransactionInquiryDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates against the parent so the view gets the right layout params, but with
        // attachToRoot false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pbqr_transaction_details_lr_item, parent, false);
        return new FragmentTransactionInquiryDetailsAdapter.ViewHolder(view);
    }

    /**
     * Runs findViewById once per holder so binding does no lookups; only the views that
     * onBindViewHolder changes are kept as fields.
     */
    @SuppressWarnings("CanBeFinal")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout dateLayout;
        public final LinearLayout duitnowRefLayout;
        public final LinearLayout merchantRefLayout;
        public final LinearLayout payerNameLayout;
        public final LinearLayout qrBizLayout;

        public final View dateBorder;
        public final View payerNameBorder;
        public final View qrBizBorder;
        public final View duitnowRefBorder;
        public final View merchantRefBorder;

        public final AppCompatTextView dateValue;
        public final AppCompatTextView transactionMethodValue;
        public final AppCompatTextView payerNameValue;
        public final AppCompatTextView merchantRefValue;
        public final AppCompatTextView qrBizValue;
        public final AppCompatTextView duitnowRefValue;

        public ViewHolder(View view) {
            super(view);
            final LinearLayout itemLayout = view.findViewById(R.id.item_layout);
            LinearLayout statusLayout = view.findViewById(R.id.status_layout);
            dateLayout = view.findViewById(R.id.date_layout);
            LinearLayout amountLayout = view.findViewById(R.id.amount_layout);
            payerNameLayout = view.findViewById(R.id.payer_name_layout);
            qrBizLayout = view.findViewById(R.id.duitnow_qr_biz_layout);
            duitnowRefLayout = view.findViewById(R.id.duitnow_ref_layout);
            merchantRefLayout = view.findViewById(R.id.merchant_ref_no_layout);

            final AppCompatTextView transactionMethodLabel = view.findViewById(R.id.transaction_method_label_textview);
            transactionMethodValue = view.findViewById(R.id.transaction_method_value_textview);

            final AppCompatTextView dateLabel = view.findViewById(R.id.date_label_textview);
            dateValue = view.findViewById(R.id.date_value_textview);

            final AppCompatTextView amountLabel = view.findViewById(R.id.amount_label_textview);
            final AppCompatTextView amountValue = view.findViewById(R.id.amount_value_textview);

            final AppCompatTextView payerNameLabel = view.findViewById(R.id.payer_name_label_textview);
            payerNameValue = view.findViewById(R.id.payer_name_value_textview);

            final AppCompatTextView qrBizLabel = view.findViewById(R.id.qr_biz_label_textview);
            qrBizValue = view.findViewById(R.id.qr_biz_value_textview);

            final AppCompatTextView duitnowRefLabel = view.findViewById(R.id.duitnow_ref_label_textview);
            duitnowRefValue = view.findViewById(R.id.duitnow_ref_value_textview);

            final AppCompatTextView merchantRefLabel = view.findViewById(R.id.merchant_ref_label_textview);
            merchantRefValue = view.findViewById(R.id.merchant_ref_value_textview);

            // Each border id pairs with one field's layout and is toggled with it in
            // onBindViewHolder; the ids are not named after the fields, so this pairing is
            // recorded only here.
            dateBorder = view.findViewById(R.id.border);
            payerNameBorder = view.findViewById(R.id.borderthree);
            qrBizBorder = view.findViewById(R.id.borderfour);
            duitnowRefBorder = view.findViewById(R.id.borderfive);
            merchantRefBorder = view.findViewById(R.id.bordersix);
        }
    }
}
