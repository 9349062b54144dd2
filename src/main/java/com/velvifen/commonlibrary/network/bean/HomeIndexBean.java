/*
 * Wraps a single int position, set by the constructor and publicly mutable.
 */
package com.velvifen.commonlibrary.network.bean;

public class HomeIndexBean {
    public int position;

    public HomeIndexBean(int position) {
        this.position = position;
    }
}
