/*
 * Result holding balance, cash, price and tips, plus a nested PriceInfoDTO with its own cash
 * value. The numeric fields are boxed Integer, so an unset value is null rather than zero, and
 * unboxing a null into an int throws NullPointerException.
 */
package com.velvifen.commonlibrary.network.bean;

public class GiveStoreResultBean {

    private Integer balance;
    private Integer cash;
    private Integer price;
    private PriceInfoDTO priceInfo;
    private String tips;

    public Integer getBalance() {
        return balance;
    }

    public Integer getCash() {
        return cash;
    }

    public Integer getPrice() {
        return price;
    }

    public PriceInfoDTO getPriceInfo() {
        return priceInfo;
    }

    public String getTips() {
        return tips;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setCash(Integer cash) {
        this.cash = cash;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPriceInfo(PriceInfoDTO priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Carries a cash value separate from the outer cash field; nothing here links the two.
     */
    public static class PriceInfoDTO {

        private Integer cash;

        public Integer getCash() {
            return cash;
        }

        public void setCash(Integer cash) {
            this.cash = cash;
        }
    }
}
