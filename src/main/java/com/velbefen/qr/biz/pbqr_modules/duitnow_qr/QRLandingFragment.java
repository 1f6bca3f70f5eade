/*
 * Landing fragment for the QR tabs: onCreateView inflates the payment layout and sets a
 * PbQrTabsAdapter on the view pager. It then adds the back-arrow header, with an
 * ActionClickListener for this fragment, to the activity's rootLayout.
 */
package com.velbefen.qr.biz.pbqr_modules.duitnow_qr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.databinding.PbqrPaymentMainFragmentLayoutBinding;
import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.adapter.PbQrTabsAdapter;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;

import unnamed.ActionClickListener;

/**
 * The paymentQRFragment destination: a pager of the QR tabs, under a header whose back button
 * returns to the dashboard.
 */
public class QRLandingFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PbqrPaymentMainFragmentLayoutBinding binding = PbqrPaymentMainFragmentLayoutBinding.inflate(inflater, container, false);
        BaseActivity.toFilterTouchesWhenObscured(binding.getRoot());
        // The child fragment manager and this fragment's lifecycle scope the adapter to this
        // fragment rather than to the activity.
        binding.qrTypeViewPager.setAdapter(new PbQrTabsAdapter(getChildFragmentManager(), getLifecycle()));
        ViewsLayoutUtil.addHeaderLayout(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                R.drawable.pbqr_back, new ActionClickListener(this), null, 0, null, 0, null, null, 0);
        return binding.getRoot();
    }
}
