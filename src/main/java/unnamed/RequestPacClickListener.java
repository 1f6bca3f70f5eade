/*
 * Passes every click on its view straight to the activity's requestPac, sending nothing from the
 * view itself.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.binding.DeviceBindingMainActivity;

public final class RequestPacClickListener implements View.OnClickListener {
    public final DeviceBindingMainActivity activity;

    public RequestPacClickListener(DeviceBindingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestPac();
    }
}
