package unnamed;

import com.velbefen.qr.biz.pbqr_quicklogin.QuickLoginStatusDialog;

/**
 * Shows the next view of the status dialog's switcher.
 */
public class StatusDialogFlipper implements Runnable {

    public final QuickLoginStatusDialog dialog;

    public StatusDialogFlipper(QuickLoginStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Each run advances one view; after the last view the switcher wraps back to the first.
        dialog.imageSwitcher.showNext();
    }
}
