/*
 * One error entry pairing an errCode with its msg text; with no annotations, Gson matches these
 * fields by their Java names under its default naming.
 */
package com.velbefen.qr.biz.api.response.message_server;

public class ErrorMsgId {


        private String errCode;
        private String msg;

        public String geterrCode() {
            return errCode;
        }

        public String getmsg() {
            return msg;
        }

        public void seterrCode(String errCode) {
            this.errCode = errCode;
        }

        public void setmsg(String msg) {
            this.msg =msg;
        }

    }
