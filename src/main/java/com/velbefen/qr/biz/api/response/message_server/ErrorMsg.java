/*
 * Holds the list read from the "ErrorMessages" JSON array, each element an ErrorMsgId;
 * geterrormsgIdList and seterrormsgIdList only read or replace it, and the list is null when the
 * key is missing.
 */
package com.velbefen.qr.biz.api.response.message_server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorMsg {

        @SerializedName("ErrorMessages")
        @Expose
        private List<ErrorMsgId> errormsgIdList;

        public List<ErrorMsgId> geterrormsgIdList() {
            return errormsgIdList;
        }

        public void seterrormsgIdList(List<ErrorMsgId> errormsgIdList) {
            this.errormsgIdList = errormsgIdList;
        }

    }
