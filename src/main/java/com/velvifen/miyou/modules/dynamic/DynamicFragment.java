/*
 * Shows the dynamic screen as two tabs, each holding its own DynamicListFragment in a ViewPager
 * with a MagicIndicator tab bar. The post button asks DynamicCheckPresenter to run a check.
 * Success opens PostDynamicActivity, and an error is posted on EventBus as a DialogEvent.
 */
package com.velvifen.miyou.modules.dynamic;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.adapter.BaseTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.ui.widget.MagicIndicator;
import com.velvifen.miyou.modules.dynamic.view.DynamicCheckView;
import com.velvifen.miyou.modules.dynamic.fragments.DynamicListFragment;
import com.velvifen.miyou.modules.dynamic.presenter.DynamicCheckPresenter;
import com.velvifen.miyou.sessions.dynamic.PostDynamicActivity;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends AbsBaseFragment<DynamicCheckView, DynamicCheckPresenter> implements DynamicCheckView {
    @BindView(R.id.magicIndicatorLL)
    LinearLayout magicIndicatorLL;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_post_dynamic)
    ImageView ivPostDynamic;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private BaseTabLayoutPagerAdapter pagerAdapter;

    /**
     * The url is saved in the arguments Bundle, but initData does not read it.
     */
    public static DynamicFragment newInstance(String url) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initData(Bundle bundle) {
        // TabItem takes an int and a String. The String, for example "推荐", becomes the tab title,
        // and the int, for example 0, becomes the list fragment's type.
        List<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(0, "推荐"));
        tabItems.add(new TabItem(1, "关注"));
        initTabView(tabItems);
        bindListeners();
    }

    private void bindListeners() {
        // The click only starts the check; the post screen opens later, from onCheckSuccess.
        ivPostDynamic.setOnClickListener(v -> getPresenter().checkDynamic());
    }

    /**
     * 设置TabView
     */
    private void initTabView(List<TabItem> tabItems) {
        titles.clear();
        // Titles and fragments are added in step, so the title at index i labels the fragment at
        // index i. titles is cleared first, but fragments is not.
        for (int i = 0; i < tabItems.size(); i++) {
            titles.add(tabItems.get(i).getTabName());
            fragments.add(DynamicListFragment.newInstance(tabItems.get(i).getTabType()));
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The adapter needs the titles as an array, while the indicator below takes the list.
        String[] arr = titles.toArray(new String[titles.size()]);
        pagerAdapter = new BaseTabLayoutPagerAdapter(getChildFragmentManager(), fragments, arr);
        mViewPager.setAdapter(pagerAdapter);
        // This runs after setAdapter so the indicator is attached to a ViewPager that already has
        // its pages.
        magicIndicator.init(mContext, titles, mViewPager);
    }

    @Override
    protected DynamicCheckPresenter createPresenter() {
        return new DynamicCheckPresenter();
    }

    @Override
    public void onError(String msg, int code) {
        // Hides any loading state before the error is passed on. The error is sent as a
        // DialogEvent on the default EventBus rather than shown here.
        hideLoading();
        DialogEvent dialogEvent = new DialogEvent(code, msg);
        EventBus.getDefault().post(dialogEvent);
    }

    @Override
    public void onCheckSuccess() {
        PostDynamicActivity.start(mContext);
    }

    /**
     * getTabName returns the String passed second, and getTabType returns the int passed first.
     */
    static class TabItem {
        int tabName;
        String tabType;

        public TabItem(int tabName, String tabType) {
            this.tabName = tabName;
            this.tabType = tabType;
        }

        public String getTabName() {
            return tabType;
        }

        public int getTabType() {
            return tabName;
        }
    }
}
