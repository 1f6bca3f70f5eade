/*
 * Focus handler that connects the custom keyboard and numpad to an edit text on every focus
 * change, then resets and recomputes the padding of an optional container. Padding taken from the
 * host's actionBarHeight comes back only when focus is lost and the keyboard view is GONE; in
 * every other case the container stays at zero padding. Each constructor fixes the host type, so
 * the cast in each arm always matches.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.pbqr_modules.base.ExtendedActivity;

// Focus listener that connects the custom keyboard to the edit text and adjusts the container padding;
// kind 0 takes the padding from a BaseActivity, any other kind from an ExtendedActivity.
public final class KeyboardFocusListener implements View.OnFocusChangeListener
{
    /**
     * 0 from the BaseActivity constructor, 1 from the ExtendedActivity one; onFocusChange handles
     * any value other than 0 as it handles 1.
     */
    public final int kind;
    public final Object host;
    /**
     * Also the view whose visibility is checked before padding is restored.
     */
    public final CustomKeyboardInflater keyboard;
    public final CustomNumpadKeyboardInflater numpad;
    public final AppCompatEditText editText;
    public final ViewGroup container;
    /**
     * True gives top and bottom padding of actionBarHeight, false gives bottom padding only.
     */
    public final boolean padded;

    public KeyboardFocusListener(BaseActivity host, CustomKeyboardInflater keyboard, CustomNumpadKeyboardInflater numpad,
        AppCompatEditText editText, ViewGroup container, boolean padded)
    {
        this.kind = 0;
        this.host = host;
        this.keyboard = keyboard;
        this.numpad = numpad;
        this.editText = editText;
        this.container = container;
        this.padded = padded;
    }

    public KeyboardFocusListener(ExtendedActivity host, CustomKeyboardInflater keyboard, CustomNumpadKeyboardInflater numpad,
        AppCompatEditText editText, ViewGroup container, boolean padded)
    {
        this.kind = 1;
        this.host = host;
        this.keyboard = keyboard;
        this.numpad = numpad;
        this.editText = editText;
        this.container = container;
        this.padded = padded;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        switch (this.kind)
        {
            case 0:
            {
                BaseActivity activity = (BaseActivity) this.host;
                // Called both when focus is gained and when it is lost, with the new hasFocus
                // value passed through.
                keyboard.initInputConnection(keyboard, numpad, editText, hasFocus);
                // A null container skips all padding work, but the keyboard has already been
                // connected above.
                if (container != null)
                {
                    // Zeroing first means that a focus gain, or a loss while the keyboard is still
                    // shown, leaves no padding at all.
                    container.setPadding(0, 0, 0, 0);
                    // Both conditions are required; losing focus while the keyboard is VISIBLE or
                    // INVISIBLE keeps the padding at zero.
                    if (!hasFocus && keyboard.getVisibility() == View.GONE)
                    {
                        if (padded)
                        {
                            // For example, actionBarHeight 24 gives top 24 and bottom 24; the
                            // unpadded case gives bottom 24 only.
                            int padding = activity.actionBarHeight;
                            container.setPadding(0, padding, 0, padding);
                        }
                        else
                        {
                            container.setPadding(0, 0, 0, activity.actionBarHeight);
                        }
                    }
                }
                break;
            }

            default:
            {
                // Same steps as kind 0, with actionBarHeight read from the ExtendedActivity.
                ExtendedActivity activity = (ExtendedActivity) this.host;
                keyboard.initInputConnection(keyboard, numpad, editText, hasFocus);
                if (container != null)
                {
                    container.setPadding(0, 0, 0, 0);
                    if (!hasFocus && keyboard.getVisibility() == View.GONE)
                    {
                        if (padded)
                        {
                            int padding = activity.actionBarHeight;
                            container.setPadding(0, padding, 0, padding);
                        }
                        else
                        {
                            container.setPadding(0, 0, 0, activity.actionBarHeight);
                        }
                    }
                }
                break;
            }
        }
    }
}
