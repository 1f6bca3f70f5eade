/*
 * Parses a second JSON layout into the same inherited model fields as its sibling parser.
 * a(String) reads the first element of a top-level array, b(String) reads rules from an array of
 * objects, and e(String) passes its input to the inherited d(String). Rule fields and value arrays
 * are looked up under a primary key first and a fallback key second.
 */
package com.huawei.hms.framework.network.grs.f;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class d extends a {
    /**
     * A null or empty brand is replaced by a default string before the inherited a(String,
     * Context) call. this.d becomes true only when that call returns 0.
     */
    public d(Context context, String brand, boolean isJsonMode) {
        this.e_2 = isJsonMode;
        if (TextUtils.isEmpty(brand)) {
            brand = StringTable.get(500);
        }
        if (this.a(brand, context) == 0) {
            this.d = true;
        }
    }

    /**
     * Sets this.d directly, without loading or parsing anything.
     */
    public d(boolean isReady, boolean isJsonMode) {
        this.e_2 = isJsonMode;
        this.d = isReady;
    }

    @Override
    public int a(String content) {
        String servicesKey = StringTable.get(501);

        this.a = new com.huawei.hms.framework.network.grs.local.model.a();

        try {
            // Only the first element of the top-level array is read, and an empty array throws,
            // ending in -1. The services array, when present, goes to the inherited b(JSONArray)
            // only after the entries array has proved non-empty.
            JSONObject root = (new JSONObject(content)).getJSONArray(StringTable.get(502)).getJSONObject(0);
            String name = root.getString(StringTable.get(503));
            this.a.b(name);
            JSONArray entries = root.getJSONArray(StringTable.get(504));
            if (entries != null && entries.length() != 0) {
                if (root.has(servicesKey)) {
                    this.b(root.getJSONArray(servicesKey));
                }

                return 0;
            } else {
                return -1;
            }
        } catch (JSONException ex) {
            Object[] args = new Object[]{StringUtils.anonymizeMessage(ex.getMessage())};
            Logger.w(StringTable.get(505), StringTable.get(506), args);
            return -1;
        }
    }

    @Override
    public int b(String config) {
        String fallbackArrayKey = StringTable.get(507);
        String arrayKey = StringTable.get(508);
        String fallbackListKey = StringTable.get(509);
        String listKey = StringTable.get(510);
        String tag = StringTable.get(511);
        // this.b is replaced up front and rules are then added one at a time, so a failing entry
        // leaves the earlier ones in place.
        this.b = new ArrayList(16);

        try {
            JSONObject root = new JSONObject(config);
            JSONArray rules = null;
            if (root.has(listKey)) {
                rules = root.getJSONArray(listKey);
            } else if (root.has(fallbackListKey)) {
                rules = root.getJSONArray(fallbackListKey);
            } else {
                Logger.e(tag, StringTable.get(512));
            }

            // -1 comes only from missing list keys, an entry without values or a JSONException. An
            // empty rule array returns 0 with this.b empty.
            if (rules == null) {
                return -1;
            } else {
                if (rules.length() != 0) {
                    for(int index = 0; index < rules.length(); ++index) {
                        JSONObject entry = rules.getJSONObject(index);
                        com.huawei.hms.framework.network.grs.local.model.b rule = new com.huawei.hms.framework.network.grs.local.model.b();
                        rule.b(entry.getString(StringTable.get(513)));
                        rule.c(entry.getString(StringTable.get(514)));
                        rule.a(entry.getString(StringTable.get(515)));
                        JSONArray values = null;
                        if (entry.has(arrayKey)) {
                            values = entry.getJSONArray(arrayKey);
                        } else if (entry.has(fallbackArrayKey)) {
                            values = entry.getJSONArray(fallbackArrayKey);
                        } else {
                            Logger.w(tag, StringTable.get(516));
                        }

                        HashSet valueSet = new HashSet(16);
                        // Unlike the sibling parser, an entry without values returns -1 but keeps
                        // the rules added before it. With rules r1 having [x] and r2 having none,
                        // this.b holds r1.
                        if (values == null || values.length() == 0) {
                            return -1;
                        }

                        for(int valueIndex = 0; valueIndex < values.length(); ++valueIndex) {
                            valueSet.add((String)values.get(valueIndex));
                        }

                        rule.a(valueSet);
                        this.b.add(rule);
                    }
                }

                return 0;
            }
        } catch (JSONException ex) {
            Object[] args = new Object[]{StringUtils.anonymizeMessage(ex.getMessage())};
            Logger.w(tag, StringTable.get(517), args);
            return -1;
        }
    }

    @Override
    public int e(String data) {
        return this.d(data);
    }
}
