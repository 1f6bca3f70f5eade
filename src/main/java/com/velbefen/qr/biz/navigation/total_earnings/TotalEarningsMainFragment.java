/*
 * Inflates and returns the total earnings layout, with no state, listeners or data loading of its
 * own.
 */
package com.velbefen.qr.biz.navigation.total_earnings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.release.R;

public class TotalEarningsMainFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment host.
        View view = inflater.inflate(R.layout.total_earnings_main_fragment_layout, container, false);
        return view;
    }
}
