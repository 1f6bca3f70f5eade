/*
 * Loads a JSON configuration from an app asset once and keeps the parsed GrsLocalConfig in a
 * static field for later calls. The asset path is the brand value from GrsApp followed by a fixed
 * suffix, read through AssetFileUtils.readAssetFile. One nested object is then taken from the
 * JSON, and its array, two strings and one integer are copied into a new config. loadConfig is
 * synchronized, so concurrent first calls parse the file only once.
 */
package com.huawei.hms.framework.network.grs.local;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.report.GrsLocalConfig;
import com.huawei.hms.framework.network.grs.transport.AssetFileUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

/**
 * 加载本地配置文件
 *
 */
public class GrsConfigLoader {
    private static final String TAG = null;

    /**
     * Once non-null, this is returned at once on every later call, so the asset is not read again
     * and later changes to it are not seen.
     */
    private static GrsLocalConfig cachedConfig;

    static {
        StringTable.init(GrsConfigLoader.class, 469);
    }

    /**
     * 读取本地Asset文件
     *
     * @param context
     * @return GrsLocalConfig
     */
    public static synchronized GrsLocalConfig loadConfig(Context context) {
        if (cachedConfig != null) {
            return cachedConfig;
        }
        String jsonString = AssetFileUtils.readAssetFile(
                GrsApp.getInstance().getBrand(StringTable.get(3859)) + StringTable.get(3860), context);
        // An empty or unreadable asset returns null without caching anything, so the next call
        // tries the read again.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject jObject = jsonObject.getJSONObject(StringTable.get(3861));
            JSONArray serviceType = jObject.getJSONArray(StringTable.get(3862));
            // Stays null when the array is empty, so setServices receives null rather than an
            // empty list.
            ArrayList<String> servicesList = null;
            if (serviceType != null && serviceType.length() > 0) {
                servicesList = new ArrayList<>();
                for (int i = 0; i < serviceType.length(); i++) {
                    // toString on each element turns numeric and string entries alike into their
                    // text form.
                    servicesList.add(serviceType.get(i).toString());
                }
            }

            cachedConfig = new GrsLocalConfig();
            cachedConfig.setServices(servicesList);
            String country = jObject.getString(StringTable.get(3863));
            cachedConfig.setCountry(country);
            String url = jObject.getString(StringTable.get(3864));
            cachedConfig.setUrl(url);
            int expire = jObject.getInt(StringTable.get(3865));
            cachedConfig.setExpire(expire);
        } catch (JSONException e) {
            // A parse failure before the config object is created leaves cachedConfig null, so
            // null is returned; the exception message is anonymized before it is logged.
            Logger.w(TAG, StringTable.get(3866), StringUtils.anonymizeMessage(e.getMessage()));
        }
        return cachedConfig;
    }

}
