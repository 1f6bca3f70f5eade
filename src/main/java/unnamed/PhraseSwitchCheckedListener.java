/*
 * Switches the ad hoc login dialog between its phrase-only state and the password step. Every view
 * is read from the fragment on each change.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.velbefen.qr.biz.animation.ReanimationNoJutsu;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginDialogFragment;
import com.velbefen.qr.biz.release.R;

import ynzjr.S;

// Phrase switch of the ad hoc login, as LoginCheckedChangeListener: checked opens the password step, unchecked closes it.
public class PhraseSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AdhocLoginDialogFragment fragment;

    public PhraseSwitchCheckedListener(AdhocLoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AdhocLoginDialogFragment fragment = this.fragment;
        if (isChecked) {
            // On opening, all three error labels are hidden and the login button's text is reset
            // before the password layout expands.
            fragment.phraseSwitch.setThumbTintList(ContextCompat.getColorStateList(fragment.context, R.color.theme_red_pbqr));
            fragment.loginButton.setText(fragment.getString(R.string.button_login));
            fragment.loginButton.setVisibility(View.VISIBLE);
            fragment.userIdError.setVisibility(View.GONE);
            fragment.compIdError.setVisibility(View.GONE);
            fragment.passwordError.setVisibility(View.GONE);
            ReanimationNoJutsu.expand(fragment.passwordLayout);
        } else {
            fragment.phraseSwitch.setThumbTintList(ContextCompat.getColorStateList(fragment.context, R.color.whiteTransparent));
            // On closing, the password field is overwritten with a fixed string. Only the password
            // error is hidden; the id error labels keep their current visibility.
            fragment.passwordField.setText(S.a(5499));
            fragment.passwordError.setVisibility(View.GONE);
            ReanimationNoJutsu.collapse(fragment.passwordLayout);
            // The login button stays visible only while the password step is open.
            fragment.loginButton.setVisibility(View.GONE);
        }
    }
}
