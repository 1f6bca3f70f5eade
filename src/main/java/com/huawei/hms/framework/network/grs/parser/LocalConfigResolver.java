/*
 * Base for the parsers that turn JSON asset files into a LocalConfigModel of services, each with
 * address groups and optional country groups, and that answer which addresses serve a country.
 * loadServiceList reads matching assets and, in JSON mode, first takes the top-level country rules
 * and then the service list. applyCountryRules turns those top-level rules into the default
 * country-to-group map and then drops them. getValues resolves a service's country, maps it to a
 * group id through the service's own rules or the defaults, and returns that group's addresses.
 * Subclasses supply queryConfig, queryCache and queryNetwork, which loadByBrand chains through
 * resolveWithFallback.
 */
package com.huawei.hms.framework.network.grs.parser;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.RequestCache;
import com.huawei.hms.framework.network.grs.local.model.AddressGroup;
import com.huawei.hms.framework.network.grs.local.model.CountryGroup;
import com.huawei.hms.framework.network.grs.local.model.LocalConfigModel;
import com.huawei.hms.framework.network.grs.local.model.ServiceModel;
import com.huawei.hms.framework.network.grs.transport.AssetFileUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public abstract class LocalConfigResolver {
    /**
     * Country to group id, used by getValues for services without their own country groups;
     * applyCountryRules fills it, starting with one fixed entry.
     */
    public Map<String, String> defaultValues = new ConcurrentHashMap<>(16);
    public LocalConfigModel localModel;
    /**
     * Top-level country rules from parseJsonConfig; applyCountryRules sets this to null once it
     * has copied them into defaultValues.
     */
    public List<CountryGroup> countryRules;
    /**
     * Read through isReady; no code in this class sets it to true.
     */
    public boolean ready = false;
    /**
     * When false, parseServices records only service names and resolveWithFallback skips
     * queryConfig.
     */
    public boolean jsonMode = false;
    /**
     * Set by loadLocal; GrsLocalResolver rebuilds the parser after a miss only while this is true.
     */
    public boolean loaded = false;
    /**
     * Names of the services parseServices has seen across all files; a name already here is
     * skipped, so the first file that lists a service wins.
     */
    public Set<String> seenServices = new HashSet<>(16);

    /**
     * Built fresh on each call and not stored. Each rule is checked against the issue,
     * registration and service countries and against the detected country, and a later rule
     * overwrites an earlier one for the same country. Example: rules g1 {X, Y} then g2 {Y}, with
     * issue country Y and detected country X, map Y to g2 and X to g1, besides the fixed entry.
     */
    private Map<String, String> buildCountryMap(List<CountryGroup> countryRules, GrsBaseInfo grsBaseInfo,
                                                String detectedCountry) {
        Map<String, String> defaultValues = new ConcurrentHashMap<>(16);
        defaultValues.put(StringTable.get(344), StringTable.get(345));
        for (CountryGroup ruleItem : countryRules) {
            if (ruleItem.getCountries().contains(grsBaseInfo.getIssueCountry())) {
                // Rule matched.
                defaultValues.put(grsBaseInfo.getIssueCountry(), ruleItem.getId());
            }

            if (ruleItem.getCountries().contains(grsBaseInfo.getRegCountry())) {
                // Rule matched.
                defaultValues.put(grsBaseInfo.getRegCountry(), ruleItem.getId());
            }

            if (ruleItem.getCountries().contains(grsBaseInfo.getSerCountry())) {
                // Rule matched.
                defaultValues.put(grsBaseInfo.getSerCountry(), ruleItem.getId());
            }

            if (ruleItem.getCountries().contains(detectedCountry)) {
                // Rule matched.
                Logger.v(StringTable.get(346), StringTable.get(347));
                defaultValues.put(detectedCountry, ruleItem.getId());
            }
        }
        return (defaultValues);
    }

    /**
     * Returns 0 when the asset passes resolveWithFallback and -1 otherwise.
     */
    private int tryLoadRaw(String fileName, Context context) {
        String rawConfig = AssetFileUtils.readAssetFile(fileName, context);
        if (this.resolveWithFallback(rawConfig) == 0) {
            Logger.i(StringTable.get(348), StringTable.get(349), fileName);
            return 0;
        }
        return -1;
    }

    /**
     * Chains the subclass steps and returns the first non-zero result: queryConfig only in JSON
     * mode, then queryCache, then queryNetwork. Empty input gives -1 before any step runs.
     */
    private int resolveWithFallback(String rawConfig) {
        int result;

        if (TextUtils.isEmpty(rawConfig)) {
            return -1;
        }

        if (this.jsonMode) {
            result = this.queryConfig(rawConfig);
            if (result != 0) {
                return result;
            }
        }

        result = this.queryCache(rawConfig);
        if (result != 0) {
            return result;
        }

        result = this.queryNetwork(rawConfig);
        if (result != 0) {
            return result;
        }

        return 0;
    }

    /**
     * The asset name is prefixed with the brand directory path from GrsApp.
     */
    public int loadByBrand(String assetName, Context context) {
        int res = -1;

        String fileName = GrsApp.getInstance().getBrand(StringTable.get(350)) + assetName;
        if (this.tryLoadRaw(fileName, context) == 0) {
            res = 0;
        }

        return res;
    }

    public abstract int queryCache(String data);

    /**
     * In JSON mode the top-level country rules are parsed only while none are held, so once one
     * file yields rules, later files do not replace them. A failure there returns before the
     * service list is read.
     */
    private int resolveLocalFirst(String config) {
        int parseResult = -1;

        if (TextUtils.isEmpty(config)) {
            return (parseResult);
        }

        if (this.jsonMode && (this.countryRules == null || this.countryRules.isEmpty())) {
            parseResult = this.parseJsonConfig(config);
            if (parseResult != 0) {
                return parseResult;
            }
        }

        // Parse service-specific information.
        parseResult = parseRootJson(config);
        return parseResult;
    }

    /**
     * A null map from getValues gives null, whatever the cause; a missing key also gives null.
     */
    public String getValue(Context context, RequestCache cache, GrsBaseInfo grsBaseInfo, String serviceName,
                           String key, boolean bRoute) {
        Map<String, String> values = this.getValues(context, cache, grsBaseInfo, serviceName, bRoute);
        if (values == null) {
            Logger.w(StringTable.get(351), StringTable.get(352), serviceName);
            return null;
        }
        return values.get(key);
    }

    /**
     * Each group needs an id, a name and a description, and a missing one throws JSONException,
     * which turns the whole result into an empty list. The country array is read from the primary
     * key, else the fallback key, and each entry is cast to String.
     */
    public List<CountryGroup> parseCountryRules(JSONArray countries) {
        final String FALLBACK_KEY = StringTable.get(353);
        final String PRIMARY_KEY = StringTable.get(354);
        final String TAG = StringTable.get(355);

        if (countries == null || countries.length() == 0) {
            return new ArrayList<>();
        }

        try {
            List<CountryGroup> countryRules = new ArrayList<>(16);

            for (int idxCountry = 0; idxCountry < countries.length(); idxCountry++) {
                JSONObject countryItem = countries.getJSONObject(idxCountry);
                CountryGroup countryRuleItem = new CountryGroup();
                countryRuleItem.setId(countryItem.getString(StringTable.get(356)));
                countryRuleItem.setName(countryItem.getString(StringTable.get(357)));
                countryRuleItem.setDescription(countryItem.getString(StringTable.get(358)));
                JSONArray ruleCountries = null;
                if (countryItem.has(PRIMARY_KEY)) {
                    ruleCountries = countryItem.getJSONArray(PRIMARY_KEY);
                } else if (countryItem.has(FALLBACK_KEY)) {
                    ruleCountries = countryItem.getJSONArray(FALLBACK_KEY);
                } else {
                    Logger.w(TAG, StringTable.get(359));
                }

                Set<String> ruleCountry = new HashSet<>(16);

                if (ruleCountries == null || ruleCountries.length() == 0) {
                    return new ArrayList<>();
                }

                for (int idxRuleCountry = 0; idxRuleCountry < ruleCountries.length(); idxRuleCountry++) {
                    ruleCountry.add((String) ruleCountries.get(idxRuleCountry));
                }

                countryRuleItem.setCountries(ruleCountry);
                countryRules.add(countryRuleItem);
            }

            return countryRules;
        } catch (JSONException e) {
            Logger.w(TAG, StringTable.get(360), StringUtils.anonymizeMessage(e.getMessage()));
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when no model is loaded, the service is unknown or no country can be resolved
     * for it. A service with its own country groups maps the country through buildCountryMap,
     * which also counts the detected country. Otherwise the shared defaultValues map is used, so a
     * service without groups depends on applyCountryRules having run.
     */
    public Map<String, String> getValues(Context context, RequestCache cache, GrsBaseInfo grsBaseInfo,
                                         String serviceName, boolean bRoute) {
        final String TAG = StringTable.get(361);

        if (this.localModel == null) {
            Logger.w(TAG, StringTable.get(362));
            return null;
        }

        ServiceModel service = this.localModel.getService(serviceName);
        if (service == null) {
            Logger.w(TAG, StringTable.get(363), serviceName);
            return null;
        }

        String country = CountryResolver.getCountry(context, cache, service.getName(), grsBaseInfo, bRoute);
        if (country == null) {
            Logger.w(TAG, StringTable.get(364), service.getName());
            return null;
        }

        List<CountryGroup> rules = service.getCountryGroups();
        Map<String, String> countryKeys = defaultValues;
        if (rules != null && rules.size() != 0) {
            countryKeys = this.buildCountryMap(rules, grsBaseInfo, country);
        }

        // The country's group id picks the address group; no such group gives null.
        AddressGroup addressGroup = service.getAddressGroup(countryKeys.get(country));
        if (addressGroup == null) {
            return null;
        }
        return addressGroup.getAddresses();
    }

    /**
     * Acts only when a model exists: it resets the model and sets loaded, which makes the next
     * empty lookup in GrsLocalResolver rebuild the parser.
     */
    public void loadLocal() {
        if (this.localModel != null) {
            this.localModel.reset();
            this.loaded = true;
        }
    }

    public abstract int queryConfig(String config);

    public LocalConfigModel getLocalModel() {
        return this.localModel;
    }

    /**
     * Reads each listed name that matches the pattern as an asset under the brand directory.
     * Success or failure is only logged, so one bad file does not stop the rest.
     */
    public void loadServiceList(Context context, List<String> serviceNames) {
        if (serviceNames != null && serviceNames.size() > 0) {
            for (String serviceName : serviceNames) {
                if (Pattern.matches(StringTable.get(365), serviceName)) {
                    String rawConfig = AssetFileUtils.readAssetFile(
                            GrsApp.getInstance().getBrand(StringTable.get(366)) + serviceName, context);
                    if (this.resolveLocalFirst(rawConfig) == 0) {
                        Logger.i(StringTable.get(367), StringTable.get(368), serviceName);
                    } else {
                        Logger.i(StringTable.get(367), StringTable.get(369), serviceName);
                    }
                }
            }
        }
    }

    /**
     * Services already seen are skipped before jsonMode is checked, so outside JSON mode names are
     * recorded but nothing is added to the model. A JSONException propagates, and services parsed
     * before it stay in the model and in seenServices.
     */
    public void parseServices(JSONArray services) throws JSONException {
        if (services == null || services.length() == 0) {
            return;
        }

        for (int idxService = 0; idxService < services.length(); idxService++) {
            JSONObject serviceElem = services.getJSONObject(idxService);
            ServiceModel model = new ServiceModel();
            String serviceName = serviceElem.getString(StringTable.get(372));
            model.setName(serviceName);

            if (this.seenServices.contains(serviceName)) {
                continue;
            }

            this.seenServices.add(serviceName);

            if (!this.jsonMode) {
                continue;
            }

            model.setRouting(serviceElem.getString(StringTable.get(373)));

            JSONArray serviceList = serviceElem.getJSONArray(StringTable.get(374));
            for (int idxServiceLabel = 0; idxServiceLabel < serviceList.length(); idxServiceLabel++) {
                JSONObject serviceLabelElem = (JSONObject) serviceList.get(idxServiceLabel);
                AddressGroup destServiceItem = new AddressGroup();

                final String PRIMARY_KEY = StringTable.get(376);
                String groupId;
                // The group id comes from the primary key, else the fallback key, else a fixed
                // default id.
                if (serviceLabelElem.has(PRIMARY_KEY)) {
                    groupId = serviceLabelElem.getString(PRIMARY_KEY);
                } else if (serviceLabelElem.has(StringTable.get(377))) {
                    groupId = serviceLabelElem.getString(StringTable.get(377));
                } else {
                    Logger.v(StringTable.get(375), StringTable.get(378), serviceName);
                    groupId = StringTable.get(379);
                }
                destServiceItem.setGroupId(groupId);

                JSONObject serviceItemElem = serviceLabelElem.getJSONObject(StringTable.get(380));
                ConcurrentHashMap<String, String> destParamInServiceItem = new ConcurrentHashMap<String, String>(16);
                // Entries with an empty key or value are left out of the address map; each value
                // is read as a string.
                for (Iterator<String> iterator = serviceItemElem.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    String value = serviceItemElem.getString(key);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        destParamInServiceItem.put(key, serviceItemElem.getString(key));
                    }
                }

                destServiceItem.setAddresses(destParamInServiceItem);
                model.addAddressGroup(destServiceItem.getGroupId(), destServiceItem);
            }
            // Country groups stay null when neither key is present, which makes getValues use
            // defaultValues for this service.
            List<CountryGroup> groups = null;
            if (serviceElem.has(StringTable.get(381))) {
                groups = this.parseCountryRules(
                        serviceElem.getJSONArray(StringTable.get(381)));
            } else if (serviceElem.has(StringTable.get(382))) {
                groups = this.parseCountryRules(
                        serviceElem.getJSONArray(StringTable.get(382)));
            } else {
                Logger.i(StringTable.get(375), StringTable.get(383));
            }
            model.setCountryGroups(groups);
            // The model is created when the first service is added.
            if (this.localModel == null) {
                this.localModel = new LocalConfigModel();
            }

            this.localModel.addService(serviceName, model);
        }
    }

    /**
     * countryRules is reset to an empty list before parsing, so a failed parse leaves it empty,
     * not null, and resolveLocalFirst tries again on the next file. Returns 0 even when the array
     * held no usable rules.
     */
    public int parseJsonConfig(String json) {
        final String FALLBACK_KEY = StringTable.get(384);
        final String PRIMARY_KEY = StringTable.get(385);

        final String TAG = StringTable.get(386);

        this.countryRules = new ArrayList<>(16);

        try {
            JSONObject localConfig = new JSONObject(json);
            JSONArray rules = null;
            if (localConfig.has(PRIMARY_KEY)) {
                rules = localConfig.getJSONArray(PRIMARY_KEY);
            } else if (localConfig.has(FALLBACK_KEY)) {
                rules = localConfig.getJSONArray(FALLBACK_KEY);
            } else {
                Logger.e(TAG, StringTable.get(387));
            }
            if (rules == null) {
                return -1;
            }
            countryRules.addAll(this.parseCountryRules(rules));
            return 0;
        } catch (JSONException e) {
            Logger.w(TAG, StringTable.get(388), StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
    }

    public Set<String> getServiceSet() {
        return this.seenServices;
    }

    /**
     * Parses the service array under a fixed root key; any JSON error, including a missing key,
     * gives -1.
     */
    public int parseRootJson(String json) {
        try {
            JSONObject root = new JSONObject(json);
            parseServices(root.getJSONArray(StringTable.get(389)));
            return 0;
        } catch (JSONException e) {
            Logger.w(StringTable.get(390), StringTable.get(391),
                    StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public abstract int queryNetwork(String data);

    /**
     * Only the issue, registration and service countries are mapped here, not a detected one, and
     * a later rule wins for a shared country. Because countryRules is cleared afterwards, a second
     * call only re-adds the fixed entry.
     */
    public void applyCountryRules(GrsBaseInfo grsBaseInfo) {
        this.defaultValues.put(StringTable.get(370), StringTable.get(371));

        if (this.countryRules != null && !this.countryRules.isEmpty()) {
            for (CountryGroup ruleItem : this.countryRules) {
                if (ruleItem.getCountries().contains(grsBaseInfo.getIssueCountry())) {
                    // Rule matched.
                    this.defaultValues.put(grsBaseInfo.getIssueCountry(), ruleItem.getId());
                }

                if (ruleItem.getCountries().contains(grsBaseInfo.getRegCountry())) {
                    // Rule matched.
                    this.defaultValues.put(grsBaseInfo.getRegCountry(), ruleItem.getId());
                }

                if (ruleItem.getCountries().contains(grsBaseInfo.getSerCountry())) {
                    // Rule matched.
                    this.defaultValues.put(grsBaseInfo.getSerCountry(), ruleItem.getId());
                }
            }
            this.countryRules = null;
        }
    }

    public boolean isReady() {
        return this.ready;
    }
}
