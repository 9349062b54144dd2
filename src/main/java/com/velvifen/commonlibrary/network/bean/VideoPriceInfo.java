/*
 * Holds pricing and duration settings for video, each as a boxed value with a plain getter and
 * setter. There are no checks and no derived values.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.List;

public class VideoPriceInfo {

    private String desc;
    /**
     * Every field is a boxed type, so an unset value stays null instead of 0 or false. Assigning a
     * null getter result to an int, float or boolean throws NullPointerException, so check for
     * null first.
     */
    private Float duration;
    private Float durationH;
    private Float durationM;
    /**
     * minRewardPrice and maxRewardPrice are stored independently, and nothing here keeps the
     * minimum at or below the maximum.
     */
    private Integer maxRewardPrice;
    private Integer minRewardPrice;
    private Integer price;
    private Integer stepNum;
    private Integer uid;
    private Boolean videoCert;
    /**
     * The list is stored and returned by reference, so changes made through the returned list
     * reach this object.
     */
    private List<Integer> progressHourList;

    public String getDesc() {
        return desc;
    }

    public Float getDuration() {
        return duration;
    }

    public Float getDurationH() {
        return durationH;
    }

    public Float getDurationM() {
        return durationM;
    }

    public Integer getMaxRewardPrice() {
        return maxRewardPrice;
    }

    public Integer getMinRewardPrice() {
        return minRewardPrice;
    }

    public Integer getPrice() {
        return price;
    }

    public List<Integer> getProgressHourList() {
        return progressHourList;
    }

    public Integer getStepNum() {
        return stepNum;
    }

    public Integer getUid() {
        return uid;
    }

    public Boolean getVideoCert() {
        return videoCert;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public void setDurationH(Float durationH) {
        this.durationH = durationH;
    }

    public void setDurationM(Float durationM) {
        this.durationM = durationM;
    }

    public void setMaxRewardPrice(Integer maxRewardPrice) {
        this.maxRewardPrice = maxRewardPrice;
    }

    public void setMinRewardPrice(Integer minRewardPrice) {
        this.minRewardPrice = minRewardPrice;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setProgressHourList(List<Integer> progressHourList) {
        this.progressHourList = progressHourList;
    }

    public void setStepNum(Integer stepNum) {
        this.stepNum = stepNum;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setVideoCert(Boolean videoCert) {
        this.videoCert = videoCert;
    }
}
