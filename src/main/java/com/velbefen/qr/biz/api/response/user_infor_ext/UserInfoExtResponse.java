/*
 * Wraps a UserInfoExt under the JSON key "Response" on top of DefaultResponse; a reply without
 * that key leaves the field null.
 */
package com.velbefen.qr.biz.api.response.user_infor_ext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class UserInfoExtResponse extends DefaultResponse {
    @Expose
    @SerializedName("Response")
    private UserInfoExt userInfoExt;

    public UserInfoExt getUserInfoExt() {
        return userInfoExt;
    }

    public void setUserInfoExt(UserInfoExt userInfoExt) {
        this.userInfoExt = userInfoExt;
    }
}
