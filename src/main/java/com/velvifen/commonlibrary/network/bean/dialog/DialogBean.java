/*
 * Maps a JSON object by its Gson names into expired_time, type and an untyped data payload.
 */
package com.velvifen.commonlibrary.network.bean.dialog;

import com.google.gson.annotations.SerializedName;

public class DialogBean {
    @SerializedName("expired_time")
    public int expiredTime;
    @SerializedName("type")
    public String type;
    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings, numbers or booleans;
     * callers check the runtime type before casting.
     */
    @SerializedName("data")
    public Object data;

    public Object getData() {
        return data;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public String getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
