package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class LogoutClickListener4 extends LogoutClickListener3 {
    public LogoutClickListener4(BaseFragment fragment) {
        super(fragment);
    }
}
