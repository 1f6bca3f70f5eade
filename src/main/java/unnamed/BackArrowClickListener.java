/*
 * Adds nothing to BackClickListener; a click pops the back stack.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class BackArrowClickListener extends BackClickListener {
    public BackArrowClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
