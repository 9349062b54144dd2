/*
 * Holds one public int, which is zero until assigned.
 */
package com.velvifen.commonlibrary.network.bean;

/**
 * 通话类型
 */
public class AvTypeBean {
    public int avtype;
}
