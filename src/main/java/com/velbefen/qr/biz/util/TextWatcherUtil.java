/*
 * Reformats an amount field each time its text changes. The typed text is stripped by a pattern,
 * parsed as a BigDecimal and divided by a fixed divisor. It is then formatted as UK currency and
 * written back without its first character. A linked image gets a red background, or grey when the
 * result equals one particular value. The last written text is kept in currentText so an unchanged
 * value is not reformatted.
 */
package com.velbefen.qr.biz.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbefen.qr.biz.release.R;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import stringres.StringTable;

public class TextWatcherUtil implements TextWatcher {
    
    public final WeakReference<AppCompatTextView> textViewRef;
    
    public final WeakReference<AppCompatImageView> imageViewRef;
    
    /**
     * Holds the last text this watcher wrote; the starting value comes from the string table.
     */
    public String currentText = StringTable.get(6111);
    
    public TextWatcherUtil(AppCompatTextView textView, AppCompatImageView imageView) {
        textViewRef = new WeakReference<>(textView);
        imageViewRef = new WeakReference<>(imageView);
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextView textView = textViewRef.get();
        AppCompatImageView imageView = imageViewRef.get();
        
        // Red is set first on every change, and only the match below switches it to grey.
        imageView.setBackgroundResource(R.drawable.pbqr_btn_red_curved);
        
        if (!s.toString().equalsIgnoreCase(currentText)) {
            
            // The watcher detaches itself before setText so that writing the text does not call
            // onTextChanged again; it is attached again at the end.
            textView.removeTextChangedListener(this);
            String cleanString = s.toString().replaceAll(StringTable.get(6112), StringTable.get(6113));
            
            if (StringUtils.isNullOrEmpty(cleanString)) {
                // Empty input falls back to a value from the table, so the BigDecimal parse below
                // always gets some text.
                cleanString = StringTable.get(6114);
            }
            
            // new BigDecimal throws NumberFormatException if the stripped text is not a plain
            // number.
            BigDecimal parsedString = new BigDecimal(cleanString);
            BigDecimal formattedAmount = new BigDecimal(StringTable.get(6115));
            
            // The UK currency format uses grouping and two decimals, for example 1234.5 becomes
            // "£1,234.50", and the next line drops the first character to give "1,234.50".
            currentText = NumberFormat.getCurrencyInstance(Locale.UK).format((parsedString.divide(formattedAmount)));
            currentText = currentText.substring(1);
            textView.setText(currentText);
            
            if (currentText.equalsIgnoreCase(StringTable.get(6116))) {
                imageView.setBackgroundResource(R.drawable.pbqr_btn_grey_curved);
            }
            
            textView.addTextChangedListener(this);
        }
    }
    
    @Override
    public void afterTextChanged(Editable s) {}
}
