/*
 * Wraps a private SharedPreferences file, and every write is saved asynchronously through apply().
 */
package com.huawei.hms.framework.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

// Stand-in for the Huawei network framework's preferences wrapper (not served): a private SharedPreferences file.
public class PLSharedPreferences {
    private final SharedPreferences prefs;

    public PLSharedPreferences(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) { return prefs.getString(key, defValue); }

    public Map<String, ?> getAll() { return prefs.getAll(); }

    public void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }

    public void remove(String key) { prefs.edit().remove(key).apply(); }

    public void clear() { prefs.edit().clear().apply(); }
}
