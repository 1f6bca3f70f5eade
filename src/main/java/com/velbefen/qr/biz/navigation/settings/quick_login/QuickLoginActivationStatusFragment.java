/*
 * Shows the result screen after quick login activation and sends the user onward when Done is
 * tapped. onCreate removes the header, and onCreateView reads a return-to-payment flag from the
 * arguments passed along by the activation screen. The Done tap unlocks the drawer that the
 * activation screen locked. It then either rebuilds the drawer navigation and goes to the payment
 * screen, or returns to settings.
 */
package com.velbefen.qr.biz.navigation.settings.quick_login;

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
import com.velbefen.qr.biz.navigation.MainDrawerActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.CustomEvent;

public class QuickLoginActivationStatusFragment extends BaseFragment {

    /**
     * Stays false when there are no arguments, which sends Done back to settings.
     */
    public boolean returnToPayment = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getAppCompatActivity()).removeHeader((ViewGroup) getAppCompatActivity()
                .findViewById(R.id.rootLayout));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_login_activation_status_fragment_layout,
                container, false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        if (getArguments() != null) {
            returnToPayment = getArguments().getBoolean(StringTable.lookup(1408));
        }

        CustomEvent customEvent = new CustomEvent();
        customEvent.setOnSingleTapListener(new CustomEvent.OnSingleTapListener() {
            @Override
            public void onSingleTap(View view) {
                ((MainDrawerActivity) getAppCompatActivity()).unlockDrawer();

                // setupNavigation runs only in this branch, before the jump to the payment screen;
                // the settings branch uses the navigation as it already is.
                if (returnToPayment) {
                    ((MainDrawerActivity) getAppCompatActivity()).setupNavigation();

                    Navigation.findNavController(getFragmentView())
                            .navigate(R.id.paymentMainFragment);
                } else {
                    Navigation.findNavController(getFragmentView())
                            .navigate(R.id.navigateToSettings);
                }
            }
        });

        AppCompatButton doneButton = view.findViewById(R.id.doneButton);
        doneButton.setOnClickListener(customEvent);

        return view;
    }
}
