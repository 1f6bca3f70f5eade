/*
 * Compares an absolute expiry time in milliseconds against System.currentTimeMillis and treats a
 * null expiry as already expired.
 */
package com.huawei.hms.framework.network.grs.transport;

import com.huawei.hms.framework.common.Logger;

import stringres.StringTable;

/**
 * Expire Time utils for request info
 *
 */
public class ExpireTimeUtils {
    private static final String TAG = null;

    static {
        StringTable.init(ExpireTimeUtils.class, 501);
    }

    /**
     * Whether expireTime is already expired
     */
    public static boolean isExpired(Long expireTime) {
        if (expireTime == null) {
            Logger.v(TAG, StringTable.get(3610));
            return true;
        }
        try {
            long nowTime = System.currentTimeMillis();
            // Example: expireTime 10000 and now 9000 give 1000, so not expired; equal times give
            // 0, which also counts as not expired.
            long result = expireTime - nowTime;
            // result>=0 means not expired
            if (result >= 0) {
                Logger.i(TAG, StringTable.get(3611));
                return false;
            } else {
                Logger.i(TAG, StringTable.get(3612));
            }
        } catch (NumberFormatException ne) {
            Logger.v(TAG, StringTable.get(3613));
        }
        return true;
    }


    /**
     * Whether expireTime is expired after nowTime+offset
     */
    public static boolean isExpiredAfterOffset(Long expireTime, long offset) {
        if (expireTime == null) {
            Logger.v(TAG, StringTable.get(3614));
            return true;
        }

        try {
            long nowTime = System.currentTimeMillis();
            // The offset moves the check into the future. With expireTime 10000, now 9000 and
            // offset 2000, the result is -1000, so it reports expired even though the time has not
            // yet passed.
            long result = expireTime - (nowTime + offset);
            if (result >= 0) {
                Logger.v(TAG, StringTable.get(3615));
                return false;
            }
        } catch (NumberFormatException ne) {
            Logger.v(TAG, StringTable.get(3616));
        }
        // Any negative result falls through to true.
        return true;
    }
}
