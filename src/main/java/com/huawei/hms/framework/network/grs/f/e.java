/*
 * Picks a country string for a request by walking a caller-supplied order of tokens. b(...)
 * handles an empty order and two fixed order strings itself. Otherwise it calls a(...), which
 * tries each accepted token in turn against the values in GrsBaseInfo, or, for one token, against
 * a value fetched through g.b. A fixed fallback string is returned when no token yields a value.
 */
package com.huawei.hms.framework.network.grs.f;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import stringres.StringTable;

/**
 * 获取国家码
 */
public class e {
    /**
     * Log tag for every message in this class.
     */
    private static final String a = null;

    /**
     * The four tokens a(...) accepts. The set is wrapped as unmodifiable, so callers reading this
     * public field cannot change it.
     */
    public static final Set<String> b;

    static {
        StringTable.init(e.class, 425);
        b = Collections.unmodifiableSet(new HashSet<String>(16) {
            {
                add(StringTable.get(10073));
                add(StringTable.get(10074));
                add(StringTable.get(10075));
                add(StringTable.get(10076));
            }
        });
    }

    private static String a(Context context, com.huawei.hms.framework.network.grs.e.a requestCache, String countryOrder, GrsBaseInfo grsInfo, boolean isOverSea) {
        String serCountry = grsInfo.getSerCountry();
        String regCountry = grsInfo.getRegCountry();
        String issueCountry = grsInfo.getIssueCountry();
        // Tokens are trimmed before comparison, so spaces around them are tolerated, and tokens
        // not in b are skipped. The first token that yields a value wins. With tokens [p, q],
        // where p is not in b and q equals StringTable.get(488) while getRegCountry() is non-empty
        // and not the excluded value, the reg country is returned.
        String[] parts = countryOrder.split(StringTable.get(484));
        int count = parts.length;

        for(int index = 0; index < count; ++index) {
            String part = parts[index];
            String tag;
            if (!b.contains(part.trim())) {
                continue;
            }

            String trimmed = part.trim();
            // A matching token whose value is empty or equals the excluded value
            // StringTable.get(486) does not return; the loop moves on to the next token.
            if (StringTable.get(485).equals(trimmed) && !TextUtils.isEmpty(serCountry) && !StringTable.get(486).equals(serCountry)) {
                tag = a;
                StringBuilder builder = new StringBuilder();
                builder.append(StringTable.get(487));
                builder.append(serCountry);
                Logger.i(tag, builder.toString());
                return serCountry;
            }

            part = part.trim();
            if (StringTable.get(488).equals(part) && !TextUtils.isEmpty(regCountry) && !StringTable.get(486).equals(regCountry)) {
                tag = a;
                StringBuilder builder = new StringBuilder();
                builder.append(StringTable.get(489));
                builder.append(regCountry);
                Logger.i(tag, builder.toString());
                return regCountry;
            }

            trimmed = part.trim();
            if (StringTable.get(490).equals(trimmed) && !TextUtils.isEmpty(issueCountry) && !StringTable.get(486).equals(issueCountry)) {
                tag = a;
                StringBuilder builder = new StringBuilder();
                builder.append(StringTable.get(491));
                builder.append(issueCountry);
                Logger.i(tag, builder.toString());
                return issueCountry;
            }

            part = part.trim();
            // This token always returns once matched, even when the fetched value is null or
            // empty, so tokens after it are never tried.
            if (StringTable.get(492).equals(part)) {
                com.huawei.hms.framework.network.grs.g.b fetcher = new com.huawei.hms.framework.network.grs.g.b(context, requestCache, grsInfo);
                String fetchedCountry = fetcher.a(isOverSea);
                tag = a;
                StringBuilder builder = new StringBuilder();
                builder.append(StringTable.get(493));
                builder.append(fetchedCountry);
                Logger.i(tag, builder.toString());
                return fetchedCountry;
            }
        }
        // Reached when no token matched, or when every matched token had an empty or excluded
        // value.
        serCountry = StringTable.get(494);
        return serCountry;
    }

    public static String b(Context context, com.huawei.hms.framework.network.grs.e.a requestCache, String countryOrder, GrsBaseInfo grsInfo, boolean isOverSea) {
        // An empty order gives null. An order equal to either of two fixed strings skips the token
        // walk and returns a fixed string without reading grsInfo.
        if (TextUtils.isEmpty(countryOrder)) {
            Logger.w(a, StringTable.get(495));
            return null;
        } else if (!StringTable.get(496).equals(countryOrder) && !StringTable.get(497).equals(countryOrder)) {
            return a(context, requestCache, countryOrder, grsInfo, isOverSea);
        } else {
            Logger.v(a, StringTable.get(498));
            return StringTable.get(499);
        }
    }
}
