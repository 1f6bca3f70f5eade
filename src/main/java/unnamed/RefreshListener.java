package unnamed;

import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistory;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistoryAdapter;
import com.velbefen.qr.biz.pbqr_shared_function.swipe_refresh.SwipeRefreshLayout;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

// Mode 0: swipe loads the next page of the date search; mode 1: tap on a row of that list.
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener,
        FragmentTransactionHistoryAdapter.OnHistoryTappedListener {
    public final int mode;
    public final FragmentTransactionHistory fragment;

    public RefreshListener(FragmentTransactionHistory fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Disabling resets the indicator; the fetch enables the layout again.
        fragment.swipeRefreshLayout.setEnabled(false);
        if (GlobalSingleton.getInstance().isQuickLogin()) {
            fragment.fetchByMode(100);
        } else {
            fragment.fetchHistoryByDate(fragment.dateFrom, fragment.dateTo);
        }
    }

    @Override
    public void onTappedHistory(int position) {
        fragment.showTransactionDetails(fragment.transactions, position);
    }
}
