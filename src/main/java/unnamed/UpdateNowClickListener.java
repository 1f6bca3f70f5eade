/*
 * Reads the update address from the version response captured when the listener was built and
 * hands it to whichever app handles ACTION_VIEW.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velbefen.qr.biz.api.response.assets.AssetsResponse;
import com.velbefen.qr.biz.splash.SplashActivity;

// Opens the update link of the version check; the blocking dialog stays up.
public final class UpdateNowClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final AssetsResponse assetsResponse;

    public UpdateNowClickListener(SplashActivity activity, AssetsResponse assetsResponse) {
        this.activity = activity;
        this.assetsResponse = assetsResponse;
    }

    @Override
    public void onClick(View view) {
        String updateUrl = assetsResponse.getAssetsBody().getAppVersionResponse().getAppVersion().getUpdateUrl();
        // Uri.parse does not check the string. If no installed app handles the intent,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
    }
}
