/*
 * Maps one entry of SignInBean's replenishSignConfig list: a gift name, count and icon, plus an
 * index, a price and a price text, all held as strings.
 */
package com.velvifen.commonlibrary.network.bean.dialog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so an instance can be written with Java serialization
 * as it stands.
 */
public class ReplenishSignConfig implements Serializable {

    @SerializedName("giftName")
    String giftName;
    @SerializedName("giftNum")
    String giftNum;
    @SerializedName("giftIcon")
    String giftIcon;
    /**
     * index is a string here while SignInBean.index is an int, so comparing the two needs a
     * conversion.
     */
    @SerializedName("index")
    String index;
    /**
     * price and priceText are stored apart, so setting one does not update the other.
     */
    @SerializedName("price")
    String price;
    @SerializedName("priceText")
    String priceText;

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getIndex() {
        return index;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }
}
