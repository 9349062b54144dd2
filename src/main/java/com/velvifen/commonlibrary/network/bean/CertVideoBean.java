/*
 * Holds example image and video URLs with a status and a tips string, each bound by Gson to the
 * JSON key of the same name.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

public class CertVideoBean {

    @SerializedName("exampleImgUrl")
    public String exampleImgUrl;
    @SerializedName("exampleVideoUrl")
    public String exampleVideoUrl;
    /**
     * Primitive int, so a missing status key leaves it at zero rather than null.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("tips")
    public String tips;

    /**
     * Plain accessors mirror the public fields, so callers may use either form.
     */
    public String getExampleImgUrl() {
        return exampleImgUrl;
    }

    public String getExampleVideoUrl() {
        return exampleVideoUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public void setExampleImgUrl(String exampleImgUrl) {
        this.exampleImgUrl = exampleImgUrl;
    }

    public void setExampleVideoUrl(String exampleVideoUrl) {
        this.exampleVideoUrl = exampleVideoUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
