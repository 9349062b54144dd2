/*
 * Deserialized WeChat pay order: the trade number plus a nested WxContent holding the fields of
 * the pay request.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat pay order: the trade number and the fields of the WeChat pay request.
 */
public class WxPayBean {

    private String out_trade_no;
    private WxContent wxContent;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public WxContent getWxContent() {
        return wxContent;
    }

    public static class WxContent {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a string exactly as sent; nothing here parses it as a number.
         */
        private String timestamp;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * Like every field here, it has only a getter and is filled by Gson from the response.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
