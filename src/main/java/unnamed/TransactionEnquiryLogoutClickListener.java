package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class TransactionEnquiryLogoutClickListener extends LogoutClickListener3 {
    public TransactionEnquiryLogoutClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
