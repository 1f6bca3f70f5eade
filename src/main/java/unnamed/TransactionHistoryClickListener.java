/*
 * Handles clicks on the transaction history screen through an action code fixed at construction.
 * Code 0 goes back to the dashboard, 1 opens a date search dialog, 2 opens a reference-number
 * search dialog, and 3, 4 and any other value close the fragment's status dialog. The search
 * dialogs get TransactionSearchListener instances tied to the same fragment, each with its own
 * code, so search results come back to this fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.SearchReferenceNumberInputDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.SearchTransactionDateHistoryDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistory;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;

import stringres.StringTable;

public final class TransactionHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentTransactionHistory historyFragment;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // The dashboard starts before the host activity finishes, so history is left off
                // the back stack and Back does not come back to it.
                historyFragment.startActivity(new Intent(historyFragment.getAppCompatActivity(), DashboardActivity.class));
                historyFragment.getAppCompatActivity().finish();
                return;
            case 1: {
                SearchTransactionDateHistoryDialogFragment dateDialog =
                        new SearchTransactionDateHistoryDialogFragment(historyFragment.getAppCompatActivity());
                // Code 4 sends submitted date searches back to the fragment's search handling.
                dateDialog.setOnSubmitDateSearchListener(new TransactionSearchListener(historyFragment, 4));
                // The third argument is the tag the dialog is shown under. It differs from the
                // reference dialog's tag, so the two dialogs are kept apart.
                DialogPopUp.displayDialogFragment(historyFragment.getAppCompatActivity(), dateDialog, StringTable.get(2397), null);
                return;
            }
            case 2: {
                SearchReferenceNumberInputDialogFragment referenceDialog =
                        new SearchReferenceNumberInputDialogFragment(historyFragment.getAppCompatActivity());
                // Two listeners are attached, one for each reference-number kind. Codes 2 and 3
                // let the fragment tell which kind was submitted.
                referenceDialog.setOnSubmitDuitNowQRReferenceNumberListener(new TransactionSearchListener(historyFragment, 2));
                referenceDialog.setOnSubmitMerchantReferenceNumberListener(new TransactionSearchListener(historyFragment, 3));
                DialogPopUp.displayDialogFragment(historyFragment.getAppCompatActivity(), referenceDialog, StringTable.get(2396), null);
                return;
            }
            case 3: {
                // Cases 3, 4 and default do the same thing; statusDialog is null when nothing is
                // open, so the check keeps this from throwing.
                Dialog dialog = historyFragment.statusDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 4: {
                // The status dialog is read at click time, not construction time, so whatever
                // dialog the fragment holds at that moment is the one dismissed.
                Dialog dialog = historyFragment.statusDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // This also catches any code outside 0 to 4, so an unexpected action code
                // dismisses the status dialog rather than being ignored.
                Dialog dialog = historyFragment.statusDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    public TransactionHistoryClickListener(FragmentTransactionHistory fragmentTransactionHistory, int n) {
        this.action = n;
        this.historyFragment = fragmentTransactionHistory;
    }
}
