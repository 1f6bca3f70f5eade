/*
 * Composite view for PAC entry. It inflates a number keypad, the PAC text, a serial-number label
 * and a countdown label, mirrors keypad input into the PAC text, and forwards keypad submission to
 * its own OnSubmitListener. startCountDown chains two 60-second timers: the first shows the
 * seconds left, and the second starts when the first ends and, on finishing, shows the expired
 * text and disables the submit button. Both end states turn the tail of the label into a link that
 * calls OnClickSpannableStringListener and clears the entry, and any running timer is cancelled
 * when the view leaves the window.
 */
package com.velbefen.qr.biz.custom_views;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.velbefen.qr.biz.util.StringUtils;

import stringres.StringTable;

public class CustomPacInputLayout extends FrameLayout implements NumberKeypadView.OnNumPadKeyClickListener,
        NumberKeypadView.OnSubmitListener {

    public AppCompatTextView pacTextView;
    public NumberKeypadView numberKeypadView;
    public AppCompatTextView serialNumberTextView;

    public OnSubmitListener onSubmitListener;

    public LinearLayout submitButton;

    public AppCompatImageView submitImageView;
    public AppCompatTextView countDownTextView;
    public CountDownTimer requestTimer;
    public CountDownTimer expiredTimer;
    /**
     * Kept from the constructor so the timer callbacks can load string resources.
     */
    public Context context;

    public interface OnClickSpannableStringListener {
        void onClickSpannableString();
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

    public OnClickSpannableStringListener onClickSpannableStringListener;

    /**
     * Every constructor calls initViews after super; initViews is final, so no subclass override
     * runs during construction.
     */
    public CustomPacInputLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CustomPacInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CustomPacInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public CustomPacInputLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        FrameLayout.inflate(getContext(), R.layout.trx_authorisation_pac_input_layout, this);

        LinearLayout trxPacInputRootLayout = findViewById(R.id.trxPacInputRootLayout);

        numberKeypadView    = findViewById(R.id.numberKeyPadView);
        pacTextView         = findViewById(R.id.pacTextView);
        serialNumberTextView = findViewById(R.id.serialNumberTextView);
        countDownTextView   = findViewById(R.id.countDownTextView);

        numberKeypadView.setOnNumPadKeyClickListener(this);
        numberKeypadView.setOnSubmitListener(this);
        numberKeypadView.setMaxTextLength(6);
        numberKeypadView.toVoidSubmission();

    }

    /**
     * Returns whatever onNumPadKeyClick last wrote, or the reset text after a link click.
     */
    public String getPac() {
        return pacTextView.getText().toString();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d(StringTable.get(11960), StringTable.get(11961));
        // Cancelling stops callbacks that would otherwise keep writing to views of a detached
        // layout.
        if (null != requestTimer) {
            requestTimer.cancel();
        }
        if (null != expiredTimer) {
            expiredTimer.cancel();
        }
    }

    @Override
    public void onNumPadKeyClick(String text) {
        // Replaces the whole text with the string the keypad passes rather than appending to it.
        pacTextView.setText(text);
    }

    @Override
    public void onSubmit() {
        if (null != onSubmitListener) {
            onSubmitListener.onSubmit();
        }
    }

    public void setOnClickSpannableStringListener(OnClickSpannableStringListener onClickSpannableStringListener) {
        this.onClickSpannableStringListener = onClickSpannableStringListener;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * A non-empty serial passes 6 to setMinimumDigitsLength; a null or empty one calls
     * toVoidSubmission instead, the same call initViews makes.
     */
    public void setSerialNumber(String serialNumber) {
        serialNumberTextView.setText(serialNumber);
        if (!StringUtils.isNullOrEmpty(serialNumber)) {
            numberKeypadView.setMinimumDigitsLength(6);
        } else {
            numberKeypadView.toVoidSubmission();
        }
    }

    public void startCountDown() {
        requestTimer = new CountDownTimer(60000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,998 ms left shows 59.
                int seconds = (int) (millisUntilFinished / 1000);
                // The same table string sits on both sides of the number.
                countDownTextView.setText(context.getString(R.string.request_new_pac) + StringTable.get(4708) + seconds + StringTable.get(4708) + context.getString(R.string.seconds));
            }

            public void onFinish() {

                if (null != requestTimer) {
                    requestTimer.cancel();
                }

                countDownTextView.setText(context.getString(R.string.did_not_receive_pac));
                // The label must be at least 19 characters long, since setClickableSpanString
                // starts its span 19 characters before the end.
                setClickableSpanString(countDownTextView.getText().toString());
                expiredTimer = new CountDownTimer(60000L, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // This second timer only logs; the label keeps the first timer's end text
                        // until the second timer finishes.
                        int seconds = (int) (millisUntilFinished / 1000);
                        LogUtil.d(StringTable.get(14382), StringTable.get(14381) + seconds);
                    }

                    public void onFinish() {
                        countDownTextView.setText(context.getString(R.string.pac_expired));
                        setClickableSpanString(countDownTextView.getText().toString());

                        // Disable submission once the PAC has expired
                        submitButton = CustomPacInputLayout.this.findViewById(R.id.submitButton);
                        // Both views are looked up only here, so the submitButton and
                        // submitImageView fields stay null until the second timer ends.
                        submitImageView = CustomPacInputLayout.this.findViewById(R.id.submitImageView);
                        submitButton.setEnabled(false);
                        submitImageView.setBackgroundResource(R.drawable.tick_light_circle);

                        // Passes 8 to setMinimumDigitsLength, more than the six-digit maximum set
                        // in initViews.
                        numberKeypadView.setMinimumDigitsLength(8);
                        expiredTimer.cancel();
                    }
                }.start();
            }
        }.start();
    }

    private void setClickableSpanString(String builtSpanString) {
        SpannableString spannableString = new SpannableString(builtSpanString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Without a registered listener the link does nothing. With one, the listener runs
                // first, then the PAC text is reset and the keypad cleared.
                if (null != onClickSpannableStringListener) {
                    onClickSpannableStringListener.onClickSpannableString();
                    pacTextView.setText(StringTable.get(4715));
                    numberKeypadView.clearText();
                }
            }
        };
        // The span covers the last 19 characters: for a 40-character label it runs from index 21
        // to 40. A label under 19 characters gives a negative start, and setSpan throws.
        spannableString.setSpan(clickableSpan, builtSpanString.length() - (16 + 3), builtSpanString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countDownTextView.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps in a TextView.
        countDownTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
