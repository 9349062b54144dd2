/*
 * Shows a page-based list of MerchandiseBean gifts in a three-column grid, where a tapped gift can
 * be bought for the user's own account or exchanged. initData registers on the default EventBus
 * and builds the grid. Only when the "type" argument parses to 1 does it load store type 3 from
 * offset 0 through MineStorePresenter. Load callbacks replace or extend the adapter, switch
 * between the empty view and the grid, and keep the offset that onLoadMore sends back. The gift
 * dialog's two buttons send giveStoreToSelf or exchangeGift for the current user's account. A
 * RefreshGlodeEvent, also posted by onGiveResult2, closes the dialog, and onDestroy unregisters.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshGlodeEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.StoreRemindDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.sessions.mine.MerchandiseGiftViewHolder;
import com.velvifen.miyou.sessions.mine.presenter.MineStorePresenter;
import com.velvifen.miyou.sessions.mine.view.impl.FriendSearchView;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.ui.widget.dialog.BuyMerchandiseGiftDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赠送礼物
 */
public class StoreGiftFragment extends AbsBaseFragment<FriendSearchView, MineStorePresenter> implements FriendSearchView, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.rvStore)
    EasyRecyclerView rvStore;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;
    private RecyclerArrayAdapter<MerchandiseBean> merchandiseAdapter;

    /**
     * Store type for the presenter. It is set from the argument, then overwritten by each
     * loadMerchandise call, so it is 3 after the first load for argument "1", and onLoadMore keeps
     * using 3.
     */
    private int type;
    //偏移量
    private int offset;

    /**
     * Dialog from the most recent tap, kept so onRefreshCoinNum can close it; each tap replaces
     * it.
     */
    private BuyMerchandiseGiftDialog giftDialog;

    /**
     * The position string is stored as it is and parsed with Integer.parseInt in initData, so it
     * must be a decimal integer.
     */
    public static StoreGiftFragment newInstance(String position) {
        Bundle bundle = new Bundle();
        bundle.putString("type", position);
        StoreGiftFragment fragment = new StoreGiftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvStore.setLayoutManager(gridLayoutManager);
        merchandiseAdapter = new RecyclerArrayAdapter<MerchandiseBean>(this.mContext) {
            @Override
            public MerchandiseGiftViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MerchandiseGiftViewHolder(parent);
            }

            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // A null view means the holder's layout lacks ivDefaultStoreSvga, and a null
                // drawable means nothing has been set to play, so both skip the animation.
                SVGAImageView ivDefaultStoreSvga = (SVGAImageView) holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
                if (ivDefaultStoreSvga!=null){
                    if (ivDefaultStoreSvga.getDrawable()!=null){
                        // Paired with onViewDetachedFromWindow: startAnimation() only while isAnimating() is false,
                        // stopAnimation() only while it is true.
                        if (!ivDefaultStoreSvga.isAnimating()) {
                            ivDefaultStoreSvga.startAnimation();
                        }
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                // Stopping when a cell leaves the window keeps off-screen items from animating;
                // reattaching restarts them.
                SVGAImageView ivDefaultStoreSvga = (SVGAImageView) holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
                if (ivDefaultStoreSvga!=null){
                    if (ivDefaultStoreSvga.getDrawable()!=null){
                        if (ivDefaultStoreSvga.isAnimating()) {
                            ivDefaultStoreSvga.stopAnimation();
                        }
                    }
                }
            }

        };

        // The adapter shows the recycler's progress view until data arrives.
        rvStore.setAdapterWithProgress(merchandiseAdapter);
        merchandiseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A new dialog per tap; both button listeners look the item up again through
                // position when pressed, so the adapter must still hold the same item at that
                // index.
                giftDialog = new BuyMerchandiseGiftDialog();
                giftDialog.setData(merchandiseAdapter.getItem(position));
                giftDialog.setBuyListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giftDialog.dismiss();
                        ArrayList<String> accounts = new ArrayList<>();
                        accounts.add(Preferences.getUserAccount());
                        // The account list has only the signed-in user's account, so the gift goes
                        // to the buyer; the item's id, type and sub_type come from the tapped
                        // item.
                        getPresenter().giveStoreToSelf(accounts, merchandiseAdapter.getItem(position).getId(), 1, merchandiseAdapter.getItem(position).getType(), merchandiseAdapter.getItem(position).getSub_type());
                    }
                });
                giftDialog.setConvertListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giftDialog.dismiss();
                        // Loading is shown before the request; onGiveResult, onGiveResult2 and
                        // onError hide it.
                        showLoading();
                        ArrayList<String> accounts = new ArrayList<>();
                        accounts.add(Preferences.getUserAccount());
                        // exchangeGift sends the same item fields as giveStoreToSelf plus the
                        // item's balance.
                        getPresenter().exchangeGift(accounts, merchandiseAdapter.getItem(position).getBalance(), merchandiseAdapter.getItem(position).getId(), 1, merchandiseAdapter.getItem(position).getType(), merchandiseAdapter.getItem(position).getSub_type());
                    }
                });
                // Attached to the child fragment manager, so the dialog belongs to this fragment.
                giftDialog.show(getChildFragmentManager());
            }
        });

        rvStore.setVerticalScrollBarEnabled(false);
        rvStore.setHorizontalScrollBarEnabled(false);
        // The adapter calls onLoadMore through this footer each time the list reaches its end,
        // until stopMore is called.
        merchandiseAdapter.setMore(R.layout.c_sq_layout_more, this);

    }

    /**
     * Main thread because it touches the dialog. Every RefreshGlodeEvent on the default bus closes
     * the current gift dialog, including the one this fragment posts in onGiveResult2.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCoinNum(RefreshGlodeEvent event) {
        if (giftDialog!=null){
            giftDialog.dismiss();
        }
    }

    @Override
    protected MineStorePresenter createPresenter() {
        return new MineStorePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_gift;
    }

    /**
     * type is stored so later pages ask for the same store; page is the offset, 0 at first and
     * then whatever onStoreLoaded saved.
     */
    public void loadMerchandise(int type, int page, boolean showLoading) {
        this.type = type;
        getPresenter().loadDressStore(type, page, showLoading);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Guards against a second registration, which EventBus rejects with an exception;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Runs after initView so the grid exists before loading. Example: "1" loads type 3 from
        // offset 0 with no loading dialog, while any other value starts no load.
        type = Integer.parseInt((String) getArguments().get("type"));
        if (type == 1) {
            loadMerchandise(3, 0, false);
        }
    }

    @Override
    public void onError(String errorMsg, int code) {
        if (code == 44002) {
            // Hides the loading that the convert button started, so it does not stay over the
            // recharge dialog.
            hideLoading();
            final StoreRemindDialog preventAddictionDialog = new StoreRemindDialog(mContext);
            preventAddictionDialog.show();
            preventAddictionDialog.setTvContent("钻石余额不足，请前往充值");
            preventAddictionDialog.setTvSure("去充值");
            preventAddictionDialog.getTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, ChargePayNewActivity.class));
                    UmengEventUtil.onEvent(mContext, "mine_pay");
                    preventAddictionDialog.dismiss();
                }
            });
        } else {
            hideLoading();
            // "" + errorMsg shows "null" when the message is null.
            ToastUtil.s(mContext, "" + errorMsg);
        }
    }

    @Override
    public void onMerchandiseLoaded(List<MerchandiseBean> merchandiseList, boolean more) {
        // A first page (more false) clears old items; a null or empty list then adds nothing.
        if (!more) {
            merchandiseAdapter.clear();
        }
        if (merchandiseList != null && merchandiseList.size() > 0) {
            merchandiseAdapter.addAll(merchandiseList);
        }
        // Chosen from the count after merging: zero items show the empty view and hide the grid,
        // any other count does the reverse.
        llEmpty.setVisibility(merchandiseAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(merchandiseAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        // This callback has no offset, so it always ends load-more.
        merchandiseAdapter.stopMore();
        merchandiseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStoreLoaded(StoreBean store, boolean more) {
        // On a first page the adapter is cleared even when goods is null, which leaves the grid
        // empty.
        if (store.getGoods() != null) {
            if (!more) {
                merchandiseAdapter.clear();
            }
            merchandiseAdapter.addAll(store.getGoods());
        } else {
            if (!more) {
                merchandiseAdapter.clear();
            }
        }
        llEmpty.setVisibility(merchandiseAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(merchandiseAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        // -1 means no further page and stops the footer. Other values stay active for onLoadMore;
        // for example, offset 40 leads to loadDressStore(type, 40, true).
        offset = store.getOffset();
        if (offset == -1) {
            merchandiseAdapter.stopMore();
        }
        merchandiseAdapter.notifyDataSetChanged();
    }

    /**
     * The empty callbacks fill out FriendSearchView; this fragment ignores those results.
     */
    @Override
    public void onSearchResult(SearchUserResultBean result) {

    }

    @Override
    public void onDressUpResult(DressUpStoreResultBean result, int position) {

    }

    @Override
    public void onGiveResult(GiveStoreResultBean result) {
        hideLoading();
        ToastUtil.s(mContext, result.getTips());
    }
    /**
     * Posting RefreshGlodeEvent with the returned cash reaches onRefreshCoinNum here, which closes
     * the gift dialog.
     */
    @Override
    public void onGiveResult2(GiveStoreResultBean result) {
        hideLoading();
        ToastUtil.s(mContext, "购买成功");
        EventBus.getDefault().post(new RefreshGlodeEvent(result.getCash()));
    }


    @Override
    public void onGiveSent(GiveStoreResultBean result) {

    }

    @Override
    public void onColumnListLoaded(MerchandiseColumuListBean store) {

    }

    @Override
    public void onNearFriendsLoaded(NearFriendResult nearFriendResult, boolean more) {

    }

    /**
     * Footer callback; loads the next page for the stored type and offset with loading shown.
     */
    @Override
    public void onLoadMore() {
        loadMerchandise(type, offset, true);
    }

    /**
     * Unregisters the subscription made in initData so no events reach the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
