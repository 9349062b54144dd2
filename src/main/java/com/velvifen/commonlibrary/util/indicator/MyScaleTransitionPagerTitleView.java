/*
 * Adds size to the library's colour-changing tab title. Selecting a title sets its scale to 1 and
 * deselecting it sets the scale to mMinScale, with no steps in between, so titles snap between the
 * two sizes when the tab changes.
 */
package com.velvifen.commonlibrary.util.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title drawn at full size while its page is selected and shrunk to minScale otherwise.
 */
public class MyScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Defaults to 0.75. A new value from setMinScale applies from the next deselection, not to a
     * title that is already shrunk.
     */
    private float mMinScale = 0.75f;

    public MyScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The super calls keep the colour change of ColorTransitionPagerTitleView.
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(mMinScale);
        setScaleY(mMinScale);
    }
}
