/*
 * Click handler whose only state is the activity it was built with; it asks every activity in the
 * task's affinity to finish, then ends the process.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.base.ExtendedActivity;

// Close the app (finishAffinity(); System.exit(0)).
public class AppExitClickListener implements View.OnClickListener
{
    public final ExtendedActivity activity;

    public AppExitClickListener(ExtendedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finishAffinity();
        // Exits with status 0 right after the finish request; nothing after this call runs.
        System.exit(0);
    }
}
