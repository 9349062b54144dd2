/*
 * Shows store items in a three-column grid, in one of two modes set by the "type" argument: 1 lets
 * the user buy an item, and 2 lets them use an owned dress-up item. initData registers with
 * EventBus, parses the type, builds the grid and asks the presenter for the first page. The
 * presenter answers through onStoreLoaded, onMerchandiseLoaded or onError. Tapping an item opens a
 * buy dialog (mode 1) or a dress-up dialog (mode 2). A successful purchase posts
 * RefreshGlodeEvent, and this fragment also receives that event to close its buy dialog.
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
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshGlodeEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.sessions.mine.MerchandisePropBagViewHolder;
import com.velvifen.miyou.sessions.mine.presenter.MineDressStorePresenter;
import com.velvifen.miyou.sessions.mine.view.impl.GiveStoreView;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.user.activity.EditUserNameActivity;
import com.velvifen.miyou.ui.widget.dialog.BuyMerchandisePropBagNewDialog;
import com.velvifen.miyou.ui.widget.dialog.DressUpPropBagStoreNewDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreChatBubbleFragment extends AbsBaseFragment<GiveStoreView, MineDressStorePresenter> implements GiveStoreView, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.rvStore)
    EasyRecyclerView rvStore;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;

    private RecyclerArrayAdapter<MerchandiseBean> adapter;

    /**
     * Set in initData and overwritten by loadPropBags and loadDressUpBags; the item-click handler
     * reads it to choose which dialog to open.
     */
    private int type;
    /**
     * Paging cursor that onStoreLoaded takes from the server response; -1 means there are no
     * further pages.
     */
    private int offset;
    /**
     * Both dialogs are kept in fields so their button listeners and onRefreshCoinNum can dismiss
     * them. Each tap creates a new dialog and replaces the reference.
     */
    private BuyMerchandisePropBagNewDialog buyDialog;
    private DressUpPropBagStoreNewDialog dressUpDialog;


    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvStore.setLayoutManager(gridLayoutManager);
        adapter = new RecyclerArrayAdapter<MerchandiseBean>(mContext) {
            @Override
            public MerchandisePropBagViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MerchandisePropBagViewHolder(parent);
            }
        };
        rvStore.setAdapterWithProgress(adapter);
        // Registers this fragment as the load-more listener, with the given layout as the footer,
        // so reaching the end of the grid calls onLoadMore.
        adapter.setMore(R.layout.c_sq_layout_more, this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (type == 1) {
                    buyDialog = new BuyMerchandisePropBagNewDialog();
                    // The button listeners capture position and read the item again when clicked,
                    // so the adapter must still hold the same row at that index.
                    buyDialog.setData(adapter.getItem(position));
                    buyDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyDialog.dismiss();
                            ArrayList<String> uids = new ArrayList<>();
                            // The gift list holds only the current user's account, which makes
                            // this a purchase for oneself.
                            uids.add(Preferences.getUserAccount());
                            getPresenter().giveStoreToSelf(uids, adapter.getItem(position).getId(), 1);
                        }
                    });
                    buyDialog.show(getChildFragmentManager());
                } else if (type == 2) {
                    dressUpDialog = new DressUpPropBagStoreNewDialog();
                    dressUpDialog.setData(adapter.getItem(position));
                    dressUpDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The nickname editor opens only when expire_status is not "0", status
                            // is not "1" (a null counts as not matching in both checks) and
                            // sub_type is "1". Every other sub_type does nothing, and the dialog
                            // is dismissed either way.
                            if (adapter.getItem(position).getExpire_status() == null || !adapter.getItem(position).getExpire_status().equals("0")) {
                                if (adapter.getItem(position).getStatus() == null || !adapter.getItem(position).getStatus().equals("1")) {
                                    switch (adapter.getItem(position).getSub_type()) {
                                        //昵称
                                        case "1":
                                            EditUserNameActivity.start(getContext(), Preferences.getUserNickname());
                                            break;
                                    }
                                }
                            }
                            dressUpDialog.dismiss();
                        }
                    });
                    dressUpDialog.show(getChildFragmentManager());
                }

            }
        });
    }

    /**
     * The type is passed as a String and parsed in initData with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException there.
     */
    public static StoreChatBubbleFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        StoreChatBubbleFragment fragment = new StoreChatBubbleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStoreLoaded(StoreBean data, boolean isLoadMore) {
        // On a first page, the rows are cleared whether or not goods is null. On a load-more with
        // null goods, the existing rows are kept.
        if (data.getGoods() != null) {
            if (isLoadMore == false) {
                adapter.clear();
            }
            adapter.addAll(data.getGoods());
        } else {
            if (!isLoadMore) {
                adapter.clear();
            }
        }
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        // For example, if the server returns 20, that value is sent with the next onLoadMore; if
        // it returns -1, the load-more footer stops.
        offset = data.getOffset();
        if (offset == -1) {
            adapter.stopMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMerchandiseLoaded(List<MerchandiseBean> data, boolean isLoadMore) {
        if (isLoadMore == false) {
            adapter.clear();
        }
        if (data != null && data.size() > 0) {
            adapter.addAll(data);
        }
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        rvStore.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);

        // More loading is stopped after every response, so this path always shows a single page.
        adapter.stopMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so the check keeps a second
        // initData call safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = Integer.parseInt((String) this.getArguments().get("type"));
        initView();
        // Type 1 loads through loadPropBags; any other value goes to loadDressUpBags, which sets
        // type to 2.
        if (type == 1) {
            loadPropBags(1, 0, false);
        } else {
            loadDressUpBags(2, 0, false);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_chat_bubble;
    }

    @Override
    protected MineDressStorePresenter createPresenter() {
        return new MineDressStorePresenter();
    }


    public void loadPropBags(int type, int offset, boolean isLoadMore) {
        this.type = type;
        // Both loaders pass 2 as the presenter's first argument whatever type is given; the
        // parameter only updates this.type.
        getPresenter().loadDressStore(2, offset, isLoadMore);
    }

    public void loadDressUpBags(int type, int offset, boolean isLoadMore) {
        this.type = type;
        getPresenter().loadPropBag(2, offset, isLoadMore);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Error code 44002 opens a confirm dialog that asks the user to recharge. Tapping it opens
        // the charge screen, logs the "mine_pay" event and closes the dialog. Any other code hides
        // the loading state and shows the message in a toast; the string concatenation turns a
        // null message into "null".
        if (errorCode == 44002) {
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
            ToastUtil.showShortToast(mContext, "" + errorMsg);
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the saved type and offset with isLoadMore set to true, always going through
        // loadPropBags.
        loadPropBags(type, offset, true);
    }

    /**
     * Runs on the main thread. It closes the buy dialog when any coin-refresh event arrives,
     * including the one onGiveResult posts after a purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCoinNum(RefreshGlodeEvent event) {
        if (buyDialog != null) {
            buyDialog.dismiss();
        }
    }

    @Override
    public void onGiveResult(GiveStoreResultBean giveStoreResultBean) {
        ToastUtil.showShortToast(mContext, "购买成功");
        // The posted event carries the cash value from the purchase result, so other subscribers
        // can update the balance they display.
        EventBus.getDefault().post(new RefreshGlodeEvent(giveStoreResultBean.getCash()));
    }
}
