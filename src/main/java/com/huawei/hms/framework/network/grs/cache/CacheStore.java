/*
 * Wraps one named PLSharedPreferences file per app package and makes every read and write lock on
 * it. Instances built with the same name and package share a single preferences object through a
 * static map, so locking on that object covers all of them. Each construction compares the app's
 * current version code with the one stored in the file and clears the file when they differ, so
 * cached data is dropped after an app update.
 */
package com.huawei.hms.framework.network.grs.cache;

import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringConcat;
import unnamed.StringBuilderFactory2;

import stringres.StringTable;

public class CacheStore {
    private static final String TAG = null;

    /**
     * Keyed by the name followed by the package name and shared by every instance in the process,
     * so two stores for the same file hold the same preferences object.
     */
    private static final Map<String, PLSharedPreferences> sharedPreferencesMap;

    private final PLSharedPreferences preferences;

    static {
        StringTable.load(CacheStore.class, 358);
        sharedPreferencesMap = new ConcurrentHashMap(16);
    }

    /**
     * Reuses the registered preferences for name plus package, or creates and registers new ones,
     * then runs the version check, which may clear the file.
     */
    public CacheStore(Context context, String name) {
        String mPackageName = context.getPackageName();
        Logger.d(TAG, StringTable.get(13949), mPackageName);
        if (sharedPreferencesMap.containsKey(name + mPackageName)) {
            this.preferences = sharedPreferencesMap.get(name + mPackageName);
        } else {
            this.preferences = new PLSharedPreferences(context, StringConcat.concat(name, mPackageName));
            sharedPreferencesMap.put(name + mPackageName, this.preferences);
        }
        this.checkAppVersion(context);
    }

    /**
     * Uses the application context from ContextHolder when it is set. If the package lookup throws
     * NameNotFoundException the check stops without clearing anything. On a mismatch, or when no
     * version was stored yet, the file is cleared before the new version is written, so the
     * version entry is then the only entry left.
     */
    private void checkAppVersion(Context context) {
        Logger.i(TAG, StringBuilderFactory2.create(StringTable.get(13950)).append(ContextHolder.getAppContext()).toString());
        if (ContextHolder.getAppContext() != null) {
            context = ContextHolder.getAppContext();
        }

        String appVersion;
        try {
            appVersion = Long.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.w(TAG, StringTable.get(13954));
            return;
        }

        String versionKey = StringTable.get(13951);
        String sharedPreferenceAppVersion = this.getString(versionKey, StringTable.get(13952));

        if (!appVersion.equals(sharedPreferenceAppVersion)) {
            Logger.i(TAG, StringTable.get(13953), sharedPreferenceAppVersion, appVersion);
            this.clear();
            this.putString(versionKey, appVersion);
        }
    }

    public String getString(String key, String defaultValue) {
        if (this.preferences == null) {
            return defaultValue;
        }
        // Locks the shared preferences object, so all stores for the same file serialize their
        // access.
        synchronized (this.preferences) {
            return this.preferences.getString(key, defaultValue);
        }
    }

    public Map<String, ?> getAll() {
        if (this.preferences == null) {
            return new HashMap();
        }
        synchronized (this.preferences) {
            return this.preferences.getAll();
        }
    }

    public void remove(String key) {
        if (this.preferences == null) {
            return;
        }
        synchronized (this.preferences) {
            this.preferences.remove(key);
        }
    }

    public void clear() {
        if (this.preferences == null) {
            return;
        }
        synchronized (this.preferences) {
            this.preferences.clear();
        }
    }

    public void putString(String key, String value) {
        if (this.preferences == null) {
            return;
        }
        synchronized (this.preferences) {
            this.preferences.putString(key, value);
        }
    }
}
