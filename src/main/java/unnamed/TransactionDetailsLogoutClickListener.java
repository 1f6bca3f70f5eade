/*
 * Inherits all behaviour from HeaderLogoutClickListener and only forwards the fragment to its
 * constructor.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class TransactionDetailsLogoutClickListener extends HeaderLogoutClickListener {
    public TransactionDetailsLogoutClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
