/*
 * Shows two leaderboard pages in a ViewPager under a MagicIndicator tab strip. The constructor
 * defines the tabs as key and title pairs. initData creates one RankFragment per key, in the same
 * order as the titles, and then builds the indicator. Tapping a title selects its page, and each
 * page selection goes to a FragmentContainerHelper that animates the indicator there.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.adapter.BaseTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.miyou.sessions.home.fragments.RankFragment;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import ui.keyboard.StatusBarHelper;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class RankActivity extends BaseActivity {

    /**
     * One leaderboard tab. key is handed to RankFragment.newInstance, and title is shown in the
     * tab strip.
     */
    static class RankTab {
        public String key;
        public String title;

        public RankTab(String key, String title) {
            this.key = key;
            this.title = title;
        }
    }

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles in rankTabs order, passed to the pager adapter. Index i here, in rankTabs and in
     * the fragment list always names the same tab.
     */
    private String[] titles = null;
    private List<RankTab> rankTabs = new ArrayList<RankTab>();

    /**
     * Runs after the field initializers, so rankTabs already exists when the two tabs are added
     * and titles is sized from it.
     */
    public RankActivity() {
        rankTabs.add(new RankTab("MALE", "富豪榜"));
        rankTabs.add(new RankTab("FEMALE", "魅力榜"));
        titles = new String[rankTabs.size()];
        for (int i = 0; i < rankTabs.size(); i++) {
            titles[i] = rankTabs.get(i).title;
        }
    }

    //初始化CommonNavigator
    private void initMagicIndicator() {
        // The navigator adapter reads rankTabs directly, so the tab count and titles follow that
        // list.
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return rankTabs.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 10 dp width rather than at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10));
                linePagerIndicator.setColors(getResources().getColor(R.color.rank_magic_selected_color));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.rank_magic_normal_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.rank_magic_selected_color));
                colorTransitionPagerTitleView.setText(rankTabs.get(position).title);
                colorTransitionPagerTitleView.setTextSize(18);
                // position is final so the click handler can select the matching pager page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        //分割线
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable built with no color is transparent and reports no intrinsic width of its
        // own. Overriding the width makes the divider a transparent 15 dp gap between titles.
        ColorDrawable colorDrawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(RankActivity.this, 15);
            }
        };
        titleContainer.setDividerDrawable(colorDrawable);


        // The indicator is not bound to the pager directly. This helper moves it on each selection
        // forwarded by the listener below.
        final FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
        helper.setInterpolator(new OvershootInterpolator(2));//设置插值器
        helper.setDuration(300);//设置切换持续时长

        //可以联动viewpager和indicator
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only selections are forwarded, so the indicator jumps when a page is selected
                // instead of following scroll offsets.
                helper.handlePageSelected(position);
            }
        });


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Color 0 is fully transparent.
        StatusBarHelper.setStatusBarColor(this, 0);
        StatusBarHelper.setStatusBarMode(this, true, true);

        List<Fragment> fragmentList = new ArrayList<Fragment>();

        for (int i = 0; i < rankTabs.size(); i++) {
            RankFragment rankFragment = RankFragment.newInstance(rankTabs.get(i).key);
            fragmentList.add(rankFragment);
        }

        // The adapter is set before initMagicIndicator, which only attaches listeners to the
        // pager.
        BaseTabLayoutPagerAdapter tabLayoutPagerAdapter = new BaseTabLayoutPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        mViewPager.setAdapter(tabLayoutPagerAdapter);
        initMagicIndicator();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_rank;
    }
}
