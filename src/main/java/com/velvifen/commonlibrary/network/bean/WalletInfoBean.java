/*
 * Holds wallet data as plain mutable fields: a PayGoodsInfoBean with two coin texts, a list of
 * SettingsBean entries and a WalletBean. Each of these is read and replaced through a getter and
 * setter that add no checks or logic. SettingsBean alone is Serializable, so its entries can go
 * through Java serialization even though the outer class cannot.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WalletInfoBean {
    private PayGoodsInfoBean pay_goods_info;
    /**
     * Starts as an empty list, so getSettings returns a non-null list until setSettings stores
     * null. The accessors say settings but the field is lists, so any mapper that binds by field
     * name sees lists.
     */
    private List<SettingsBean> lists = new ArrayList<>();
    private WalletBean wallet;

    /**
     * Both coin values are held as text, so a numeric comparison between them needs parsing first.
     */
    public static class PayGoodsInfoBean {
        private String goods_coin;
        private String not_enough_coin;

        public String getGoods_coin() {
            return goods_coin;
        }

        public String getNot_enough_coin() {
            return not_enough_coin;
        }

        public void setGoods_coin(String goods_coin) {
            this.goods_coin = goods_coin;
        }

        public void setNot_enough_coin(String not_enough_coin) {
            this.not_enough_coin = not_enough_coin;
        }
    }

    /**
     * money, price and cash are strings while giving is an int, so only giving can be used in
     * arithmetic without parsing.
     */
    public static class SettingsBean implements Serializable {
        private String name;
        private String money;
        private String tip;
        private String price;
        private String cash;
        private int giving;
        /**
         * isSelected and hot are public and also have accessors, so they can be changed either
         * way; setSelected writes the same field that isSelected() reads.
         */
        public boolean isSelected;
        public int hot;

        public String getCash() {
            return cash;
        }

        public int getGiving() {
            return giving;
        }

        public int getHot() {
            return hot;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getTip() {
            return tip;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setGiving(int giving) {
            this.giving = giving;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

    }

    public PayGoodsInfoBean getPay_goods_info() {
        return pay_goods_info;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this bean.
     */
    public List<SettingsBean> getSettings() {
        return lists;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setPay_goods_info(PayGoodsInfoBean pay_goods_info) {
        this.pay_goods_info = pay_goods_info;
    }

    /**
     * Replaces the list reference outright; passing null undoes the empty-list default.
     */
    public void setSettings(List<SettingsBean> lists) {
        this.lists = lists;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }
}
