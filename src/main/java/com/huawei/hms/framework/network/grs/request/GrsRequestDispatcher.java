/*
 * Fans one lookup out over several configured server URLs and returns the first usable response.
 * The constructor builds two URL lists from the local config and reads a stored parameter key from
 * the cache. getResult runs requestWithRetry on the thread pool under an overall deadline.
 * requestWithRetry tries the request URLs and falls back to the app URLs after a 404 or 401.
 * queryUrls starts one task per URL, each task handed this dispatcher, and selectBestResponse then
 * waits on every pending future. addResponse, synchronized, records each reported response, caches
 * the first 200 or 304 and cancels the other pending futures.
 */
package com.huawei.hms.framework.network.grs.request;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

import unnamed.StringBuilderFactory2;
import unnamed.StringConcatPair;

import stringres.StringTable;

public class GrsRequestDispatcher {

    private static final String TAG = null;

    static {
        StringTable.initClass(GrsRequestDispatcher.class, 108);
    }

    /**
     * Source of grsBaseInfo and context in the constructor; passed on again to the cache write in
     * addResponse.
     */
    private final com.huawei.hms.framework.network.grs.g.k.c requestInfo;

    // http request futures.
    private final Map<String, Future<GrsResponse>> futureMap = new ConcurrentHashMap<>(16);

    private final GrsBaseInfo grsBaseInfo;

    // http request results.
    private final List<GrsResponse> responses = new CopyOnWriteArrayList<>();

    private final com.huawei.hms.framework.network.grs.e.a cache;

    private final Context context;

    /**
     * First 200 or 304 accepted by addResponse. Once set, later responses are only appended to
     * responses and never replace it or cancel anything.
     */
    private GrsResponse cachedResponse;

    /**
     * Set by initUrls when a local config loads. getResult reads its d() as the overall deadline
     * in seconds, or uses 10 when it is null.
     */
    private com.huawei.hms.framework.network.grs.g.k.d grsConfig;

    /**
     * Handed to e.a at the end of every run, together with a snapshot of the collected responses.
     */
    private final JSONArray ipRequestParams = new JSONArray();

    /**
     * One URL per accepted server with the app-name path. It is only queried after the first pass
     * ends with 404 or 401, and it stays empty when no app name is known.
     */
    private final List<String> appUrls = new CopyOnWriteArrayList<>();

    /**
     * First-pass URLs, one per server URL that passed the prefix check in initUrls.
     */
    private final List<String> requestUrls = new CopyOnWriteArrayList<>();

    /**
     * Holds its initial value only until loadParamsKey overwrites it in the constructor.
     */
    private String paramsKey = StringTable.get(2195);

    /**
     * Short per-URL wait in queryUrls. When it runs out, that task keeps running while the next
     * URL is started, so requests overlap in a staggered way.
     */
    private long timeoutSeconds = 1;

    /**
     * initUrls must run before any getResult call; if it leaves both lists empty, getResult
     * returns null.
     */
    public GrsRequestDispatcher(com.huawei.hms.framework.network.grs.g.k.c requestInfo,
                                com.huawei.hms.framework.network.grs.e.a cacheManger) {
        this.requestInfo = requestInfo;
        this.grsBaseInfo = requestInfo.b();
        this.context = requestInfo.a();
        this.cache = cacheManger;
        initUrls();
        loadParamsKey();
    }

    /**
     * Starts the URLs one after another, waiting up to timeoutSeconds on each. Example with three
     * URLs: the first two time out after 1 s each and stay in futureMap, and the third returns
     * 200, which ends the loop. selectBestResponse then returns that 200 at once. Empty entries
     * are skipped without starting a task.
     */
    private GrsResponse queryUrls(ExecutorService threadPool, List<String> urls, String serviceName,
                                  com.huawei.hms.framework.network.grs.e.c cacheStore) {
        int index;
        GrsResponse response = null;
        for (index = 0; index < urls.size(); index++) {
            // a usable response, a cancelled wait or an interrupted wait ends the loop
            boolean stopQuery = false;
            String requestKey = urls.get(index);
            if (!TextUtils.isEmpty(requestKey)) {
                a requestTask = new a(requestKey, index, this,
                        context, serviceName, grsBaseInfo, cacheStore);

                Future<GrsResponse> futureTask = threadPool.submit(requestTask.g());
                // Keyed by URL, so a duplicate URL replaces the earlier future in the map.
                // addResponse matches this key against the response's request key to spare the
                // winning task from cancellation.
                futureMap.put(requestKey, futureTask);
                try {
                    // When a wait throws, response keeps the value from an earlier URL, so the
                    // last result obtained is what reaches selectBestResponse.
                    response = futureTask.get(timeoutSeconds, TimeUnit.SECONDS);
                    if (response != null
                            && (response.isSuccess() || response.isNotModified())) {
                        stopQuery = true;
                        Logger.i(TAG, StringTable.get(2196));
                    }
                } catch (CancellationException cancelE) {
                    stopQuery = true;
                    Logger.i(TAG, StringTable.get(2200));
                } catch (ExecutionException exeE) {
                    Logger.w(TAG, StringTable.get(2199), exeE);
                } catch (InterruptedException interE) {
                    stopQuery = true;
                    Logger.w(TAG, StringTable.get(2198), interE);
                } catch (TimeoutException timeoutE) {
                    Logger.w(TAG, StringTable.get(2197));
                }
            }
            if (stopQuery) {
                Logger.v(TAG, StringTable.get(2201));
                break;
            }
        }
        return selectBestResponse(response);
    }

    /**
     * Builds server URL plus query part, then the separator and the joined request parameters only
     * when that join is non-empty.
     */
    private void addRequestUrl(String queryPara, String realUrl) {
        StringBuilder normalUrl = StringConcatPair.concat(realUrl, queryPara);
        String reqInfo = grsBaseInfo.getGrsReqParamJoint(false, false, getAppNameFromCache(), context);
        if (!TextUtils.isEmpty(reqInfo)) {
            normalUrl.append(StringTable.get(2202));
            normalUrl.append(reqInfo);
        }
        requestUrls.add(normalUrl.toString());
    }

    /**
     * Waits up to 40000 ms on each tracked future, in map iteration order rather than submission
     * order, until it holds a 200 or 304. Futures that already finished return immediately. A
     * later non-usable result replaces an earlier one. A future that times out is cancelled with
     * interruption.
     */
    private GrsResponse selectBestResponse(GrsResponse response) {
        for (Map.Entry<String, Future<GrsResponse>> future : futureMap.entrySet()) {
            if (response == null || (!response.isSuccess() && !response.isNotModified())) {
                try {
                    response = future.getValue().get(40000, TimeUnit.MILLISECONDS);
                } catch (CancellationException cancelE) {
                    Logger.i(TAG, StringTable.get(2206));
                } catch (ExecutionException exeE) {
                    Logger.w(TAG, StringTable.get(2205), exeE);
                } catch (InterruptedException interE) {
                    Logger.w(TAG, StringTable.get(2204), interE);
                } catch (TimeoutException e) {
                    Logger.w(TAG, StringTable.get(2203));
                    if (!future.getValue().isCancelled()) {
                        // use true here to interrupt the running task.
                        future.getValue().cancel(true);
                    }
                }
            } else {
                break;
            }
        }
        return response;
    }

    /**
     * Example: the first pass ends with 401 and a cached or configured app name exists, so the app
     * URLs are queried and their result is returned. With no app name at all it returns null
     * before reporting. Elapsed time uses elapsedRealtime, so wall-clock changes do not affect it.
     */
    private GrsResponse requestWithRetry(ExecutorService threadPool, String serviceName,
                                         com.huawei.hms.framework.network.grs.e.c cacheStore) {
        long startTime = SystemClock.elapsedRealtime();
        GrsResponse response = queryUrls(threadPool, requestUrls, serviceName, cacheStore);
        int statusCode = 0;
        if (response != null) {
            statusCode = response.getStatusCode();
        }
        Logger.v(TAG, StringTable.get(2207), statusCode);
        if (statusCode == 404 || statusCode == 401) {
            if (TextUtils.isEmpty(getAppNameFromCache()) && TextUtils
                    .isEmpty(grsBaseInfo.getAppName())) {
                Logger.i(TAG, StringTable.get(2208));
                return null;
            }
            // Drops first-pass futures so the second selectBestResponse waits only on app-URL
            // tasks.
            futureMap.clear();
            Logger.i(TAG, StringTable.get(2209));
            response = queryUrls(threadPool, appUrls, serviceName, cacheStore);
        }

        long timestamp = SystemClock.elapsedRealtime() - startTime;
        // A copy is passed because responses is cleared right after, which keeps every run's
        // report to its own responses.
        e.a(new ArrayList<>(responses),
                timestamp, ipRequestParams, context);
        responses.clear();
        return response;
    }

    /**
     * queryPara is used as a format pattern that receives the app name; the cached name wins over
     * the one in grsBaseInfo. The request parameters are joined with a fixed app name from the
     * string table, not the one just formatted.
     */
    private void addAppUrl(String queryPara, String realUrl) {
        String appName;
        boolean noAppName = TextUtils.isEmpty(grsBaseInfo.getAppName())
                && TextUtils.isEmpty(getAppNameFromCache());
        if (noAppName) {
            return;
        }
        StringBuilder normalUrl = StringBuilderFactory2.create(realUrl);
        String path = String.format(Locale.ROOT, queryPara, TextUtils.isEmpty(getAppNameFromCache())
                ? grsBaseInfo.getAppName() : getAppNameFromCache());
        normalUrl.append(path);
        appName = StringTable.get(2210);
        String reqInfo = grsBaseInfo.getGrsReqParamJoint(false, false, appName, context);
        if (!TextUtils.isEmpty(reqInfo)) {
            normalUrl.append(StringTable.get(2211));
            normalUrl.append(reqInfo);
        }
        appUrls.add(normalUrl.toString());
    }

    /**
     * A missing config or an empty URL list leaves both lists empty. More than 10 URLs throws
     * IllegalArgumentException out of the constructor. URLs without the required prefix are
     * skipped. Every accepted URL adds one request URL, and one app URL when an app name exists.
     */
    private void initUrls() {
        com.huawei.hms.framework.network.grs.g.k.d config = com.huawei.hms.framework.network.grs.g.j.a.a(context);
        if (config == null) {
            Logger.w(TAG, StringTable.get(2212));
            return;
        }
        setGrsConfig(config);
        List<String> urls = config.a();
        if (urls == null || urls.size() <= 0) {
            Logger.v(TAG, StringTable.get(2217));
            return;
        }
        if (urls.size() > 10) {
            throw new IllegalArgumentException(StringTable.get(2216));
        }
        String appUrl = config.c();
        String requestUrl = config.b();
        if (urls.size() > 0) {
            for (String url : urls) {
                if (!url.startsWith(StringTable.get(2213))) {
                    Logger.w(TAG, StringTable.get(2214));
                    continue;
                }
                addAppUrl(appUrl, url);
                addRequestUrl(requestUrl, url);
            }
        }
        Logger.v(TAG, StringTable.get(2215), appUrls, requestUrls);
    }

    /**
     * Reads the stored value under the parameter key plus a fixed suffix from the cache's a()
     * store, with a fixed default when nothing is stored.
     */
    private void loadParamsKey() {
        String iniKey = grsBaseInfo.getGrsParasKey(true, true, context);
        String iniKeyEtag = iniKey + StringTable.get(2218);

        paramsKey = cache.a()
                .a(iniKeyEtag, StringTable.get(2219));
    }

    /**
     * Returns b() of the model found for this package and base info, or a fixed string-table value
     * when the lookup or its model is null.
     */
    private String getAppNameFromCache() {
        String appName;
        com.huawei.hms.framework.network.grs.f.b instance = com.huawei.hms.framework.network.grs.f.b
                .a(context.getPackageName(), grsBaseInfo);
        com.huawei.hms.framework.network.grs.local.model.a model = null;
        if (instance != null) {
            model = instance.a();
        }
        if (model != null) {
            appName = model.b();
            Logger.v(TAG, StringTable.get(2220), appName);
        } else {
            appName = StringTable.get(2221);
        }
        return appName;
    }

    // sync request
    public GrsResponse getResult(final ExecutorService threadPool,
                                 final String serviceName,
                                 final com.huawei.hms.framework.network.grs.e.c cacheStore) {
        // With no URLs at all, nothing is submitted and null is returned.
        if (appUrls.isEmpty() && requestUrls.isEmpty()) {
            return null;
        }

        GrsResponse response;
        try {
            com.huawei.hms.framework.network.grs.g.k.d grsConfig = getGrsConfig();
            int seconds = grsConfig == null ? 10 : grsConfig.d();
            // dispatch runs on the same pool that queryUrls later uses for the per-URL tasks.
            Future<GrsResponse> responseFuture = threadPool
                    .submit(new Callable<GrsResponse>() {
                        @Override
                        public GrsResponse call() {
                            return dispatch(GrsRequestDispatcher.this, threadPool, serviceName,
                                    cacheStore);
                        }
                    });
            // On any failure or timeout null is returned; the submitted dispatch is not cancelled
            // here and keeps running.
            response = responseFuture.get(seconds, TimeUnit.SECONDS);
        } catch (CancellationException cancellationException) {
            response = null;
            Logger.i(TAG, StringTable.get(2226));
        } catch (ExecutionException exeException) {
            response = null;
            Logger.w(TAG, StringTable.get(2225), exeException);
        } catch (InterruptedException interruptedException) {
            response = null;
            Logger.w(TAG, StringTable.get(2224), interruptedException);
        } catch (TimeoutException timeoutException) {
            response = null;
            Logger.w(TAG, StringTable.get(2223));
        } catch (Exception exception) {
            response = null;
            Logger.w(TAG, StringTable.get(2222), exception);
        }
        return response;
    }

    public static GrsResponse dispatch(GrsRequestDispatcher dispatcher, ExecutorService threadPool,
                                       String serviceName, com.huawei.hms.framework.network.grs.e.c cacheStore) {
        return dispatcher.requestWithRetry(threadPool, serviceName, cacheStore);
    }

    public String getParamsKey() {
        return paramsKey;
    }

    /**
     * Every response is recorded for the report first. Synchronization makes the check and the
     * setting of cachedResponse one step across task threads. A 503 passes the parameter key, the
     * response's cacheExpire and the current elapsedRealtime to h.d.a and stops there. Only a 200
     * or 304 goes on to be cached.
     */
    public synchronized void addResponse(GrsResponse response) {
        responses.add(response);

        if (cachedResponse != null && (cachedResponse.isSuccess() || cachedResponse.isNotModified())) {
            Logger.v(TAG, StringTable.get(2227));
            return;
        }
        if (response.isServiceUnavailable()) {
            Logger.i(TAG, StringTable.get(2228));
            com.huawei.hms.framework.network.grs.h.d.a(grsBaseInfo.getGrsParasKey(true, true, context),
                    new com.huawei.hms.framework.network.grs.h.d.a(response.getCacheExpire(),
                            SystemClock.elapsedRealtime()));
            return;
        }
        if (response.isNotModified()) {
            Logger.i(TAG, StringTable.get(2229));
        }
        if (!response.isSuccess() && !response.isNotModified()) {
            Logger.v(TAG, StringTable.get(2230));
            return;
        }
        this.cachedResponse = response;
        cache.a(grsBaseInfo, response, context, requestInfo);
        com.huawei.hms.framework.network.grs.f.b.a(context, grsBaseInfo);

        // cancel every other pending request
        for (Map.Entry<String, Future<GrsResponse>> future : futureMap.entrySet()) {
            // The future whose URL matches the accepted response's request key is not cancelled;
            // all other futures not yet cancelled are cancelled with interruption.
            if (future.getKey().equals(response.getRequestKey())) {
                continue;
            }
            if (future.getValue().isCancelled()) {
                continue;
            }
            Logger.i(TAG, StringTable.get(2231));
            future.getValue().cancel(true);
        }
    }

    /**
     * set the local config
     *
     * @param grsConfig local config
     */
    public void setGrsConfig(com.huawei.hms.framework.network.grs.g.k.d grsConfig) {
        this.grsConfig = grsConfig;
    }

    /**
     * get the local config
     *
     * @return local config
     */
    public com.huawei.hms.framework.network.grs.g.k.d getGrsConfig() {
        return grsConfig;
    }
}
