/*
 * Holds price, level, cash, balance and gift ints plus a nested PriceInfoBean carrying its own
 * balance, cash and gift. toString prints the top-level values together with the nested bean's own
 * toString output.
 */
package com.velvifen.commonlibrary.network.bean;

public class ImChatSpeedBean {
    private int price;
    private PriceInfoBean  priceInfo;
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

    public int getGift() {
        return gift;
    }

    public int getLevel() {
        return level;
    }

    public int getPrice() {
        return price;
    }


    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCash(int cash) {
        this.cash = cash;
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

    @Override
    public String toString() {
        // String concatenation calls priceInfo.toString() when the field is set, so the output
        // nests "PriceInfoBean{...}". A null priceInfo prints as "priceInfo=null" without
        // throwing.
        return "ImChatSpeedBean{" +
                "price=" + price +
                ", priceInfo=" + priceInfo +
                ", level=" + level +
                ", cash=" + cash +
                ", balance=" + balance +
                ", gift=" + gift +
                '}';
    }

    /**
     * Static nested, holding the same three money fields as the outer bean but stored separately.
     */
    public static class PriceInfoBean{
        private int balance;
        private int cash;
        private int gift;

        public int getBalance() {
            return balance;
        }

        public int getCash() {
            return cash;
        }

        public int getGift() {
            return gift;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public void setGift(int gift) {
            this.gift = gift;
        }

        @Override
        public String toString() {
            // Prints cash before balance, an order different from the field declarations.
            return "PriceInfoBean{" +
                    "cash=" + cash +
                    ", balance=" + balance +
                    ", gift=" + gift +
                    '}';
        }
    }
}
