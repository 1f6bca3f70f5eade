/*
 * Holds the display name of one settings row; FragmentSettings builds two and names them.
 */
package com.velbefen.qr.biz.pbqr_settings;

public class FragmentSettingsItem {

    public String featureName;

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }
}
