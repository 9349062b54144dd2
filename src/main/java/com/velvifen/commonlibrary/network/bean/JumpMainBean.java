/*
 * Carries a single int index, set by the constructor and publicly mutable.
 */
package com.velvifen.commonlibrary.network.bean;

public class JumpMainBean {
    public int index;

    public JumpMainBean(int index) {
        this.index = index;
    }
}
