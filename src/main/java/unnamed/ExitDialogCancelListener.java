package unnamed;

import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.base.ExtendedActivity;

// Cancel on the exit dialog: only the dialog closes.
public class ExitDialogCancelListener implements View.OnClickListener {
    public final ExtendedActivity activity;

    public ExitDialogCancelListener(ExtendedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
