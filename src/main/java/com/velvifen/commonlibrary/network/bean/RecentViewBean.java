/*
 * Pairs a numeric code with a user id; both are set at construction and stay public and mutable.
 */
package com.velvifen.commonlibrary.network.bean;

public class RecentViewBean {
    public int code;
    public String userId;

    public RecentViewBean(int code, String userId) {
        this.code = code;
        this.userId = userId;
    }
}
