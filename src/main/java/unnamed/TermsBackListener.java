/*
 * Adds nothing to BackClickListener and only hands the fragment to its constructor.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class TermsBackListener extends BackClickListener {
    public TermsBackListener(BaseFragment fragment) {
        super(fragment);
    }
}
