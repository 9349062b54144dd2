/*
 * Wraps a single InfoBean that pairs two integer amounts with a text form of each, reached through
 * getInfo and setInfo.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;

public class WithDrawBean {

    /**
     * Null until setInfo is called, so getInfo can return null.
     */
    private InfoBean info;

    /**
     * balance goes with balance_money and gift with gift_money, but each value is stored
     * separately, so nothing keeps an int and its text in step. InfoBean is Serializable even
     * though the outer class is not.
     */
    public static class InfoBean implements Serializable {
        private int balance;
        private String balance_money;
        private int gift;
        private String gift_money;

        public int getBalance() {
            return balance;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public int getGift() {
            return gift;
        }

        public String getGift_money() {
            return gift_money;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setBalance_money(String balance_money) {
            this.balance_money = balance_money;
        }

        public void setGift(int gift) {
            this.gift = gift;
        }

        public void setGift_money(String gift_money) {
            this.gift_money = gift_money;
        }
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }
}
