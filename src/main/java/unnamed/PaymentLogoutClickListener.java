/*
 * Same click behaviour as HeaderLogoutClickListener: the host BaseActivity logs out.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class PaymentLogoutClickListener extends HeaderLogoutClickListener {
    public PaymentLogoutClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
