/*
 * Landing screen with login, register and information links. It animates the logo in, writes the
 * current year into the footer and routes each tap by view id. Login goes to the login destination
 * through Navigation. The other six controls build a URL from a base link plus a category string
 * and open it in the webview destination with a title. On each resume, a registration-success flag
 * in GlobalSingleton equal to 1 brings up a status popup.
 */
package com.velbefen.qr.biz.pbqr_modules.landing;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.Navigation;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_shared_function.Animations;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import java.util.Calendar;

import unnamed.StringConcat;
import unnamed.ActionClickListener;

import stringres.StringTable;

public class LandingFragment extends BaseFragment implements View.OnClickListener {


    public Dialog statusDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landing_layout, container, false);
        super.onCreate(savedInstanceState);
        BaseActivity.toFilterTouchesWhenObscured(view);
        Animations animations = new Animations();

        RelativeLayout linearLayout = view.findViewById(R.id.main_logo_container);
        // The container and the logo get the same scale arguments, so the two animate in step.
        animations.doScaleAnimation(linearLayout, 1.5f, 1f, 1.5f, 1f, 1000, 0.5f, 0.5f);

        AppCompatImageView logo = view.findViewById(R.id.main_logo);
        animations.doScaleAnimation(logo, 1.5f, 1f, 1.5f, 1f, 1000, 0.5f, 0.5f);

        AppCompatButton secondaryLoginButton = view.findViewById(R.id.login_btn);
        AppCompatButton registerButton = view.findViewById(R.id.register_btn);
        TextView policyLink = view.findViewById(R.id.text_link_policy);
        TextView securityLink = view.findViewById(R.id.text_link_security);
        TextView tncLink = view.findViewById(R.id.text_link_tnc);
        TextView faqLink = view.findViewById(R.id.text_link_faq);
        TextView forgetPassword = view.findViewById(R.id.tv_forget_password);

        secondaryLoginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        policyLink.setOnClickListener(this);
        securityLink.setOnClickListener(this);
        tncLink.setOnClickListener(this);
        faqLink.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);

        AppCompatTextView footer = view.findViewById(R.id.footer);
        String year = Integer.toString(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        footer.setText(getString(R.string.copy_right).replace(StringTable.get(2910), year));
        return view;
    }

    /**
     * Switching on R.id values needs them to be constants; the lint suppression covers builds
     * where they are not final.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.login_btn:
                Navigation.findNavController(getFragmentView()).navigate(R.id.navigateToLoginFragment);
                break;
            case R.id.register_btn:
                navigateToCommonWebview(buildLinkUrl(getString(R.string.registration_link_category)), StringTable.get(2909));
                break;
            case R.id.text_link_policy:
                navigateToCommonWebview(buildLinkUrl(getString(R.string.privacy_policy_link_category)), StringTable.get(2906));
                break;
            case R.id.text_link_security:
                navigateToCommonWebview(buildLinkUrl(getString(R.string.security_notice_link_category)), StringTable.get(2905));
                break;
            case R.id.text_link_tnc:
                navigateToCommonWebview(buildLinkUrl(getString(R.string.tnc_link_category)), StringTable.get(2904));
                break;
            case R.id.text_link_faq:
                navigateToCommonWebview(buildLinkUrl(getString(R.string.faq_link_category)), StringTable.get(2907));
                break;
            // There is no break here, but default only breaks, so nothing more runs.
            case R.id.tv_forget_password:
                navigateToCommonWebview(buildLinkUrl(getString(R.string.forgot_password_link_category)), StringTable.get(2908));
            default:
                break;
        }
    }

    /**
     * Link and title go into the bundle under table keys, and navigateToRegisterFragment carries
     * them to the webview destination.
     */
    public final void navigateToCommonWebview(String link, String title) {
        Bundle args = new Bundle();
        args.putString(StringTable.get(2902), link);
        args.putString(StringTable.get(2903), title);
        Navigation.findNavController(getFragmentView()).navigate(R.id.navigateToRegisterFragment, args);
    }

    /**
     * The production base link is joined with the category postfix through StringConcat; each link
     * differs only by that postfix.
     */
    public final String buildLinkUrl(String postfix) {
        return StringConcat.concat(getString(R.string.prod_tnc_link), postfix);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a value of exactly 1 shows the popup. The flag is not cleared here, so the popup
        // comes back on every resume while it stays 1.
        if (GlobalSingleton.getInstance().isRegistrationSuccess() == 1) {
            ActionClickListener onOkClickListener = new ActionClickListener(LandingFragment.this);
            statusDialog = DialogPopUp.displayStatusPopup(getAppCompatActivity(), true, StringTable.get(2911),
                    StringTable.get(2912),
                    true, StringTable.get(2913),
                    StringTable.get(2914), onOkClickListener, null);
            // The dialog is kept in a field so the fragment holds a reference to it after it is
            // shown.
            statusDialog.show();
        }
    }
}
