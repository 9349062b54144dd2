/*
 * Carries one public string, set by the constructor and reassignable afterward.
 */
package com.velvifen.commonlibrary.network.bean;

public class WxEvent {

    public String str;

    public WxEvent(String str) {
        this.str = str;
    }

}
