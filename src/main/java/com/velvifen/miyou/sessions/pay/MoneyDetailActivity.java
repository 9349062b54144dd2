/*
 * Shows a transaction-detail screen with one tab per record type, each backed by a
 * MoneyDetailFragment in a ViewPager and labelled in a MagicIndicator strip. initData decides
 * whether the income tab appears and fills the parallel titles and types lists. setupTabs then
 * builds one fragment per type and wires the pager adapter, the navigator and the pager together.
 * The presenter is an EmptyPayPresenter, and errors are shown as a short toast.
 */
package com.velvifen.miyou.sessions.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvifen.commonlibrary.GlobalConfig;
import com.velvifen.commonlibrary.base.adapter.BaseTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.indicator.IndicatorUtils;
import com.velvifen.commonlibrary.util.indicator.MyScaleTransitionPagerTitleView;
import com.velvifen.miyou.sessions.pay.fragments.MoneyDetailFragment;
import com.velvifen.miyou.sessions.pay.presenter.EmptyPayPresenter;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MoneyDetailActivity extends AbsBaseActivity<IBaseView, EmptyPayPresenter> implements IBaseView{

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Holds the tab fragments in the same order as titles and types.
     */
    private BaseTabLayoutPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * These are type keys passed to each MoneyDetailFragment, paired with titles by index.
     */
    private List<String> types = new ArrayList<>();

    public static void start(Context context){
        Intent intent =new Intent();
        intent.setClass(context, MoneyDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("明细");
        // The income tab is only shown to fully verified female users
        boolean showChip = GlobalConfig.getInstance().isVideoCert() && GlobalConfig.getInstance()
                .isRealCert();
        // Both certification checks and the female gender check must pass. For example, a user
        // with both certifications whose stored gender is not female gets showChip false.
        if (GenderEnum.FEMALE.getValue().equals(Preferences.getUserGender()) && showChip) {
            showChip = true;
        } else {
            showChip = false;
        }
        // The titles and types lists must be built in matching order, because setupTabs pairs them
        // by index. With the income tab, index 1 is 收入/INCOME; without it, index 1 is 充值/PAY.
        titles.add("全部");
        if (showChip) {
            titles.add("收入");
        }
        titles.add("充值");
        titles.add("消费");

        types.add("ALL");
        if (showChip) {
            types.add("INCOME");
        }
        types.add("PAY");
        types.add("CONSUME");
        // This runs only after both lists are complete, since the fragments and tab count are
        // derived from them.
        setupTabs();
    }

    @Override
    protected EmptyPayPresenter createPresenter() {
        return new EmptyPayPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_money_detail;
    }

    private void setupTabs() {
        // The loop is bounded by titles.size() but reads types, so the two lists must have equal
        // length or types.get throws.
        for(int i=0;i<titles.size();i++){
            fragments.add(MoneyDetailFragment.newInstance(types.get(i)));
        }
        String[] stringTitles = new String[titles.size()];
        stringTitles = titles.toArray(stringTitles);
        // The adapter is given the activity's fragment manager and the titles array, so the pages
        // and labels line up with the navigator below.
        pagerAdapter = new BaseTabLayoutPagerAdapter(getSupportFragmentManager(), fragments, stringTitles);
        mViewPager.setAdapter(pagerAdapter);
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator count equals the number of pager pages, because both come from the
                // same lists.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = IndicatorUtils.getIndicator(context);
                // Only the line height is converted from 2dp to pixels; the radius and Y offset
                // are passed as raw values.
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setRoundRadius(2);
                indicator.setYOffset(10);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyScaleTransitionPagerTitleView simplePagerTitleView = new MyScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setMinScale(1);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.common_magic_normal_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.common_magic_selected_color));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                // index is final, so each title's click handler switches the pager to its own
                // page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // This forwards pager scroll and selection to the indicator, so the strip follows swipes
        // as well as clicks.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With the limit equal to the page count (3 or 4), every tab fragment stays alive, and
        // switching tabs never destroys a page.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onError(String message, int errorCode) {
        hideLoading();
        // The empty-string concatenation turns a null message into the text "null" rather than
        // passing null to the toast.
        ToastUtil.showShortToast(mContext, "" + message);
    }

    @Override
    public Context getContext() {
        // The activity serves as the Context required by IBaseView.
        return this;
    }

}
