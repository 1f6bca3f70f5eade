/*
 * String helpers for display: removing or masking characters, formatting amounts and AM/PM text,
 * coloring a match in a Spannable, and regex replacements whose patterns come from StringTable.
 * Most transform methods turn a null input into a fixed StringTable text instead of throwing.
 */
package com.velbefen.qr.biz.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.text.NumberFormat;
import java.util.Locale;

import stringres.StringTable;

public class StringUtils {

    //Remove Han letters
    public static String escapeHanCharacters(String str) {
        // Each char is tested on its own, so an ideograph outside the Basic Multilingual Plane is
        // split into surrogates that are not ideographic, and it is kept. Example: "ab中c" gives
        // "abc". A null str throws NullPointerException.
        StringBuffer orgStr = new StringBuffer(str);
        StringBuffer normalStr = new StringBuffer();
        int len = orgStr.length();
        for (int i = 0; i < len; i++) {
            char c = orgStr.charAt(i);
            if (!Character.isIdeographic(c)) {
                normalStr.append(c);
            }
        }
        return new String(normalStr);
    }

    //Replace every char that is not a letter, digit or whitespace with a fixed text
    public static String escapeJavaString(final String str) {
        StringBuilder result = new StringBuilder();
        try {
            // A null str throws inside the try, so the catch leads to an empty string being
            // returned.
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (Character.isSpaceChar(ch) || Character.isWhitespace(ch) || Character.isLetterOrDigit(ch)) {
                    result.append(ch);
                } else {
                    String.valueOf(ch);
                    if (ch < 0 || ch > 255) {
                        Integer.toHexString(ch);
                    }
                    // Each rejected char is replaced by the same StringTable text, so the output
                    // length can differ from the input length.
                    result.append(StringTable.get(9275));
                }

            }
            LogUtil.d(StringTable.get(9276), result.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public static String formatAmPm(String prop){
        // Plain text replacement, not regex, applied in two steps in this order.
        return prop.replace(StringTable.get(9277), StringTable.get(9278)).replace(StringTable.get(9279), StringTable.get(9280));
    }

    /**
     * Transform from 15000 to 150.00
     */
    public static String formatNumber(String prop){
        Double num = Double.parseDouble(prop.replaceAll(StringTable.get(9281), StringTable.get(9282)));
        // Locale.UK formats with a leading pound sign and comma grouping, and substring(1) drops
        // that sign. Example: "1500000" becomes 15000.0, then "£15,000.00", then "15,000.00". Text
        // that does not parse throws NumberFormatException.
        return NumberFormat.getCurrencyInstance(Locale.UK).format(num/100).substring(1);
    }

    public static Spannable highlightText(final String content, final String needle) {
        Spannable wordToSpan = new SpannableString(content);
        try{
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            // The span runs from the first match to the end of content, not just over needle. If
            // needle is absent, indexOf gives -1 and setSpan throws IndexOutOfBoundsException,
            // which is caught below, so the text comes back unstyled.
            wordToSpan.setSpan(new ForegroundColorSpan(Color.RED), content.indexOf(needle), wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBuilder.append(wordToSpan);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return wordToSpan;
    }

    public static Spannable highlightTextAlphanumeric(final String content, final String needle) {
        Spannable wordToSpan = new SpannableString(content);
        try{
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            LogUtil.d(StringTable.get(9283), StringTable.get(9284)+content.indexOf(needle.length()));
            // Colors only the first match: content "abc123" with needle "c1" gets red on indices 2
            // to 4, with the end exclusive.
            wordToSpan.setSpan(new ForegroundColorSpan(Color.RED), content.indexOf(needle), content.indexOf(needle) + needle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBuilder.append(wordToSpan);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return wordToSpan;
    }

    public static boolean isNullOrEmpty(String str){
        // A string made only of whitespace is not treated as empty.
        if(str == null || str.isEmpty())
            return true;
        return false;
    }

    public static String transformCloseTRWithNewLine(String input){
        if(input != null){
            // replaceAll treats the StringTable pattern as a regex, and in the replacement text a
            // dollar sign or backslash has special meaning.
            input = input.replaceAll(StringTable.get(9285), StringTable.get(9286));
        } else {
            return StringTable.get(9287);
        }
        return input;
    }

    public static String transformElementsWithEmptyLine(String input){
        String output = StringTable.get(9288);
        if(input != null){
            String separator = output;
            // The same StringTable text serves both as the replacement and as the result for null
            // input.
            output = input.replaceAll(StringTable.get(9289), separator);
        }
        return output;
    }

    public static String transformMessageWithNextLine(String input){
        if(input != null){
            input = input.replaceAll(StringTable.get(9293), StringTable.get(9294));
        } else {
            return StringTable.get(9295);
        }
        return input;
    }

    public static String transformMessageWithEmptyLine(String input){
        if(input != null){
            input = input.replaceAll(StringTable.get(9290), StringTable.get(9291));
        } else {
            return StringTable.get(9292);
        }
        return input;
    }

    public static String transformTDWithTabs(String inputStr){
        if (inputStr != null) {
            inputStr = inputStr.replaceAll(StringTable.get(9296), StringTable.get(9297));
        } else {
            return StringTable.get(9298);
        }
        return inputStr;
    }
}
