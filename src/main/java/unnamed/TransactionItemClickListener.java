/*
 * Packs the five values of a tapped row into a Bundle and navigates to the details destination
 * with it, using the NavController found from the fragment's view.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.Navigation;

import com.velbefen.qr.biz.navigation.transaction_history.SearchTransactionHistoryFragment;
import com.velbefen.qr.biz.navigation.transaction_history.adapter.TransactionDetailsRecyclerAdapter;
import com.velbefen.qr.biz.release.R;

import strings.StringTable;

// A tapped search result opens TransactionDetailsFragment, with the argument keys it reads.
public final class TransactionItemClickListener implements TransactionDetailsRecyclerAdapter.OnItemClickListener {
    public final SearchTransactionHistoryFragment fragment;

    public TransactionItemClickListener(SearchTransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String amount, String time, String status, String transType, String transRefId) {
        Bundle args = new Bundle();
        // The order of the puts does not matter, because a Bundle is keyed. What matters is that
        // each value goes under the entry its reader expects, e.g. time under 2228 and transType
        // under 2227.
        args.putString(StringTable.get(2225), amount);
        args.putString(StringTable.get(2227), transType);
        args.putString(StringTable.get(2228), time);
        args.putString(StringTable.get(2229), status);
        args.putString(StringTable.get(2230), transRefId);
        // The fragment's view must belong to a navigation host, or findNavController throws
        // IllegalStateException.
        Navigation.findNavController(fragment.getFragmentView()).navigate(R.id.transactionDetailsFragment, args);
    }
}
