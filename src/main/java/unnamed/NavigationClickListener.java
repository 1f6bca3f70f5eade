package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

/**
 * Forwards clicks to NavigationUI with the same controller and app bar configuration. Mode 0 calls
 * f and every other mode calls a.
 */
public final class NavigationClickListener implements View.OnClickListener {
   // Selects which click action this listener performs.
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
            NavigationUI.f(this.navController, this.appBarConfiguration, it);
            return;
         default:
            NavigationUI.a(this.navController, this.appBarConfiguration, it);
            return;
      }
   }
}
