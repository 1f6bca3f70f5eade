/*
 * Handles three kinds of clicks in the transaction date-search dialog, chosen by mode. Mode 0
 * closes the dialog. Mode 1 opens the date picker for the start date, and any other mode opens it
 * for the end date. Each picker request carries a Bundle that has exactly one of the start and end
 * flags set, plus the date currently shown in the matching text view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.SearchTransactionDateHistoryDialogFragment;

import java.util.Objects;

import stringres.StringTable;

public final class DateSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchTransactionDateHistoryDialogFragment dialog;

    public DateSearchClickListener(SearchTransactionDateHistoryDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        // The three Bundle keys are looked up from the string table on every click, even for mode
        // 0, which does not use them.
        String dateKey = StringTable.get(4280);
        String endFlagKey = StringTable.get(4281);
        String startFlagKey = StringTable.get(4282);
        SearchTransactionDateHistoryDialogFragment dialog;
        switch (n) {
            case 0: {
                dialog = this.dialog;
                // getDialog() is null before the dialog exists; in that case nothing happens.
                if (dialog.getDialog() != null) {
                    dialog.getDialog().dismiss();
                    return;
                }
                return;
            }
            case 1: {
                dialog = this.dialog;
                Bundle arguments = new Bundle();
                // The start flag is true and the end flag false, so the picker knows which field
                // it is editing.
                arguments.putBoolean(startFlagKey, true);
                arguments.putBoolean(endFlagKey, false);
                CharSequence text = dialog.startDateTextView.getText();
                // Fails at once with a NullPointerException if the text view returns no text,
                // instead of storing a null date.
                Objects.requireNonNull(text);
                arguments.putString(dateKey, text.toString());
                dialog.showDatePicker(arguments);
                return;
            }
            default: {
                dialog = this.dialog;
                Bundle arguments2 = new Bundle();
                // This is the mirror of mode 1: the end flag is true, and the seed date comes from
                // the end text view.
                arguments2.putBoolean(startFlagKey, false);
                arguments2.putBoolean(endFlagKey, true);
                CharSequence text2 = dialog.endDateTextView.getText();
                Objects.requireNonNull(text2);
                arguments2.putString(dateKey, text2.toString());
                dialog.showDatePicker(arguments2);
            }
        }
    }
}
