/*
 * Pairs a public type string with an untyped public data payload.
 */
package com.velvifen.commonlibrary.network.bean;

public class WebBean {
    public String type;
    public Object data;
}
