/*
 * Adds nothing to SideMenuClickListener; clicks behave exactly as in that class.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class PaymentSideMenuClickListener extends SideMenuClickListener {
    public PaymentSideMenuClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
