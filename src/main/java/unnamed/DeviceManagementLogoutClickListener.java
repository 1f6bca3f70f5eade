/*
 * Sends a click on the device management screen to that fragment's handleLogout, using the
 * fragment given at construction.
 */
package unnamed;

import android.view.View;

import com.velbefen.qr.biz.pbqr_settings.FragmentDeviceManagement;

public class DeviceManagementLogoutClickListener  implements View.OnClickListener {
  public final FragmentDeviceManagement fragment;

  public DeviceManagementLogoutClickListener(FragmentDeviceManagement fragment) {
    this.fragment = fragment;
  }

  /**
   * Any click starts logout. The clicked view is ignored.
   */
  @Override
  public void onClick(View view) {
    fragment.handleLogout();
  }
}
