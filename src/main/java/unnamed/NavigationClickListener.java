package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

/**
 * Forwards clicks to NavigationUI.navigateUp with the same controller and app bar configuration
 * (the toolbar's and the collapsing toolbar's up button); both modes do the same.
 */
public final class NavigationClickListener implements View.OnClickListener {
   public final int mode;
   public final NavController navController;
   public final AppBarConfiguration appBarConfiguration;

   public NavigationClickListener(NavController navController, AppBarConfiguration appBarConfiguration, int mode) {
      this.mode = mode;
      this.navController = navController;
      this.appBarConfiguration = appBarConfiguration;
   }

   @Override
   public final void onClick(View it) {
      switch (this.mode) {
         case 0:
            NavigationUI.navigateUp(this.navController, this.appBarConfiguration);
            return;
         default:
            NavigationUI.navigateUp(this.navController, this.appBarConfiguration);
            return;
      }
   }
}
