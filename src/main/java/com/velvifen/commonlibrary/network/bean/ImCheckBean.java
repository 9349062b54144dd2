/*
 * Plain holder for price, gender, priceStr, level, cash, balance and gift values. Every method
 * except toString only copies a field.
 */
package com.velvifen.commonlibrary.network.bean;

public class ImCheckBean {
    /**
     * Defaults to 0 when not set, like the other ints.
     */
    private int price;
    private String gender;
    /**
     * priceStr sits beside the int price, and no conversion between them happens here.
     */
    private String priceStr;
    private int level;
    private int cash;
    private int balance;
    private int gift;


    public int getBalance() {
        return balance;
    }

    public int getCash() {
        return cash;
    }

    public String getGender() {
        return gender;
    }

    public int getGift() {
        return gift;
    }

    public int getLevel() {
        return level;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    @Override
    public String toString() {
        // Prints all seven fields in a fixed order and quotes gender and priceStr, so a null
        // string shows as 'null' inside the quotes.
        return "ImCheckBean{" +
                "price=" + price +
                ", gender='" + gender + '\'' +
                ", priceStr='" + priceStr + '\'' +
                ", level=" + level +
                ", cash=" + cash +
                ", balance=" + balance +
                ", gift=" + gift +
                '}';
    }
}
