/*
 * Pairs a boolean flag with a float value, both public and set by the constructor.
 */
package com.velvifen.commonlibrary.network.bean;

public class FloatBean {
    public boolean isFloat;
    public  float   colorValue;
    public FloatBean(boolean isFloat, float colorValue) {
        this.isFloat = isFloat;
        this.colorValue = colorValue;
    }
}
