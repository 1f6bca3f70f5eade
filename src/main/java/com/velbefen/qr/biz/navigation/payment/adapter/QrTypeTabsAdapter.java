package com.velbefen.qr.biz.navigation.payment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velbefen.qr.biz.navigation.payment.DynamicQrFragment;
import com.velbefen.qr.biz.navigation.payment.StaticQrFragment;

/**
 * Two pages: the dynamic QR at position 0 and the static QR at 1, matching the tabs' descriptions
 * in PaymentMainFragment.
 */
public class QrTypeTabsAdapter extends FragmentPagerAdapter {

    public QrTypeTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new DynamicQrFragment();
        }
        return new StaticQrFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
