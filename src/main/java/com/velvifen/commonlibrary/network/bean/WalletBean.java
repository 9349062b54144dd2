/*
 * Holds balance, cash and gift as strings, unlike the int fields of UserInfoBean.WalletBean, so
 * numeric use requires parsing and null handling.
 */
package com.velvifen.commonlibrary.network.bean;

public class WalletBean {

    private String balance;
    private String cash;
    private String gift;

    public String getBalance() {
        return balance;
    }

    public String getCash() {
        return cash;
    }

    public String getGift() {
        return gift;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }
}
