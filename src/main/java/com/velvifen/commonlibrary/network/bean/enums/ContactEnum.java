/*
 * Maps each relationship kind to a fixed integer code, from -1 for unknow up to 2 for friend.
 */
package com.velvifen.commonlibrary.network.bean.enums;

/**
 * @introduce 关系枚举
 */
public enum ContactEnum {
    unknow(-1), focus(0), fans(1), friend(2);
    private int type;

    ContactEnum(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
