/*
 * Carries a single public int offset, supplied at construction.
 */
package com.velvifen.commonlibrary.network.bean;

public class StoryRecDynamicBean {
    public int offset = 0;

    public StoryRecDynamicBean(int offset) {
        this.offset = offset;
    }
}
