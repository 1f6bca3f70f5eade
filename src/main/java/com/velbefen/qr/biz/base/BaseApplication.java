/*
 * Application subclass that runs a static initializer when the class loads. On creation it stores
 * the application context in a static field and asks GlobalSingleton to set up its cookie manager.
 * It forwards only the UI-hidden trim-memory level to one registered listener, and it keeps the
 * afterSplash and postLogin flags for other code to set and read.
 */
package com.velbefen.qr.biz.base;

import android.content.Context;

import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.OnMemoryTrimListener;

import stringres.Initializer;
import stringres.StubApplication;

public class BaseApplication extends StubApplication {
    // Application class holding global state for this app.

    public OnMemoryTrimListener memoryTrimListener;
    /**
     * Stays null until onCreate runs, so getAppContext returns null before that.
     */
    public static Context appContext;

    public boolean afterSplash = false;
    public boolean postLogin = false;

    static {
        Initializer.init();
    }

    public static synchronized Context getAppContext() {
        return appContext;
    }

    public boolean isAfterSplash() {
        return afterSplash;
    }

    public boolean isPostLogin() {
        return postLogin;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        GlobalSingleton.getInstance().setupCookieManager();
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Other trim levels are ignored, and nothing happens while no listener is registered.
        if (null != memoryTrimListener && TRIM_MEMORY_UI_HIDDEN == level) {
            memoryTrimListener.onTrimMemoryLevel20();
        }
    }

    public void setAfterSplash(boolean afterSplash) {
        this.afterSplash = afterSplash;
    }

    /**
     * Holds one listener; each call replaces the previous one, and null stops forwarding.
     */
    public void setOnMemoryTrimListener(OnMemoryTrimListener listener) {
        this.memoryTrimListener = listener;
    }

    public void setPostLogin(boolean postLogin) {
        this.postLogin = postLogin;
    }

}
