/*
 * Pairs a numeric code with a message; both are set at construction and stay public and mutable.
 */
package com.velvifen.commonlibrary.network.bean;

public class RtcBalanceBean {
    public String msg;
    public int code;

    public RtcBalanceBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
