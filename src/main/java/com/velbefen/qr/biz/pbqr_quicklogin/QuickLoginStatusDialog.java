/*
 * Shows the success dialog for quick-login activation. After inflating, it schedules a
 * StatusDialogFlipper holding this dialog to run 600 ms later. Its done button runs the owner's
 * dialogDismiss, if a listener is set, and then closes the dialog.
 */
package com.velbefen.qr.biz.pbqr_quicklogin;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.velbefen.qr.biz.release.R;

import unnamed.StatusDialogFlipper;

public class QuickLoginStatusDialog extends DialogFragment {
    public DialogListener dialogListener;
    public ViewSwitcher imageSwitcher;
    public AppCompatButton doneButton;

    public interface DialogListener { void dialogDismiss(); }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.dialog_qlogin_success, container, false);
        // requireDialog works only when this fragment is shown as a dialog; tapping outside it no
        // longer closes it.
        requireDialog().setCanceledOnTouchOutside(false);
        doneButton = view.findViewById(R.id.button_done);
        imageSwitcher = view.findViewById(R.id.imgswitcher);
        // A no-argument Handler binds to the calling thread's looper, which is the main thread in
        // onCreateView, so the flipper runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new StatusDialogFlipper(this), 600);
        doneButton.setOnClickListener(new DismissDialogClickListener(this));
        return view;
    }

    /**
     * Must be set before the done button is tapped for dialogDismiss to fire; with no listener the
     * dialog just closes.
     */
    public void setListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
