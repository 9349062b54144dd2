/*
 * Wraps one public int position, set by the constructor.
 */
package com.velvifen.commonlibrary.network.bean;

public class FloatPositionBean {
    public int   position;
    public FloatPositionBean(int position) {
        this.position = position;
    }
}
