/*
 * Loads the gift list of one type through the presenter and shows it as a ViewPager of grid pages,
 * eight gifts each in four columns, with a row of indicator dots. initData reads the peer id and
 * type, registers on EventBus and requests the list; onGiftListSuccess tags every item with the
 * type, rebuilds the pages through init, toggles the empty view and posts the wallet cash. One
 * gift can be selected across all grid pages: curGiftPosition and curGiftAdapter track it, and the
 * hosting dialog reads it through getCurGiftPosition. Payment, WeChat and bag-change events
 * trigger a fresh load that rebuilds everything.
 */
package com.velvifen.miyou.ui.widget.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.CashCountBean;
import com.velvifen.commonlibrary.network.bean.GiftListNewBean;
import com.velvifen.commonlibrary.network.bean.WalletBean;
import com.velvifen.commonlibrary.network.bean.WxEvent;
import com.velvifen.commonlibrary.network.bean.event.BgGiftChangeEvent;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.pay.model.PaymentPlaceholder;
import com.velvifen.miyou.ui.widget.gift.adapter.GiftVpItemAdapter;
import com.velvifen.miyou.ui.widget.gift.adapter.ViewPagerAdapter;
import com.velvifen.miyou.ui.widget.gift.presenter.GiftListNewPresenter;
import com.velvifen.miyou.ui.widget.gift.utils.JayCommonUtil;
import com.velvifen.miyou.ui.widget.gift.view.impl.GiftListNewView;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewPagerGiftFragment extends AbsBaseFragment<GiftListNewView, GiftListNewPresenter> implements GiftListNewView {
    private static final String KEY_EXTRA_PEER_ID = "peerId";
    private static final String KEY_EXTRA_TYPE = "type";
    private ViewPager viewPager;
    /**
     * One inflated grid page per group of up to eight gifts; replaced on every rebuild.
     */
    private List<View> listView = new ArrayList();
    /**
     * Selected gift and the adapter of the page that shows it; both are null when nothing is
     * selected and are reset on each rebuild.
     */
    private GiftListNewBean.GiftBean curGiftPosition;
    private BaseQuickAdapter curGiftAdapter;

    private int mPeerUid;
    private int mType;
    private GiftListNewBean giftListBean;
    private LinearLayout llInvicator;
    private ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    public static ViewPagerGiftFragment getInstance(int peerUid, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_EXTRA_PEER_ID, peerUid);
        bundle.putInt(KEY_EXTRA_TYPE, type);
        ViewPagerGiftFragment viewpagerFragmentFirst = new ViewPagerGiftFragment();
        viewpagerFragmentFirst.setArguments(bundle);
        return viewpagerFragmentFirst;
    }

    /**
     * With count 1 the method returns during the first pass before adding a view, so a single page
     * shows no dots; with count 0 nothing is added. For count 3 it adds three dots, the first
     * without padding and the others with 15 pixels of left padding, and then marks the first as
     * selected.
     */
    private void initRadioButton(int count) {
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            if (count == 1) {
                imageView.setVisibility(View.GONE);
                return;
            } else {
                imageView.setImageResource(R.drawable.gift_tab);
            }
            if (i == 0) {
                imageView.setPadding(0, 0, 0, 0);
            } else {
                imageView.setPadding(15, 0, 0, 0);
            }
            llInvicator.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llInvicator.getChildAt(0).setEnabled(false);
        }
        ImageView imageView = (ImageView) llInvicator.getChildAt(0);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.gift_tab_selected);
        }
    }

    /**
     * Resets every dot and highlights the one at position; the highlight assumes there is a dot
     * for every page, which holds whenever there are at least two pages.
     */
    private void setCurrentDot(int position) {
        if (llInvicator.getChildCount() > 0) {
            for (int i = 0; i < llInvicator.getChildCount(); i++) {
                ImageView imageView = (ImageView) llInvicator.getChildAt(i);
                imageView.setImageResource(R.drawable.gift_tab);
            }
            ImageView imageView = (ImageView) llInvicator.getChildAt(position);
            imageView.setImageResource(R.drawable.gift_tab_selected);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPaySuccess(PaymentPlaceholder paymentPlaceholder) {
        getPresenter().getGiftListNewData(mType);
    }

    public void setCurGiftPosition(GiftListNewBean.GiftBean giftBean) {
        this.curGiftPosition = giftBean;
    }

    public GiftListNewBean.GiftBean getCurGiftPosition() {
        return this.curGiftPosition;
    }

    /**
     * Only the type-2 tab reloads on this event; the other tab ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftData(BgGiftChangeEvent bgGiftChangeEvent) {
        if (mType == 2) {
            getPresenter().getGiftListNewData(mType);
        }
    }

    /**
     * Needs giftListBean to be set first, so it is called only from onGiftListSuccess.
     */
    protected void init(View view) {
        viewPager = view.findViewById(R.id.viewPager_gift_vp);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        listView = new ArrayList<>();
        // The old selection belongs to the beans of the previous load, so it is dropped.
        curGiftPosition = null;
        curGiftAdapter = null;
        List<GiftListNewBean.GiftBean> rewards = giftListBean.getRewards();
        if (rewards != null && rewards.size() > 0) {
            // Rounds up: 17 gifts give 17 / 8 + 1 = 3 pages, while 16 give exactly 2.
            int viewPagerSize = rewards.size() % 8 == 0 ? rewards.size() / 8 : rewards.size() / 8 + 1;
            for (int i = 0; i < viewPagerSize; i++) {
                View inflate = inflater.inflate(R.layout.layout_gift_vp_gv, null);
                listView.add(inflate);
            }
            // The result is indexed by page number, so it must hold one sublist per page.
            List<List<GiftListNewBean.GiftBean>> lists = JayCommonUtil.splitList(rewards, 8);
            for (int i = 0; i < listView.size(); i++) {
                List<GiftListNewBean.GiftBean> giftBeans = lists.get(i);
                GiftVpItemAdapter gridViewAdapter = new GiftVpItemAdapter(R.layout.item_gift_new, giftBeans, mType);
                RecyclerView giftRecyclerView = listView.get(i).findViewById(R.id.recyclerView);
                giftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                giftRecyclerView.setAdapter(gridViewAdapter);
                gridViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The previous gift is unselected first, so at most one bean has
                        // isSelected set.
                        if (curGiftPosition != null) {
                            curGiftPosition.isSelected = false;
                        }
                        if (curGiftAdapter != null) {
                            // When the old selection sits on another page, that page's adapter is
                            // refreshed to clear its highlight; the current adapter is refreshed
                            // further down in both branches.
                            if (curGiftAdapter != adapter) {
                                curGiftAdapter.notifyDataSetChanged();
                            }
                        }
                        List data = (List<GiftListNewBean.GiftBean>) adapter.getData();
                        // Tapping the gift that is already selected clears the selection instead
                        // of reselecting it.
                        if (curGiftPosition == data.get(position)) {
                            adapter.notifyDataSetChanged();
                            curGiftPosition = null;
                            curGiftAdapter = null;
                            return;
                        }
                        ((GiftListNewBean.GiftBean) data.get(position)).isSelected = true;
                        curGiftPosition = (GiftListNewBean.GiftBean) data.get(position);
                        curGiftAdapter = adapter;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
        // Set even when there are no gifts; the empty list then yields a pager with no pages.
        viewPagerAdapter = new ViewPagerAdapter(listView, getContext());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlighted dot to match the page now shown.
                setCurrentDot(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        llInvicator = view.findViewById(R.id.llInvicator);
        // Removes the dots of the previous load so a reload does not double them.
        llInvicator.removeAllViews();
        initRadioButton(listView.size());
    }

    @Override
    protected GiftListNewPresenter createPresenter() {
        return new GiftListNewPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_viewpager_gift;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mPeerUid = getArguments().getInt(KEY_EXTRA_PEER_ID);
            mType = getArguments().getInt(KEY_EXTRA_TYPE);
        }
        // The result arrives in onGiftListSuccess, or in onError on failure.
        getPresenter().getGiftListNewData(mType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String errMsg, int errCode) {
        hideLoading();
        ToastUtil.s(getContext(), errMsg + "");
    }

    @Override
    public void onGiftListSuccess(GiftListNewBean giftListBean) {
        List<GiftListNewBean.GiftBean> rewards = giftListBean.getRewards();
        if (rewards != null) {
            for (GiftListNewBean.GiftBean rewards1 : rewards) {
                // Tagging each gift with the tab type lets DialogNewGiftFragment mark type-2 gifts
                // when sending.
                rewards1.setItemType(mType);
            }
        }
        this.giftListBean = giftListBean;
        // Rebuilds the pages in the fragment's root view from the list just stored.
        init(mRootView);
        // The empty view shows when the list is null or has no items.
        rlEmpty.setVisibility(rewards == null || rewards.size() == 0 ? View.VISIBLE : View.GONE);
        WalletBean walletInfo = this.giftListBean.getWalletInfo();
        if (walletInfo != null) {
            // The cash text is parsed as an integer and posted; DialogNewGiftFragment.walletChange
            // shows it, so each reload refreshes the coin label.
            EventBus.getDefault().post(new CashCountBean(Integer.parseInt(walletInfo.getCash())));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxEventSuccess(WxEvent wxEvent) {
        getPresenter().getGiftListNewData(mType);
    }
}
