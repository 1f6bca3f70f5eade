/*
 * Chooses and holds the config parser that answers service-address lookups from bundled asset
 * files. One instance per package name plus GrsBaseInfo unique code is kept in a static registry.
 * The constructor builds the parser and registers the instance; getValue and getValues ask the
 * parser and, after a miss, rebuild it once and retry. Lookups and reloads all run under one
 * static lock, so only one thread at a time uses any instance's parser through them.
 */
package com.huawei.hms.framework.network.grs.parser;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.AssetsUtil;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.RequestCache;
import com.huawei.hms.framework.network.grs.local.model.LocalConfigModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringBuilderFactory2;

import stringres.StringTable;

public class GrsLocalResolver {
    /**
     * The key is the package name directly followed by the unique code; a later instance for the
     * same key replaces the earlier one.
     */
    private static final Map<String, GrsLocalResolver> instances = new ConcurrentHashMap<String, GrsLocalResolver>(16);

    private static final Object lock = new Object();

    /**
     * Replaced on each initResolver call; the parser type depends on which asset files are
     * present.
     */
    private LocalConfigResolver resolver;

    public GrsLocalResolver(Context context, GrsBaseInfo grsBaseInfo, boolean bIsPost) {
        this.initResolver(context, bIsPost);
        // Save the resolver instance.
        instances.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
    }

    public static GrsLocalResolver getInstance(String packageName, GrsBaseInfo grsBaseInfo) {
        return instances.get(StringBuilderFactory2.create(packageName).append(grsBaseInfo.uniqueCode())
                .toString());
    }

    /**
     * Calls loadLocal on the registered parser, which resets its model and marks it loaded only if
     * a model exists. The next empty lookup through getValue or getValues then rebuilds the parser
     * from the assets. Does nothing when no instance is registered.
     */
    public static void reloadLocal(Context context, GrsBaseInfo grsBaseInfo) {
        GrsLocalResolver instance = getInstance(context.getPackageName(), grsBaseInfo);
        if (instance != null) {
            Logger.i(StringTable.get(332), StringTable.get(333));
            synchronized (lock) {
                instance.resolver.loadLocal();
            }
        }
    }

    public LocalConfigModel getLocalModel() {
        return this.resolver.getLocalModel();
    }

    /**
     * The retry happens only when the first answer is empty and the parser has been marked loaded.
     * The rebuild always passes true as bIsPost and applies the top-level country rules. It then
     * re-registers this instance before asking again, and the second answer is returned as it is.
     */
    public String getValue(Context context, RequestCache cache, GrsBaseInfo grsBaseInfo, String serviceName,
                           String key, boolean bRoute) {
        synchronized (lock) {
            String value = this.resolver.getValue(context, cache, grsBaseInfo, serviceName, key, bRoute);
            if (TextUtils.isEmpty(value) && this.resolver.isLoaded()) {
                // Refresh the global resolver instance configuration information
                this.initResolver(context, true);
                this.applyCountryRules(grsBaseInfo);
                // Save new resolver
                instances.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
                return this.resolver.getValue(context, cache, grsBaseInfo, serviceName, key, bRoute);
            }
            return value;
        }
    }

    /**
     * Same rebuild-and-retry rule as getValue, with a null or empty map counting as a miss.
     */
    public Map<String, String> getValues(Context context, RequestCache cache, GrsBaseInfo grsBaseInfo,
                                         String serviceName, boolean bRoute) {
        synchronized (lock) {
            Map<String, String> values = this.resolver.getValues(context, cache, grsBaseInfo, serviceName, bRoute);
            if ((values == null || values.isEmpty()) && this.resolver.isLoaded()) {
                // Refresh the global resolver instance configuration information
                this.initResolver(context, true);
                this.applyCountryRules(grsBaseInfo);
                // Save new resolver
                instances.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
                return this.resolver.getValues(context, cache, grsBaseInfo, serviceName, bRoute);
            }
            return values;
        }
    }

    /**
     * Starts from a ServerConfigParser built without a context. It swaps in one built from the app
     * config name when a certain asset is listed or a config name is set, and falls back to
     * LocalConfigParser when the chosen parser is not ready and another asset is listed. A null
     * asset listing counts as empty. The whole listing then goes to loadServiceList, which reads
     * only the names that match its pattern.
     */
    public void initResolver(Context context, boolean bIsPost) {
        String[] fileNames = AssetsUtil.list(context, GrsApp.getInstance().getBrand(StringTable.get(334)));
        List<String> fileList = (fileNames == null) ? new ArrayList<>() : Arrays.asList(fileNames);
        String configName = GrsApp.getInstance().getAppConfigName();
        Logger.i(StringTable.get(336), StringTable.get(335) + configName);
        this.resolver = new ServerConfigParser(false, bIsPost);
        if (fileList.contains(StringTable.get(337)) || !TextUtils.isEmpty(configName)) {
            this.resolver = new ServerConfigParser(context, configName, bIsPost);
        }
        if (!this.resolver.isReady() && fileList.contains(StringTable.get(338))) {
            this.resolver = new LocalConfigParser(context, bIsPost);
        }

        this.resolver.loadServiceList(context, fileList);
    }

    public void applyCountryRules(GrsBaseInfo grsBaseInfo) {
        this.resolver.applyCountryRules(grsBaseInfo);
    }

    public Set<String> getServices() {
        return this.resolver.getServiceSet();
    }
}
