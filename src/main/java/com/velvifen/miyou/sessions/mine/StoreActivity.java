/*
 * Store screen whose ViewPager tabs are driven by a MagicIndicator tab strip. The llBackPack
 * button switches between two modes, isDressStore true (type "1") and false (type "2"). initData
 * reads type, source and balance from the intent, sets the title and button background, and asks
 * MineStorePresenter for the store columns. onColumnListLoaded then records whether the column
 * keys include "3" and "4" and calls initView, which creates the navigator and the first tab set
 * through loadTabs. Each button press flips the mode and rebuilds every tab through loadTabs. The
 * coin label also follows RefreshGlodeEvent posts on EventBus, and the give, dress-up,
 * merchandise, store, nearby-friend and search callbacks have empty bodies.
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
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshGlodeEvent;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.indicator.IndicatorUtils;
import com.velvifen.commonlibrary.util.indicator.MyScaleTransitionPagerTitleView;
import com.velvifen.miyou.sessions.mine.fragment.PictureFrameFragment;
import com.velvifen.miyou.sessions.mine.fragment.StoreChatBubbleFragment;
import com.velvifen.miyou.sessions.mine.fragment.StoreExchangeMallFragment;
import com.velvifen.miyou.sessions.mine.fragment.StoreGiftFragment;
import com.velvifen.miyou.sessions.mine.presenter.MineStorePresenter;
import com.velvifen.miyou.sessions.mine.view.impl.FriendSearchView;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreActivity extends AbsBaseActivity<FriendSearchView, MineStorePresenter>
        implements FriendSearchView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.llBackPack)
    LinearLayout llBackPack;


    /**
     * Cleared and refilled by every loadTabs call, then handed to the new pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PictureFrameFragment pictureFrameFragment;
    private StoreChatBubbleFragment chatBubbleFragment;

    /**
     * Created once in initView; each loadTabs call clears and replaces its adapter.
     */
    private CommonNavigator navigator;
    private StoreTabLayoutPagerAdapter pagerAdapter;
    /**
     * When true, loadTabs adds the optional gift and exchange tabs; when false, it builds only the
     * two base tabs.
     */
    private boolean isDressStore = true;//是否是装扮仓库，视图默认是背包
    /**
     * Passed to the frame and bubble fragments. initData sets it from the intent, and each button
     * press sets it to "1" or "2".
     */
    private String type;
    private StoreGiftFragment giftFragment;
    private StoreExchangeMallFragment exchangeMallFragment;
    /**
     * Compared with "exchangeMall" in loadTabs to choose which tab opens first.
     */
    private String source; //跳转类型
    /**
     * Both tab flags are set only in onColumnListLoaded, before initView, so the first loadTabs
     * call already sees them.
     */
    private boolean hasGiftTab = false;
    private boolean hasExchangeMallTab = false;
    /**
     * True until the first jump to the exchange tab. After that it is false, so later rebuilds
     * open on tab 0.
     */
    private boolean pendingExchangeJump = true; //调转交换商城标志

    /**
     * Depends on hasGiftTab and hasExchangeMallTab, so it is called from onColumnListLoaded rather
     * than from initData.
     */
    private void initView() {
        navigator = new CommonNavigator(mContext);
        loadTabs(isDressStore);
        llBackPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is flipped first because the branches below, and loadTabs, read the new
                // value.
                isDressStore = !isDressStore;
                if (isDressStore) {//显示装扮仓库
                    type = "1";
                    setTitle(getResources().getString(R.string.mine_store_new));
                    llBackPack.setBackgroundResource(R.mipmap.store_backpack_btn);
                } else {
                    type = "2";
                    setTitle(getResources().getString(R.string.mine_store));
                    llBackPack.setBackgroundResource(R.mipmap.store_dress_store_btn);
                }
                // type is already updated here, so the new fragments are created with the new
                // mode.
                loadTabs(isDressStore);
            }
        });

    }

    /**
     * Tears down the current pager and tab strip and builds them again for mode flag.
     */
    private void loadTabs(boolean flag) {

        // The pager and navigator lose their adapters before the fragments and titles are rebuilt,
        // so no view keeps reading the lists while they are replaced.
        fragments.clear();
        navigator.setAdapter(null);
        navigator.clearFocus();
        magicIndicator.setNavigator(null);
        magicIndicator.clearFocus();
        mViewPager.setAdapter(null);

        List<String> shop_Titles = new ArrayList<>();

        // Mode true gives two base tabs, plus a gift tab and an exchange-mall tab when their flags
        // are set. With both flags set there are 4 tabs.
        if (flag) { //背包
            pictureFrameFragment = PictureFrameFragment.newInstance(type);
            chatBubbleFragment = StoreChatBubbleFragment.newInstance(type);
            fragments.add(pictureFrameFragment);
            fragments.add(chatBubbleFragment);
            shop_Titles.add("头饰");
            shop_Titles.add("道具");
            if (hasGiftTab) {//判断是否有礼物
                // The gift and exchange fragments always get "1" as their argument, whatever type
                // holds.
                giftFragment = StoreGiftFragment.newInstance("1");
                fragments.add(giftFragment);
                shop_Titles.add("礼物");
            }
            //判断是否有礼物兑换
            if (hasExchangeMallTab) {
                exchangeMallFragment = StoreExchangeMallFragment.newInstance("1");
                fragments.add(exchangeMallFragment);
                shop_Titles.add(getString(R.string.exchange_mall));
            }
        } else { //商城
            pictureFrameFragment = PictureFrameFragment.newInstance(type);
            chatBubbleFragment = StoreChatBubbleFragment.newInstance(type);
            fragments.add(pictureFrameFragment);
            fragments.add(chatBubbleFragment);
            shop_Titles.add("头饰");
            shop_Titles.add("道具");

        }

        // Titles and fragments are added in pairs, so their positions line up in the adapter.
        pagerAdapter = new StoreTabLayoutPagerAdapter(getSupportFragmentManager(), fragments, shop_Titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.refreshDrawableState();

        // The count and the text both come from shop_Titles, so the strip has as many titles as
        // the pager has pages.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return shop_Titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = IndicatorUtils.getIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(2);
                indicator.setYOffset(10);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyScaleTransitionPagerTitleView simplePagerTitleView = new MyScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setMinScale(1f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.common_magic_normal_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.common_magic_selected_color));
                simplePagerTitleView.setText(shop_Titles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page with the same index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);

        // Binding keeps the strip's selection in step when the user swipes the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // The exchange tab is opened only on the first build with that source. indexOf returns -1
        // if the exchange tab was not added, for example in mode false.
        if (source.equals("exchangeMall") && pendingExchangeJump) { //判断跳转类型和标志
            int position = shop_Titles.indexOf(getString(R.string.exchange_mall)); //直接跳转到兑换商城效果
            mViewPager.setCurrentItem(position);
            // The indicator is told directly because the pager fires no page-selected callback
            // when its current item does not change.
            magicIndicator.onPageSelected(position);
            // After the jump the flag becomes false. A later button press then takes the else
            // branch and opens tab 0.
            pendingExchangeJump = !pendingExchangeJump;
        } else {
            mViewPager.setCurrentItem(0); //默认到头饰
            magicIndicator.onPageSelected(0);
        }

        // A limit equal to the tab count keeps every tab's fragment alive; 4 tabs give a limit of
        // 4.
        mViewPager.setOffscreenPageLimit(fragments.size()); //保留多少个tab的数据
    }

    /**
     * type should be "1" or "2" for initData to pick a mode and title, and a source of
     * "exchangeMall" opens the exchange tab.
     */
    public static void start(Context context, String string, String type, String exchange) {//string为乐币余额
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("balance", string);
        intent.putExtra("type", type);
        intent.putExtra("source", exchange); //exchange为商城
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_store;
    }

    @Override
    protected MineStorePresenter createPresenter() {
        return new MineStorePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarStyle(this, true, true);
        // EventBus refuses to register the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivBack.setOnClickListener(view -> {
            this.finish();
        });

        type = getIntent().getStringExtra("type");
        source = getIntent().getStringExtra("source");
        // Any other type leaves isDressStore at its default true and the title unchanged.
        if (type.equals("1")) {
            isDressStore = true;
            setTitle(getResources().getString(R.string.mine_dress_store));
            llBackPack.setBackgroundResource(R.mipmap.store_backpack_btn);
        } else if (type.equals("2")) {
            isDressStore = false;
            setTitle(getResources().getString(R.string.mine_store));
            llBackPack.setBackgroundResource(R.mipmap.store_dress_store_btn);
        }

        // No tabs are built here; the pager is filled only after the presenter calls
        // onColumnListLoaded.
        getPresenter().loadStoreColumns();


        String balance = getIntent().getStringExtra("balance");
        // The balance extra is optional; when it is absent, the label keeps its layout text.
        if (balance != null) {
            tvGoldNum.setText(balance);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onGiveSent(GiveStoreResultBean resultBean) {
    }

    @Override
    public void onDressUpResult(DressUpStoreResultBean resultBean, int pos) {
    }

    @Override
    public void onGiveResult2(GiveStoreResultBean resultBean) {
    }

    @Override
    public void onGiveResult(GiveStoreResultBean resultBean) {
    }

    @Override
    public void onMerchandiseLoaded(List<MerchandiseBean> data, boolean isRefresh) {
    }

    @Override
    public void onStoreLoaded(StoreBean data, boolean isFromZ) {

    }

    @Override
    public void onNearFriendsLoaded(NearFriendResult data, boolean isRefresh) {
    }

    @Override
    public void onSearchResult(SearchUserResultBean result) {
    }

    @Override
    public void onColumnListLoaded(MerchandiseColumuListBean data) {
        // Only the keys of the types map matter: "3" turns on the gift tab and "4" turns on the
        // exchange tab. The values are only printed.
        for (Map.Entry<String, String> p : ((Map<String, String>) data.getTypes()).entrySet()) {
            System.out.println(p.getKey() + "     " + p.getValue());
            if (p.getKey().equals("3")) {//礼物页面
                hasGiftTab = true;
            }
            if (p.getKey().equals("4")) { //兑换页面
                hasExchangeMallTab = true;
            }
        }
        // The tabs are built for the first time here, once both flags are known.
        initView();
    }

    @Override
    public void onError(String error, int code) {
        hideLoading();
        // Concatenating with "" turns a null error into the text "null" instead of passing null.
        ToastUtil.showShortToast(this, error + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCoinNum(RefreshGlodeEvent event) {
        // The subscription runs on the main thread, so the label is set directly. The null check
        // covers events that arrive after unbind has cleared the field.
        if (tvGoldNum != null) {
            tvGoldNum.setText(event.getCash() + "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
