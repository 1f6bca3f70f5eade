/*
 * Click handler bound to a BaseActivity that closes the activity's rootDetectedDialog, then ends
 * the task's activities and the process, in that order.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.base.BaseActivity;

// Dismisses the activity's dialog and exits the app (finishAffinity(); System.exit(0)).
public class DismissAndExitListener implements View.OnClickListener
{
    public final BaseActivity activity;

    public DismissAndExitListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Needs rootDetectedDialog set; if it is null this throws before the exit steps run.
        activity.rootDetectedDialog.dismiss();
        activity.finishAffinity();
        System.exit(0);
    }
}
