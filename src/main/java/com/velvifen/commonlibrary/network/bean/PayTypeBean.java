/*
 * Describes the offered payment options: a wxAppId plus a list of Bean entries, each with a
 * payType and related mini-program fields bound by Gson through SerializedName. results starts as
 * an empty ArrayList and stays non-null until setResults or parsing assigns something else.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayTypeBean {

    @SerializedName("wxAppId")
    public String wxAppId;
    @SerializedName("results")
    public List<Bean> results = new ArrayList<Bean>();

    public List<Bean> getResults() {
        return results;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setResults(List<Bean> results) {
        this.results = results;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public static class Bean {
        /**
         * Each string here is nullable, and nothing checks that miniOpenId and miniPath are set
         * together.
         */
        @SerializedName("payType")
        private String payType;
        @SerializedName("miniOpenId")
        private String miniOpenId;
        @SerializedName("miniPath")
        private String miniPath;
        @SerializedName("identify")
        private String identify;
        /**
         * knock_enabled has no SerializedName, so under Gson's default naming it binds to the key
         * "knock_enabled"; it stays false when that key is missing.
         */
        private boolean knock_enabled;

        public String getIdentify() {
            return identify;
        }

        public String getMiniOpenId() {
            return miniOpenId;
        }

        public String getMiniPath() {
            return miniPath;
        }

        public String getPayType() {
            return payType;
        }

        public boolean isKnock_enabled() {
            return knock_enabled;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }

        public void setKnock_enabled(boolean knock_enabled) {
            this.knock_enabled = knock_enabled;
        }

        public void setMiniOpenId(String miniOpenId) {
            this.miniOpenId = miniOpenId;
        }

        public void setMiniPath(String miniPath) {
            this.miniPath = miniPath;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
