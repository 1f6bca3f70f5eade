/*
 * Wraps an error-message reply: the "Response" JSON object becomes an ErrorMsg next to the
 * inherited DefaultResponse fields, and getErrorMsg returns null when that key is absent.
 */
package com.velbefen.qr.biz.api.response.message_server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class ErrorMsgsResponse extends DefaultResponse {
    @SerializedName("Response")
    @Expose
    private ErrorMsg errmsg;

        public ErrorMsg getErrorMsg() {
            return errmsg;
        }

        public void setErrorMsg(ErrorMsg errMsgList) {
            this.errmsg = errMsgList;
        }

    }
