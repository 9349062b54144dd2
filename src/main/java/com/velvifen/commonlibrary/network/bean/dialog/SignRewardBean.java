/*
 * Maps a JSON object into content text, a gift name, count and icon, a type string and a list of
 * RewardBean entries, each with a plain getter and setter.
 */
package com.velvifen.commonlibrary.network.bean.dialog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignRewardBean {

    @SerializedName("content")
    public String content;
    @SerializedName("giftName")
    public String giftName;
    /**
     * giftNum is an int here but a string in RegisterNewUserBean.Reward, ReplenishSignConfig and
     * SignInBean.Reward, so the same key is read as a different type in each.
     */
    @SerializedName("giftNum")
    public int giftNum;
    @SerializedName("icon")
    public String icon;
    /**
     * Unlike the other fields, rewards is package-private; outside this package it is reached only
     * through getRewards and setRewards.
     */
    @SerializedName("rewards")
    List<RewardBean> rewards;
    @SerializedName("type")
    public String type;

    public String getContent() {
        return content;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getIcon() {
        return icon;
    }

    public List<RewardBean> getRewards() {
        return rewards;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRewards(List<RewardBean> rewards) {
        this.rewards = rewards;
    }

    public void setType(String type) {
        this.type = type;
    }
}
