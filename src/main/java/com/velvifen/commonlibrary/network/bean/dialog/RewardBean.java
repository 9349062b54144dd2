package com.velvifen.commonlibrary.network.bean.dialog;

import com.google.gson.annotations.SerializedName;

/**
 * One reward of a sign-in day.
 */
public class RewardBean {

    @SerializedName("icon")
    public String icon;

    public String getIcon() {
        return icon;
    }
}
