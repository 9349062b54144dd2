/*
 * Carries one flag, isLast, set in the constructor and held as a public field.
 */
package com.velvifen.commonlibrary.network.bean;

public class ViewPager2Bean {
    public boolean isLast;

    public ViewPager2Bean(boolean isLast) {
        this.isLast = isLast;
    }
}
