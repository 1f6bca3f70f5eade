/*
 * Each constructor fixes the kind, the adapter and the argument. The adapter's listener field is
 * read only when the click happens, so a listener set after construction is still used. A null
 * listener makes the click a no-op.
 */
package unnamed;

import android.view.View;


import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardRecentTransactionAdapter;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistoryAdapter;

/**
 * Kinds 1 and 2 forward argument to an adapter's history listener. What target holds depends on
 * kind.
 */
public final class NavOrHistoryClickListener implements View.OnClickListener {
    /**
     * 1 for the dashboard recent-transaction adapter and 2 for the transaction-history adapter;
     * there is no default branch for other values.
     */
    public final int kind;
    public final int argument;
    public final Object target;

    public NavOrHistoryClickListener(final DashboardRecentTransactionAdapter adapter, final int argument) {
        this.kind = 1;
        this.target = adapter;
        this.argument = argument;
    }

    public NavOrHistoryClickListener(final FragmentTransactionHistoryAdapter adapter, final int argument) {
        this.kind = 2;
        this.target = adapter;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 2: {
                final FragmentTransactionHistoryAdapter.OnHistoryTappedListener historyTappedListener = ((FragmentTransactionHistoryAdapter) this.target).historyTappedListener;
                if (historyTappedListener != null) {
                    historyTappedListener.onTappedHistory(this.argument);
                }
                return;
            }
            case 1: {
                final DashboardRecentTransactionAdapter.OnHistoryTappedListener tappedListener = ((DashboardRecentTransactionAdapter) this.target).tappedListener;
                if (tappedListener != null) {
                    tappedListener.onTappedHistory(this.argument);
                }
                return;
            }
        }
    }
}
