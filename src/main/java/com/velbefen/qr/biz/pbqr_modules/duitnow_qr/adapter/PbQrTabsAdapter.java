/*
 * Supplies a ViewPager2 with a single page, a new StaticQRFragment. getItemCount reports one item,
 * so createFragment is asked only for position 0.
 */
package com.velbefen.qr.biz.pbqr_modules.duitnow_qr.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.StaticQRFragment;

public class PbQrTabsAdapter extends FragmentStateAdapter {

    public PbQrTabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new StaticQRFragment();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Must grow together with the cases in createFragment; any position without a case gets
        // null.
        return 1;
    }
}
