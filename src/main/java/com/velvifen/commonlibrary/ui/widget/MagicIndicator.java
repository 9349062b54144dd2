/*
 * Extends the library's MagicIndicator with init(), which builds a CommonNavigator whose adapter
 * makes one scaling title view per entry of titles and takes the indicator bar from
 * IndicatorUtils. A tap on a title moves the ViewPager to the page with the same index.
 * ViewPagerHelper.bind then passes the pager's scroll and selection events to this view, so the
 * highlight follows swipes.
 */
package com.velvifen.commonlibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.indicator.IndicatorUtils;
import com.velvifen.commonlibrary.util.indicator.MyScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * The app's tab bar: init() shows one title per page of the pager, in the app's tab style,
 * selects the page of a tapped title and follows the pager's page.
 */
public class MagicIndicator extends net.lucode.hackware.magicindicator.MagicIndicator {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * titles is read live by getCount and getTitleView, so its size decides how many titles the
     * navigator asks for. Title i selects pager page i: tapping the third title calls
     * setCurrentItem(2), so the list should line up with the pager's pages.
     */
    public void init(Context context, final List<String> titles, final ViewPager viewPager) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyScaleTransitionPagerTitleView titleView = new MyScaleTransitionPagerTitleView(context);
                // The unselected and selected colours are looked up from this view's resources
                // each time a title view is built.
                titleView.setNormalColor(getResources().getColor(R.color.common_magic_normal_color));
                titleView.setSelectedColor(getResources().getColor(R.color.common_magic_selected_color));
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured by this listener, so each title
                        // selects its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorUtils.getIndicator(context);
            }
        });
        // Installing the navigator builds the title views from the adapter above; the pager events
        // bound next are forwarded to it.
        setNavigator(navigator);
        ViewPagerHelper.bind(this, viewPager);
        // bind reports only later page changes, so the pager's current page is pushed once here.
        // Without this the highlight would start on title 0 even when the pager shows another
        // page.
        onPageSelected(viewPager.getCurrentItem());
    }
}
