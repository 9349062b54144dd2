/*
 * Pairs two URL strings, finalUrl and signURL, with plain accessors; nothing links, validates or
 * derives one from the other.
 */
package com.velvifen.commonlibrary.network.bean;

public class UploadParamsBean {
    private String finalUrl;
    private String signURL;

    public String getFinalUrl() {
        return finalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public String getSignURL() {
        return signURL;
    }

    public void setSignURL(String signURL) {
        this.signURL = signURL;
    }
}
