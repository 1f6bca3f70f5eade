/*
 * Lets the user turn on quick login after passing a biometric check. onCreate reads a first-time
 * flag from the arguments, adds a header with a close button, builds the BiometricPrompt and its
 * PromptInfo, locks the navigation drawer and sets a shared preference to false. Each tap on the
 * Activate button then shows the prompt, and its result goes to QuickLoginActivationCallback.
 * QuickLoginActivationResponseListener handles the activation response: on success it marks quick
 * login in the global device record and moves to the status screen with the same arguments, and on
 * failure it shows the server message in a banner.
 */
package com.velbefen.qr.biz.navigation.settings.quick_login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.biometric.BiometricPrompt;
import androidx.navigation.Navigation;

import strings.StringTable;

import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.quick_login.QuickLoginActivationResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.navigation.MainDrawerActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.CustomEvent;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CloseClickListener;
import unnamed.QuickLoginActivationCallback;

public class QuickLoginActivationFragment extends BaseFragment {
    /**
     * Created in onCreate, before onCreateView wires the button, and reused by every Activate tap.
     */
    public BiometricPrompt.PromptInfo promptInfo;
    public BiometricPrompt biometricPrompt;
    /**
     * BiometricPrompt delivers its callback on this single background thread rather than on the
     * main thread; the executor is shut down in onDestroy.
     */
    private ExecutorService executor;
    
    public static final String IS_FIRST_TIME_ACTIVATION = null;
    public boolean isFirstTimeActivation = false;

    // Fills this class's static string fields from the string table
    static {
        StringTable.initStaticStrings(QuickLoginActivationFragment.class, 17);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the flag stays false.
        if (getArguments() != null) {
            isFirstTimeActivation = getArguments().getBoolean(StringTable.lookup(1952));
        }

        ((BaseActivity) getAppCompatActivity()).addHeader((ViewGroup) getAppCompatActivity()
                .findViewById(R.id.rootLayout), 0, null,
            StringTable.lookup(1953), 0, null,
                R.drawable.close_white, new CloseClickListener(this), StringTable.lookup(1954));

        executor = Executors.newSingleThreadExecutor();
        this.biometricPrompt = new BiometricPrompt(this.getAppCompatActivity(), executor, new QuickLoginActivationCallback(this));
        // The negative button text is required: androidx.biometric's build() throws when there is
        // no negative text and device-credential fallback is not allowed.
        this.promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_title))
                .setNegativeButtonText(getString(R.string.button_cancel))
                .build();

        ((MainDrawerActivity) getAppCompatActivity()).lockDrawer();
        
        // The drawer locked just above stays locked until the Done button on
        // QuickLoginActivationStatusFragment unlocks it.
        SharedPrefUtil.setBooleanPreference(getAppCompatActivity()
                        .getApplicationContext(), StringTable.lookup(1955),
                false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_login_activation_fragment_layout, container,
                false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        CustomEvent customEvent = new CustomEvent();
        customEvent.setOnSingleTapListener(new CustomEvent.OnSingleTapListener() {
            @Override
            public void onSingleTap(View view) {
                // Every tap on Activate shows the prompt again. The result goes to
                // QuickLoginActivationCallback.
                biometricPrompt.authenticate(promptInfo);
            }
        });

        AppCompatButton activateButton = view.findViewById(R.id.activateButton);
        activateButton.setOnClickListener(customEvent);

        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the prompt's executor thread created in onCreate before the fragment itself is
        // torn down.
        executor.shutdown();
        super.onDestroy();
    }

    public class QuickLoginActivationResponseListener extends AbstractResponseListener{

        public QuickLoginActivationResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object obj) {
            QuickLoginActivationResponse response = (QuickLoginActivationResponse) obj;

            // The arguments this fragment received are passed on, so the status screen reads its
            // return-to-payment flag from the same bundle.
            if(response.getStatus().equalsIgnoreCase(StringTable.lookup(1420))) {
                GlobalSingleton.getInstance().getDevices().setQuickLogin(StringTable.lookup(1421));

                Navigation.findNavController(getFragmentView())
                        .navigate(R.id.navigateToQuickLoginActivationStatus, getArguments());
            } else {
                // On failure the fragment stays on this screen, so the user can tap Activate and
                // try again. The progress dialog is dismissed in both outcomes.
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),
                        (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                        0,
                        StringUtils.transformMessageWithNextLine(response.getMessage()), true);

            }
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }
}
