/*
 * Lets the user pick friends to receive the merchandise item passed in the launch intent, then
 * sends a give request through MineStorePresenter. launch stores the item and a source string as
 * extras, and initData reads them before wiring listeners and building two tabs: recent chats at
 * index 0 and close friends at index 1. The give button reads the ticked rows of the visible tab
 * only and shows a confirmation dialog. On confirm it calls exchangeGiveGift when source is
 * "exchange", otherwise giveStoreToFriends. Success callbacks toast, post a balance event on
 * EventBus and finish; errors either prompt a recharge or toast the message.
 */
package com.velvifen.miyou.sessions.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.adapter.BaseTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshBalanceEvent;
import com.velvifen.commonlibrary.network.bean.event.RefreshGlodeEvent;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.commonlibrary.util.ToastHelper;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.indicator.IndicatorUtils;
import com.velvifen.commonlibrary.util.indicator.MyScaleTransitionPagerTitleView;
import com.velvifen.miyou.sessions.mine.fragment.SelectNearFriendListFragment;
import com.velvifen.miyou.sessions.mine.fragment.SelectRecentChatListFragment;
import com.velvifen.miyou.sessions.mine.presenter.MineStorePresenter;
import com.velvifen.miyou.sessions.mine.view.impl.FriendSearchView;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

// 选择赠送用户

public class SelectGiveUserNewActivity extends AbsBaseActivity<FriendSearchView, MineStorePresenter> implements FriendSearchView,
        RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.btnGive)
    Button btnGive;
    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private RecyclerArrayAdapter<NearFriendsBean> friendAdapter;
    /**
     * Item being given, read from the "MerchandiseBean" extra in initData; its name fills the
     * confirmation text and its id, coin, type and sub_type go into the request.
     */
    private MerchandiseBean merchandise;

    private BaseTabLayoutPagerAdapter pagerAdapter;
    /**
     * Order matches tabTitles and ViewPager positions, so
     * fragments.get(mViewPager.getCurrentItem()) is the visible tab in the give and search
     * handlers.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Paging cursor taken from the last near-friend result and sent back by onLoadMore to request
     * the next page.
     */
    private int nextOffset;
    /**
     * Read from the "source" extra; only the exact value "exchange" selects the exchange request,
     * and null or any other value uses the plain give request.
     */
    private String source;//来源

    private void initListener() {
        btnGive.setOnClickListener(new View.OnClickListener() {
            // Held on the listener, not the click, and reassigned only when the visible fragment
            // is one of the two list types.
            private List<NearFriendsBean> selected;

            @Override
            public void onClick(View v) {
                // Only the visible tab is read, so rows ticked on the other tab are not sent.
                if (fragments.get(mViewPager.getCurrentItem()) instanceof SelectNearFriendListFragment) {
                    SelectNearFriendListFragment f = (SelectNearFriendListFragment) fragments.get(mViewPager.getCurrentItem());
                    selected = f.getAdapter().getAllData();
                }
                if (fragments.get(mViewPager.getCurrentItem()) instanceof SelectRecentChatListFragment) {
                    SelectRecentChatListFragment f = (SelectRecentChatListFragment) fragments.get(mViewPager.getCurrentItem());
                    selected = f.getAdapter().getAllData();
                }
                ArrayList<String> uids = new ArrayList<>();

                // Collects the uid of each row whose selected flag is set; with three rows and the
                // last two ticked, uids holds two entries.
                for (int i = 0; i < selected.size(); i++) {
                    if (selected.get(i).getSelected())
                        uids.add(selected.get(i).getUid());
                }

                // The confirmation dialog is shown only for a non-empty selection; with nothing
                // ticked the user gets a toast and no request is made.
                if (uids.size() > 0) {
                    CommonSureDialog dialog = new CommonSureDialog(mContext);
                    dialog.show();
                    dialog.setTvContent("您确认对选中的好友，赠送" + merchandise.getName() + "?");
                    dialog.setTvSure("确认");
                    dialog.getTvSure().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The null check runs first, so a missing extra falls through to
                            // giveStoreToFriends. Both calls pass the uids, the merchandise id and
                            // the same literal 1; the exchange call also sends the coin value,
                            // type and sub_type.
                            if (source != null && source.equals("exchange")) {
                                getPresenter().exchangeGiveGift(uids, merchandise.getCoin(), merchandise.getId(), 1, merchandise.getType(), merchandise.getSub_type());
                            } else {
                                getPresenter().giveStoreToFriends(uids, merchandise.getId(), 1);
                            }
                        }
                    });
                } else {
                    ToastHelper.showToast(mContext, "请选择要赠送的好友");
                }

            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchFriends();
            }
        });
        // The keyboard's search action does the same as the search button; returning true consumes
        // it, and false leaves other actions to default handling.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFriends();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Continues from the offset saved by the previous load, passing true as the second
        // argument.
        loadFriends(nextOffset, true);
    }

    @Override
    public void onNearFriendsLoaded(NearFriendResult result, boolean success) {
        if (!success) {
            friendAdapter.clear();
        }

        friendAdapter.addAll(result.getResult());
        nextOffset = result.getOffset();
    }

    @Override
    public void onStoreLoaded(StoreBean result, boolean success) {

    }

    @Override
    public void onGiveResult(GiveStoreResultBean result) {

    }

    @Override
    public void onGiveResult2(GiveStoreResultBean result) {
        // Confirms the gift, posts a RefreshGlodeEvent carrying the cash value from the result so
        // other subscribers can update, then closes the screen.
        ToastUtil.showShortToast(this, "赠送成功");
        RefreshGlodeEvent gode=new RefreshGlodeEvent(result.getCash());
        EventBus.getDefault().post(gode);
        finish();
    }

    @Override
    public void onColumnListLoaded(MerchandiseColumuListBean result) {

    }

    @Override
    public void onMerchandiseLoaded(List<MerchandiseBean> merchandiseBeanList, boolean success) {

    }

    @Override
    public void onDressUpResult(DressUpStoreResultBean result, int op) {

    }

    @Override
    public void onSearchResult(SearchUserResultBean result) {
        // Results go to whichever tab is visible when they arrive; the other tab's list is left
        // unchanged.
        if (fragments.get(mViewPager.getCurrentItem()) instanceof SelectNearFriendListFragment) {
            SelectNearFriendListFragment fragment = (SelectNearFriendListFragment) fragments.get(mViewPager.getCurrentItem());
            fragment.showSearchResults(result);
        }
        if (fragments.get(mViewPager.getCurrentItem()) instanceof SelectRecentChatListFragment) {
            SelectRecentChatListFragment fragment = (SelectRecentChatListFragment) fragments.get(mViewPager.getCurrentItem());
            fragment.showSearchResults(result);
        }
    }

    /**
     * The second argument is forwarded unchanged to the presenter's loadNearFriends.
     */
    private void loadFriends(int offset, boolean success) {
        getPresenter().loadNearFriends(offset, success);
    }

    @Override
    public void onError(String errorMsg, int resultCode) {
        // 余额不足，提示去充值
        if (resultCode == 44002) {
            // For this code the loading indicator is not hidden here; the dialog's button opens
            // ChargePayNewActivity, records the "mine_pay" event and dismisses itself.
            CommonSureDialog dialog = new CommonSureDialog(mContext);
            dialog.show();
            dialog.setTvContent("钻石余额不足，请前往充值");
            dialog.setTvSure("去充值");
            dialog.getTvSure().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, ChargePayNewActivity.class));
                    UmengEventUtil.onEvent(mContext, "mine_pay");
                    dialog.dismiss();
                }
            });
        } else {
            hideLoading();
            // Prefixing an empty string means a null message is shown as the text "null" instead
            // of failing.
            ToastUtil.showShortToast(this, "" + errorMsg);
        }

    }

    @Override
    public Context getContext() {
        // Hands the activity itself to the view interface as its Context.
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("送给TA");
        // Extras are read before the listeners are wired, and the give handlers read merchandise
        // and source again only when clicked.
        merchandise = (MerchandiseBean) getIntent().getSerializableExtra("MerchandiseBean");
        source = getIntent().getStringExtra("source");
        initListener();
        initTabs();
    }

    private void initTabs() {
        // Titles are added in the same order as the fragments below, so title i labels fragment i.
        tabTitles.clear();
        tabTitles.add("最近聊天");
        tabTitles.add("亲密好友");
        SelectRecentChatListFragment tab1 = SelectRecentChatListFragment.newInstance();
        fragments.add(tab1);
        SelectNearFriendListFragment tab2 = SelectNearFriendListFragment.newInstance();
        fragments.add(tab2);

        // One array feeds both the pager adapter and the navigator adapter, so tab count and
        // labels stay in step: two tabs here.
        final String[] titles = tabTitles.toArray(new String[tabTitles.size()]);
        pagerAdapter = new BaseTabLayoutPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode makes the navigator spread its titles across the full width instead of
        // scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return Arrays.asList(titles).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = IndicatorUtils.getIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(2f);
                indicator.setYOffset(10);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                MyScaleTransitionPagerTitleView titleView = new MyScaleTransitionPagerTitleView(context);
                titleView.setMinScale(1.0f);
                titleView.setNormalColor(getResources().getColor(R.color.common_magic_normal_color));
                titleView.setSelectedColor(getResources().getColor(R.color.common_magic_selected_color));
                titleView.setText(Arrays.asList(titles).get(i));
                titleView.setTextSize(15);
                // The captured index i makes tapping a title switch the pager to that tab.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's position and selected title in sync with swipes on the
        // pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // A limit equal to the fragment count (2) keeps both tabs alive off screen, so switching
        // tabs keeps their lists and ticked rows.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    private void searchFriends() {
        // Input is trimmed, so text made only of spaces counts as empty and shows a toast instead
        // of searching.
        String search = edtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            getPresenter().searchUser(search);
        } else {
            ToastHelper.showToast(mContext, "请输入搜索内容");

        }
    }

    /**
     * The extra keys here must match those read back in initData.
     */
    public static void launch(Context context, MerchandiseBean merchandise, String source) {
        Intent i = new Intent(context, SelectGiveUserNewActivity.class);
        i.putExtra("MerchandiseBean", merchandise);
        i.putExtra("source", source);
        context.startActivity(i);
    }

    @Override
    protected MineStorePresenter createPresenter() {
        return new MineStorePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_give_user_new;
    }

    @Override
    public void onGiveSent(GiveStoreResultBean resultBean) {
        // Hides loading, shows the server's tips text, posts the new balance in a
        // RefreshBalanceEvent, then closes the screen.
        hideLoading();
        ToastUtil.showShortToast(mContext, resultBean.getTips());
        EventBus.getDefault().post(new RefreshBalanceEvent(resultBean.getBalance()));

        finish();
    }


}
