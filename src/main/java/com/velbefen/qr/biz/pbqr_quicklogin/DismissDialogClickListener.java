package com.velbefen.qr.biz.pbqr_quicklogin;

import android.view.View;

/**
 * The owner's dialogDismiss runs first when a dialogListener is set, then the dialog closes.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final QuickLoginStatusDialog dialog;

    public DismissDialogClickListener(QuickLoginStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dialogListener != null) {
            dialog.dialogListener.dialogDismiss();
        }
        dialog.dismiss();
    }
}
