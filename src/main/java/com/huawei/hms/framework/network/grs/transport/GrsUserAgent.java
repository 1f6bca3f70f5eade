/*
 * Assembles user-agent strings from the SDK version, the app's package name and version name, the
 * Android release and the device model. Both the version lookup and the user-agent builder prefer
 * the context held by ContextHolder over the one passed in, and fall back to the argument when
 * none is held.
 */
package com.huawei.hms.framework.network.grs.transport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;

import java.util.Locale;

import unnamed.StringConcat;
import unnamed.StringConcatTriple;

import stringres.StringTable;

/**
 * Obtain the user agent used for request initiation.
 *
 */
public class GrsUserAgent {
    public static String getSdkVersion() {
        return StringTable.get(3662);
    }

    public static String getAppVersion(Context context) {
        String defaultVersionName = StringTable.get(3663);
        // A null context returns the default version name without consulting ContextHolder.
        if (context == null) {
            return defaultVersionName;
        }

        Context appContext = context;
        if (ContextHolder.getAppContext() != null) {
            appContext = ContextHolder.getAppContext();
        }

        PackageManager packageManager = appContext.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            // versionName can be null when the package declares none, and it is returned as is.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found is logged and gives the default instead of an
            // exception.
            Logger.w(StringTable.get(3664), defaultVersionName, e);
            return defaultVersionName;
        }
    }

    /**
     * Build a user-agent
     *
     * @param appContext  context
     * @param sdkName     sdk name
     * @param appName     app name
     * @return user-agent string
     */
    public static String buildUserAgent(Context appContext, String sdkName, String appName) {
        if (appContext == null) {
            // With no context, only the SDK version fills the pattern; sdkName becomes part of the
            // format pattern itself, so it must not contain % characters.
            return String.format(Locale.ROOT, StringConcat.concat(sdkName, StringTable.get(3665)), getSdkVersion());
        }
        Context context = appContext;
        if (ContextHolder.getAppContext() != null) {
            context = ContextHolder.getAppContext();
        }
        // The pattern joins a fixed prefix, sdkName and a fixed suffix, and its arguments fill it
        // in this order: package name, app version, Android release, device model, SDK version and
        // app name. An empty or null appName is replaced by a fixed default.
        return String.format(Locale.ROOT,
                StringConcatTriple.concat(StringTable.get(3666), sdkName, StringTable.get(3667)),
                context.getPackageName(), getAppVersion(appContext), Build.VERSION.RELEASE, Build.MODEL,
                getSdkVersion(), TextUtils.isEmpty(appName) ? StringTable.get(3668) : appName);
    }

    /**
     * Build a user-agent, same as buildUserAgent.
     *
     * @param appContext
     * @param sdkName
     * @param appName
     * @return String
     */
    public static String getUserAgent(Context appContext, String sdkName, String appName) {
        // Delegates unchanged to buildUserAgent.
        return buildUserAgent(appContext, sdkName, appName);
    }
}
