/*
 * Serves five click actions with one listener class. Each constructor stores a target object, a
 * payload and a fixed action code from 0 to 4. onClick switches on that code and casts target and
 * payload back to the types that constructor took. Actions 0 and 2 open a Uri through an Intent
 * built with one shared action string. Action 1 dismisses the duplicate-login dialog and runs the
 * logout, action 3 shows transaction details from the history, and the default branch reports a
 * settings item tap.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velbefen.qr.biz.api.response.DefaultResponseBody;
import com.velbefen.qr.biz.api.response.transaction_history.TransactionHistoryResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.pbqr_modules.dashboard.FragmentDashboard;
import com.velbefen.qr.biz.pbqr_settings.FragmentSettingsItem;
import com.velbefen.qr.biz.pbqr_settings.FragmentSettingsItemAdapter;

import ynzjr.S;

public final class ActionClickListener2 implements View.OnClickListener {
   // Selects which click action this listener performs.
   public final int action;
   /**
    * Object the click acts on. Its real type depends on action and is cast back in onClick, so a
    * wrong pairing fails with ClassCastException.
    */
   public final Object target;
   /**
    * Data for the action: a URL string, a response body or an item view, matching the constructor
    * used.
    */
   public final Object payload;

   /**
    * For action 0 the string is the fallback Uri, used only when the first launch finds no
    * activity.
    */
   public ActionClickListener2(BaseActivity activity, String update) {
      this.action = 0;
      this.target = activity;
      this.payload = update;
   }

   public ActionClickListener2(BaseActivity activity, DefaultResponseBody duplicateLoginResponse) {
      this.action = 1;
      this.target = activity;
      this.payload = duplicateLoginResponse;
   }

   public ActionClickListener2(LoginActivity activity, String action) {
      this.action = 2;
      this.target = activity;
      this.payload = action;
   }

   public ActionClickListener2(FragmentDashboard dashboard, TransactionHistoryResponse history) {
      this.action = 3;
      this.target = dashboard;
      this.payload = history;
   }

   public ActionClickListener2(FragmentSettingsItemAdapter settingsItemAdapter, View itemView) {
      this.action = 4;
      this.target = settingsItemAdapter;
      this.payload = itemView;
   }

   @Override
   public final void onClick(View it) {
      int action = this.action;
      // Read once for every branch, though only cases 0 and 2 use it.
      String intentAction = S.a(4850);
      switch (action) {
         case 0: {
            Activity activity = (BaseActivity) this.target;
            String fallbackUrl = (String) this.payload;
            String packageName = activity.getPackageName();
            try {
               // First tries a Uri made of a fixed prefix plus this app's package name. If no
               // activity handles it, the catch retries with the stored fallback Uri; a second
               // ActivityNotFoundException is not caught.
               activity.startActivity(new Intent(intentAction, Uri.parse(S.a(4851) + packageName)));
            } catch (ActivityNotFoundException e) {
               activity.startActivity(new Intent(intentAction, Uri.parse(fallbackUrl)));
            }
            return;
         }
         case 1: {
            BaseActivity activity = (BaseActivity) this.target;
            DefaultResponseBody responseBody = (DefaultResponseBody) this.payload;
            // The activity's duplicateLoginDialog must be non-null here. It is dismissed before
            // the logout call runs with the stored response body.
            activity.duplicateLoginDialog.dismiss();
            activity.duplicateLoginLogout(activity, responseBody);
            return;
         }
         case 2: {
            LoginActivity activity = (LoginActivity) this.target;
            String url = (String) this.payload;
            // Closes the dialog first, then opens the stored url with the shared action.
            activity.dialog.dismiss();
            Intent intent = new Intent(intentAction);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return;
         }
         case 3: {
            FragmentDashboard dashboard = (FragmentDashboard) this.target;
            TransactionHistoryResponse history = (TransactionHistoryResponse) this.payload;
            // The response must carry a non-null history body, or the chained getter call fails
            // before any details are shown.
            dashboard.showTransactionDetails(history.getTransactionHistoryBody().getHistoryList(), 0);
            return;
         }
         default: {
            FragmentSettingsItemAdapter adapter = (FragmentSettingsItemAdapter) this.target;
            View itemView = (View) this.payload;
            // The item view's tag must hold an Integer index into features; a null tag fails the
            // unboxing and an out-of-range index fails the lookup.
            FragmentSettingsItem item = adapter.features.get((Integer) itemView.getTag());
            // The lookup above runs before this null check, so a bad tag throws even when no
            // listener is set.
            FragmentSettingsItemAdapter.OnTapFeatureListener listener = adapter.onTapFeatureListener;
            if (listener != null) {
               listener.onTapFeature(item.getFeatureName());
            }
            return;
         }
      }
   }
}
