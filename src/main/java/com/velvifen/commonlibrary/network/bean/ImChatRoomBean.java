/*
 * Holds chat-room state: balance, cash and gift numbers, blacklist, evaluate and kefu flags, level
 * progress values, audio and video price strings, an image-sending level, a target status, tips
 * and a ToBean with gender and uid. The accessors only copy fields. toString renders the bean as
 * JSON through fastjson.
 */
package com.velvifen.commonlibrary.network.bean;

import com.alibaba.fastjson.JSON;

public class ImChatRoomBean {
    private int balance;
    private boolean isBlacklist;
    private int cash;
    private boolean isEvaluate;
    private int gift;
    private boolean isKefu;
    private int level;


    /**
     * nextLevel and nextNum sit beside level and num. This class only stores them and derives
     * nothing from them.
     */
    private int nextLevel;
    private int nextNum;
    /**
     * An int, not a boolean, even though its getter is named isNonageFlag, so callers compare its
     * value rather than test it as true or false.
     */
    private int isNonageFlag;
    private int num;
    private String priceAudio;
    private String priceVideo;
    /**
     * Starts at 1, so a bean whose value is never set reports 1, not 0.
     */
    private int sendImageLevel=1;
    private int targetUserStatus;
    private String tips;
    private ToBean to;

    public int getBalance() {
        return this.balance;
    }

    public int getCash() {
        return this.cash;
    }

    public int getGift() {
        return this.gift;
    }

    public int getLevel() {
        return this.level;
    }

    public int getNextLevel() {
        return this.nextLevel;
    }

    public int getNextNum() {
        return this.nextNum;
    }

    public int getNum() {
        return this.num;
    }

    public String getPriceAudio() {
        return this.priceAudio;
    }

    public String getPriceVideo() {
        return this.priceVideo;
    }

    public int getSendImageLevel() {
        return this.sendImageLevel;
    }

    public int getTargetUserStatus() {
        return this.targetUserStatus;
    }

    public String getTips() {
        return this.tips;
    }

    public ToBean getTo() {
        return this.to;
    }

    public boolean isBlacklist() {
        return this.isBlacklist;
    }

    public boolean isEvaluate() {
        return this.isEvaluate;
    }

    public boolean isKefu() {
        return this.isKefu;
    }

    public int isNonageFlag() {
        return this.isNonageFlag;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBlacklist(boolean isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setKefu(boolean kefu) {
        isKefu = kefu;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNextNum(int nextNum) {
        this.nextNum = nextNum;
    }

    public void setNonageFlag(int nonageFlag) {
        isNonageFlag = nonageFlag;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPriceAudio(String priceAudio) {
        this.priceAudio = priceAudio;
    }

    public void setPriceVideo(String priceVideo) {
        this.priceVideo = priceVideo;
    }

    public void setSendImageLevel(int sendImageLevel) {
        this.sendImageLevel = sendImageLevel;
    }

    public void setTargetUserStatus(int targetUserStatus) {
        this.targetUserStatus = targetUserStatus;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTo(ToBean toValue) {
        this.to = toValue;
    }
    @Override
    public String toString() {
        // fastjson serializes the bean, including the nested ToBean, into a JSON object string
        // instead of the field-by-field text the other beans build by hand.
        return JSON.toJSONString(this);
    }

    /**
     * Static nested, so a ToBean can be built on its own and passed to setTo.
     */
    public static class ToBean {

        private String gender;
        /**
         * uid is an int here, matching uid in HomeUserListBean.Result.
         */
        private int uid;

        public String getGender() {
            return this.gender;
        }

        public int getUid() {
            return this.uid;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
