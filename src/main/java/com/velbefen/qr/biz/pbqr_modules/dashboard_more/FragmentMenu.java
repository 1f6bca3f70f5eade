/*
 * Menu destination fragment: onCreateView adds the shared back-arrow header, with an
 * ActionClickListener for this fragment as its action, to the activity's rootLayout, and returns
 * an empty FrameLayout as the page.
 */
package com.velbefen.qr.biz.pbqr_modules.dashboard_more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;

import unnamed.ActionClickListener;

/**
 * The menuFragment destination: an empty page under a header whose back button returns to the
 * dashboard.
 */
public class FragmentMenu extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header goes into the activity's rootLayout, not into the returned view, so that
        // layout must exist when this view is created.
        ViewsLayoutUtil.addHeaderLayout(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                R.drawable.pbqr_back, new ActionClickListener(this), null, 0, null, 0, null, null, 0);
        return new FrameLayout(inflater.getContext());
    }
}
