/*
 * Builds a JSON report string that lists service names for one GrsBaseInfo and Context. Callers
 * add names with addServiceName. getReport then serializes those pending names, or, when none were
 * added, falls back to the services the local resolver holds for the app's package. Both paths put
 * the names as a JSON array under one key and return a fixed string when the JSON cannot be built.
 */
package com.huawei.hms.framework.network.grs.report;

import android.content.Context;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.parser.GrsLocalResolver;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

/**
 * Report Info
 *
 */
public class GrsRequestReport {
    private final Context context;
    private final GrsBaseInfo baseInfo;
    /**
     * A HashSet, so adding the same name twice reports it once; it is not synchronized, so
     * concurrent addServiceName calls need outside locking.
     */
    private final Set<String> serviceNames = new HashSet<>();


    public GrsRequestReport(GrsBaseInfo baseInfo, Context context) {
        this.baseInfo = baseInfo;
        this.context = context;
    }

    private String buildStoredReport() {
        // The resolver is looked up by the context's package name together with baseInfo, so this
        // report reflects the local configuration for this app.
        GrsLocalResolver resolver = GrsLocalResolver.getInstance(context.getPackageName(),
                baseInfo);
        Set<String> localServices = resolver.getServices();
        String emptyReport = StringTable.get(2469);
        // No local services gives the fixed empty report instead of an object holding an empty
        // array.
        if (localServices.isEmpty()) {
            return emptyReport;
        }
        JSONObject root = new JSONObject();
        JSONArray serArr = new JSONArray();
        for (String ser : localServices) {
            serArr.put(ser);
        }
        try {
            root.put(StringTable.get(2470), serArr);
        } catch (JSONException e) {
            return emptyReport;
        }
        Logger.i(StringTable.get(2471), StringTable.get(2472), root.toString());
        return root.toString();
    }

    /**
     * Unlike buildStoredReport, this path has no empty check; getReport calls it only when at
     * least one name has been added.
     */
    private String buildPendingReport() {
        String tag = StringTable.get(2473);
        Logger.v(tag, StringTable.get(2474));
        JSONObject root = new JSONObject();
        JSONArray serArr = new JSONArray();
        for (String ser : serviceNames) {
            serArr.put(ser);
        }
        try {
            root.put(StringTable.get(2475), serArr);
        } catch (JSONException e) {
            return StringTable.get(2477);
        }
        Logger.v(tag, StringTable.get(2476), root.toString());
        return root.toString();
    }

    public Context getContext() {
        return context;
    }

    public void addServiceName(String name) {
        serviceNames.add(name);
    }

    /**
     * get base info
     *
     * @return GrsBaseInfo
     */
    public GrsBaseInfo getBaseInfo() {
        return baseInfo;
    }

    /**
     * get report
     *
     * @return String
     */
    public String getReport() {
        // Example: after addServiceName("a") the report lists ["a"]; with no names added, the
        // local resolver's services are listed instead.
        if (serviceNames.size() == 0) {
            return buildStoredReport();
        } else {
            return buildPendingReport();
        }
    }

    /**
     * get service names in report
     *
     * @return Set
     */
    public Set<String> getServiceNames() {
        // Returns the field itself, not a copy, so changes made by callers alter later reports.
        return serviceNames;
    }

}
