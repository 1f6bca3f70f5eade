/*
 * Outer envelope for a Pac payload: Gson reads the object under the JSON key Response into pac,
 * beside the fields DefaultResponse maps.
 */
package com.velbefen.qr.biz.api.response.pac;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class PacResponse extends DefaultResponse {

    @SerializedName("Response")
    @Expose
    private Pac pac;

    public Pac getPac() {
        return pac;
    }

    public void setPac(Pac pac) {
        this.pac = pac;
    }
}
