/*
 * Formats numbers for display. format shortens values from one thousand up to one decimal place
 * plus a unit suffix taken from a sorted table. format2DecimalPlaces applies a fixed pattern with
 * the UK locale, and removeAllCommas does a regular-expression replace.
 */
package com.velbefen.qr.biz.util;

import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import stringres.StringTable;
import unnamed.StringBuilderFactory2;

public class DigitUtils {

    public static final NavigableMap<Long, String> unitSuffixes = new TreeMap<>();
    static {
        unitSuffixes.put(1_000L, StringTable.get(4634));
        unitSuffixes.put(1_000_000L, StringTable.get(4635));
    }

    /**
     * Format to number, with a unit suffix from one thousand up
     */
    public static String format(float value) {

        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so it is
        // shown as format(1), which gives 1.0.
        boolean isMinValue = value == Float.MIN_VALUE;
        if (isMinValue) return format(1);

        boolean isNegative = value < 0;
        if (isNegative) return StringBuilderFactory2.create(StringTable.get(4636)).append(format(-value)).toString();

        boolean isLowerThanThousand = value < 1000;
        if (isLowerThanThousand) return Float.toString(value);

        //Convert float to Long
        Long valueLong = Float.valueOf(value).longValue();

        // floorEntry picks the largest threshold not above the value. NaN passes the checks above
        // and converts to 0, so it finds no entry and gets the fallback string.
        Map.Entry<Long, String> entry = unitSuffixes.floorEntry(valueLong);
        boolean valueIsNull = entry == null;
        if (valueIsNull) {
            return StringTable.get(4637);
        }

        Long divideBy = entry.getKey();
        String suffix = entry.getValue();

        // Example: 1500 uses 1000, divides by 100 to get 15 and prints 1.5 plus the suffix.
        // 2,560,000 uses 1,000,000, gives 25 and prints 2.5, with the extra digit truncated.
        long truncated = valueLong / (divideBy/10); //the number part of the output times 10
        return truncated / 10d + suffix;
    }

    /**
     * Format the value with the UK locale
     */
    public static String format2DecimalPlaces(float value) {
        return String.format(Locale.UK,StringTable.get(4638), value);
    }

    public static String removeAllCommas(String text) {
        return text.replaceAll(StringTable.get(4639), StringTable.get(4640));
    }
}
