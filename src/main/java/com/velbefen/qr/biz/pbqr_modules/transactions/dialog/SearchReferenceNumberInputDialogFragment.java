/*
 * Shows a full-screen, bottom-anchored dialog for typing a reference number with the app's custom
 * keyboard, plus two option buttons. onCreateView inflates the layout, attaches the keyboard
 * through the hosting BaseActivity, and wires four clickable views to ReferenceNumberClickListener
 * instances told apart by modes 0 to 3. The hint and title defaults loaded at construction sit in
 * public fields next to the views. Submitted numbers leave through the two listener interfaces,
 * which the caller registers with the two setters.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.release.R;

import unnamed.ReferenceNumberClickListener;

import protection.StringTable;

public class SearchReferenceNumberInputDialogFragment extends DialogFragment {

    public AppCompatEditText referenceNumberEditText;
    public OnSubmitMerchantReferenceNumberListener merchantReferenceNumberListener;
    public OnSubmitDuitNowQRReferenceNumberListener duitNowQRReferenceNumberListener;
    public AppCompatTextView searchDisclaimerTextView;
    public AppCompatButton duitNowQrButton, merchantButton;
    public String referenceNumber;
    public Context context;
    public String defaultReferenceNumberHint, defaultSearchTitle;

    /**
     * Used by the framework when it re-creates the dialog, after a rotation for one.
     */
    public SearchReferenceNumberInputDialogFragment() {
        // Delegates with a null context, so a framework-created instance has no context but still
        // loads both defaults.
        this(null);
    }

    public SearchReferenceNumberInputDialogFragment(Context context){
        // The context is only stored; nothing in this class reads it.
        this.context = context;
        // Both defaults come from the string table at construction, so they are set on every
        // construction path, including the no-argument one.
        this.defaultReferenceNumberHint = StringTable.get(14698);
        this.defaultSearchTitle = StringTable.get(14699);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    @SuppressLint("CutPasteId")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the DialogFragment adds the returned view itself.
        View view = inflater.inflate(R.layout.pbqr_search_refno_dialog, container, false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        // The host is cast to BaseActivity, so this dialog must be shown from one, or the cast
        // throws ClassCastException. The arguments match TransactionActivity.setKeyboard except
        // the last flag, which is false here.
        AppCompatEditText editText = view.findViewById(R.id.ref_number_edittext);
        ((BaseActivity) requireActivity()).setKeyboard(
                null,
                (CustomKeyboardInflater) view.findViewById(R.id.keyboard),
                (CustomNumpadKeyboardInflater) view.findViewById(R.id.numpadKeyboard),
                editText,
                getString(R.string.allowed_characters),
                15,
                false,
                false
        );

        // getDialog returns null when the fragment is not shown as a dialog. onStart sets the same
        // two flags again.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);

        }

        LinearLayout dismissLayout = view.findViewById(R.id.dismiss_layout);
        // The mode number picks the action inside ReferenceNumberClickListener: 0 for the dismiss
        // area, 1 for the positive button, and 2 and 3 for the two option buttons.
        dismissLayout.setOnClickListener(new ReferenceNumberClickListener(this, 0));
        // Fetches the same id as editText above and keeps it in the public field.
        referenceNumberEditText = view.findViewById(R.id.ref_number_edittext);
        AppCompatButton positiveButton = view.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new ReferenceNumberClickListener(this, 1));
        searchDisclaimerTextView = view.findViewById(R.id.search_disclaimer_textview);
        duitNowQrButton = view.findViewById(R.id.duitnow_qr_btn);
        merchantButton = view.findViewById(R.id.merchant_btn);
        duitNowQrButton.setOnClickListener(new ReferenceNumberClickListener(this, 2));
        merchantButton.setOnClickListener(new ReferenceNumberClickListener(this, 3));
        // referenceNumber starts equal to the default hint string loaded in the constructor.
        referenceNumber = defaultReferenceNumberHint;

        // The visible hint comes from a separate table entry, not from defaultReferenceNumberHint.
        referenceNumberEditText.setHint(StringTable.get(14700));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;
        if (getDialog().getWindow() == null)
            return;
        // ADJUST_PAN shifts the window to keep the focused field in view instead of resizing it.
        // The other two dialogs here use ADJUST_RESIZE.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The window size and gravity are applied in onStart, after the dialog's window exists.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);


        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

    }

    /**
     * Sets a listener on this dialog
     *
     * @param listener on this dialog
     */
    public void setOnSubmitDuitNowQRReferenceNumberListener(OnSubmitDuitNowQRReferenceNumberListener listener) {
        this.duitNowQRReferenceNumberListener = listener;
    }

    /**
     * Sets a listener on this dialog
     *
     * @param listener on this dialog
     */
    public void setOnSubmitMerchantReferenceNumberListener(OnSubmitMerchantReferenceNumberListener listener) {
        this.merchantReferenceNumberListener = listener;
    }

    /**
     * Listener for transactions
     */
    public interface OnSubmitDuitNowQRReferenceNumberListener {
        void onSubmitDuitNowQRReferenceNumber(String referenceNumber);
    }

    public interface OnSubmitMerchantReferenceNumberListener {
        void onSubmitReferenceNumber(String referenceNumber);
    }
}
