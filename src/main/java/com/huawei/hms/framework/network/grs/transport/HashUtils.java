package com.huawei.hms.framework.network.grs.transport;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stringres.StringTable;

/**
 * Generates a digest check value for the string.
 *
 */
public class HashUtils {
    private static final String TAG = null;


    /**
     * Regular expression using by maskString.
     */
    private static final Pattern maskPattern;

    static {
        // The table must be initialised before the pattern string is read from it.
        StringTable.init(HashUtils.class, 254);
        maskPattern = Pattern.compile(StringTable.get(3634));
    }


    /**
     * Digest with the default algorithm.
     *
     * @param input
     * @return digest result.
     */
    public static String hash(String input) {
        // Returns null when the encoding or the algorithm is unavailable.
        return digest2(input, StringTable.get(3635));
    }


    /**
     * do a digest with an specified algorithm
     *
     * @param inputStr  input to be calculated
     * @param algorithm digest alogorithm
     * @return digest string
     */
    private static String digest2(String inputStr, String algorithm) {
        byte[] paramArrayOfByte;
        try {
            // A null input throws NullPointerException here; it is not caught.
            paramArrayOfByte = inputStr.getBytes(StringTable.get(3636));
        } catch (UnsupportedEncodingException e) {
            Logger.w(TAG, StringTable.get(3638));
            return null;
        }

        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance(algorithm);
            byte[] arrayOfByte = localMessageDigest.digest(paramArrayOfByte);
            return toHexString(arrayOfByte);
        } catch (NoSuchAlgorithmException e) {
            Logger.w(TAG, StringTable.get(3637));
            return null;
        }
    }

    /**
     * change bytes array to hexadecimal string
     *
     * @param bytes the array to change
     * @return hexadecimal string
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes "ff" rather than
            // "ffffffff".
            String str = Integer.toHexString(bytes[i] & 0xFF);
            // Values below 16 give a single hex digit and get the padding string in front, so
            // every byte takes a fixed width.
            if (str.length() == 1) {
                localStringBuilder.append(StringTable.get(3639));
            }
            localStringBuilder.append(str);
        }
        return localStringBuilder.toString();
    }


    /**
     * Mask the received parameters.
     *
     * @param input the string value to be masked
     * @return masked string
     */
    public static String maskString(String input) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        String numReplace = StringTable.get(3640);
        int index = 1;
        // A one-character input is always replaced whole, whether or not it matches the pattern.
        if (input.length() == 1) {
            return numReplace;
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            // Each character is joined with a table string before matching, and the joined string
            // is what gets appended.
            String latter = input.charAt(i) + StringTable.get(3641);
            Matcher matcher = maskPattern.matcher(latter);
            if (matcher.matches()) {
                // index counts matching characters only, starting at 1, so the second, fourth,
                // sixth matching characters are replaced; with five matches, two are replaced.
                if (index % 2 == 0) {
                    latter = numReplace;
                }
                index++;
            }
            stringBuffer.append(latter);
        }
        return stringBuffer.toString();
    }

}
