/*
 * Carries an unread count; the constructor's source argument becomes unreadNum.
 */
package com.velvifen.commonlibrary.network.bean;

public class UnreadBean {
    public int unreadNum;

    public UnreadBean(int source) {
        this.unreadNum = source;
    }
}
