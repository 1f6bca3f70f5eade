/*
 * Builds an on-screen numeric keypad from an inflated layout and sends every key press through one
 * click handler. Digit keys whose tag equals a table entry append their label, the delete key
 * trims the last character, and the submit key calls the submit listener; after each click the key
 * listener gets the whole current text. The submit state is shown by swapping the submit image's
 * drawable rather than its background, and it can be voided explicitly or tracked against a
 * minimum length by a text watcher. initView runs from each constructor, and every other method
 * relies on the views it looks up.
 */
package com.velbefen.qr.biz.custom_views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;

import stringres.StringTable;

public class NumberKeypadView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives the whole display text after every click this view handles, including delete and
     * submit presses.
     */
    public interface OnNumPadKeyClickListener {
        void onNumPadKeyClick(String numpadString);
    }

    /**
     * Called from onClick when the submit key is pressed; a disabled submit key gets no click.
     */
    public interface OnSubmitListener {
        void onSubmit();
    }

    public AppCompatTextView inputText;
    public OnNumPadKeyClickListener numPadKeyClickListener;
    public OnSubmitListener submitListener;
    public AppCompatImageView submitImageView;
    public LinearLayout submitButton;

    /**
     * Replaces the display text with StringTable entry 4979 without calling either listener; a
     * watcher from setMinimumDigitsLength still sees the change.
     */
    public void clearText() {
        inputText.setText(StringTable.get(4979));
    }

    public NumberKeypadView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NumberKeypadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NumberKeypadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Ten digit keys and the delete key get this view as their click listener without being kept
     * as fields; the submit key here is a LinearLayout, so the layout must declare it as one for
     * the cast to hold.
     */
    public final void initView() {
        inflate(getContext(), R.layout.custom_number_keypad_layout, this);
        inputText = (AppCompatTextView) findViewById(R.id.inputTextView);
        findViewById(R.id.num0TextView).setOnClickListener(this);
        findViewById(R.id.num1TextView).setOnClickListener(this);
        findViewById(R.id.num2TextView).setOnClickListener(this);
        findViewById(R.id.num3TextView).setOnClickListener(this);
        findViewById(R.id.num4TextView).setOnClickListener(this);
        findViewById(R.id.num5TextView).setOnClickListener(this);
        findViewById(R.id.num6TextView).setOnClickListener(this);
        findViewById(R.id.num7TextView).setOnClickListener(this);
        findViewById(R.id.num8TextView).setOnClickListener(this);
        findViewById(R.id.num9TextView).setOnClickListener(this);
        findViewById(R.id.deleteButton).setOnClickListener(this);
        submitButton = (LinearLayout) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        submitImageView = (AppCompatImageView) findViewById(R.id.submitImageView);
    }

    public AppCompatTextView getInputTextView() {
        return inputText;
    }

    @Override
    public void onClick(View v) {
        // keys carrying the matching tag append their label to the input
        if(v.getTag() != null) {
            Object tag = v.getTag();
            // Only a view whose tag equals this table entry is cast to AppCompatTextView and its
            // label appended; other views go straight to the id checks.
            if(StringTable.get(4980).equals(tag)) {
                inputText.append(((AppCompatTextView) v).getText());
            }
        }
        int vId = v.getId();
        if(vId == R.id.deleteButton) {
            // Trims one character from the end; with text "907", length is 3 and delete(2, 3)
            // leaves "90".
            if(!inputText.getText().toString().isEmpty()) {
                Editable text = (Editable) inputText.getText();
                int length = text.length();
                if(length > 0) {
                    text.delete(length-1, length);
                }
            }
        } else if(vId == R.id.submitButton) {
            if(submitListener != null) {
                submitListener.onSubmit();
            }
        }
        // Runs after any append, delete or submit, so the listener always gets the text as it
        // stands after this click.
        if(numPadKeyClickListener != null) {
            numPadKeyClickListener.onNumPadKeyClick(inputText.getText().toString());
        }
    }

    public void setOnNumPadKeyClickListener(OnNumPadKeyClickListener listener) {
        this.numPadKeyClickListener = listener;
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    public AppCompatImageView getSubmitImageView() {
        return submitImageView;
    }

    /**
     * Replaces any existing filters on the display with one length filter, capping its text at the
     * given number of characters.
     */
    public void setMaxTextLength(int length) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(length);
        inputText.setFilters(fArray);
    }

    /**
     * Disables the submit key and shows the light tick image; the watcher from
     * setMinimumDigitsLength can enable it again on the next text change.
     */
    public void toVoidSubmission() {
        submitButton.setEnabled(false);
        submitImageView.setImageResource(R.drawable.tick_light_circle);
    }

    /**
     * Each call adds one more watcher. The submit key is enabled with the blue tick only once the
     * text reaches length characters; with length 4, three digits leave the light tick and a
     * disabled key.
     */
    public void setMinimumDigitsLength(int length) {
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Logs the new text and the number of characters this change inserted.
                LogUtil.d(StringTable.get(11033),StringTable.get(11032) + s);
                LogUtil.d(StringTable.get(11033), StringTable.get(11034) + count);
                if (inputText.getText().length() < length) {
                    submitButton.setEnabled(false);
                    submitImageView.setImageResource(R.drawable.tick_light_circle);
                } else {
                    submitButton.setEnabled(true);
                    submitImageView.setImageResource(R.drawable.tick_blue_circle);
                }
            }
        });
    }
}
