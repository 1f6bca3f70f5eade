/*
 * Reads and writes app settings in private SharedPreferences files. Each method opens its file by
 * a name looked up from StringTable by its own index, so no two methods are tied to one file by
 * the code alone. Scalars are stored as they are, lists and objects as Gson JSON strings, and byte
 * arrays and the credentials string as Base64 text. Every writer commits with apply, which updates
 * the in-memory preferences at once and writes to disk in the background.
 */
package com.velbefen.qr.biz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import stringres.StringTable;

public class SharedPrefUtil {
    /**
     * Key names read by callers; they are null in the source and only get values when the class
     * initializer below runs.
     */
    public static final String DEVICE_TOKEN_COOKIE_KEY = null;
    public static final String ERRORMSG_KEY = null;
    public static final String SIGN_VAL_ERROR_KEY = null;
    public static final String IS_DISPLAY_DISABLED_PUSH_NOTIFICATION_PROMPT = null;
    public static final String IS_APP_NEW = null;
    public static final String PUSH_NOTIFICATION_TOKEN = null;
    public static final String PUSH_NOTIFICATION_SETTINGS_KEY = null;
    public static final String BADGES_NUMBER_COUNT = null;
    public static final String MAILBOX_MESSAGE_ID = null;
    public static final String DEFAULT_PAYMENT_TYPE = null;
    public static final String WEBSEAL_PAGE = null;
    public static final String DEVICE_ID_CACHE = null;
    public static final String ENCRYPTED_COMPANY_ID_CACHE = null;
    public static final String IS_ANDROID_VERSION_SAVED = null;
    public static final String TRANSACTION_REF_NO_SETTINGS_KEY = null;
    public static final String ENCRYPTED_COMPANY_ID = null;
    public static final String BINDING_ENCRYPTED_CACHE = null;
    public static final String IS_FROM_PUSH_NOTIFICATION_CLOSE_APP = null;
    public static final String WEBSEAL_PAGE_RENDERJS = null;
    public static final String IS_NFC_DATA_SENT = null;
    public static final String ENCRYPTED_USER_ID = null;
    public static final String IS_DISPLAY_KEYBOARD_DISCLAIMER = null;
    public static final String IS_FIRST_TIME_QUICK_LOGIN_ACTIVATION_KEY = null;
    public static final String KEY_EXCHANGE_SUCCESSFUL = null;
    public static final String DEVICE_KEY = null;
    public static final String WEB_SEAL_PAGE_KEY = null;
    public static final String WEBSEAL_DEFAULT = null;

    static {
        // Fills the constants above
        StringTable.initFields(SharedPrefUtil.class, 70);
    }

    /**
     * Returns defaultValue when the key is absent; a value of another type stored under the key
     * makes getBoolean throw ClassCastException.
     */
    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        SharedPreferences isNewPref = context.getSharedPreferences(StringTable.get(5152), Context.MODE_PRIVATE);
        return isNewPref.getBoolean(key, defaultValue);
    }

    /**
     * Same rule as the boolean getter: a missing key gives defaultValue.
     */
    public static int getIntPreference(Context context, String key, int defaultValue) {
        SharedPreferences isNewPref = context.getSharedPreferences(StringTable.get(5153), Context.MODE_PRIVATE);
        return isNewPref.getInt(key, defaultValue);
    }

    /**
     * type must describe what was stored, such as a TypeToken of a List of the element class for a
     * list saved by setObjectPreference; otherwise Gson builds the wrong objects or throws. The
     * result is cast unchecked to T.
     */
    public static <T> T getObjectPreference(Context context, String key, Type type){
        SharedPreferences pref = context.getSharedPreferences(
                StringTable.get(5154), Context.MODE_PRIVATE);
        // A new Gson is built on each call and holds no state between calls.
        Gson gson = new Gson();
        String json = pref.getString(key, StringTable.get(5155));
        return gson.fromJson(json, type);
    }

    /**
     * Decodes a JSON array of strings, as written by setStringArrayErrorMsgs, into a List of
     * String.
     */
    public static List<String> getStringArrayErrorMsgs(Context context, final String key){
        SharedPreferences pref = context.getSharedPreferences(
                StringTable.get(5156), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString(key, StringTable.get(5157));
        return gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    /**
     * Same decoding as getStringArrayErrorMsgs, for lists written by setStringArrayPreference.
     */
    public static List<String> getStringArrayPreference(Context context, final String key){
        SharedPreferences pref = context.getSharedPreferences(
                StringTable.get(5158), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString(key, StringTable.get(5159));
        return gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    /**
     * Falls back to a fixed StringTable text when the key is missing.
     */
    public static String getStringPreference(Context context, String key) {
        SharedPreferences isNewPref = context.getSharedPreferences(StringTable.get(5160), Context.MODE_PRIVATE);
        return isNewPref.getString(key, StringTable.get(5161));
    }

    /**
     * Reverses saveUserCredentials: the stored Base64 text is decoded and turned back into a
     * String with the platform default charset. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String getUserCredentials(Context context){
        SharedPreferences closeAppPref = context.getSharedPreferences(StringTable.get(5162), Context.MODE_PRIVATE);
        return new String(Base64.decode(closeAppPref.getString(StringTable.get(5163), StringTable.get(5164)), Base64.DEFAULT));
    }

    public static byte[] getbyteArrayPreference(Context context, String key){
        SharedPreferences isNewPref = context.getSharedPreferences(StringTable.get(5165), Context.MODE_PRIVATE);
        // null is the default so that a missing key can be told apart from a stored value.
        String stringValue = isNewPref.getString(key, null);
        // A missing or empty value yields an empty array, never null.
        byte[] bytes = new byte[0];
        if (!StringUtils.isNullOrEmpty(stringValue))
            bytes =  Base64.decode(stringValue, Base64.NO_WRAP);
        return bytes;
    }

    public static void removeUserCredentials(Context context){
        SharedPreferences closeAppPref = context.getSharedPreferences(StringTable.get(5166), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = closeAppPref.edit();
        // The credentials key is overwritten with a fixed StringTable text rather than removed.
        editor.putString(StringTable.get(5167), StringTable.get(5168));
        editor.apply();
    }

    public static void saveUserCredentials(Context context, String credentials){
        SharedPreferences closeAppPref = context.getSharedPreferences(StringTable.get(5169), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = closeAppPref.edit();
        // With DEFAULT flags, Base64 inserts line breaks into long output, and getUserCredentials
        // decodes with the same flags. credentials must not be null.
        String encryptedCredentialsBase64Encoded = Base64.encodeToString(credentials.getBytes(), Base64.DEFAULT);
        editor.putString(StringTable.get(5170), encryptedCredentialsBase64Encoded);
        editor.apply();
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences isNewPref = context.getSharedPreferences(StringTable.get(5171), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = isNewPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * value must not be null; an empty array is stored as an empty string, which
     * getbyteArrayPreference reads back as an empty array.
     */
    public static void setByteArrayPreference(Context context, String key, byte[] value){
        SharedPreferences isNewPref = context.getSharedPreferences(StringTable.get(5172), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = isNewPref.edit();
        int bytesFlag = Base64.NO_WRAP;
        editor.putString(key, Base64.encodeToString(value, bytesFlag));
        editor.apply();
    }

    public static void setIntPreference(Context context, String key, int value) {
        SharedPreferences isNewPref = context.getSharedPreferences(StringTable.get(5173), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = isNewPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Serializes any list with Gson; element types are not stored, so reading the list back needs
     * the matching Type in getObjectPreference.
     */
    public static void setObjectPreference(Context context, String key, List<?> items){
        SharedPreferences pref = context.getSharedPreferences(
                StringTable.get(5174), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String jsonString = gson.toJson(items);
        editor.putString(key, jsonString);
        editor.apply();
    }

    /**
     * Stores the list as a JSON array string; Gson writes a null list as the text null.
     */
    public static void setStringArrayErrorMsgs(Context context, String key, List<String> array){
        SharedPreferences pref = context.getSharedPreferences(
                StringTable.get(5175), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String jsonString = gson.toJson(array);
        editor.putString(key, jsonString);
        editor.apply();
    }

    /**
     * Same JSON encoding as setStringArrayErrorMsgs, read back by getStringArrayPreference.
     */
    public static void setStringArrayPreference(Context context, String key, List<String> array) {
        SharedPreferences pref = context.getSharedPreferences(
                StringTable.get(5176), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String jsonString = gson.toJson(array);
        editor.putString(key, jsonString);
        editor.apply();
    }

    /**
     * Passing null as value removes the key, because SharedPreferences treats putString with null
     * as a removal.
     */
    public static void setStringPreference(Context context, final String key, String value) {
        SharedPreferences isNewPref = context.getSharedPreferences(StringTable.get(5177), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = isNewPref.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
