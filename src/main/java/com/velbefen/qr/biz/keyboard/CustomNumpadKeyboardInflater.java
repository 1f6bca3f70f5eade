/*
 * On-screen digit keypad built as a LinearLayout that inflates its own key layout and types into
 * whatever InputConnection it was last given. Digit taps commit the string mapped to the tapped
 * key's view id, the delete key removes one character or replaces a selection, and the submit key
 * notifies the dismiss listener and hides the pad with GONE. Showing the pad again and wiring it
 * to a field goes through checkNumpadKeyboardVisibility or initNumpadInputConnection, which fire
 * the open listener only when the pad goes from GONE to VISIBLE. Until a connection is set, every
 * key tap is ignored.
 */
package com.velbefen.qr.biz.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbefen.qr.biz.release.R;

import unnamed.NumpadLongClickListener;
import unnamed.NumpadTouchReleaseListener;

import stringres.StringTable;

public class CustomNumpadKeyboardInflater extends LinearLayout implements View.OnClickListener {
    /**
     * Optional; notified on a submit tap just before the pad hides itself.
     */
    public DismissNumpadKeyboardListener dismissListener;
    public LinearLayout deleteKeyView;
    public EditText editText;
    public boolean isVisibleFlag = false;
    /**
     * Null until setNumpadInputConnection runs; onClick returns early while it is null.
     */
    public InputConnection mInputConnection;
    public OpenNumpadKeyboardListener openListener;
    public LinearLayout submitButtonView;
    /**
     * Maps each digit key's view id to the text it commits; filled in the constructor, and an id
     * not in it yields null.
     */
    public SparseArray<String> valuesToKeys = new SparseArray<>();

    public AppCompatTextView view0;
    public AppCompatTextView view1;
    public AppCompatTextView view2;
    public AppCompatTextView view3;
    public AppCompatTextView view4;
    public AppCompatTextView view5;
    public AppCompatTextView view6;
    public AppCompatTextView view7;
    public AppCompatTextView view8;
    public AppCompatTextView view9;

    public interface DismissNumpadKeyboardListener {
        void onDismissNumpadKeyboard();
    }

    public interface OpenNumpadKeyboardListener {
        void onOpenNumpadKeyboard();
    }

    public CustomNumpadKeyboardInflater(Context context) {
        this(context, null, 0);
    }

    public CustomNumpadKeyboardInflater(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomNumpadKeyboardInflater(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Attaching the inflated layout to this view makes the keys children of it, so the
        // findViewById calls below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.numpad_keyboard_view, this, true);
        if (this.openListener != null) {
            this.openListener.onOpenNumpadKeyboard();
        }
        this.view1 = (AppCompatTextView) findViewById(R.id.num1TextView);
        this.view2 = (AppCompatTextView) findViewById(R.id.num2TextView);
        this.view3 = (AppCompatTextView) findViewById(R.id.num3TextView);
        this.view4 = (AppCompatTextView) findViewById(R.id.num4TextView);
        this.view5 = (AppCompatTextView) findViewById(R.id.num5TextView);
        this.view6 = (AppCompatTextView) findViewById(R.id.num6TextView);
        this.view7 = (AppCompatTextView) findViewById(R.id.num7TextView);
        this.view8 = (AppCompatTextView) findViewById(R.id.num8TextView);
        this.view9 = (AppCompatTextView) findViewById(R.id.num9TextView);
        this.view0 = (AppCompatTextView) findViewById(R.id.num0TextView);
        this.deleteKeyView = (LinearLayout) findViewById(R.id.deleteKey);
        this.submitButtonView = (LinearLayout) findViewById(R.id.submitButton);
        this.view1.setOnClickListener(this);
        this.view2.setOnClickListener(this);
        this.view3.setOnClickListener(this);
        this.view4.setOnClickListener(this);
        this.view5.setOnClickListener(this);
        this.view6.setOnClickListener(this);
        this.view7.setOnClickListener(this);
        this.view8.setOnClickListener(this);
        this.view9.setOnClickListener(this);
        this.view0.setOnClickListener(this);
        this.deleteKeyView.setOnClickListener(this);
        this.submitButtonView.setOnClickListener(this);
        // The committed text for each key comes from string-table entries 5053 to 5062, not from
        // the key's displayed label.
        this.valuesToKeys.put(R.id.num1TextView, StringTable.get(5053));
        this.valuesToKeys.put(R.id.num2TextView, StringTable.get(5054));
        this.valuesToKeys.put(R.id.num3TextView, StringTable.get(5055));
        this.valuesToKeys.put(R.id.num4TextView, StringTable.get(5056));
        this.valuesToKeys.put(R.id.num5TextView, StringTable.get(5057));
        this.valuesToKeys.put(R.id.num6TextView, StringTable.get(5058));
        this.valuesToKeys.put(R.id.num7TextView, StringTable.get(5059));
        this.valuesToKeys.put(R.id.num8TextView, StringTable.get(5060));
        this.valuesToKeys.put(R.id.num9TextView, StringTable.get(5061));
        this.valuesToKeys.put(R.id.num0TextView, StringTable.get(5062));
        // Long-press and touch events on the delete key go to separate listener objects that are
        // handed this view.
        this.deleteKeyView.setOnLongClickListener(new NumpadLongClickListener(this));
        this.deleteKeyView.setOnTouchListener(new NumpadTouchReleaseListener(this));
    }

    /**
     * Only GONE views are made visible here; an INVISIBLE view keeps its state.
     */
    public void checkNumpadKeyboardVisibility(CustomNumpadKeyboardInflater customNumpadKeyboardInflater, View view) {
        // Checking for GONE first means an already-visible pad does not fire the open listener
        // again.
        if (customNumpadKeyboardInflater.getVisibility() == View.GONE) {
            customNumpadKeyboardInflater.setVisibility(View.VISIBLE);
            if (customNumpadKeyboardInflater.openListener != null) {
                customNumpadKeyboardInflater.openListener.onOpenNumpadKeyboard();
            }
        }
        // The second view is shown the same way but triggers no listener.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The other keyboard is always hidden, even when hasFocus is false. The numpad is shown and
     * connected to the field only when hasFocus is true, using a fresh EditorInfo.
     */
    public void initNumpadInputConnection(CustomNumpadKeyboardInflater customNumpadKeyboardInflater, EditText editText, boolean hasFocus, CustomKeyboardInflater customKeyboardInflater) {
        customKeyboardInflater.setVisibility(View.GONE);
        if (hasFocus) {
            if (customNumpadKeyboardInflater.getVisibility() == View.GONE) {
                customNumpadKeyboardInflater.setVisibility(View.VISIBLE);
                if (customNumpadKeyboardInflater.openListener != null) {
                    customNumpadKeyboardInflater.openListener.onOpenNumpadKeyboard();
                }
            }
            // The field builds the connection and fills the throwaway EditorInfo; the result
            // replaces any connection and field set before.
            customNumpadKeyboardInflater.setNumpadInputConnection(editText.onCreateInputConnection(new EditorInfo()), editText);
        }
    }

    @Override
    public void onClick(View view) {
        // With no connection, even the submit key does nothing, so the pad cannot hide itself
        // before a field is attached.
        if (this.mInputConnection == null) {
            return;
        }
        if (view.getId() == R.id.deleteKey) {
            // getSelectedText returns null or empty with no selection; then one character before
            // the cursor is deleted, and nothing is deleted at the start of the text.
            if (TextUtils.isEmpty(this.mInputConnection.getSelectedText(0))) {
                this.mInputConnection.deleteSurroundingText(1, 0);
            } else {
                // With a selection, committing entry 5063 replaces the selected text, leaving the
                // cursor after it.
                this.mInputConnection.commitText(StringTable.get(5063), 1);
            }
        } else if (view.getId() == R.id.submitButton) {
            // The listener runs before the pad goes GONE, and GONE is what lets the next show call
            // fire the open listener again.
            DismissNumpadKeyboardListener dismissNumpadKeyboardListener = this.dismissListener;
            if (dismissNumpadKeyboardListener != null) {
                dismissNumpadKeyboardListener.onDismissNumpadKeyboard();
            }
            setVisibility(View.GONE);
        } else {
            // Only the ten digit keys reach this branch, as they are the only other views given
            // this listener; tapping num7TextView, for example, commits entry 5059.
            this.mInputConnection.commitText((String) this.valuesToKeys.get(view.getId()), 1);
        }
    }

    public void setDismissNumpadKeyboardListener(DismissNumpadKeyboardListener dismissNumpadKeyboardListener) {
        this.dismissListener = dismissNumpadKeyboardListener;
    }

    /**
     * Later key taps write through this connection until it is replaced.
     */
    public void setNumpadInputConnection(InputConnection inputConnection, EditText editText) {
        this.mInputConnection = inputConnection;
        this.editText = editText;
    }

    public void setOpenNumpadKeyboardListener(OpenNumpadKeyboardListener openNumpadKeyboardListener) {
        this.openListener = openNumpadKeyboardListener;
    }
}
