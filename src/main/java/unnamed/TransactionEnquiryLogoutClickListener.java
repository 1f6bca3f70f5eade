/*
 * Inherits all behaviour from HeaderLogoutClickListener and only forwards the fragment to its
 * constructor.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class TransactionEnquiryLogoutClickListener extends HeaderLogoutClickListener {
    public TransactionEnquiryLogoutClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
