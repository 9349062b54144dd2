/*
 * Makes ViewPager page scrolls last a fixed time. initViewPagerScroll puts this scroller into the
 * pager's private mScroller field by reflection. After that, both startScroll overloads ignore the
 * requested duration and use mDuration.
 */
package com.velvifen.miyou.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class FixedSpeedScroller extends Scroller {

    /**
     * Duration in milliseconds for every scroll started through this scroller; a change applies
     * from the next scroll.
     */
    private int mDuration = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public int getmDuration() {
        return mDuration;
    }

    /**
     * 通过反射将ViewPager的mScroller成员变量替换为当前Scroller
     */
    public void initViewPagerScroll(ViewPager vp) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(vp, this);


        } catch (Exception e) {
            // If the field cannot be found or set, the error is only printed and the pager keeps
            // its own scroller.
            e.printStackTrace();
        }
    }

    public void setmDuration(int time) {
        mDuration = time;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
