/*
 * Drives the quick-login activation screen. A biometric prompt is built once in onCreate.
 * onCreateView then binds the layout, makes this fragment the view model's listener and wires both
 * buttons to onClick, which either starts authentication or leaves the screen. Results come back
 * through the two QLoginListener methods: errors dismiss the progress dialog and usually show a
 * banner, and success opens a QuickLoginStatusDialog as a child fragment. The dashboard header is
 * removed and its navigation hidden while this screen shows, so the host activity must be a
 * DashboardActivity or the cast fails.
 */
package com.velbefen.qr.biz.pbqr_quicklogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.databinding.FragmentQloginBinding;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StatusBannerUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.QuickLoginBiometricCallback;
import unnamed.CallbackAdapter;

import ynzjr.S;

public class QuickLoginFragment extends BaseFragment implements View.OnClickListener, QuickLoginViewModel.QLoginListener {

    public FragmentQloginBinding binding;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;
    public QuickLoginViewModel viewModel;
    public AppCompatButton cancelButton;
    public static final int defaultIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BiometricPrompt delivers its authentication callbacks on this single background thread
        // rather than on the main thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Built in onCreate, before any view exists, so the prompt is ready the first time the
        // activate button is tapped; the callback object is handed this fragment.
        biometricPrompt = new BiometricPrompt(getAppCompatActivity(), executor, new QuickLoginBiometricCallback(this));
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_title))
                .setNegativeButtonText(getString(R.string.button_cancel))
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentQloginBinding.inflate(getLayoutInflater());
        // Scoped to this fragment, so the same view model survives view recreation; setting the
        // listener on every onCreateView points results at the current fragment.
        viewModel = new ViewModelProvider(this).get(QuickLoginViewModel.class);
        viewModel.setListener(this);
        ViewsLayoutUtil.removeHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));
        Button activateButton = binding.activateButton;
        cancelButton = binding.cancelButton;
        activateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        ((DashboardActivity) getAppCompatActivity()).hideNavigation();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activateButton:
                biometricPrompt.authenticate(promptInfo);
                break;
            // Cancel dismisses any progress dialog first, then pops the nav back stack to the
            // previous destination.
            case R.id.cancel_button:
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                Navigation.findNavController(getFragmentView()).popBackStack();
                break;
        }
    }

    @Override
    public void handleErrorResponse(String message) {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        // One specific message, held in a string constant, is swallowed: only the progress dialog
        // is dismissed and no banner appears. Any other message shows a banner at index 0 in the
        // activity's root layout.
        if (!message.equals(S.a(7243))) {
            StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), defaultIndex, message, true);
        }
    }

    @Override
    public void handleQuickLoginResponse() {
        // A fresh dialog is made on each success. Its dismiss listener is a CallbackAdapter
        // holding this fragment, and show() commits the child transaction under a constant tag.
        QuickLoginStatusDialog quickLoginStatusDialog = new QuickLoginStatusDialog();
        quickLoginStatusDialog.setListener(new CallbackAdapter(this));
        FragmentManager fragmentManager = getChildFragmentManager();
        quickLoginStatusDialog.show(fragmentManager.beginTransaction(),
                S.a(7244));
    }
}
