/*
 * Dress-up store screen with two tabs, picture frames and chat bubbles, that switches between mall
 * mode (tabType "1") and store mode (tabType "2"). initData reads the "type" and "balance" extras,
 * sets the title and button image for that mode, registers for EventBus and asks the presenter for
 * the column list. The tabs are built only when onColumnListLoaded calls initView. Pressing
 * llBackPack flips the mode and rebuilds both fragments with the new tabType. The balance label
 * starts from the extra and is later replaced by RefreshBalanceEvent values.
 */
package com.velvifen.miyou.sessions.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.adapter.StoreTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshBalanceEvent;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.indicator.IndicatorUtils;
import com.velvifen.commonlibrary.util.indicator.MyScaleTransitionPagerTitleView;
import com.velvifen.miyou.sessions.mine.fragment.ExchangeMallChatBubbleFragment;
import com.velvifen.miyou.sessions.mine.fragment.ExchangeMallPictureFrameFragment;
import com.velvifen.miyou.sessions.mine.presenter.MineDressUpPresenter;
import com.velvifen.miyou.sessions.mine.view.impl.DressUpView;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.keyboard.StatusBarHelper;

/**
 * @Description: 道具、头像框兑换商城
 */
public class ExchangeMallActivity extends AbsBaseActivity<DressUpView, MineDressUpPresenter> implements  DressUpView {
    /**
     * Mode code passed to each tab fragment's newInstance. It is set from the "type" extra and
     * reset on each toggle.
     */
    private String tabType;
    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;  //金币数
    @BindView(R.id.llBackPack)
    LinearLayout llBackPack;  //背包页面



    /**
     * The same list instance is handed to each new pager adapter, and setupTabs clears and refills
     * it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private StoreTabLayoutPagerAdapter pagerAdapter;
    /**
     * Created in initView and reused by setupTabs, which swaps its adapter on every rebuild.
     */
    private CommonNavigator navigator;

    /**
     * Point at the fragments of the latest rebuild, and are replaced each time setupTabs runs.
     */
    ExchangeMallPictureFrameFragment pictureFrameFragment;
    ExchangeMallChatBubbleFragment chatBubbleFragment;

    private boolean showExchangeMall = true;                   //记录当前列表是否展示的是商城列表
    /**
     * Runs from onColumnListLoaded, after the views are bound. Each call creates a fresh navigator
     * and replaces the llBackPack click listener.
     */
    private void initView() {
        navigator = new CommonNavigator(mContext);
        setupTabs(showExchangeMall);
        llBackPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping from mall mode (true) gives false, so tabType becomes "2" and the store
                // title and dress-store button image are applied before the tabs are rebuilt.
                showExchangeMall = !showExchangeMall;
                if (showExchangeMall){
                    tabType = "1";
                    setTitle(getResources().getString(R.string.mine_exchange_mall));
                    llBackPack.setBackgroundResource(R.mipmap.store_backpack_btn);
                }else {
                    tabType = "2";
                    setTitle(getResources().getString(R.string.mine_store));
                    llBackPack.setBackgroundResource(R.mipmap.store_dress_store_btn);
                }
                setupTabs(showExchangeMall);
            }
        });

    }
    /**
     * Detaches the old adapter, navigator and pager adapter before building new fragments, so the
     * pager and indicator never mix pages from two modes.
     */
    private void setupTabs(boolean isOwn) {
        fragments.clear();
        navigator.setAdapter(null);
        navigator.clearFocus();
        magicIndicator.setNavigator(null);
        magicIndicator.clearFocus();
        mViewPager.setAdapter(null);
        // The new fragments take the current tabType, which is how a mode switch reaches their
        // content.
        pictureFrameFragment = ExchangeMallPictureFrameFragment.newInstance(tabType);
        chatBubbleFragment =  ExchangeMallChatBubbleFragment.newInstance(tabType);
        fragments.add(pictureFrameFragment);  //头像框
        fragments.add(chatBubbleFragment);  //道具


        // Titles must keep the same order as fragments: index 0 is the frame fragment and index 1
        // is the bubble fragment.
        final List<String> titles = new ArrayList<>();
        titles.add("头饰");
        titles.add("道具");

        pagerAdapter = new StoreTabLayoutPagerAdapter(getSupportFragmentManager(),fragments,titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.refreshDrawableState();
        //导航栏
        CommonNavigator commonNavigator = navigator;
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = IndicatorUtils.getIndicator(context);
                // The line height is 2dp converted to pixels, while the round radius and y offset
                // are passed as raw values.
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(2);
                indicator.setYOffset(10);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyScaleTransitionPagerTitleView myNormalTransitionPagerTitleView = new MyScaleTransitionPagerTitleView(context);
                myNormalTransitionPagerTitleView.setMinScale(1);             //字体大小
                myNormalTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_magic_normal_color));
                myNormalTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_magic_selected_color));
                myNormalTransitionPagerTitleView.setText(titles.get(index));
                myNormalTransitionPagerTitleView.setTextSize(15);
                myNormalTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title selects the page at the same index, which relies on
                        // titles and fragments sharing their order.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return myNormalTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Removes every page listener, including the one an earlier ViewPagerHelper.bind added, so
        // only the new indicator follows the pager.
        mViewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Each rebuild opens on the first tab, and the indicator is told directly so its highlight
        // matches.
        mViewPager.setCurrentItem(0);
        magicIndicator.onPageSelected(0);
        // With two fragments the limit is 2, so both pages stay alive while the user swipes.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }



    /**
     * type must not be null, because initData calls equals on it. A value other than "1" or "2"
     * keeps mall mode and the layout's title but is still passed to the fragments.
     */
    public static void launch(Context context,String balance,String type) {
        Intent intent = new Intent(context, ExchangeMallActivity.class);
        intent.putExtra("balance",balance);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void onColumnListLoaded(MerchandiseColumuListBean bean) {
        for (Object o : bean.getTypes().entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            System.out.println(entry.getKey()+"     "+entry.getValue());
            if (entry.getKey().equals("3")){
            }

        }

        // The tabs are built here, after the column list arrives, and not in initData.
        initView();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_exchange;
    }

    @Override
    protected MineDressUpPresenter createPresenter() {
        return new MineDressUpPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this,ColorUtils.setColor(R.color.transparent));

        StatusBarHelper.setStatusBarStyle(this, true, true);

        //如果未注册则进行注册 -- 用于触发Eventbus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        ivBack.setOnClickListener((v) -> { finish(); });
        // This overwrites the mode state before any tabs exist, and setupTabs later reads it.
        tabType = getIntent().getStringExtra("type");
        if (tabType.equals("1")){
            showExchangeMall = true;
            setTitle(getResources().getString(R.string.mine_exchange_mall));
            llBackPack.setBackgroundResource(R.mipmap.store_backpack_btn);
        }else if (tabType.equals("2")){
            showExchangeMall = false;
            setTitle(getResources().getString(R.string.mine_store));
            llBackPack.setBackgroundResource(R.mipmap.store_dress_store_btn);
        }

        // The tab setup continues asynchronously in onColumnListLoaded.
        getPresenter().loadColumnList();

        String balance = getIntent().getStringExtra("balance");
        // A missing extra leaves the label as the layout defines it.
        if (balance != null){
            tvGoldNum.setText(balance);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除EventBus监听
        EventBus.getDefault().unregister(mContext);
    }

    @Override
    public void onError(String error, int errorCode) {
        hideLoading();
        // Appending an empty string turns a null message into the text "null" rather than failing.
        ToastUtil.showShortToast(this, error + "");
    }




    @Override
    public void onDressUpResult(DressUpStoreResultBean bean, int position) {

    }

    @Override
    public void onStoreLoaded(StoreBean bean, boolean isRefresh) {

    }

    @Override
    public void onGiveResult(GiveStoreResultBean bean) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onMerchandiseLoaded(List<MerchandiseBean> list, boolean isRefresh) {

    }


    /**
     * Delivered on the main thread. The null check covers an event arriving after the view fields
     * have been cleared, and a cash of 120 shows as "120".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalanceEventNum(RefreshBalanceEvent event) {
        if (tvGoldNum != null){
            tvGoldNum.setText(event.getCash()+"");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
