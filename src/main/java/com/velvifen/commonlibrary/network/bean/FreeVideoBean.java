/*
 * Pairs a boolean flag with a gift id string, both public and set by the constructor.
 */
package com.velvifen.commonlibrary.network.bean;

public class FreeVideoBean  {

    public boolean  isFreeVideoEnter;
    public   String  giftId;

    public FreeVideoBean(boolean isFreeVideoEnter, String giftId) {
        this.isFreeVideoEnter = isFreeVideoEnter;
        this.giftId = giftId;
    }
}
