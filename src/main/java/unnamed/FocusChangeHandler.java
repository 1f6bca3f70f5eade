/*
 * Focus listener for the PLP password field that drives the fragment's custom keyboard view.
 * Losing focus does nothing.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.velbefen.qr.biz.login.PlpFragment;

// Password field focus: shows the custom keyboard and points it at the field.
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final PlpFragment fragment;

    public FocusChangeHandler(PlpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (fragment.customKeyboardInflater.getVisibility() == View.GONE) {
                fragment.customKeyboardInflater.setVisibility(View.VISIBLE);
            }
            // This runs on every gain of focus, even when the keyboard was already visible. It
            // hands the keyboard a new input connection to the password field, made from a fresh
            // EditorInfo.
            fragment.customKeyboardInflater.setInputConnection(
                    fragment.passwordEditText.onCreateInputConnection(new EditorInfo()), fragment.passwordEditText);
        }
    }
}
