/*
 * Back arrow handler that behaves exactly as BackClickListener, with nothing added.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class HeaderBackListener extends BackClickListener {
    public HeaderBackListener(BaseFragment fragment) {
        super(fragment);
    }
}
