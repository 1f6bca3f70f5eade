package unnamed;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.api.response.transaction_history.TransactionHistoryResponse;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.TransactionDetailsDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistory;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistoryAdapter;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;

import java.util.List;

import stringres.StringTable;

/**
 * Responds to a tap on a transaction history row, given the tapped row's index. Action 0
 * serialises the response's whole history list to JSON and opens a details dialog at that index.
 * Any other action hands the same list and index to the fragment's own display method. The
 * response is stored as given and read only at tap time, so its history body must still be present
 * when the tap happens.
 */
public final class HistoryTapListener implements FragmentTransactionHistoryAdapter.OnHistoryTappedListener {
    public final int action;
    public final FragmentTransactionHistory historyFragment;
    public final TransactionHistoryResponse response;

    @Override
    public final void onTappedHistory(int i) {
        switch (this.action) {
            case 0: {
                List<History> historyList = response.getTransactionHistoryBody().getHistoryList();
                Bundle bundle = new Bundle();
                // The whole list is passed, not just the tapped item, so the dialog gets every
                // entry and the index to pick out.
                String historyJson = new Gson().toJson(historyList);
                bundle.putString(StringTable.get(2955), historyJson);
                // The tapped index goes in alongside the JSON bundle; the dialog has no other way
                // of knowing which entry was selected.
                TransactionDetailsDialogFragment detailsDialog = new TransactionDetailsDialogFragment(bundle,
                        historyFragment.getAppCompatActivity(), i, StringTable.get(2956));
                // The third argument is the tag the dialog fragment is shown under.
                DialogPopUp.displayDialogFragment(historyFragment.getAppCompatActivity(), detailsDialog, StringTable.get(2957), null);
                return;
            }
            default:
                historyFragment.showTransactionDetails(response.getTransactionHistoryBody().getHistoryList(), i);
                return;
        }
    }

    public HistoryTapListener(FragmentTransactionHistory fragmentTransactionHistory, TransactionHistoryResponse transactionHistoryResponse, int n) {
        this.action = n;
        this.historyFragment = fragmentTransactionHistory;
        this.response = transactionHistoryResponse;
    }
}
