/*
 * Returns a route value, refreshing it from the server when it is missing or expired. It reads a
 * stored string from the cache's a() store and extracts the value with a.a. It parses a stored
 * time and passes it to h.e.a to decide whether a refresh is needed. A refresh builds a request
 * object, updates a value in the source store through i.a, then either blocks on cacheManager.b()
 * for a response or starts an asynchronous request and returns the cached value.
 */
package com.huawei.hms.framework.network.grs.request;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.a;

import java.util.Map;

import org.json.JSONException;

import stringres.StringTable;

public class GrsValueFetcher {
    private final GrsBaseInfo grsBaseInfo;

    private final Context context;

    private final com.huawei.hms.framework.network.grs.e.a cacheManager;

    public GrsValueFetcher(Context context, com.huawei.hms.framework.network.grs.e.a cacheManger,
                           GrsBaseInfo grsBaseInfo) {
        this.context = context;
        this.grsBaseInfo = grsBaseInfo;
        this.cacheManager = cacheManger;
    }

    public String fetchValue(boolean isSync) {
        String routeString = cacheManager.a()
                .a(StringTable.get(2232), StringTable.get(2233));
        Map<String, String> serverRoute = a.a(routeString,
                StringTable.get(2234));
        String routeValue = serverRoute.get(StringTable.get(2235));
        Logger.i(StringTable.get(2237), StringTable.get(2236) + routeValue);
        String expiredTime = cacheManager.a()
                .a(StringTable.get(2238), StringTable.get(2239));
        // only a value matching the expected pattern is parsed
        long modifiedTime = 0;
        // A value that is empty, does not match the pattern or does not parse leaves modifiedTime
        // at 0 for the expiry check.
        if (!TextUtils.isEmpty(expiredTime) && expiredTime.matches(StringTable.get(2240))) {
            try {
                modifiedTime = Long.parseLong(expiredTime);
            } catch (NumberFormatException ex) {
                Logger.w(StringTable.get(2237), StringTable.get(2241), ex);
            }
        }
        // request again when there is no cached value or the stored time has expired
        if (TextUtils.isEmpty(routeValue) || com.huawei.hms.framework.network.grs.h.e.a(modifiedTime)) {
            com.huawei.hms.framework.network.grs.g.k.c grsRequestReport =
                    new com.huawei.hms.framework.network.grs.g.k.c(grsBaseInfo, context);
            grsRequestReport.a(StringTable.get(2234));
            com.huawei.hms.framework.network.grs.e.c sourceManager = cacheManager.c();
            if (sourceManager != null) {
                String queryResult;
                try {
                    queryResult = i
                            .a(sourceManager.a(StringTable.get(2242),
                                    StringTable.get(2233)), grsRequestReport.c());
                } catch (JSONException e) {
                    Logger.w(StringTable.get(2237), StringTable.get(2243),
                            StringUtils.anonymizeMessage(e.getMessage()));
                    queryResult = null;
                }
                // Only a non-empty result is written back, so a JSONException or an empty result
                // leaves the stored value unchanged.
                if (!TextUtils.isEmpty(queryResult)) {
                    sourceManager.b(StringTable.get(2242),
                            queryResult);
                }
            }
            // Synchronous request.
            if (isSync) {
                // A null response keeps the cached route value. A non-null one replaces it with
                // whatever the parsed body yields, which may be null.
                GrsResponse responseData = cacheManager.b().a(grsRequestReport, StringTable.get(2234), sourceManager);
                if (responseData != null) {
                    Map<String, String> result = a.a(responseData.getResponseBody(), StringTable.get(2234));
                    routeValue = result.get(StringTable.get(2235));
                }
                Logger.i(StringTable.get(2237), StringTable.get(2244) + routeValue);
            } else {
                // Asynchronous request.
                Logger.i(StringTable.get(2237), StringTable.get(2245));
                // Nothing here waits for this request, so the value returned below is still the
                // cached one, possibly empty.
                cacheManager.b().a(grsRequestReport, null, StringTable.get(2234),
                        sourceManager);
            }
        }
        return routeValue;
    }
}
