/*
 * Wraps one mutable offset value, set at construction.
 */
package com.velvifen.commonlibrary.network.bean;

public class RefreshOffsetBean {
    public int offset = 0;

    public RefreshOffsetBean(int offset) {
        this.offset = offset;
    }

}
