/*
 * Button handler for RvmpSplash's permission dialog. The mode set at construction picks the
 * branch, and the dialog is dismissed first in every mode.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

// Permission dialog: mode 0 opens the app's settings page (onResume recreates the splash), other modes close the app.
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final RvmpSplash activity;

    public DialogClickListener(RvmpSplash activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.permissionDialog.dismiss();
        switch (mode) {
            case 0:
                // The flag is set on the shared GlobalSingleton before the settings page starts.
                GlobalSingleton.getInstance().setInSettings(true);
                // Uri.fromParts with the package scheme and this app's package name builds the URI
                // that the application-details settings action expects.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
                return;
            default:
                activity.finishAffinity();
                // finishAffinity closes this task's activities, then System.exit ends the process.
                System.exit(0);
        }
    }
}
