/*
 * Holds the payload of a reply whose sequence value arrives under the JSON key Pac_Seq, on top of
 * the fields ExtendedResponse carries.
 */
package com.velbefen.qr.biz.api.response.pac;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class Pac extends ExtendedResponse {

    @SerializedName("Pac_Seq")
    @Expose
    private String pacSeq;

    public String getPacSeq() {
        return pacSeq;
    }

    public void setPacSeq(String pacSeq) {
        this.pacSeq = pacSeq;
    }
}
