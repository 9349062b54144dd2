/*
 * Pairs a type string with data declared as Object, which callers must cast.
 */
package com.velvifen.commonlibrary.network.bean;

public class MainH5Bean {
    public String type;
    public Object data;
}
