/*
 * Process-wide in-memory map from string keys to CacheEntry records, each of which judges its own
 * freshness from a timestamp and a time-to-live. getEntry and putEntry log the map size around
 * each access, and the ConcurrentHashMap lets them be called from several threads. No code here
 * removes entries, so stale ones stay until putEntry replaces them under the same key.
 */
package com.huawei.hms.framework.network.grs.transport;

import android.os.SystemClock;

import com.huawei.hms.framework.common.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringBuilderFactory2;

import stringres.StringTable;

/**
 * 内存缓存方式维护记录信息
 *
 */
public class GrsCache {
    private static final Map<String, CacheEntry> cache = new ConcurrentHashMap<>(16);

    // 获取缓存记录
    public static CacheEntry getEntry(String key) {
        String tag = StringTable.get(3620);
        Logger.v(tag, StringBuilderFactory2.newBuilder(StringTable.get(3619)).append(cache.size()).toString());
        // Unknown keys give null, and stale entries are returned too, so callers must call isValid
        // themselves; a null key makes ConcurrentHashMap throw NullPointerException.
        CacheEntry cacheEntry = cache.get(key);
        Logger.v(tag, StringBuilderFactory2.newBuilder(StringTable.get(3621)).append(cache.size()).toString());
        return cacheEntry;
    }

    // 向缓存添加记录
    public static void putEntry(String key, CacheEntry cacheEntry) {
        String tag = StringTable.get(3623);
        Logger.v(tag, StringBuilderFactory2.newBuilder(StringTable.get(3622)).append(cache.size()).toString());
        cache.put(key, cacheEntry);
        Logger.v(tag, StringTable.get(3624) + cache.size());
    }

    public static class CacheEntry {
        private final long timeoutMillis;
        private final long timestampMillis;

        /**
         * onSpot must be a SystemClock.elapsedRealtime reading, because isValid measures age
         * against that clock, not wall time.
         */
        public CacheEntry(long ttl, long onSpot) {
            this.timeoutMillis = ttl;
            this.timestampMillis = onSpot;
        }

        // 判断本条缓存记录是否有效
        public boolean isValid() {
            // Example: ttl 5000 and onSpot 1000; at elapsedRealtime 6000 the age is 5000 and the
            // entry is valid, at 6001 it is not.
            return (SystemClock.elapsedRealtime() - timestampMillis) <= timeoutMillis;
        }
    }
}
