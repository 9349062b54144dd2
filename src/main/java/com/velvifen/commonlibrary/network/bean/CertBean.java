/*
 * Pairs an integer status with a tips string, both read by Gson under the JSON keys status and
 * tips. The fields are public and also have getters and setters.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

public class CertBean {

    @SerializedName("status")
    public int status;
    @SerializedName("tips")
    public String tips;

    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
