/*
 * Help screen fragment whose whole job is to inflate help_main_fragment_layout; it adds no header,
 * listeners or data loading, and onCreate only defers to BaseFragment.
 */
package com.velbefen.qr.biz.navigation.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.release.R;

public class HelpMainFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself; attaching here as well would add it twice.
        View rootView = inflater.inflate(R.layout.help_main_fragment_layout, container, false);
        return rootView;
    }

}
