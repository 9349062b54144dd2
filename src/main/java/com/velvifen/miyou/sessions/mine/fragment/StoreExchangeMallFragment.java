/*
 * Shows one page-based catalogue of MerchandiseBean items in a three-column grid and opens an
 * exchange dialog for a tapped item. initData registers the fragment on the default EventBus,
 * builds the grid and reads the "type" argument written by newInstance. Only when that argument
 * parses to 1 does it ask MineStorePresenter for store type 3 from offset 0. The presenter answers
 * through the FriendSearchView callbacks: onStoreLoaded and onMerchandiseLoaded replace or extend
 * the adapter and switch between the empty view and the grid, and onStoreLoaded keeps the offset
 * that onLoadMore sends back for the next page. A RefreshGlodeEvent, which onGiveResult2 also
 * posts, closes the open exchange dialog, and onDestroy unregisters from the bus.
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
import com.velvifen.miyou.sessions.mine.MerchandiseExchangeMallViewHolder;
import com.velvifen.miyou.sessions.mine.presenter.MineStorePresenter;
import com.velvifen.miyou.sessions.mine.view.impl.FriendSearchView;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.ui.widget.dialog.ExchangeMallMerchandiseDialog;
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
 * 兑换商城
 */
public class StoreExchangeMallFragment extends AbsBaseFragment<FriendSearchView, MineStorePresenter> implements FriendSearchView, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.rvStore)
    EasyRecyclerView rvStore;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;
    private RecyclerArrayAdapter<MerchandiseBean> merchandiseAdapter;
    /**
     * Store type sent to the presenter. initData first fills it from the argument, then every
     * loadMerchandise call overwrites it, so after the first load for argument "1" it holds 3, and
     * onLoadMore keeps asking for type 3.
     */
    private int type;
    //偏移量
    private int offset;

    /**
     * Last dialog opened from an item tap, kept so onRefreshCoinNum can dismiss it; each tap
     * replaces it, and the shown code never sets it back to null.
     */
    private ExchangeMallMerchandiseDialog exchangeDialog;

    /**
     * The position string is stored unparsed and only turned into a number by Integer.parseInt in
     * initData, so it must be a decimal integer; a fragment built without this factory has no
     * "type" argument for initData to read.
     */
    public static StoreExchangeMallFragment newInstance(String position) {
        Bundle bundle = new Bundle();
        bundle.putString("type", position);
        StoreExchangeMallFragment fragment = new StoreExchangeMallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvStore.setLayoutManager(gridLayoutManager);
        merchandiseAdapter = new RecyclerArrayAdapter<MerchandiseBean>(this.mContext) {
            @Override
            public MerchandiseExchangeMallViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MerchandiseExchangeMallViewHolder(parent);
            }

            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // findViewById gives null when the holder's layout has no ivDefaultStoreSvga, and
                // getDrawable() is null while nothing has been set on the image, so either case
                // skips the animation.
                SVGAImageView ivDefaultStoreSvga = (SVGAImageView) holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
                if (ivDefaultStoreSvga != null) {
                    if (ivDefaultStoreSvga.getDrawable() != null) {
                        // Mirrors onViewDetachedFromWindow: startAnimation() runs only when isAnimating() is false there,
                        // and stopAnimation() only when it is true, so neither call is repeated on the same
                        // state.
                        if (!ivDefaultStoreSvga.isAnimating()) {
                            ivDefaultStoreSvga.startAnimation();
                        }
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                // Stopping on detach keeps off-screen cells from animating; a cell scrolled back
                // into view is restarted by onViewAttachedToWindow.
                SVGAImageView ivDefaultStoreSvga = (SVGAImageView) holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
                if (ivDefaultStoreSvga != null) {
                    if (ivDefaultStoreSvga.getDrawable() != null) {
                        if (ivDefaultStoreSvga.isAnimating()) {
                            ivDefaultStoreSvga.stopAnimation();
                        }
                    }
                }
            }

        };

        // setAdapterWithProgress lets the recycler show its progress view until the adapter gets
        // data.
        rvStore.setAdapterWithProgress(merchandiseAdapter);

        merchandiseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A fresh dialog is built on each tap and kept in exchangeDialog, replacing any
                // earlier reference.
                exchangeDialog = new ExchangeMallMerchandiseDialog();
                exchangeDialog.setData(merchandiseAdapter.getItem(position));
                exchangeDialog.setBuyListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exchangeDialog.dismiss();
                        List<String> accounts = new ArrayList<>();
                        accounts.add(Preferences.getUserAccount());
                    }
                });
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity.
                exchangeDialog.show(getChildFragmentManager());
            }
        });

        rvStore.setVerticalScrollBarEnabled(false);
        rvStore.setHorizontalScrollBarEnabled(false);
        // Registers the footer layout and this fragment as the OnLoadMoreListener. When the list
        // is scrolled to its end the adapter calls onLoadMore, until a load callback calls
        // stopMore.
        merchandiseAdapter.setMore(R.layout.c_sq_layout_more, this);

    }

    /**
     * Runs on the main thread because it touches the dialog. Any RefreshGlodeEvent on the default
     * bus closes the last exchange dialog, including the one onGiveResult2 posts, and the event's
     * content is not read.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCoinNum(RefreshGlodeEvent isSuccess) {
        if (exchangeDialog != null) {
            exchangeDialog.dismiss();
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
     * Records type before the request so onLoadMore repeats the same store. page goes to the
     * presenter as the offset: 0 for the first load, then whatever onStoreLoaded last saved.
     */
    public void loadMerchandise(int type, int page, boolean showLoading) {
        this.type = type;
        getPresenter().loadDressStore(type, page, showLoading);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so this check lets initData
        // run again without failing; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Parsed after initView so the grid exists before any load starts. Example: argument "1"
        // gives type 1, which loads type 3 at offset 0 without the loading dialog; any other value
        // loads nothing here.
        type = Integer.parseInt((String) getArguments().get("type"));
        if (type == 1) {
            loadMerchandise(3, 0, false);
        }
    }

    @Override
    public void onError(String errorMsg, int code) {
        // Code 44002 opens a StoreRemindDialog whose button starts ChargePayNewActivity, logs the
        // "mine_pay" event and closes that dialog. Every other code hides loading and shows a
        // toast, where "" + errorMsg turns a null message into the text "null".
        if (code == 44002) {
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
            ToastUtil.s(mContext, "" + errorMsg);
        }
    }

    @Override
    public void onMerchandiseLoaded(List<MerchandiseBean> merchandiseList, boolean more) {
        // more == false marks a first page, so old items are dropped before new ones are added; a
        // null or empty list adds nothing.
        if (!more) {
            merchandiseAdapter.clear();
        }
        if (merchandiseList != null && merchandiseList.size() > 0) {
            merchandiseAdapter.addAll(merchandiseList);
        }
        // Visibility follows the count after the merge. For example, a first page with no items
        // clears the adapter, so the empty view shows and the grid hides.
        llEmpty.setVisibility(merchandiseAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(merchandiseAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        // This path ends load-more every time, because it brings no offset to continue from.
        merchandiseAdapter.stopMore();
        merchandiseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStoreLoaded(StoreBean store, boolean more) {
        // On a first page the adapter is cleared whether or not goods came back, so an empty first
        // page leaves the grid empty.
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
        // Saved for onLoadMore. -1 marks the last page and stops the footer, while any other value
        // keeps it active; for example, offset 20 makes the next onLoadMore call
        // loadDressStore(type, 20, true).
        offset = store.getOffset();
        if (offset == -1) {
            merchandiseAdapter.stopMore();
        }
        merchandiseAdapter.notifyDataSetChanged();
    }

    /**
     * This and the other empty callbacks are required by FriendSearchView; this fragment takes no
     * action on those results.
     */
    @Override
    public void onSearchResult(SearchUserResultBean result) {

    }

    @Override
    public void onDressUpResult(DressUpStoreResultBean result, int position) {

    }

    /**
     * Hides loading and shows the tips text from the result.
     */
    @Override
    public void onGiveResult(GiveStoreResultBean result) {
        hideLoading();
        ToastUtil.s(mContext, result.getTips());
    }

    /**
     * The posted RefreshGlodeEvent carries the returned cash and also reaches this fragment's
     * onRefreshCoinNum, which closes the exchange dialog.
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
     * Called by the adapter's footer; repeats the last type with the saved offset and shows
     * loading.
     */
    @Override
    public void onLoadMore() {
        loadMerchandise(type, offset, true);
    }

    /**
     * Matches the registration in initData, so the bus stops calling onRefreshCoinNum once the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
