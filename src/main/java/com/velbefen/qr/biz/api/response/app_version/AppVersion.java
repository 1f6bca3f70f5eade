/*
 * Carries the result of a version check: a message, an update URL and a verification flag. The two
 * string getters never hand back the stored value when it is null or, once trimmed, equals a given
 * string-table entry; in those cases they return a second table entry instead.
 */
package com.velbefen.qr.biz.api.response.app_version;

import stringres.StringTable;

public class AppVersion {

    private String message;
    private String updateUrl;
    /**
     * Starts false, so it stays false unless the reply or setVerfication sets it.
     */
    private boolean verification = false;

    public String getMessage() {
        // Only the comparison uses the trimmed text; a value that passes is returned with its
        // original spacing.
        if (message != null && !message.trim().equals(StringTable.getString(928))) return message;
        return StringTable.getString(929);
    }

    public String getUpdateUrl() {
        // Same rule as getMessage: null or a trimmed match with entry 930 gives entry 931.
        if (updateUrl != null && !updateUrl.trim().equals(StringTable.getString(930))) return updateUrl;
        return StringTable.getString(931);
    }

    public boolean getVerification() {
        return verification;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVerfication(boolean verification) {
        this.verification = verification;
    }
}
