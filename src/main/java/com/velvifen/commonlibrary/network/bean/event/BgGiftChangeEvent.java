/*
 * Carries one backpack gift change as a list position, gift id and gift count, all set once in the
 * constructor and only read afterwards.
 */
package com.velvifen.commonlibrary.network.bean.event;

/**
 * <pre>
 *  desc: 背包赠送礼物逻辑
 * </pre>
 */

public class BgGiftChangeEvent {
    private int position;
    private int giftId;
    private int giftNum;

    public BgGiftChangeEvent(int position, int giftId, int giftNum) {
        this.position = position;
        this.giftId = giftId;
        this.giftNum = giftNum;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getPosition() {
        return position;
    }
}
