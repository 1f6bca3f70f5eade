/*
 * Quick-login payload: the ProfileDetails JSON object is nested here beside ExtendedResponse's
 * fields, with a boolean flag kept alongside.
 */
package com.velbefen.qr.biz.api.response.quick_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class QuickLoginBody extends ExtendedResponse {

    @Expose
    @SerializedName("ProfileDetails")
    private ProfileDetails profileDetails;

    private boolean isSigValError;


    public ProfileDetails getProfileDetails() {
        return profileDetails;
    }

    public boolean isSigValError() {
        return isSigValError;
    }

    public void setProfileDetails(ProfileDetails profileDetails) {
        this.profileDetails = profileDetails;
    }

    public void setSigValError(boolean sigValError) {
        isSigValError = sigValError;
    }
}
