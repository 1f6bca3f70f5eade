/*
 * Switches the login screen's layout when its switch is toggled. When checked, it shows the phrase
 * view, switch container and login button, sets passwordMode, disables the button and expands the
 * password container. When unchecked under quick login, it resets the password input, collapses
 * the container and hides the button. Otherwise it clears responseReceived and shows the login
 * form again.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.velbefen.qr.biz.animation.ReanimationNoJutsu;
import com.velbefen.qr.biz.pbqr_login.LoginActivity;
import com.velbefen.qr.biz.release.R;

import ynzjr.S;

public class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final LoginActivity activity;

   public LoginCheckedChangeListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // The keyboard is dismissed on every change, checked or not.
      this.activity.keyboard.dismissKeyboard();
      if (isChecked) {
         LoginActivity activity = this.activity;
         // The thumb tint marks the state: theme red when checked, transparent white when not.
         activity.switchPhrase.setThumbTintList(ContextCompat.getColorStateList(activity.getAppCompatActivity(), R.color.theme_red_pbqr));
         activity.loginButton.setText(activity.getString(R.string.button_login));
         // The biometric icon is visible only when quickLogin is set.
         if (activity.quickLogin) {
            // INVISIBLE keeps the icon's space in the layout.
            activity.biometricIcon.setVisibility(View.VISIBLE);
         } else {
            activity.biometricIcon.setVisibility(View.INVISIBLE);
         }

         activity.phraseView.setVisibility(View.VISIBLE);
         activity.phraseSwitchContainer.setVisibility(View.VISIBLE);
         activity.loginButton.setVisibility(View.VISIBLE);
         // All three error texts are hidden on entering password mode.
         activity.userIdErrorText.setVisibility(View.GONE);
         activity.compIdErrorText.setVisibility(View.GONE);
         activity.passwordErrorText.setVisibility(View.GONE);
         activity.passwordMode = true;
         // The button is shown but starts disabled in this mode.
         activity.setLoginButtonEnabled(false);
         ReanimationNoJutsu.expand(activity.passwordContainer);
      } else {
         LoginActivity activity = this.activity;
         activity.switchPhrase.setThumbTintList(ContextCompat.getColorStateList(activity.getAppCompatActivity(), R.color.whiteTransparent));
         if (activity.quickLogin) {
            // Sets the password input to a fixed string and hides its error before the container
            // collapses.
            activity.passwordInput.setText(S.a(5499));
            activity.passwordErrorText.setVisibility(View.GONE);
            ReanimationNoJutsu.collapse(activity.passwordContainer);
            activity.loginButton.setVisibility(View.GONE);
         } else {
            // Without quick login, responseReceived is cleared before the form is shown again.
            activity.responseReceived = false;
            activity.showLoginForm(true);
         }
      }
   }
}
