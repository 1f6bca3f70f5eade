/*
 * Fragment base that keeps the host activity as an AppCompatActivity from onAttach until onDetach,
 * so subclasses can reach it without casting.
 */
package com.velbefen.qr.biz.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public AppCompatActivity appCompatActivity;

    public AppCompatActivity getAppCompatActivity() {
        return appCompatActivity;
    }

    public View getFragmentView() {
        return getView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host of any other type leaves the field null.
        if (context instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no activity reference after detaching;
        // getAppCompatActivity returns null from then on.
        appCompatActivity = null;
    }

}
