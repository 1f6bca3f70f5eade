/*
 * Runnable built for the transaction history fragment. The host activity is looked up when it
 * runs, not when it is built, and the cast throws if that host is not a BaseActivity.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistory;

// Shows the progress dialog that the first history response closes (CallbackRunnable kind 9).
public final class PostTask implements Runnable {
    public final int mode;
    public final FragmentTransactionHistory fragment;

    public PostTask(FragmentTransactionHistory fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((BaseActivity) fragment.getAppCompatActivity()).showProgressDialog(fragment.getAppCompatActivity());
    }
}
