/*
 * Shows a three-column grid of merchandise, chosen by the "type" string argument: the exchange
 * shop for type 1, otherwise an owned prop bag with type stored as 2. initData parses the
 * argument, builds the adapter and asks MineExchangePresenter for the first page. The presenter
 * answers through the StoreView callbacks: onStoreLoaded and onMerchandiseLoaded fill the adapter
 * and switch the empty view, and onGiveResult and onError report exchange outcomes. Tapping a cell
 * opens an exchange or dress-up dialog depending on type. A successful exchange posts a
 * RefreshBalanceEvent that this fragment also receives, which closes its exchange dialog.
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
import com.velvifen.commonlibrary.network.bean.event.RefreshBalanceEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.sessions.mine.ExchangeMallMerchandisePropBagViewHolder;
import com.velvifen.miyou.sessions.mine.presenter.MineExchangePresenter;
import com.velvifen.miyou.sessions.mine.view.impl.StoreView;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.user.activity.EditUserNameActivity;
import com.velvifen.miyou.ui.widget.dialog.DressUpPropBagStoreNewDialog;
import com.velvifen.miyou.ui.widget.dialog.ExchangeMerchandisePropBagNewDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeMallChatBubbleFragment extends AbsBaseFragment<StoreView, MineExchangePresenter> implements StoreView, RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.rvStore)
    EasyRecyclerView rvStore;
    private RecyclerArrayAdapter<MerchandiseBean> adapter;
    /**
     * Mode taken from the arguments: 1 for the exchange shop, otherwise replaced by 2 through
     * loadPropBag. The item click handler and onLoadMore read it.
     */
    private int type;
    /**
     * Paging cursor saved by the last onStoreLoaded and handed back by onLoadMore. A value of -1
     * makes onStoreLoaded stop the load-more footer.
     */
    private int offset;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;

    /**
     * Held in a field so onRefreshBalanceNum can close the dialog once an exchange result has been
     * broadcast.
     */
    private ExchangeMerchandisePropBagNewDialog exchangeDialog;
    private DressUpPropBagStoreNewDialog dressUpDialog;

    /**
     * Must run before any presenter callback, because onStoreLoaded and onMerchandiseLoaded use
     * adapter without a null check.
     */
    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvStore.setLayoutManager(layoutManager);
        adapter = new RecyclerArrayAdapter<MerchandiseBean>(mContext) {
            @Override
            public ExchangeMallMerchandisePropBagViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExchangeMallMerchandisePropBagViewHolder(parent);
            }

        };
        // The adapter is attached with the recycler's progress view, then this fragment is
        // registered as the load-more listener with c_sq_layout_more as the footer layout.
        rvStore.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.c_sq_layout_more, this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The branch is taken at tap time on the current type, so a later loadShop or
                // loadPropBag call changes which dialog opens.
                if (type == 1) {
                    exchangeDialog = new ExchangeMerchandisePropBagNewDialog();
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
                    dressUpDialog = new DressUpPropBagStoreNewDialog();
                    dressUpDialog.setData(adapter.getItem(position));
                    dressUpDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Acts only when expire_status is missing or differs from "0" and
                            // status is missing or differs from "1". Then a sub_type of "1" opens
                            // EditUserNameActivity prefilled with the stored nickname, and other
                            // sub_types do nothing. The dialog is dismissed in every case.
                            if (adapter.getItem(position).getExpire_status() == null
                                    || !adapter.getItem(position).getExpire_status().equals("0")) {
                                if (adapter.getItem(position).getStatus() == null ||
                                        !adapter.getItem(position).getStatus().equals("1")) {
                                    switch (adapter.getItem(position).getSub_type()) {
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
     * The type is stored as a string. initData parses it with Integer.parseInt, so it must be a
     * decimal integer such as "1" or "2", or a NumberFormatException is thrown.
     */
    public static ExchangeMallChatBubbleFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ExchangeMallChatBubbleFragment fragment = new ExchangeMallChatBubbleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_store_chat_bubble;
    }

    @Override
    public void onGiveResult(GiveStoreResultBean data) {
        // Shows the server's tip and broadcasts the new balance. This fragment is itself
        // registered, so onRefreshBalanceNum receives the same event.
        ToastUtil.showShortToast(mContext, data.getTips());
        EventBus.getDefault().post(new RefreshBalanceEvent(data.getBalance()));
    }

    @Override
    public void onStoreLoaded(StoreBean storeBean, boolean is_more) {


        // A fresh load (is_more false) replaces the list and a paged load appends to it. Null
        // goods still clear the list on a fresh load. Example: a first page of 9 goods with offset
        // 9 shows the grid and keeps paging, and a later page with offset -1 appends and stops the
        // footer.
        if (storeBean.getGoods() != null) {
            if (!is_more) adapter.clear();
            adapter.addAll(storeBean.getGoods());
        } else {
            if (!is_more) adapter.clear();
        }
        // Runs after the clear or add: an empty adapter shows rl_empty and hides the grid,
        // otherwise the reverse.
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
    public void onMerchandiseLoaded(List<MerchandiseBean> dynamic, boolean is_more) {
        // Handled as a single page: the list is replaced or appended as in onStoreLoaded, but
        // load-more is always stopped and offset is left unchanged.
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

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The isRegistered guard keeps EventBus from throwing on a second registration of the same
        // subscriber if initData runs again. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        type = Integer.parseInt((String) getArguments().get("type"));
        initView();
        // Type 1 loads the shop. Every other value loads the prop bag, which sets type to 2.
        if (type == 1) {
            loadShop(1, 0, false);
        } else {
            loadPropBag(2, 0, false);
        }
    }

    @Override
    protected MineExchangePresenter createPresenter() {
        return new MineExchangePresenter();
    }

    /**
     * Records the mode in type. The presenter receives 2 as its first argument, together with
     * offset and is_more.
     */
    public void loadShop(int type, int offset, boolean is_more) {
        this.type = type;
        getPresenter().loadShop(2, offset, is_more);
    }

    public void loadPropBag(int type, int offset, boolean is_more) {
        this.type = type;
        getPresenter().loadPropBag(2, offset, is_more);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String message, int code) {
        // Code 44002 opens a recharge prompt. Its confirm button starts ChargePayNewActivity, logs
        // the mine_pay event and closes the prompt. Other errors hide the loading indicator and
        // toast the message, where + "" turns a null message into the text "null".
        if (code == 44002) {
            CommonSureDialog dialog = new CommonSureDialog(mContext);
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
        loadShop(type, offset, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalanceNum(RefreshBalanceEvent refreshBalanceEvent) {
        if (exchangeDialog != null && exchangeDialog.getShowsDialog()) {
            exchangeDialog.dismiss();
            exchangeDialog.onDestroy();
            exchangeDialog = null;
        }
    }
}
