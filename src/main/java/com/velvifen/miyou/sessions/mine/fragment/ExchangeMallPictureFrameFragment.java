/*
 * Shows a three-column grid of picture-frame merchandise, chosen by the "type" string argument:
 * the exchange shop for type 1, otherwise a dress-up store with type stored as 2. initData builds
 * the adapter, parses the type and asks MineDressUpPresenter for the first page. Results return
 * through the DressUpView callbacks, which fill the adapter, switch the empty view and track
 * paging. Tapping a cell opens either an exchange dialog or a dress-up dialog. Dress-up requests
 * come back in onDressUpResult, which rewrites item statuses, and a successful exchange posts a
 * RefreshBalanceEvent that closes the exchange dialog.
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
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshBalanceEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.StoreRemindDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.sessions.mine.ExchangeMallMerchandiseViewHolder;
import com.velvifen.miyou.sessions.mine.presenter.MineDressUpPresenter;
import com.velvifen.miyou.sessions.mine.view.impl.DressUpView;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.ui.widget.dialog.DressUpStoreNewDialog;
import com.velvifen.miyou.ui.widget.dialog.ExchangeMerchandiseNewDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeMallPictureFrameFragment extends AbsBaseFragment<DressUpView, MineDressUpPresenter> implements DressUpView,
        RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.rvStore)
    EasyRecyclerView rvStore;
    private RecyclerArrayAdapter<MerchandiseBean> adapter;
    /**
     * Mode: 1 for the shop, otherwise 2 as set by loadDressStore. Item clicks and onLoadMore
     * branch on it.
     */
    private int type;
    /**
     * Paging cursor from the last onStoreLoaded, passed back by onLoadMore. A value of -1 stops
     * the load-more footer.
     */
    private int offset;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;

    private ExchangeMerchandiseNewDialog exchangeDialog;  //交换的dialog
    private DressUpStoreNewDialog dressUpDialog;  //装扮的dialog

    /**
     * Must run before any presenter callback, because the result handlers use adapter without a
     * null check.
     */
    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvStore.setLayoutManager(layoutManager);
        adapter = new RecyclerArrayAdapter<MerchandiseBean>(mContext) {
            @Override
            public ExchangeMallMerchandiseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExchangeMallMerchandiseViewHolder(parent);
            }

            @Override
            public void onViewAttachedToWindow(final BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                SVGAImageView giftView = holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
                if (giftView != null && giftView.getDrawable() != null && !giftView.isAnimating()) {
                    giftView.startAnimation();
                }

            }

            @Override
            public void onViewDetachedFromWindow(final BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                SVGAImageView giftView = holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
                if (giftView != null && giftView.getDrawable() != null && giftView.isAnimating()) {
                    giftView.stopAnimation();
                }
            }
        };
        rvStore.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The branch is taken at tap time on the current type, so it follows whichever
                // load method last set it.
                if (type == 1) {  //Mall
                    exchangeDialog = new ExchangeMerchandiseNewDialog();
                    exchangeDialog.setData(adapter.getItem(position));
                    exchangeDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog closes before the request is sent. The account list holds
                            // only the stored user account, and the item's coin, id, type and
                            // sub_type go with a fixed 1.
                            exchangeDialog.dismiss();

                            ArrayList<String> accounts = new ArrayList<>();
                            accounts.add(Preferences.getUserAccount());
                            getPresenter().exchangeGift(accounts, adapter.getItem(position).getCoin(),
                                    adapter.getItem(position).getId(), 1,
                                    adapter.getItem(position).getType(), adapter.getItem(position).getSub_type());
                        }

                    });
                    exchangeDialog.show(getChildFragmentManager());
                } else if (type == 2) {
                    dressUpDialog = new DressUpStoreNewDialog();
                    dressUpDialog.setData(adapter.getItem(position));
                    dressUpDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When expire_status is missing or not "0": an item with status "1"
                            // sends dressUp(id, 0) and any other status sends dressUp(id, 1). When
                            // expire_status is "0", no request is made, but the dialog still
                            // closes.
                            if (adapter.getItem(position).getExpire_status() == null
                                    || !adapter.getItem(position).getExpire_status().equals("0")) {
                                if (adapter.getItem(position).getStatus() != null &&
                                        adapter.getItem(position).getStatus().equals("1")) {
                                    getPresenter().dressUp(adapter.getItem(position).getId(), 0);
                                } else {
                                    getPresenter().dressUp(adapter.getItem(position).getId(), 1);
                                }
                            }
                            dressUpDialog.dismiss();
                        }
                    });
                    dressUpDialog.show(getChildFragmentManager());
                }
            }
        });
        // Scrollbars are hidden, and setMore registers this fragment for load-more with
        // c_sq_layout_more as the footer.
        rvStore.setVerticalScrollBarEnabled(false);
        rvStore.setHorizontalScrollBarEnabled(false);
        adapter.setMore(R.layout.c_sq_layout_more, this);

    }

    /**
     * The type is stored as a string and parsed by Integer.parseInt in initData, so it must be a
     * decimal integer such as "1" or "2", or a NumberFormatException is thrown.
     */
    public static ExchangeMallPictureFrameFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ExchangeMallPictureFrameFragment fragment = new ExchangeMallPictureFrameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_picture_frame;
    }



    @Override
    public void onStoreLoaded(StoreBean storeBean, boolean is_more) {
        if (storeBean.getGoods() != null) {
            if (!is_more) adapter.clear();
            adapter.addAll(storeBean.getGoods());
        } else {
            if (!is_more) adapter.clear();
        }
        if (adapter.getCount() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvStore.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvStore.setVisibility(View.VISIBLE);
        }
        offset = storeBean.getOffset();
        if (offset == -1) {
            adapter.stopMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGiveResult(GiveStoreResultBean data) {
        hideLoading();
        ToastUtil.showShortToast(mContext, data.getTips());
        EventBus.getDefault().post(new RefreshBalanceEvent(data.getBalance()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        type = Integer.parseInt((String) getArguments().get("type"));
        if (type == 1) {
            loadShop(1, 0, false);
        } else {
            loadDressStore(2, 0, false);
        }
    }

    @Override
    protected MineDressUpPresenter createPresenter() {
        return new MineDressUpPresenter();
    }

    @Override
    public void onColumnListLoaded(MerchandiseColumuListBean bean) {

    }

    @Override
    public void onDressUpResult(DressUpStoreResultBean data, int status) {
        // Status 1 first resets every item whose status is "1" to "0", then gives items whose id
        // equals goods_id the returned status. Example: A is "1" and B is "0"; dressing B with a
        // returned "1" leaves A at "0" and B at "1".
        if (status == 1) {
            ToastUtil.showShortToast(mContext, "装扮成功");

            List<MerchandiseBean> adapterData = adapter.getAllData();
            for (int m = 0; m < adapterData.size(); m++) {
                if ("1".equals(adapterData.get(m).getStatus())) {
                    adapterData.get(m).setStatus("0");
                }
            }
            for (int j = 0; j < adapterData.size(); j++) {
                if (data.getGoods_id().equals(adapterData.get(j).getId())) {
                    adapterData.get(j).setStatus(data.getStatus());
                }
            }
            adapter.notifyDataSetChanged();
        } else if (status == 0) {

            // Status 0 updates only the items whose id matches goods_id and leaves all others
            // unchanged. Any other status value changes nothing.
            ToastUtil.showShortToast(mContext, "卸下装扮成功");
            List<MerchandiseBean> adapterData = adapter.getAllData();
            for (int m = 0; m < adapterData.size(); m++) {
                if (data.getGoods_id().equals(adapterData.get(m).getId())) {
                    adapterData.get(m).setStatus(data.getStatus());
                }
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Records the mode and passes it through to the presenter with the offset and the paging flag.
     */
    public void loadShop(int type, int offset, boolean is_more) {
        this.type = type;
        getPresenter().loadShop(type, offset, is_more);
    }

    @Override
    public void onMerchandiseLoaded(List<MerchandiseBean> dynamic, boolean is_more) {
        if (!is_more) adapter.clear();
        if (dynamic != null) {
            if (dynamic.size() > 0) adapter.addAll(dynamic);
        }
        if (adapter.getCount() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvStore.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvStore.setVisibility(View.VISIBLE);
        }
        adapter.stopMore();
        adapter.notifyDataSetChanged();
    }

    /**
     * Records the mode and asks the presenter for the dress store page at offset. Its results
     * arrive in onStoreLoaded or onMerchandiseLoaded.
     */
    public void loadDressStore(int type, int offset, boolean is_more) {
        this.type = type;
        getPresenter().loadDressStore(type, offset, is_more);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String message, int code) {
        if (code == 44002) { //余额不足
            StoreRemindDialog dialog = new StoreRemindDialog(mContext);
            dialog.show();
            dialog.setTvContent("钻石余额不足，请前往充值");
            dialog.setTvSure("去充值");
            dialog.getTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//mine_pay (打点)
                    startActivity(new Intent(mContext, ChargePayNewActivity.class));
                    UmengEventUtil.onEvent(mContext, "mine_pay");
                    dialog.dismiss();
                }
            });
        } else {
            hideLoading();
            ToastUtil.showShortToast(mContext, message + "");
        }

    }

    @Override
    public void onLoadMore() {
        if (type == 1) {
            loadShop(type, offset, true);
        } else {
            loadDressStore(type, offset, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalanceEventNum(RefreshBalanceEvent refreshBalanceEvent) {
        if (exchangeDialog != null && exchangeDialog.getShowsDialog()) {
            exchangeDialog.dismiss();
            exchangeDialog.onDestroy();
            exchangeDialog = null;
        }
    }
}
