/*
 * Three public ints, index, start and end, each starting at zero.
 */
package com.velvifen.commonlibrary.network.bean;

public class ColorClickTypeBean {

    public int  index = 0;

    public int start = 0;
    public int end = 0;

}
