/*
 * Drives one store grid for the type read from its arguments, passing requests to
 * MineStorePresenter and getting results back through the FriendSearchView callbacks. initData
 * builds the three-column adapter and starts the first load. onStoreLoaded appends shop pages and
 * keeps offset for onLoadMore, while onMerchandiseLoaded replaces the whole list. A tap opens a
 * buy or dress-up dialog whose button calls the presenter, and onGiveResult2, onDressUpResult and
 * onError report the outcome; the remaining view callbacks do nothing here.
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
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.mine.MerchandiseViewHolder;
import com.velvifen.miyou.sessions.mine.presenter.MineStorePresenter;
import com.velvifen.miyou.sessions.mine.view.impl.FriendSearchView;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.ui.widget.dialog.BuyMerchandiseNewDialog;
import com.velvifen.miyou.ui.widget.dialog.DressUpStoreNewDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Headwear tab of the store. Type 1 pages the shop's headwear and buys a tapped item with
 * diamonds (the buy dialog's give button picks friends); type 2 lists the bag's headwear and dresses
 * up or takes off a tapped item.
 */
public class PictureFrameFragment extends AbsBaseFragment<FriendSearchView, MineStorePresenter> implements FriendSearchView,
        RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.rvStore)
    EasyRecyclerView rvStore;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;
    private RecyclerArrayAdapter<MerchandiseBean> adapter;
    /**
     * Parsed from the "type" argument string; 1 selects the shop grid, and any other value is
     * handled as the bag list.
     */
    private int type;
    /**
     * Offset for the next shop page, taken from the last onStoreLoaded; -1 means no more pages.
     */
    private int offset;

    /**
     * The type is stored as a string such as "1"; initData parses it with Integer.parseInt, so a
     * non-numeric value throws there.
     */
    public static PictureFrameFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        PictureFrameFragment fragment = new PictureFrameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_picture_frame;
    }

    @Override
    protected MineStorePresenter createPresenter() {
        return new MineStorePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; a fragment created without them fails here.
        type = Integer.parseInt((String) getArguments().get("type"));
        rvStore.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Every cell is a MerchandiseViewHolder; the handlers below read and change the items this
        // adapter holds.
        adapter = new RecyclerArrayAdapter<MerchandiseBean>(mContext) {
            @Override
            public MerchandiseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MerchandiseViewHolder(parent);
            }
        };
        rvStore.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        if (type == 1) {
            // Only the shop grid gets a load-more footer; the bag list is fetched in one request.
            adapter.setMore(R.layout.c_sq_layout_more, this);
            // First load starts at offset 0 with false; onLoadMore later passes the saved offset
            // and true.
            getPresenter().loadDressStore(1, 0, false);
        } else {
            getPresenter().loadMineDressStore(1, 0, false);
        }
    }

    private void onItemClick(int position) {
        // Both dialog listeners capture this item, so they act on the tapped entry.
        MerchandiseBean item = adapter.getItem(position);
        if (type == 1) {
            BuyMerchandiseNewDialog buyDialog = new BuyMerchandiseNewDialog();
            buyDialog.setData(item);
            buyDialog.setListener(v -> {
                buyDialog.dismiss();
                ArrayList<String> uids = new ArrayList<>();
                uids.add(Preferences.getUserAccount());
                // The recipient list holds only the signed-in account, sent together with the
                // item's id, 1, type and sub_type.
                getPresenter().giveStoreToSelf(uids, item.getId(), 1, item.getType(), item.getSub_type());
            });
            buyDialog.show(getChildFragmentManager());
        } else {
            DressUpStoreNewDialog dressUpDialog = new DressUpStoreNewDialog();
            dressUpDialog.setData(item);
            dressUpDialog.setListener(v -> {
                // An expired item ("0") is neither dressed nor taken off; "1" means it is worn now.
                if (!"0".equals(item.getExpire_status())) {
                    // Works as a toggle: it sends 0 for the worn item and 1 for any other item.
                    getPresenter().dressUp(item.getId(), "1".equals(item.getStatus()) ? 0 : 1);
                }
                dressUpDialog.dismiss();
            });
            dressUpDialog.show(getChildFragmentManager());
        }
    }

    @Override
    public void onStoreLoaded(StoreBean storeBean, boolean isMore) {
        // Load-more pages are appended, while a first load replaces the list; a null goods list
        // still updates the empty view and the offset.
        if (!isMore) adapter.clear();
        if (storeBean.getGoods() != null) adapter.addAll(storeBean.getGoods());
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        // Example: a page that returns offset 30 makes the next onLoadMore request start from 30;
        // -1 stops the footer.
        offset = storeBean.getOffset();
        if (offset == -1) adapter.stopMore();
    }

    @Override
    public void onMerchandiseLoaded(List<MerchandiseBean> list, boolean isMore) {
        // Always replaces the list whatever isMore says, because this fragment never pages the bag
        // list.
        adapter.clear();
        if (list != null) adapter.addAll(list);
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Only the shop grid registers this listener, so load-more always goes to loadDressStore.
        getPresenter().loadDressStore(1, offset, true);
    }

    @Override
    public void onGiveResult2(GiveStoreResultBean result) {
        ToastUtil.showShortToast(mContext, result.getTips());
        // Sends the returned cash in a RefreshGlodeEvent to any EventBus subscriber.
        EventBus.getDefault().post(new RefreshGlodeEvent(result.getCash()));
    }

    /** Status 1 dressed the item up (and took off the one worn before), 0 took it off. */
    @Override
    public void onDressUpResult(DressUpStoreResultBean data, int status) {
        ToastUtil.showShortToast(mContext, status == 1 ? "装扮成功" : "卸下装扮成功");
        // Example: dressing up B while A is worn sets B to the status returned for it and A to
        // "0"; a take-off (status 0) changes only the matching item.
        for (MerchandiseBean item : adapter.getAllData()) {
            if (data.getGoods_id().equals(item.getId())) {
                item.setStatus(data.getStatus());
            } else if (status == 1) {
                item.setStatus("0");
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message, int code) {
        hideLoading();
        // This code shows a dialog whose button opens ChargePayNewActivity; every other code is
        // only shown as a toast.
        if (code == 44002) { //余额不足
            CommonSureDialog dialog = new CommonSureDialog(mContext);
            dialog.show();
            dialog.setTvContent("钻石余额不足，请前往充值");
            dialog.setTvSure("去充值");
            dialog.getTvSure().setOnClickListener(v -> {
                startActivity(new Intent(mContext, ChargePayNewActivity.class));
                dialog.dismiss();
            });
        } else {
            // Appending "" turns a null message into the text "null".
            ToastUtil.showShortToast(mContext, message + "");
        }
    }

    /**
     * Left empty, along with the callbacks below; this grid does nothing with them.
     */
    @Override
    public void onGiveResult(GiveStoreResultBean result) {
    }

    @Override
    public void onSearchResult(SearchUserResultBean result) {
    }

    @Override
    public void onColumnListLoaded(MerchandiseColumuListBean bean) {
    }

    @Override
    public void onNearFriendsLoaded(NearFriendResult result, boolean isRefresh) {
    }

    @Override
    public void onGiveSent(GiveStoreResultBean result) {
    }
}
