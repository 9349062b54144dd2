/*
 * Holds one entry with a name, int amounts for cash, giving and money, and gift as a string. Each
 * is read and written without checks.
 */
package com.velvifen.commonlibrary.network.bean;

public class WallSortBean {
    private int cash;
    /**
     * gift is a String while the other amounts are ints, so numeric use of gift needs parsing.
     */
    private String gift;
    private int giving;
    private int money;
    private String name;

    public int getCash() {
        return cash;
    }

    public String getGift() {
        return gift;
    }

    public int getGiving() {
        return giving;
    }

    public int getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public void setGiving(int giving) {
        this.giving = giving;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }
}
