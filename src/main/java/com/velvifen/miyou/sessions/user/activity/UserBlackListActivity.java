/*
 * Shows the user's blacklist as a paged, pull-to-refresh list. Tapping a row opens that user's
 * profile, and a long press offers to remove the user. Every load goes through loadPage to the
 * presenter, and its result lands in showBlackList; a removal confirmed in the dialog lands in
 * showBlackCount with the row position. The first page is requested from onResume, not initData,
 * so the list reloads from offset zero each time the screen returns to the foreground.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.BlackBean;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.miyou.sessions.presenter.BlackPresenter;
import com.velvifen.miyou.sessions.view.BlackListView;
import com.velvifen.miyou.sessions.user.viewholder.BlackListViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

/**
 * 黑名单列表
 */
public class UserBlackListActivity extends AbsBaseActivity<BlackListView, BlackPresenter> implements BlackListView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;

    private RecyclerArrayAdapter<BlackBean.ResultBean> adapter = null;
    /**
     * Offset from the last response, reused by onLoadMore for the next page.
     */
    private int offset = 0;

    private void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BlackBean.ResultBean bean = adapter.getAllData().get(position);
                int id = bean.getId();
                UserInfoActivity.open(mContext, id);
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // The id and position are captured here and used when the confirm button is
                // tapped. The loading indicator is shown before the request is sent, and the
                // dialog closes right after.
                BlackBean.ResultBean bean = adapter.getAllData().get(position);
                int id = bean.getId();

                CommonShowDialog dialog = new CommonShowDialog(mContext,R.style.loading_dialog);
                dialog.show();
                dialog.setTvTitle("确定将此人移出黑名单吗?");
                dialog.getTvSure().setOnClickListener(view -> {
                    showLoading();
                    // position travels with the request so that showBlackCount can drop exactly
                    // that row.
                    getPresenter().addOrRemoveBlack("del", id, position);
                    dialog.dismiss();
                });
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerArrayAdapter<BlackBean.ResultBean>(mContext) {
            @Override
            public BlackListViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BlackListViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.c_sq_layout_more, this);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setRefreshListener(this);
    }

    /**
     * Unlike the system message screen, this passes the flag on unchanged: false means start over
     * and true means append.
     */
    private void loadPage(int offset, boolean refresh) {
        getPresenter().loadBlackState(offset, refresh);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserBlackListActivity.class);
        context.startActivity(intent);

    }

    /**
     * Removes the row at the given position and shows the empty view once no rows remain.
     */
    @Override
    public void showBlackCount(int position) {
        adapter.remove(position);
        llEmpty.setVisibility(adapter.getAllData().size()==0 ? View.VISIBLE : View.GONE);
    }

    /**
     * false replaces the rows and true appends, matching onRefresh passing false and onLoadMore
     * passing true.
     */
    @Override
    public void showBlackList(BlackBean bean, boolean refresh) {
        if (!refresh) {
            adapter.clear();
            adapter.addAll(bean.getResult());
        } else {
            adapter.addAll(bean.getResult());
        }

        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        offset = bean.getOffset();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("黑名单管理");
        // initView must run first, because initListener attaches handlers to the adapter it
        // creates.
        initView();
        initListener();
    }

    @Override
    protected BlackPresenter createPresenter() {
        return new BlackPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_blacklist;
    }

    @Override
    public void onError(String errorMsg, int errorNo) {

    }

    @Override
    public void onLoadMore() {
        loadPage(offset, true);
    }

    @Override
    public void onRefresh() {
        loadPage(0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPage(0, false);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
