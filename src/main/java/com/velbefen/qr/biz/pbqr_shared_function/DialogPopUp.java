/*
 * Builds the app's pop-up dialogs in two ways: two static builders fill a fixed layout inside a
 * plain Dialog with a title, body and buttons, then size it to full width with a dimmed backdrop
 * and return it unshown, while displayDialogFragment adds a DialogFragment the caller made under a
 * tag. The status builder also loads a success or failure animation chosen by its flag. Apart from
 * that, both builders run the same steps in the same order.
 */
package com.velbefen.qr.biz.pbqr_shared_function;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.custom_views.GifView;
import com.velbefen.qr.biz.release.R;

import java.io.IOException;

import unnamed.DismissClickListener;

import stringres.StringTable;

public class DialogPopUp extends DialogFragment {
    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    public static Dialog displayDescriptionDialog(Context context,
                                                  String title,
                                                  String body,
                                                  boolean isButtonsVisible,
                                                  String positiveBtnTxt,
                                                  String negativeBtnTxt,
                                                  View.OnClickListener positiveBtnClickListener,
                                                  View.OnClickListener negativeBtnClickListener) {
        // requestWindowFeature must run before setContentView, because a window rejects feature
        // requests once its content is set.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pbqr_description_dialog);
        // A transparent window background means only the inflated layout draws anything, not the
        // default dialog background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both flags off, neither a touch outside nor the back key closes the dialog, so it
        // ends only through what the button listeners do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        /** This is the positive button for the dialog box */
        AppCompatButton positiveBtn = (AppCompatButton) dialog.findViewById(R.id.positive_button);
        positiveBtn.setText(positiveBtnTxt);
        // A listener from the caller replaces the default; for null, a DismissClickListener built
        // on this dialog with the int 0 is used, and the negative button does the same with 1.
        if (positiveBtnClickListener != null)
            positiveBtn.setOnClickListener(positiveBtnClickListener);
        else
            positiveBtn.setOnClickListener(new DismissClickListener(dialog, 0));

        /** This is the negative button for the dialog box */
        AppCompatButton negativeBtn = (AppCompatButton) dialog.findViewById(R.id.negative_button);
        // A true isButtonsVisible hides the negative button with GONE, so it takes no space and a
        // one-button dialog results; false shows it and sets its listener and text.
        if (isButtonsVisible)
            negativeBtn.setVisibility(View.GONE);
        else {
            negativeBtn.setVisibility(View.VISIBLE);

            if (negativeBtnClickListener != null)
                negativeBtn.setOnClickListener(negativeBtnClickListener);
            else
                negativeBtn.setOnClickListener(new DismissClickListener(dialog, 1));

            negativeBtn.setText(negativeBtnTxt);
        }

        /** This is the textviews of the dialog box */
        AppCompatTextView titleTxtView = (AppCompatTextView) dialog.findViewById(R.id.title_textview);
        AppCompatTextView descriptionTxtView = (AppCompatTextView) dialog.findViewById(R.id.description_textview);
        titleTxtView.setText(title);
        descriptionTxtView.setText(body);

        /** This is the layout params of the dialog box */
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.75f;
        dialog.getWindow().setAttributes(layoutParams);
        // The dim flag is added after setAttributes because the fresh params start with no flags
        // and would clear one set earlier; dimAmount only takes effect while this flag is on.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // show() is not called, so the caller decides when the dialog appears.
        return dialog;
    }

    public static void displayDialogFragment(Context context, DialogFragment newDialogFragment, String dialogTag, Bundle bundle) {
        // The context must be a BaseActivity, or the cast throws ClassCastException.
        FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        // If a fragment with this tag is already in the manager, the call does nothing and the new
        // fragment is never added.
        if (fragmentManager.findFragmentByTag(dialogTag) == null) {
            // setStyle comes before the add because a DialogFragment reads its style when it
            // creates its dialog, which happens after the transaction runs.
            newDialogFragment.setStyle(DialogPopUp.DEFAULT_STYLE, R.style.MaterialDialogSheet);
            newDialogFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where commit would throw; in that case the add can be lost if the
            // activity is restored.
            fragmentManager.beginTransaction().add(newDialogFragment, dialogTag).commitAllowingStateLoss();
        }
    }

    public static Dialog displayStatusPopup(Context context,
                                            boolean isSuccess,
                                            String title,
                                            String body,
                                            boolean isButtonsVisible,
                                            String positiveBtnTxt,
                                            String negativeBtnTxt,
                                            View.OnClickListener positiveBtnClickListener,
                                            View.OnClickListener negativeBtnClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pbqr_status_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        /** This is the gif view of the dialog box */
        GifView gifView = (GifView) dialog.findViewById(R.id.gif_view);
        // If setMovie throws IOException, the trace is printed and the dialog is still built and
        // returned.
        try {
            if (isSuccess)
                gifView.setMovie(context, StringTable.get(6097));
            else
                gifView.setMovie(context, StringTable.get(6098));
        } catch (IOException e) {
            e.printStackTrace();
        }

        /** This is the positive button for the dialog box */
        AppCompatButton positiveBtn = (AppCompatButton) dialog.findViewById(R.id.positive_button);
        positiveBtn.setText(positiveBtnTxt);
        // Unlike the description dialog, there is no default here: a null listener leaves the
        // positive button with no action.
        positiveBtn.setOnClickListener(positiveBtnClickListener);

        /** This is the negative button for the dialog box */
        AppCompatButton negativeBtn = (AppCompatButton) dialog.findViewById(R.id.negative_button);
        // Same rule as the description dialog, but the fallback DismissClickListener gets the int
        // 2.
        if (isButtonsVisible)
            negativeBtn.setVisibility(View.GONE);
        else {
            negativeBtn.setVisibility(View.VISIBLE);

            if (negativeBtnClickListener != null)
                negativeBtn.setOnClickListener(negativeBtnClickListener);
            else
                negativeBtn.setOnClickListener(new DismissClickListener(dialog, 2));

            negativeBtn.setText(negativeBtnTxt);
        }

        /** This is the textviews of the dialog box */
        AppCompatTextView titleTxtView = (AppCompatTextView) dialog.findViewById(R.id.status_textview);
        AppCompatTextView descriptionTxtView = (AppCompatTextView) dialog.findViewById(R.id.description_textview);
        titleTxtView.setText(title);
        descriptionTxtView.setText(body);

        /** This is the layout params of the dialog box */
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.75f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }
}
