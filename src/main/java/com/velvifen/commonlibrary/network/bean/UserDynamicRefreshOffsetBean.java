/*
 * Carries one int offset, taken from the constructor's source argument.
 */
package com.velvifen.commonlibrary.network.bean;

public class UserDynamicRefreshOffsetBean {
    public int offset = 0;
    public UserDynamicRefreshOffsetBean(int source) {
       this.offset = source;
    }
}
