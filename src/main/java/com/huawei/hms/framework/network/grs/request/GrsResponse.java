/*
 * Holds the outcome of one GRS HTTP reply. The status-and-body constructor parses at once:
 * parseHeaders runs before parseJsonBody. For 200 or 304, parseHeaders turns cache headers into an
 * absolute expiry time in milliseconds and reads a redirect URL; for 503 it reads a retry
 * interval. parseJsonBody then derives resultCode from the status and the JSON flags. The
 * exception constructor skips parsing, so the status stays 0 and the 200, 304 and 503 checks all
 * return false.
 */
package com.huawei.hms.framework.network.grs.request;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class GrsResponse {
    private int statusCode;

    private String responseBody;

    /**
     * Milliseconds from parseCacheTime, set only for a 503. It stays 0 otherwise.
     */
    private long cacheExpire = 0;

    /**
     * Stays 2 for exception responses and for any status other than 200 or 304.
     */
    private int resultCode = 2;

    /**
     * Kept at 9001 unless a failed JSON body carries its own error code.
     */
    private int errorCode = 9001;

    private Exception exception;

    private String requestKey;

    private long receiveTime;

    private Map<String, List<String>> headers;

    /**
     * Neither this nor cacheTime is set by parsing; they change only through their public setters.
     */
    private long maxAge;

    private long cacheTime;

    private byte[] rawBody;

    /**
     * After parseMaxAge this holds epoch milliseconds as a string. Otherwise it keeps the
     * string-table value set in the constructor.
     */
    private String expireTime;

    private String responseUrl;

    private static final String TAG = null;

    static {
        StringTable.initClass(GrsResponse.class, 89);
    }

    public GrsResponse(int statusCode, Map<String, List<String>> headers, byte[] rawBody,
                       long receiveTime) {
        this.expireTime = StringTable.get(2160);
        this.responseUrl = this.expireTime;
        this.statusCode = statusCode;
        this.headers = headers;
        // wrap backs the buffer with the given array and array() returns that same array, so the
        // caller's bytes are kept without a copy. A null body throws NullPointerException here.
        this.rawBody = ByteBuffer.wrap(rawBody).array();
        this.receiveTime = receiveTime;
        parseResponse();
    }

    public GrsResponse(Exception exception, long receiveTime) {
        this.expireTime = StringTable.get(2161);
        this.responseUrl = this.expireTime;
        this.exception = exception;
        this.receiveTime = receiveTime;
    }

    /**
     * Only a non-empty value replaces responseUrl; otherwise it keeps its constructor value.
     */
    private void parseRedirectUrl(Map<String, String> headers) throws JSONException {
        if (headers.containsKey(StringTable.get(2162))) {
            String responseUrl = headers.get(StringTable.get(2162));
            if (!TextUtils.isEmpty(responseUrl)) {
                Logger.i(TAG, StringTable.get(2163));
                setResponseUrl(responseUrl);
            } else {
                Logger.i(TAG, StringTable.get(2164));
            }
        } else {
            Logger.i(TAG, StringTable.get(2165));
        }
    }

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private void ignoreString1(String string) {
    }

    private void ignoreString2(String string) {
    }

    /**
     * The first matching header sets the lifetime. The cache-control value is read from 8
     * characters past the start of the matched token to the end, so any trailing text makes
     * parseLong fail and leaves seconds at 0. The expires branch takes the difference from the
     * date header, or from now when there is none. If either date fails to parse, seconds stays 0.
     */
    private void parseMaxAge(Map<String, String> headers) throws JSONException {
        long seconds = 0;
        if (headers.containsKey(StringTable.get(2166))) {
            String cacheControl = headers.get(StringTable.get(2166));
            if (!TextUtils.isEmpty(cacheControl)
                    && cacheControl.contains(StringTable.get(2167))) {
                try {
                    int index = cacheControl.indexOf(StringTable.get(2167));
                    seconds = Long.parseLong(cacheControl.substring(index + 8));
                    Logger.v(TAG, StringTable.get(2168), seconds);
                } catch (NumberFormatException e) {
                    Logger.w(TAG, StringTable.get(2169), e);
                }
            } else {
                seconds = 0;
            }
        } else if (headers.containsKey(StringTable.get(2170))) {
            String expireValue = headers.get(StringTable.get(2170));
            Logger.v(TAG, StringTable.get(2171), expireValue);
            SimpleDateFormat formatter = new SimpleDateFormat(StringTable.get(2172), Locale.ROOT);
            String dateTime = null;
            if (headers.containsKey(StringTable.get(2173))) {
                dateTime = headers.get(StringTable.get(2173));
            }
            try {
                Date cDate = formatter.parse(expireValue);
                Date tDate = !TextUtils.isEmpty(dateTime) ? formatter.parse(dateTime) : new Date();
                seconds = (cDate.getTime() - tDate.getTime()) / 1000;
            } catch (ParseException e) {
                Logger.w(TAG, StringTable.get(2174), e);
            }
        } else {
            Logger.i(TAG, StringTable.get(2175));
        }
        long defaultInterval = 86400L;
        // Values of 0 or less, or above 30 days (2592000 s), fall back to one day. Example: 3600
        // stays 3600 and becomes 3600000 ms added to the current time; 0 becomes 86400000 ms.
        seconds = (seconds <= 0 || seconds > 30 * defaultInterval) ? defaultInterval : seconds;
        seconds *= 1000;
        Logger.i(TAG, StringTable.get(2176), seconds);
        setExpireTime(String.valueOf(System.currentTimeMillis() + seconds));
    }

    private void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    private void setCacheExpire(long expire) {
        this.cacheExpire = expire;
    }

    private void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * The header value is in seconds. Example: 120 becomes 120000 ms. A missing, empty or
     * non-numeric value gives 0.
     */
    private void parseCacheTime(Map<String, String> headers) throws JSONException {
        long seconds = 0;
        if (headers.containsKey(StringTable.get(2177))) {
            String cacheTime = headers.get(StringTable.get(2177));
            if (!TextUtils.isEmpty(cacheTime)) {
                try {
                    seconds = Long.parseLong(cacheTime);
                } catch (NumberFormatException e) {
                    Logger.w(TAG, StringTable.get(2178), e);
                }
            } else {
                seconds = 0;
            }
        }

        seconds *= 1000;
        Logger.v(TAG, StringTable.get(2179), seconds);
        setCacheExpire(seconds);
    }

    private void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * For 304, resultCode is 1 without reading the body; for any other status except 200 it is 2.
     * For 200, the success flag takes precedence: 1 gives 1 and any other value gives 2. Otherwise
     * the result flag is checked: 0 gives 1 and any other value gives 2. With neither flag it is
     * -1. A body that is not valid JSON, or a wrongly typed field, ends in 2.
     */
    private void parseJsonBody() {

        String errorMessageKey = StringTable.get(2180);
        String extraKey = StringTable.get(2181);
        String errorCodeKey = StringTable.get(2182);
        String resultFlagKey = StringTable.get(2183);
        String successFlagKey = StringTable.get(2184);
        if (isNotModified()) {
            Logger.i(TAG, StringTable.get(2185));
            setResultCode(1);
            return;
        }
        if (!isSuccess()) {
            Logger.i(TAG, StringTable.get(2186));
            setResultCode(2);
            return;
        }
        try {
            int resultCode = -1;
            String bodyStr = StringUtils.byte2Str(rawBody);
            JSONObject jsonObject = new JSONObject(bodyStr);
            if (jsonObject.has(successFlagKey)) {
                if (jsonObject.getInt(successFlagKey) == 1) {
                    resultCode = 1;
                } else {
                    resultCode = 2;
                }
            } else if (jsonObject.has(resultFlagKey)) {
                if (jsonObject.getInt(resultFlagKey) == 0) {
                    resultCode = 1;
                } else {
                    resultCode = 2;
                }
            } else {
                Logger.e(TAG, StringTable.get(2187));
            }

            String bodyKey = StringTable.get(2188);

            // Example: the flag gives 2 but the body key is present, so resultCode becomes 0 and
            // the nested body is still stored. A -1 case behaves the same way.
            if (resultCode != 1 && jsonObject.has(bodyKey)) {
                resultCode = 0;
            }
            setResultCode(resultCode);
            String fallback = StringTable.get(2189);
            if (resultCode == 1 || resultCode == 0) {
                setResponseBody(
                        jsonObject.has(bodyKey) ? jsonObject.getJSONObject(bodyKey).toString()
                                : fallback);
                // This runs after the body is stored, so a wrongly typed extra field can leave a
                // stored body while the catch sets resultCode to 2.
                ignoreString2(jsonObject.has(extraKey) ? jsonObject.getJSONObject(extraKey).toString()
                        : fallback);
            } else {
                setErrorCode(
                        jsonObject.has(errorCodeKey) ? jsonObject.getInt(
                                errorCodeKey) : 9001);
                ignoreString1(jsonObject.has(errorMessageKey)
                        ? jsonObject.getString(errorMessageKey) : fallback);
            }
        } catch (JSONException jsonE) {
            Logger.w(TAG, StringTable.get(2190),
                    StringUtils.anonymizeMessage(jsonE.getMessage()));
            setResultCode(2);
        }
    }

    /**
     * Headers are only read for 200, 503 and 304. An empty header map returns early, so expireTime
     * keeps its constructor value.
     */
    private void parseHeaders() {
        if (!(isSuccess() || isServiceUnavailable() || isNotModified())) {
            return;
        }
        Map<String, String> singleHeaders = flattenHeaders();

        if (singleHeaders.size() <= 0) {
            Logger.w(TAG, StringTable.get(2191));
            return;
        }
        try {
            if (isSuccess() || isNotModified()) {
                parseMaxAge(singleHeaders);
                parseRedirectUrl(singleHeaders);
            }

            if (isServiceUnavailable()) {
                parseCacheTime(singleHeaders);
            }
        } catch (JSONException jsonE) {
            Logger.w(TAG, StringTable.get(2192), StringUtils.anonymizeMessage(jsonE.getMessage()));
        }
    }

    /**
     * Copies the last value of every header into a plain HashMap, so later lookups match header
     * names exactly, case included. A null value list would throw here.
     */
    private Map<String, String> flattenHeaders() {
        Map<String, String> singleHeaders = new HashMap<String, String>(16);
        if (headers == null || headers.size() <= 0) {
            Logger.v(TAG, StringTable.get(2193));
            return singleHeaders;
        }
        // keep the last value of each header.
        for (Map.Entry<String, List<String>> valueEntry : headers.entrySet()) {
            String headerLabel = valueEntry.getKey();
            List<String> valueList = valueEntry.getValue();
            for (String value : valueList) {
                singleHeaders.put(headerLabel, value);
            }
        }

        return singleHeaders;
    }

    private void parseResponse() {
        parseHeaders();
        parseJsonBody();
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void ignoreInt(int ignoreInt1) {
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Exception getException() {
        return exception;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public int getResultCode() {
        return resultCode;
    }

    public long getMaxAge() {
        return maxAge;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public long getCacheExpire() {
        return cacheExpire;
    }

    public String getRequestKey() {
        return requestKey;
    }

    /**
     * Status checks are exact matches, so other 2xx or 3xx codes count as neither success nor
     * not-modified.
     */
    public boolean isNotModified() {
        return statusCode == 304;
    }

    public boolean isServiceUnavailable() {
        return statusCode == 503;
    }

    public boolean isSuccess() {
        return statusCode == 200;
    }
}
