/*
 * Opens the drawer exactly as SideMenuClickListener does; the fragment's activity must be a
 * MainDrawerActivity.
 */
package unnamed;

import com.velbefen.qr.biz.base.BaseFragment;

public final class TransactionEnquirySideMenuClickListener extends SideMenuClickListener {
    public TransactionEnquirySideMenuClickListener(BaseFragment fragment) {
        super(fragment);
    }
}
