/*
 * Maps the same expired_time, type and data keys as DialogBean, but types data as
 * VersionUpdateBean, so Gson builds that class directly instead of a generic map.
 */
package com.velvifen.commonlibrary.network.bean.dialog;

import com.google.gson.annotations.SerializedName;

public class VersionUpdateBean2 {
    @SerializedName("expired_time")
    public int expiredTime;
    @SerializedName("type")
    public String type;
    /**
     * Null when the data key is absent.
     */
    @SerializedName("data")
    public VersionUpdateBean data;

    public VersionUpdateBean getData() {
        return data;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public String getType() {
        return type;
    }

    public void setData(VersionUpdateBean data) {
        this.data = data;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
