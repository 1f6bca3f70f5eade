/*
 * Shows the entry screen with a login and a register button, both routed through one CustomEvent
 * that forwards single taps to onSingleTap. Login follows the navigateToLoginFragment action and
 * sets the from-first-screen flag in GlobalSingleton, which LoginFragment reads to decide whether
 * to add its back header. Register opens a two-button dialog whose cancel button only dismisses it
 * and whose confirm button dismisses it and starts an activity for a URL built from two string
 * resources.
 */
package com.velbefen.qr.biz.login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.navigation.Navigation;

import strings.StringTable;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.CustomEvent;

/**
 * Login Overview Fragment
 */
public class LoginOverviewFragment extends BaseFragment implements CustomEvent.OnSingleTapListener {

    // Used to show/hide dialog
    public Dialog redirectDialog;

    /**
     * Removes the activity header each time the view is inflated, so this screen shows no header.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View loginView = inflater.inflate(R.layout.login_overview_fragment_layout, container, false);

        // removeHeader
        ((BaseActivity) getAppCompatActivity())
                .removeHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));

        BaseActivity.toFilterTouchesWhenObscured(loginView);

        // Guard against repeated taps
        CustomEvent customEvent = new CustomEvent();
        // One CustomEvent serves both buttons, so the fragment acts as its single-tap listener and
        // tells the buttons apart by view ID.
        customEvent.setOnSingleTapListener(this);

        // Navigate to Log-In
        AppCompatButton loginButton = loginView.findViewById(R.id.loginButton);
        loginButton.setOnClickListener(customEvent);

        // Registration
        AppCompatButton registerButton = loginView.findViewById(R.id.registerButton);
        registerButton.setOnClickListener(customEvent);

        return loginView;
    }

    @Override
    public void onSingleTap(View view) {
        // Only the two button IDs are handled; a tap from any other view does nothing.
        switch (view.getId()) {
            case R.id.loginButton:
                Navigation.findNavController(getFragmentView()).navigate(R.id.navigateToLoginFragment);
                // Remember that the login screen was opened from the first screen
                GlobalSingleton.getInstance().setFromFirstScreen(true);
                break;
            case R.id.registerButton:
                // Show redirect dialog
                redirectDialog = ((BaseActivity) getAppCompatActivity()).createTwoButtonDialog(getAppCompatActivity(), getString(R.string.redirect), ((BaseActivity)getAppCompatActivity()).getErrorMsg(StringTable.get(3968)), getString(R.string.button_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismiss Dialog Button A
                        redirectDialog.dismiss();
                    }
                }, getString(R.string.button_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismiss Dialog Button B
                        redirectDialog.dismiss();
                        // The intent action comes from the string table, and the data URI is the
                        // link resource with the registration category resource appended.
                        Intent intent = new Intent(StringTable.get(3623));
                        String addData = getString(R.string.registration_link_category);
                        intent.setData(Uri.parse(getString(R.string.prod_tnc_link) + addData));
                        startActivity(intent);
                    }
                });
                redirectDialog.show();
                break;
        }
    }
}
