/*
 * Shows the invite-friends screen by inflating a fixed layout, with no listeners or state of its
 * own; onCreate only calls BaseFragment.
 */
package com.velbefen.qr.biz.navigation.invite_friends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.release.R;

public class InviteFriendsMainFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.invite_friends_main_fragment_layout,container,false);

        return view;
    }
}
