/*
 * Reads the nav host's current destination id; a null destination throws NullPointerException.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

public final class NavDestinationHelper {
  public static int getDestinationId(NavHostFragment hostFragment) {
    return hostFragment.getNavController().getCurrentDestination().getId();
  }
}
