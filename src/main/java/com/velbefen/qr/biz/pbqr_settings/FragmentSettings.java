/*
 * Builds the settings screen: a header with a back button and a right-side button, a two-row
 * feature list, the app version, and four text links. Most clicks and adapter events go to
 * SettingsClickListener or SettingsCallback objects, each built with this fragment and an integer
 * that differs within its class. disableQuickLogin sends a toggle request. Its reply, handled by
 * QuickLoginToggleListener, updates the global device record on success and rebinds the first row
 * on failure. showAdhocLogin adds a full-screen login dialog only when none with its tag exists.
 */
package com.velbefen.qr.biz.pbqr_settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.quick_login.QuickLoginActivationResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginDialogFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SettingsClickListener;
import unnamed.SettingsCallback;
import unnamed.StringConcat;
import unnamed.MultiCallback;

import ynzjr.S;

public class FragmentSettings extends BaseFragment {
    public static final int defaultIndex = 0;
    /**
     * Assigned in onCreateView; QuickLoginToggleListener reads it to rebind row 0 after a failed
     * toggle.
     */
    public FragmentSettingsItemAdapter settingsAdapter;

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_layout, container, false);
        BaseActivity.toFilterTouchesWhenObscured(rootView);

        //AppCompat Activity
        AppCompatActivity activity = getAppCompatActivity();
        //Root layout
        ViewGroup rootLayout = getAppCompatActivity().findViewById(R.id.rootLayout);
        //Left button
        View.OnClickListener leftOnClick = new SettingsClickListener(this, 3);
        //Right Button
        View.OnClickListener rightOnClick = new SettingsClickListener(this, 4);

        // A null theme resolves the drawable without theme attributes; it is passed with the
        // right-button arguments below.
        Drawable rightButton = getAppCompatActivity().getResources().getDrawable(R.drawable.pbqr_btn_red_curved, null);

        // The left side gets the back drawable and the code-3 listener, and the right side gets
        // the code-4 listener, a label constant and the drawable above.
        ViewsLayoutUtil.addHeaderWithButtonLayout(
                activity, rootLayout, R.drawable.pbqr_back,
                leftOnClick, S.a(8865), 0, null,
                true, rightOnClick, S.a(8866), rightButton, 0);

        ((DashboardActivity)requireActivity()).hideNavigation();

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_settings_recyclerview);
        // Declares that the recycler view's own size does not change with adapter content; the
        // list is built with two rows below.
        recyclerView.setHasFixedSize(true);

        Context appCompatActivity = getAppCompatActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(appCompatActivity, LinearLayoutManager.VERTICAL, false));

        // Row order matters: QuickLoginToggleListener rebinds position 0, which is this first
        // item.
        FragmentSettingsItem firstSettingsItem = new FragmentSettingsItem();
        firstSettingsItem.setFeatureName(S.a(8867));

        FragmentSettingsItem secondSettingsItem = new FragmentSettingsItem();
        secondSettingsItem.setFeatureName(S.a(8868));

        ArrayList<FragmentSettingsItem> itemList = new ArrayList<>();
        itemList.add(firstSettingsItem);
        itemList.add(secondSettingsItem);

        Context recyclerActivity = getAppCompatActivity();
        settingsAdapter = new FragmentSettingsItemAdapter(itemList, recyclerActivity);
        recyclerView.setAdapter(settingsAdapter);

        // Toggle and tap events use SettingsCallback codes 0 and 1; codes 2 to 4 go to the login
        // dialog's listeners in showAdhocLogin.
        settingsAdapter.setToggleSwitchListener(new SettingsCallback(this, 0));

        settingsAdapter.setOnTapFeatureListener(new SettingsCallback(this, 1));

        //version control
        AppCompatTextView versionTitle = rootView.findViewById(R.id.versionControl_title);
        try {
            Activity fragmentActivity = requireActivity();
            PackageManager packageManager = fragmentActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(requireActivity().getPackageName(), 0);
            String version = packageInfo.versionName;
            // The label is a fixed prefix followed by versionName; if the package lookup throws,
            // the trace is printed and the text stays as laid out.
            versionTitle.setText(S.a(8869) + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //Terms and Conditions Link
        TextView textLinkTnC = rootView.findViewById(R.id.text_link_tnc);
        //Privacy Policy
        TextView textLinkPrivacy = rootView.findViewById(R.id.text_link_policy);
        TextView textLinkSecurity = rootView.findViewById(R.id.text_link_security);
        //FAQ link
        TextView textLinkFaq = rootView.findViewById(R.id.text_link_faq);

        // The three links use SettingsClickListener codes 0 to 2, and the header buttons use 3 and
        // 4.
        textLinkTnC.setOnClickListener(new SettingsClickListener(this, 0));
        textLinkPrivacy.setOnClickListener(new SettingsClickListener(this, 1));
        textLinkSecurity.setOnClickListener(new SettingsClickListener(this, 2));
        textLinkFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FAQ link is the terms base link plus the FAQ category string, opened with a
                // fixed title.
                navigateToRegister(buildTncLink(getString(R.string.faq_link_category)), S.a(12262));
            }
        });

        return rootView;
    }

    //opens the given url with the given title in the register fragment
    public final void navigateToRegister(String url, String title) {
        // url and title are passed as string arguments under fixed keys for the destination to
        // read.
        Bundle args = new Bundle();
        args.putString(S.a(8855), url);
        args.putString(S.a(8856), title);

        NavController navController = Navigation.findNavController(getFragmentView());
        // The action must start from the current destination, or NavController.navigate throws
        // IllegalArgumentException.
        navController.navigate(R.id.action_mailboxMainFragment_to_registerFragment, args);
    }

    public final String buildTncLink(String category) {
        // StringConcat.concat gets the base terms link first and the category second.
        return StringConcat.concat(getString(R.string.prod_tnc_link), category);
    }

    public final void logoutUser() {
        ((BaseActivity)requireActivity()).logout();
    }

    //quick login toggle API call
    public final void disableQuickLogin() {
        ((BaseActivity)getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
        // The body identifies the device by its binding id, encrypted binding id and encrypted
        // company id from DeviceInfo, plus one fixed field. The progress dialog shown above is
        // dismissed by QuickLoginToggleListener on either result.
        JSONObject headerMap = new JSONObject();
        JSONObject bodyMap = new JSONObject();
        try {
            headerMap.put(S.a(8857), S.a(8858));
            bodyMap.put(S.a(8859), DeviceInfo.getBindingDeviceId(getAppCompatActivity()));
            bodyMap.put(S.a(8860), DeviceInfo.getBindingEncryptedId(getAppCompatActivity()));
            bodyMap.put(S.a(8861), DeviceInfo.getEncryptedCompanyId(getAppCompatActivity()));
            bodyMap.put(S.a(8862), S.a(8863));
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the request is still sent with the
            // fields added so far.
            e.printStackTrace();
        }
        CommonApiParameters commonApiParameters = new CommonApiParameters();
        MobileSecureRequest<QuickLoginActivationResponse> quickLoginRequest =  new MobileSecureRequest<>(
                QuickLoginActivationResponse.class,
                new QuickLoginToggleListener(getAppCompatActivity()),
                commonApiParameters,
                headerMap,
                bodyMap
        );
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(quickLoginRequest);
    }

    //shows the login dialog unless one is already shown
    @SuppressLint("NotifyDataSetChanged")
    public final void showAdhocLogin(String origin) {
        // A dialog is built on every call but added only when none with the tag exists. For
        // example, a second call while the dialog is open drops the new instance.
        AdhocLoginDialogFragment adhocLoginDialogFragment = new AdhocLoginDialogFragment(getAppCompatActivity());
        // Success goes to a MultiCallback carrying the origin string. Failure, dismissal and
        // forgot-password go to SettingsCallback codes 2, 3 and 4.
        adhocLoginDialogFragment.setOnSuccessLoginListener(new MultiCallback(this, origin));
        adhocLoginDialogFragment.setOnLoginFailedListener(new SettingsCallback(this, 2));
        adhocLoginDialogFragment.setOnDismissDialogListener(new SettingsCallback(this, 3));
        adhocLoginDialogFragment.setOnSelectForgotPasswordListener(new SettingsCallback(this, 4));

        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getAppCompatActivity().getSupportFragmentManager();
        // The lookup uses the activity's fragment manager, so any fragment under this tag in the
        // same activity blocks a new dialog.
        Fragment dialog = fragmentManager.findFragmentByTag(S.a(8864));
        if(dialog == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            Bundle args = new Bundle();
            adhocLoginDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.fullScreenDialog);
            adhocLoginDialogFragment.setArguments(args);
            // commitAllowingStateLoss lets the add proceed even after state is saved, but such an
            // add is lost if the activity is later restored.
            fragmentTransaction.add(adhocLoginDialogFragment, S.a(8864)).commitAllowingStateLoss();
        }
    }

    //response for the quick login toggle request
    public class QuickLoginToggleListener extends AbstractResponseListener {

        public QuickLoginToggleListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object data) {
            QuickLoginActivationResponse responseActivation = (QuickLoginActivationResponse) data;
            // On success the global device record is updated. On failure row 0 is rebound so the
            // toggle is redrawn from the adapter's data, and a banner shows the reformatted
            // message. The progress dialog is dismissed either way.
            if(responseActivation.getStatus().equalsIgnoreCase(S.a(12366))) {
                GlobalSingleton.getInstance().getDevices().setQuickLogin(S.a(12367));
            } else {
                settingsAdapter.notifyItemChanged(0);
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),
                        (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringUtils.transformMessageWithNextLine(responseActivation.getMessage()), true);
            }
            ((BaseActivity)getAppCompatActivity()).dismissProgressDialog();
        }
    }
}
