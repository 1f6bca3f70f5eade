package com.velbefen.qr.biz.pbqr_quicklogin;

import android.view.View;

/**
 * The owner's dialogDismiss runs first, then the dialog closes. dialogListener must not be null.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final QuickLoginStatusDialog dialog;

    public DismissDialogClickListener(QuickLoginStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialogListener.dialogDismiss();
        dialog.dismiss();
    }
}
