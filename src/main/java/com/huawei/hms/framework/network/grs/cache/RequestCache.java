/*
 * Keeps parsed service-address responses in memory, persists them to a primary CacheStore and
 * decides when to refresh them. Both in-memory maps use the parameters key that GrsBaseInfo
 * builds. saveResponse fills memory and the primary store after a request, and restoreCache
 * rebuilds memory from the store. getCachedValue serves lookups, reports through the callback
 * whether the entry has expired, and starts an asynchronous refresh through the RequestManager
 * when expiry is near. removeCache drops an entry from memory and from the request manager.
 */
package com.huawei.hms.framework.network.grs.cache;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.ServiceMapParser;
import com.huawei.hms.framework.network.grs.request.GrsResponse;
import com.huawei.hms.framework.network.grs.request.RequestManager;
import com.huawei.hms.framework.network.grs.report.GrsRequestReport;
import com.huawei.hms.framework.network.grs.transport.ExpireTimeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringConcat;

import stringres.StringTable;

public class RequestCache {
    private static final String TAG = null;

    /**
     * Parameters key to service name to that service's address map.
     */
    private final Map<String, Map<String, Map<String, String>>> responseCache = new ConcurrentHashMap(16);

    /**
     * Expiry time per parameters key, parsed from the response or the store; restoreCache puts 0
     * here when the persisted value is missing or not numeric.
     */
    private final Map<String, Long> expireTimes = new ConcurrentHashMap(16);

    /**
     * Passed to each asynchronous refresh request; this class never reads or writes it itself.
     */
    private final CacheStore secondaryStore;

    /**
     * Primary cache.
     */
    private final CacheStore primaryStore;

    private final RequestManager requestManager;

    static {
        StringTable.load(RequestCache.class, 520);
    }

    /**
     * Registers itself with the request manager, so the manager refers to this cache from
     * construction on.
     */
    public RequestCache(CacheStore primaryStore, CacheStore secondaryStore, RequestManager requestManager) {
        this.secondaryStore = secondaryStore;
        this.primaryStore = primaryStore;
        this.requestManager = requestManager;
        requestManager.setRequestCache(this);
    }

    /**
     * Reports status 2 when the entry has expired and 1 otherwise. A still-valid entry that is
     * within 300000 ms of expiry also starts a background request for this service, while the
     * caller still gets the current data.
     */
    private void queryWithCallback(GrsBaseInfo grsBaseInfo, CacheStatusCallback callback, Context context, String serviceName) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);

        Long expire = this.expireTimes.get(grsParasKey);
        if (ExpireTimeUtils.isExpired(expire)) {
            // Cache expired.
            callback.onStatus(2);
        } else {
            // Cache not expired.
            if (ExpireTimeUtils.isExpiredAfterOffset(expire, 300000L)) {
                // GRS will expire within 5 minutes. Refresh the cache asynchronously.
                GrsRequestReport requestReport = new GrsRequestReport(grsBaseInfo, context);
                requestManager.requestAsync(requestReport, null, serviceName, this.secondaryStore);
            }
            callback.onStatus(1);
        }
    }

    /**
     * Same near-expiry check as queryWithCallback, but with no status callback and a null service
     * name passed to the request.
     */
    private void refreshExpired(GrsBaseInfo grsBaseInfo, String grsParasKey, Context context) {
        Long expire = this.expireTimes.get(grsParasKey);
        if (ExpireTimeUtils.isExpiredAfterOffset(expire, 300000L)) {
            // GRS will expire within 5 minutes. Refresh the cache asynchronously.
            GrsRequestReport requestReport = new GrsRequestReport(grsBaseInfo, context);
            requestManager.requestAsync(requestReport, null, null, this.secondaryStore);
        }
    }

    public CacheStore getPrimaryStore() {
        return this.primaryStore;
    }

    /**
     * When nothing is cached for the key, an empty map comes back and the callback is not called.
     * Otherwise the callback fires first, and the result is that service's map, which is null if
     * the cached response had no entry for it.
     */
    public Map<String, String> getCachedValue(GrsBaseInfo grsBaseInfo, String serviceName, CacheStatusCallback callback, Context context) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
        Map<String, Map<String, String>> cache = this.responseCache.get(grsParasKey);
        if (cache == null || cache.isEmpty()) {
            return (new HashMap());
        }
        this.queryWithCallback(grsBaseInfo, callback, context, serviceName);
        return (cache.get(serviceName));
    }

    /**
     * Overwrites the persisted value under the key plus a suffix instead of deleting it, then
     * drops the in-memory entry, its expiry and any request the manager tracks for that key.
     */
    public void removeCache(GrsBaseInfo grsBaseInfo, Context context) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
        this.primaryStore.putString(grsParasKey + StringTable.get(14074), StringTable.get(14075));
        this.expireTimes.remove(grsParasKey);
        this.responseCache.remove(grsParasKey);
        this.requestManager.removeRequest(grsParasKey);
    }

    public void saveResponse(GrsBaseInfo grsBaseInfo, GrsResponse grsResponse, Context context, GrsRequestReport request) {
        // Result code 2 is discarded without touching either cache.
        if (grsResponse.getResultCode() == 2) {
            Logger.w(TAG, StringTable.get(14076));
            return;
        }

        // A request without service names updates the full entry for the key. Otherwise the body
        // and expiry go to two fixed keys in the primary store, and memory is left alone.
        if (request.getServiceNames().size() == 0) {
            String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);

            // A not-modified reply brings no new body, so the body saved earlier under the key is
            // parsed again to refill memory.
            if (grsResponse.isNotModified()) {
                // Unmodified; update only expiration time.
                String responseStr = this.primaryStore.getString(grsParasKey, StringTable.get(14077));
                this.responseCache.put(grsParasKey, ServiceMapParser.parse(responseStr));
            } else {
                // Cache new data.
                this.primaryStore.putString(grsParasKey, grsResponse.getResponseBody());
                this.responseCache.put(grsParasKey, ServiceMapParser.parse(grsResponse.getResponseBody()));
            }

            if (!TextUtils.isEmpty(grsResponse.getResponseUrl())) {
                this.primaryStore.putString(StringConcat.concat(grsParasKey, StringTable.get(14078)), grsResponse.getResponseUrl());
            }

            // The expiry goes to the store and, parsed as a long, to memory; a non-numeric value
            // makes Long.parseLong throw after the store write.
            this.primaryStore.putString(StringConcat.concat(grsParasKey, StringTable.get(14079)), grsResponse.getExpireTime());

            // Save the expiration time.
            this.expireTimes.put(grsParasKey, Long.parseLong(grsResponse.getExpireTime()));
        } else {
            String responseString = grsResponse.getResponseBody();
            this.primaryStore.putString(StringTable.get(14080), responseString);
            String expireTime = grsResponse.getExpireTime();
            this.primaryStore.putString(StringTable.get(14081), expireTime);
        }
    }

    public RequestManager getRequestManager() {
        return this.requestManager;
    }

    /**
     * Rebuilds the in-memory entry for the key from the primary store. The stored expiry is used
     * only when it is non-empty, matches the pattern and parses as a long; otherwise it stays 0. A
     * background refresh then starts if the restored entry is near expiry.
     */
    public void restoreCache(GrsBaseInfo grsBaseInfo, Context context) {
        String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
        String responseStr = this.primaryStore.getString(grsParasKey, StringTable.get(14082));
        String expire = this.primaryStore.getString(grsParasKey + StringTable.get(14083), StringTable.get(14084));

        long expireTime = 0;
        if (!TextUtils.isEmpty(expire) && expire.matches(StringTable.get(14085))) {
            try {
                expireTime = Long.parseLong(expire);
            } catch (NumberFormatException e) {
                Logger.w(TAG, StringTable.get(14086), e);
            }
        }

        this.responseCache.put(grsParasKey, ServiceMapParser.parse(responseStr));
        this.expireTimes.put(grsParasKey, expireTime);
        refreshExpired(grsBaseInfo, grsParasKey, context);
    }

    public CacheStore getSecondaryStore() {
        return this.secondaryStore;
    }
}
