/*
 * Builds an on-screen numeric keypad from an inflated layout and sends every key press through one
 * click handler. Digit keys whose tag equals a table entry append their label to the display text,
 * the delete key trims the last character, and the submit key calls the submit listener; after
 * each click the key listener gets the whole current text. The submit key's enabled state and
 * background change either through explicit calls or, once a minimum length is set, through a text
 * watcher on every change. initView runs from each constructor, and every other method relies on
 * the views it looks up.
 */
package com.velbefen.qr.biz.custom_views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;

import stringres.StringTable;

public class NumberKeypadQRView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives the whole display text after every click this view handles, not only digit presses,
     * so deletes and submit presses report it too.
     */
    public interface OnNumPadKeyClickListener {
        void onNumPadKeyClick(String numpadString);
    }

    /**
     * Called from onClick when the submit key is pressed; a disabled submit key gets no click, so
     * this does not fire while submission is voided.
     */
    public interface OnSubmitListener {
        void onSubmit();
    }

    public AppCompatTextView inputText;
    public OnNumPadKeyClickListener numPadKeyClickListener;
    public OnSubmitListener submitListener;
    public AppCompatImageView submitImageView;
    public RelativeLayout submitButton;

    /**
     * Replaces the display text with StringTable entry 6042; neither listener is called, but a
     * watcher added by setMinimumDigitsLength still runs on the change.
     */
    public void clearText() {
        inputText.setText(StringTable.get(6042));
    }

    public NumberKeypadQRView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NumberKeypadQRView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NumberKeypadQRView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Eleven digit keys, including the double-zero key, and the delete key get this view as their
     * click listener, but only the display, submit key and submit image are kept as fields.
     */
    public final void initView() {
        inflate(getContext(), R.layout.custom_qr_keypad_layout, this);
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
        findViewById(R.id.num00TextView).setOnClickListener(this);
        findViewById(R.id.deleteButton).setOnClickListener(this);
        submitButton = (RelativeLayout) findViewById(R.id.submitButton);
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
            // label appended; views without it skip the append and go on to the id checks below.
            if(StringTable.get(6043).equals(tag)) {
                inputText.append(((AppCompatTextView) v).getText());
            }
        }
        int vId = v.getId();
        if(vId == R.id.deleteButton) {
            // The empty check and the length check guard the same case; with text "12", length is
            // 2 and delete(1, 2) leaves "1".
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
        // Runs after the append, delete or submit, so the listener sees the text as it stands
        // after this click; a submit press leaves it unchanged.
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
     * Replaces any filters already on the display with a single length filter, which caps its text
     * at the given number of characters.
     */
    public void setMaxTextLength(int length) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(length);
        inputText.setFilters(fArray);
    }

    /**
     * Disables the submit key and gives it the grey background; toAllowSubmission below is the
     * reverse, with the red background. A watcher from setMinimumDigitsLength sets either state
     * again on the next text change.
     */
    public void toVoidSubmission() {
        submitButton.setEnabled(false);
        submitImageView.setBackgroundResource(R.drawable.pbqr_btn_grey_curved);
    }

    public void toAllowSubmission() {
        submitButton.setEnabled(true);
        submitImageView.setBackgroundResource(R.drawable.pbqr_btn_red_curved);
    }

    /**
     * Each call adds one more watcher. On every text change the submit key is enabled with the red
     * background only when the text has at least length characters; with length 6, five digits
     * keep it grey and disabled, and the sixth enables it.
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
                LogUtil.d(StringTable.get(3298),StringTable.get(3297) + s);
                LogUtil.d(StringTable.get(3298), StringTable.get(3299) + count);
                if (inputText.getText().length() < length) {
                    submitButton.setEnabled(false);
                    submitImageView.setBackgroundResource(R.drawable.pbqr_btn_grey_curved);
                } else {
                    submitButton.setEnabled(true);
                    submitImageView.setBackgroundResource(R.drawable.pbqr_btn_red_curved);
                }
            }
        });
    }
}
