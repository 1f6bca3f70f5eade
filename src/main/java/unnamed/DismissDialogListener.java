/*
 * Click handler that only closes the stored ExtendedActivity's rootDetectedDialog and leaves the
 * activity running.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.base.ExtendedActivity;

// Dismisses the activity's dialog.
public class DismissDialogListener implements View.OnClickListener
{
    public final ExtendedActivity activity;

    public DismissDialogListener(ExtendedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Throws NullPointerException if rootDetectedDialog is null when clicked.
        activity.rootDetectedDialog.dismiss();
    }
}
