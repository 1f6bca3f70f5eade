package unnamed;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.velbefen.qr.biz.animation.ReanimationNoJutsu;
import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.release.R;

import ynzjr.S;

/**
 * Reacts to the phrase switch. Checked enters password mode; unchecked either collapses the
 * password entry under quick login or shows the full login form again.
 */
public class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final LoginActivity activity;

   public LoginCheckedChangeListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // The keyboard is hidden on every toggle, before the layout changes.
      this.activity.keyboard.dismissKeyboard();
      if (isChecked) {
         LoginActivity activity = this.activity;
         activity.switchPhrase.setThumbTintList(ContextCompat.getColorStateList(activity.getAppCompatActivity(), R.color.theme_red_pbqr));
         activity.loginButton.setText(activity.getString(R.string.button_login));
         if (activity.quickLogin) {
            // 0 is VISIBLE and 4 is INVISIBLE, which keeps the icon's space in the layout.
            activity.biometricIcon.setVisibility(0);
         } else {
            activity.biometricIcon.setVisibility(4);
         }

         activity.phraseView.setVisibility(0);
         activity.phraseSwitchContainer.setVisibility(0);
         activity.loginButton.setVisibility(0);
         // 8 is GONE; all three error texts are hidden on entering password mode.
         activity.userIdErrorText.setVisibility(8);
         activity.compIdErrorText.setVisibility(8);
         activity.passwordErrorText.setVisibility(8);
         activity.passwordMode = true;
         // In password mode the login button always starts disabled.
         activity.setLoginButtonEnabled(false);
         ReanimationNoJutsu.expand(activity.passwordContainer);
      } else {
         LoginActivity activity = this.activity;
         activity.switchPhrase.setThumbTintList(ContextCompat.getColorStateList(activity.getAppCompatActivity(), R.color.whiteTransparent));
         if (activity.quickLogin) {
            // Quick login keeps the form: the password is reset, its error hidden, its container
            // collapsed, and the button removed.
            activity.passwordInput.setText(S.a(5499));
            activity.passwordErrorText.setVisibility(8);
            ReanimationNoJutsu.collapse(activity.passwordContainer);
            activity.loginButton.setVisibility(8);
         } else {
            activity.responseReceived = false;
            activity.showLoginForm(true);
         }
      }
   }
}
