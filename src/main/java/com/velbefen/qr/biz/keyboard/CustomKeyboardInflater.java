/*
 * Letter keyboard built as a compound view: the constructor inflates custom_keyboard_view into
 * this layout and sends every key, caps, space, submit and delete to onClick. Keystrokes go to
 * whatever InputConnection setInputConnection last stored, usually through initInputConnection,
 * which builds one from the field. Until a connection exists, only caps and submit do anything.
 * Caps state lives in isCaps and in the caps key's selected state. Submit calls dismissKeyboard,
 * which notifies the optional listener before hiding the view.
 */
package com.velbefen.qr.biz.keyboard;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.velbefen.qr.biz.release.R;

import java.util.Locale;

import unnamed.KeyboardTouchReleaseListener;

/**
 * Letter keyboard view that types into an InputConnection, like CustomNumpadKeyboardInflater. A
 * key types the text it shows, in upper case while caps is on.
 */
public class CustomKeyboardInflater extends LinearLayout implements View.OnClickListener {
    /**
     * Every id here must be a TextView in the inflated layout, because onClick commits the view's
     * own text for any id not handled earlier; an id missing from the layout makes findViewById
     * return null and the constructor fail.
     */
    public static final int[] TEXT_KEYS = {
            R.id.num0TextView, R.id.num1TextView, R.id.num2TextView, R.id.num3TextView, R.id.num4TextView,
            R.id.num5TextView, R.id.num6TextView, R.id.num7TextView, R.id.num8TextView, R.id.num9TextView,
            R.id.aKey, R.id.bKey, R.id.cKey, R.id.dKey, R.id.eKey, R.id.fKey, R.id.gKey, R.id.hKey, R.id.iKey,
            R.id.jKey, R.id.kKey, R.id.lKey, R.id.mKey, R.id.nKey, R.id.oKey, R.id.pKey, R.id.qKey, R.id.rKey,
            R.id.sKey, R.id.tKey, R.id.uKey, R.id.vKey, R.id.wKey, R.id.xKey, R.id.yKey, R.id.zKey,
            R.id.commaKey, R.id.fullStopKey, R.id.questionKey, R.id.slashKey};

    /**
     * Optional; while null, submit only hides the keyboard.
     */
    public DismissKeyboardListener dismissListener;
    public AppCompatEditText editText;
    /**
     * Null until setInputConnection runs; while null, the text, space and delete keys do nothing.
     */
    public InputConnection mInputConnection;
    /**
     * Applies to every text key, digits and punctuation included, and stays on until the caps key
     * is tapped again rather than after one letter.
     */
    public boolean isCaps = false;
    /**
     * Set by the delete key's long press and read by the repeat loop on each run.
     */
    public boolean isLongPressing = false;
    /**
     * Kept so onClick can mirror isCaps into this key's selected state.
     */
    public View capsKeyView;

    /**
     * Called by dismissKeyboard before the view is hidden, so the listener still sees the keyboard
     * visible.
     */
    public interface DismissKeyboardListener {
        void onDismissKeyboard();
    }

    /**
     * Chains to the three-argument constructor, where all inflation and wiring happen.
     */
    public CustomKeyboardInflater(Context context) {
        this(context, null, 0);
    }

    public CustomKeyboardInflater(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomKeyboardInflater(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // attachToRoot is true, so the layout becomes this view's children and the findViewById
        // calls below search the keys inside it.
        LayoutInflater.from(context).inflate(R.layout.custom_keyboard_view, this, true);
        for (int id : TEXT_KEYS) {
            findViewById(id).setOnClickListener(this);
        }
        capsKeyView = findViewById(R.id.capsKey);
        capsKeyView.setOnClickListener(this);
        findViewById(R.id.spaceKey).setOnClickListener(this);
        findViewById(R.id.submitButton).setOnClickListener(this);
        View deleteKey = findViewById(R.id.deleteKey);
        // A short tap deletes one character through onClick; the long-press listener below handles
        // repeats.
        deleteKey.setOnClickListener(this);
        // Held down, the delete key removes one character every 100 ms until the touch is lifted.
        deleteKey.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isLongPressing = true;
                // new Handler() binds to the looper of the thread running this callback, the main
                // thread for a long press, so every delete runs there.
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each run posts itself again 100 ms later only while isLongPressing is
                        // true and a connection exists, so clearing either ends the chain on its
                        // next run.
                        if (isLongPressing && mInputConnection != null) {
                            // deleteSurroundingText(1, 0) removes one character before the cursor
                            // and none after it.
                            mInputConnection.deleteSurroundingText(1, 0);
                            handler.postDelayed(this, 100);
                        }
                    }
                });
                // Returning true consumes the long press, so no click and no extra delete follow
                // when the finger lifts.
                return true;
            }
        });
        deleteKey.setOnTouchListener(new KeyboardTouchReleaseListener(this));
    }

    /**
     * Shows the keyboard and the field when either is GONE.
     */
    public void checkKeyboardVisibility(CustomKeyboardInflater customKeyboardInflater, AppCompatEditText editText) {
        // Only GONE is changed; a keyboard or field that is INVISIBLE stays invisible.
        if (customKeyboardInflater.getVisibility() == View.GONE) {
            customKeyboardInflater.setVisibility(View.VISIBLE);
        }
        if (editText.getVisibility() == View.GONE) {
            editText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The numpad is always hidden. The keyboard is shown and connected to the field only when
     * hasFocus is true.
     */
    public void initInputConnection(CustomKeyboardInflater customKeyboardInflater, CustomNumpadKeyboardInflater customNumpadKeyboardInflater, AppCompatEditText editText, boolean hasFocus) {
        // Hidden whatever hasFocus is, so losing focus hides the numpad but leaves this keyboard
        // as it was.
        customNumpadKeyboardInflater.setVisibility(View.GONE);
        if (hasFocus) {
            if (customKeyboardInflater.getVisibility() == View.GONE) {
                customKeyboardInflater.setVisibility(View.VISIBLE);
            }
            // The connection built from a fresh EditorInfo replaces the stored one; when hasFocus
            // is false the old connection stays, and keys still type into the previous field.
            customKeyboardInflater.setInputConnection(editText.onCreateInputConnection(new EditorInfo()), editText);
        }
    }

    /**
     * Tells the listener first, then hides the keyboard.
     */
    public void dismissKeyboard() {
        if (dismissListener != null) {
            dismissListener.onDismissKeyboard();
        }
        // GONE, which checkKeyboardVisibility and initInputConnection undo when the keyboard is
        // needed again.
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Submit and caps are tested before the null-connection check, so they work before any
        // field is connected.
        if (id == R.id.submitButton) {
            dismissKeyboard();
        } else if (id == R.id.capsKey) {
            // Toggles on every tap, for example off, on, off for three taps, and the key's
            // selected look follows.
            isCaps = !isCaps;
            capsKeyView.setSelected(isCaps);
        } else if (mInputConnection == null) {
            return;
        } else if (id == R.id.deleteKey) {
            // A single tap removes one character, the same step the long-press loop repeats.
            mInputConnection.deleteSurroundingText(1, 0);
        } else if (id == R.id.spaceKey) {
            mInputConnection.commitText(" ", 1);
        } else {
            // Any id left here is a TEXT_KEYS entry, so the cast to TextView holds.
            String text = ((TextView) view).getText().toString();
            // Locale.ROOT keeps the mapping independent of the device language; with caps on, "a"
            // commits "A" and "1" stays "1", and the cursor lands after the inserted text.
            mInputConnection.commitText(isCaps ? text.toUpperCase(Locale.ROOT) : text, 1);
        }
    }

    public void setDismissKeyboardListener(DismissKeyboardListener dismissKeyboardListener) {
        this.dismissListener = dismissKeyboardListener;
    }

    /**
     * Replaces any previous connection. Later key presses go only to the new one.
     */
    public void setInputConnection(InputConnection inputConnection, AppCompatEditText editText) {
        this.mInputConnection = inputConnection;
        this.editText = editText;
    }
}
