package unnamed;

import android.app.Dialog;
import android.view.View;

// Default button handler of DialogPopUp: every mode only dismisses the dialog it was built for.
public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
