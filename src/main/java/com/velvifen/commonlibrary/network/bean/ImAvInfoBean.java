/*
 * Carries the data for an audio or video session with one user: target id, age and gender, price
 * text and numbers, a free flag, the line, hang-up text and balance figures, plus a nested
 * CheckFace setting. Two methods derive values: isSupportAgora tests the line string, and getMsg
 * replaces a null message with an empty string. toString prints only the pricing and balance side
 * of the bean.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;

public class ImAvInfoBean implements Serializable {
    private String targetId;//聊天对象的用户ID
    private String age;
    private String gender; // 聊天对象的性别
    private String priceStr; // 展示的价格文本
    private boolean isFree; // 是否是免费的
    private String line; // 音视频线路

    private String hangup_msg; // 挂断提示文案
    private int level;
    private int cash;
    private int gift;
    private int price;
    private int balance;
    private CheckFace checkFace;
    private String msg;



    /**
     * True only for the exact, case-sensitive value "agora". A null or differently cased line,
     * e.g. "Agora", gives false.
     */
    public boolean isSupportAgora(){
        return "agora".equals(line);
    }

    public String getAge() {
        return age;
    }

    public int getBalance() {
        return balance;
    }

    public int getCash() {
        return cash;
    }

    public CheckFace getCheckFace() {
        return checkFace;
    }

    public String getGender() {
        return gender;
    }

    public int getGift() {
        return gift;
    }

    public String getHangup_msg() {
        return hangup_msg;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Never returns null: a missing msg becomes "", so callers can use it without a null check,
     * though the field itself may still be null.
     */
    public String getMsg() {
        return msg==null?"":msg;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setCheckFace(CheckFace checkFace) {
        this.checkFace = checkFace;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setHangup_msg(String hangup_msg) {
        this.hangup_msg = hangup_msg;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public String toString() {
        // Lists price, gender, priceStr, level, cash, balance, gift and hangup_msg. It leaves out
        // targetId, age, isFree, line, checkFace and msg, and null strings print as 'null'.
        return "ImAvInfoBean{" +
                "price=" + price +
                ", gender='" + gender + '\'' +
                ", priceStr='" + priceStr + '\'' +
                ", level=" + level +
                ", cash=" + cash +
                ", balance=" + balance +
                ", gift=" + gift +
                ", hangup_msg='" + hangup_msg + '\'' +
                '}';
    }

    /**
     * Static nested and Serializable, so ImAvInfoBean stays serializable when checkFace is set.
     */
    public static class CheckFace implements Serializable {

        /**
         * Both intervals are plain ints, and this class does not define their unit.
         */
        private int collectInterval;
        private String type;
        private int uploadInterval;

        public int getCollectInterval() {
            return collectInterval;
        }

        public String getType() {
            return type;
        }

        public int getUploadInterval() {
            return uploadInterval;
        }

        public void setCollectInterval(int collectInterval) {
            this.collectInterval = collectInterval;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUploadInterval(int uploadInterval) {
            this.uploadInterval = uploadInterval;
        }
    }
}
