/*
 * Parses JSON configuration text into model objects held in the inherited fields a, b and g,
 * choosing between a primary and a fallback key at several levels. a(String) resets this.a and
 * fills it from one nested object. b(String) replaces this.b with rules built by the private
 * a(JSONObject). e(String) walks named groups, builds their items and rule lists, and adds each
 * group to this.a. Each public parser returns 0 on success, or -1 on a missing section or any
 * JSONException after logging an anonymized message.
 */
package com.huawei.hms.framework.network.grs.f;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class c extends a {
    /**
     * e_2 is assigned before the inherited a(String, Context) call, so it is already set if that
     * call reads it. this.d becomes true only when that call returns 0; otherwise it keeps its
     * prior value.
     */
    public c(Context context, boolean isJsonMode) {
        this.e_2 = isJsonMode;
        if (this.a(StringTable.get(300), context) == 0) {
            this.d = true;
        }

    }

    /**
     * Builds one model b per key of services from the key, two required strings and the set of
     * strings in the entry's array. That array is looked up under arrayKey first and
     * fallbackArrayKey second. The result is all-or-nothing: any entry without a non-empty array,
     * or any JSONException, yields an empty list.
     */
    private List<com.huawei.hms.framework.network.grs.local.model.b> a(JSONObject services) {
        String fallbackArrayKey = StringTable.get(301);
        String arrayKey = StringTable.get(302);
        String tag = StringTable.get(303);

        try {
            ArrayList result = new ArrayList(16);
            Iterator keys = services.keys();

            while(keys.hasNext()) {
                String key = (String)keys.next();
                com.huawei.hms.framework.network.grs.local.model.b rule = new com.huawei.hms.framework.network.grs.local.model.b();
                rule.b(key);
                JSONObject entry = services.getJSONObject(key);
                rule.c(entry.getString(StringTable.get(304)));
                rule.a(entry.getString(StringTable.get(305)));
                JSONArray values = null;
                if (entry.has(arrayKey)) {
                    values = entry.getJSONArray(arrayKey);
                } else if (entry.has(fallbackArrayKey)) {
                    values = entry.getJSONArray(fallbackArrayKey);
                } else {
                    Logger.w(tag, StringTable.get(306));
                }

                HashSet valueSet = new HashSet(16);

                int index;
                if (values != null && values.length() != 0) {
                    for(index = 0; index < values.length(); ++index) {
                        valueSet.add((String)values.get(index));
                    }

                    rule.a(valueSet);
                    result.add(rule);
                } else {
                    // One entry without values discards every rule already collected. With keys k1
                    // having [x] and k2 having none, the call returns an empty list whichever key
                    // comes first.
                    result = new ArrayList();
                    return result;
                }
            }

            return result;
        } catch (JSONException ex) {
            Object[] args = new Object[]{StringUtils.anonymizeMessage(ex.getMessage())};
            Logger.w(tag, StringTable.get(307), args);
            return new ArrayList();
        }
    }

    @Override
    public int a(String content) {
        // this.a is replaced before parsing, so every call drops the previous model, even a
        // failing one. All three reads come before the setters, so a JSONException leaves this.a
        // as the fresh empty instance. When the array is present but empty, the name and number
        // are stored yet -1 is returned.
        this.a = new com.huawei.hms.framework.network.grs.local.model.a();

        try {
            JSONObject root = (new JSONObject(content)).getJSONObject(StringTable.get(308));
            String name = root.getString(StringTable.get(309));
            long value = root.getLong(StringTable.get(310));
            JSONArray entries = root.getJSONArray(StringTable.get(311));
            this.a.b(name);
            this.a.a(value);
            if (entries != null && entries.length() != 0) {
                return 0;
            } else {
                return -1;
            }
        } catch (JSONException ex) {
            Object[] args = new Object[]{StringUtils.anonymizeMessage(ex.getMessage())};
            Logger.w(StringTable.get(312), StringTable.get(313), args);
            return -1;
        }
    }

    /**
     * The array argument is not read. A null or empty services object returns an empty list
     * without entering the parser.
     */
    public List<com.huawei.hms.framework.network.grs.local.model.b> a(JSONArray array, JSONObject services) {
        return services != null && services.length() != 0 ? this.a(services) : new ArrayList();
    }

    @Override
    public int b(String content) {
        String fallbackKey = StringTable.get(314);
        String key = StringTable.get(315);
        String tag = StringTable.get(316);
        // this.b is replaced first, so after a failure it is an empty list rather than the
        // previous rules.
        this.b = new ArrayList(16);

        try {
            JSONObject root = new JSONObject(content);
            JSONObject services = null;
            if (root.has(key)) {
                services = root.getJSONObject(key);
            } else if (root.has(fallbackKey)) {
                services = root.getJSONObject(fallbackKey);
            } else {
                Logger.e(tag, StringTable.get(317));
            }

            // Only a missing section or a JSONException gives -1. An empty services object still
            // returns 0 with this.b empty, and so does one the private parser reduced to an empty
            // list.
            if (services == null) {
                return -1;
            } else {
                if (services.length() != 0) {
                    List parsed = this.a(services);
                    this.b.addAll(parsed);
                }

                return 0;
            }
        } catch (JSONException ex) {
            Object[] args = new Object[]{StringUtils.anonymizeMessage(ex.getMessage())};
            Logger.w(tag, StringTable.get(318), args);
            return -1;
        }
    }

    @Override
    public int e(String content) {
        String fallbackNameKey = StringTable.get(319);
        String nameKey = StringTable.get(320);
        String fallbackServicesKey = StringTable.get(321);
        String servicesKey = StringTable.get(322);
        String tag = StringTable.get(323);

        try {
            // Each key under the top-level object is a group, and groups are added to this.a as
            // each one completes. A JSONException part way through therefore returns -1 but leaves
            // the earlier groups in this.a.
            JSONObject root = new JSONObject(content).getJSONObject(StringTable.get(324));
            Iterator keys = root.keys();

            while(keys.hasNext()) {
                String key = (String)keys.next();
                com.huawei.hms.framework.network.grs.local.model.c group = new com.huawei.hms.framework.network.grs.local.model.c();
                group.b(key);
                // Keys seen before, or all keys when e_2 is off, are not parsed.
                if (this.g.contains(key)) {
                    continue;
                }

                // The key enters g before e_2 is checked and before its body is parsed. A key
                // skipped while e_2 is false, or one whose parse threw, is therefore still skipped
                // by later calls on this instance while g holds it.
                this.g.add(key);
                if (!this.e_2) {
                    continue;
                }

                JSONObject groupObject = root.getJSONObject(key);
                group.c(groupObject.getString(StringTable.get(325)));
                JSONArray items = groupObject.getJSONArray(StringTable.get(326));

                for(int index = 0; index < items.length(); ++index) {
                    JSONObject itemObject = (JSONObject)items.get(index);
                    com.huawei.hms.framework.network.grs.local.model.d item = new com.huawei.hms.framework.network.grs.local.model.d();
                    // The name comes from nameKey, then fallbackNameKey, then a default string
                    // with a verbose log, so a missing name never fails the parse.
                    String name;
                    if (itemObject.has(nameKey)) {
                        name = itemObject.getString(nameKey);
                    } else if (itemObject.has(fallbackNameKey)) {
                        name = itemObject.getString(fallbackNameKey);
                    } else {
                        Logger.v(tag, StringTable.get(327));
                        name = StringTable.get(328);
                    }

                    item.a(name);
                    JSONObject values = itemObject.getJSONObject(StringTable.get(329));
                    ConcurrentHashMap map = new ConcurrentHashMap(16);
                    Iterator valueKeys = values.keys();

                    while(valueKeys.hasNext()) {
                        String valueKey = (String)valueKeys.next();
                        String value = values.getString(valueKey);
                        // Pairs with an empty key or an empty value are dropped: {k: "", m: "v"}
                        // keeps only m.
                        if (!TextUtils.isEmpty(valueKey) && !TextUtils.isEmpty(value)) {
                            map.put(valueKey, values.getString(valueKey));
                        }
                    }

                    item.a(map);
                    group.a(item.b(), item);
                }

                // Unlike the name, no default is used here. With neither services key present,
                // group.a receives null, while a present but empty object gives an empty list
                // through a(JSONArray, JSONObject).
                List services = null;
                if (groupObject.has(servicesKey)) {
                    services = this.a(null, groupObject.getJSONObject(servicesKey));
                } else if (!groupObject.has(fallbackServicesKey)) {
                    Logger.v(tag, StringTable.get(330));
                } else {
                    services = this.a(null, groupObject.getJSONObject(fallbackServicesKey));
                }

                group.a(services);
                // this.a is created only when absent, so e can run without a prior a(String);
                // otherwise it adds groups into the model a(String) built.
                if (this.a == null) {
                    this.a = new com.huawei.hms.framework.network.grs.local.model.a();
                }

                this.a.a(key, group);
            }

            return 0;
        } catch (JSONException ex) {
            Object[] args = new Object[]{StringUtils.anonymizeMessage(ex.getMessage())};
            Logger.w(tag, StringTable.get(331), args);
            return -1;
        }
    }
}
