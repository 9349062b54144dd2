/*
 * Pairs a boolean flag with a gift id string, both public fields set by the constructor.
 */
package com.velvifen.commonlibrary.network.bean;

public class M2G {
    public boolean isFreeVideoEnter;
    public String giftId;

    public M2G(boolean isFreeVideoEnter, String giftId) {
        this.isFreeVideoEnter = isFreeVideoEnter;
        this.giftId = giftId;
    }
}
