/*
 * Drives the device-binding screen in two server steps: first a PAC is requested, then the PAC
 * typed into the input is sent with the binding request. onCreateView registers this fragment as
 * the DbListener of a fragment-scoped DeviceBindingViewModel and as the submit and link-click
 * listener of the PAC input. A link click requests a PAC, handlePacResponse swaps the phone-number
 * row and button for the input and starts its countdown, and submitting the input calls submitPac.
 * Every request path shows the activity's progress dialog first, and each of the five DbListener
 * callbacks dismisses it before updating the screen or logging out.
 */
package com.velbefen.qr.biz.pbqr_login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.custom_views.CustomPacInputLayout;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.StatusBannerUtil;

import unnamed.DeviceBindingTapListener;
import unnamed.FragmentDialogAction;

import strings.StringTable;

public class DeviceBindingFragment extends BaseFragment implements CustomPacInputLayout.OnSubmitListener, CustomPacInputLayout.OnClickSpannableStringListener, DeviceBindingViewModel.DbListener {

    public static final String BIND_DIRECTLY = null;

    /**
     * Fragment-scoped view model that performs both requests and calls back into this fragment
     * through DbListener.
     */
    public DeviceBindingViewModel viewModel;
    /**
     * The hosting activity, set in onCreateView; it is null before that, so the requests and
     * progress dialogs that use it need the view to be created first.
     */
    public Context context;

    public AppCompatButton actionButton;
    public RelativeLayout trxPacRootLayout;
    public AppCompatTextView pacNoTextView, authTitle;
    public LinearLayout parentLayout;
    public CustomPacInputLayout pacInputLayout;
    public String pac;
    public Dialog statusDialog, limitDialog;

    static {
        // Runs once when the class is loaded, so it precedes every StringTable.get call made by
        // this class.
        StringTable.init(DeviceBindingFragment.class, 530);
    }

    // retry the binding only with a pac that has not been sent yet
    @Override
    public void onResume() {
        super.onResume();
        // pac is cleared once submitPac has sent it, so a resume never resends a used PAC.
        if (pac != null) {
            ((BaseActivity) requireActivity()).showProgressDialog(context);
            viewModel.callDeviceBindingRequest(context, pac);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getBoolean(StringTable.get(6877));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_device_binding, container, false);
        context = getAppCompatActivity();
        // Scoped to this fragment, so the same view model, with its requestInFlight flag, is
        // returned again across configuration changes of this fragment.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(DeviceBindingViewModel.class);
        // Must come before any request, because the view model reports even a rejected request
        // through this listener.
        viewModel.setListener(this);

        authTitle = view.findViewById(R.id.authTitle);

        RelativeLayout tooltipLayout = view.findViewById(R.id.tooltipLayout);
        tooltipLayout.setVisibility(View.GONE);

        actionButton = view.findViewById(R.id.actionButton);
        actionButton.setText(R.string.requestPAC);
        actionButton.setVisibility(View.GONE);

        parentLayout = view.findViewById(R.id.parentLayout);
        pacInputLayout = view.findViewById(R.id.customPacInput);
        trxPacRootLayout = view.findViewById(R.id.trxPacRootLayout);
        pacNoTextView = view.findViewById(R.id.pacNoTextView);

        pacInputLayout.setOnClickSpannableStringListener(this);
        pacInputLayout.setOnSubmitListener(this);

        actionButton.setOnClickListener(new DeviceBindingTapListener(this));

        authTitle.setText(getString(R.string.transaction_authorisation));
        trxPacRootLayout.setVisibility(View.VISIBLE);

        // Joins the label, a table string and the profile's PAC phone number into one line: label,
        // then that string, then the number.
        String pacNoString = getString(R.string.pac_phone_no)
                + StringTable.get(6878)
                + GlobalSingleton.getInstance().getProfile().getPacPhoneNo();
        pacNoTextView.setText(pacNoString);

        // The button was hidden above; it ends up visible with the request-PAC label until a PAC
        // arrives.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(R.string.requestPAC);

        return view;
    }

    public final void submitPac() {
        ((BaseActivity) requireActivity()).showProgressDialog(context);
        // The PAC is cleared once sent, since a used PAC cannot be sent again.
        pac = pacInputLayout.getPac();
        // If another request is still pending, the view model calls handleErrorResponse at once,
        // which dismisses the progress dialog shown above.
        viewModel.callDeviceBindingRequest(context, pac);
        pac = null;
    }

    @Override
    public void onSubmit() {
        submitPac();
    }

    @Override
    public void onClickSpannableString() {
        ((BaseActivity) requireActivity()).showProgressDialog(context);
        // Starts the PAC request; handlePacResponse or handleErrorResponse follows.
        viewModel.callPacRequest(getContext());
    }

    @Override
    public void handlePacResponse(String pacSeq) {
        pacInputLayout.setSerialNumber(pacSeq);
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        // The cast requires parentLayout's parent to give it MarginLayoutParams; any other params
        // type throws ClassCastException here.
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
        marginLayoutParams.bottomMargin = 0;
        parentLayout.setLayoutParams(marginLayoutParams);
        parentLayout.requestLayout();

        // Swaps the phone-number row and request button for the PAC input, then starts its
        // countdown once the input is visible.
        trxPacRootLayout.setVisibility(View.GONE);
        pacInputLayout.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);

        pacInputLayout.startCountDown();
    }

    @Override
    public void handleDeviceBindingResponse() {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

        // One FragmentDialogAction with code 0 is passed, and the second action slot is null.
        statusDialog = DialogPopUp.displayStatusPopup(
                getAppCompatActivity(),
                true,
                StringTable.get(6872),
                StringTable.get(6873), true,
                StringTable.get(6874),
                StringTable.get(6875),
                new FragmentDialogAction(this, 0),
                null);

        statusDialog.show();
    }

    @Override
    public void handleDeviceBindingFull() {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

        // The two buttons get separate FragmentDialogAction objects, told apart by codes 1 and 2;
        // the message comes from the activity's error lookup with no arguments.
        limitDialog = DialogPopUp.displayDescriptionDialog(
                context,
                getString(R.string.device_limit_reached_title),
                ((BaseActivity) requireActivity()).getErrorMsg(StringTable.get(6871), new String[]{}),
                false,
                getString(R.string.button_remove_device),
                getString(R.string.button_logout),
                new FragmentDialogAction(this, 1),
                new FragmentDialogAction(this, 2));
        limitDialog.show();
    }

    @Override
    public void handleErrorResponse(String errorMessage) {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        // errorMessage must be non-null, since equals is called on it; one message, matched
        // exactly, is dropped without a banner.
        if (!errorMessage.equals(StringTable.get(6876))) {
            StatusBannerUtil.displayStatusBanner(
                    getAppCompatActivity(),
                    (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                    0,
                    errorMessage,
                    true);
        }
    }

    @Override
    public void handleLogout() {
        // dismiss loading screen
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        ((BaseActivity) requireActivity()).logout();
    }
}
