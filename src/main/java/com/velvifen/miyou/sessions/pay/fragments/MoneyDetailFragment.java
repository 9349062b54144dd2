/*
 * Shows a paged list of money-detail records for one extra key in a pull-to-refresh list.
 * newInstance stores the key in the arguments, init reads it and builds the list, and each time
 * the fragment becomes visible a refresh asks the presenter for the first page. The presenter
 * answers through showMoneyDetail or onError. The offset returned with each page is kept in a
 * field and sent with the next load-more request until a page returns -1. Refresh and load-more
 * both go through loadData.
 */
package com.velvifen.miyou.sessions.pay.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.fragment.AbsBaseLazyFragment2;
import com.velvifen.commonlibrary.network.bean.MoneyDetailListBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.pay.presenter.MoneyDetailPresenter;
import com.velvifen.miyou.sessions.pay.contract.view.MoneyDetailView;
import com.velvifen.miyou.sessions.pay.viewholder.MoneyDetailViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

public class MoneyDetailFragment extends AbsBaseLazyFragment2<MoneyDetailView, MoneyDetailPresenter> implements MoneyDetailView,
        RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in initView, and every callback dereferences it, so init must run before any data
     * arrives.
     */
    private RecyclerArrayAdapter<MoneyDetailListBean.Result> adapter = null;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private String extra;
    /**
     * Start position for the next load-more request, taken from the last response; refresh ignores
     * it and asks from 0.
     */
    private int offset = 0;

    private void loadData(boolean loadMore, int start) {
        getPresenter().requestUserLog(this.extra, start, loadMore);
    }

    public static MoneyDetailFragment newInstance(String extra) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_EXTRA", extra);
        MoneyDetailFragment moneyDetailFragment = new MoneyDetailFragment();
        moneyDetailFragment.setArguments(bundle);
        return moneyDetailFragment;
    }

    private void initView() {
        Context context = getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerArrayAdapter<MoneyDetailListBean.Result> detailAdapter = new RecyclerArrayAdapter<MoneyDetailListBean.Result>(context) {
            @Override
            public MoneyDetailViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new MoneyDetailViewHolder(viewGroup);
            }
        };
        this.adapter = detailAdapter;
        this.recyclerView.setAdapterWithProgress(detailAdapter);
        this.recyclerView.setAdapterWithProgress(this.adapter);
        this.recyclerView.setVerticalScrollBarEnabled(false);
        this.recyclerView.setHorizontalScrollBarEnabled(false);
        // This footer calls onLoadMore when the end of the list is reached; the setNoMore footer
        // is what stopMore shows once paging ends.
        this.adapter.setMore(R.layout.c_sq_layout_more, this);
        this.adapter.setNoMore(R.layout.c_sq_layout_nomore);
        this.adapter.setError(R.layout.c_sq_layout_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                MoneyDetailFragment.this.adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                MoneyDetailFragment.this.adapter.resumeMore();
            }
        });
        this.recyclerView.setRefreshListener(this);
    }

    @Override
    public void showMoneyDetail(MoneyDetailListBean moneyDetailListBean, boolean loadMore) {
        // A refresh replaces the list and a load-more appends. Example: after a refresh whose
        // response carries offset 20, scrolling down requests start 20.
        if (!loadMore) {
            this.adapter.clear();
        }
        this.adapter.addAll(moneyDetailListBean.getResult());
        int newOffset = moneyDetailListBean.getOffset();
        this.offset = newOffset;
        // An offset of -1 means there is no further page
        if (newOffset == -1) {
            this.adapter.stopMore();
        }
    }

    @Override
    protected MoneyDetailPresenter createPresenter() {
        return new MoneyDetailPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_money_detail;
    }

    @Override
    public void init(Bundle bundle) {
        if (getArguments() != null) {
            // extra stays null when there are no arguments or no KEY_EXTRA entry, and it is passed
            // on unchanged to the presenter.
            this.extra = getArguments().getString("KEY_EXTRA", null);
        }
        initView();
        initData();
    }

    @Override
    public void onError(String message, int code) {
        // Concatenation turns a null message into the text null instead of failing; pauseMore then
        // swaps the more footer for the error footer.
        ToastUtil.showShortToast(getContext(), "" + message);
        this.adapter.pauseMore();
    }

    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        if (visible) {
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        loadData(true, this.offset);
    }

    @Override
    public void onRefresh() {
        loadData(false, 0);
    }

    private void initData() {
    }
}
