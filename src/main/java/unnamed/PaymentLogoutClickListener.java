package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class PaymentLogoutClickListener extends LogoutClickListener3 {
    public PaymentLogoutClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
