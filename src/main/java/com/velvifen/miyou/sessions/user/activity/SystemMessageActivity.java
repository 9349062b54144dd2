/*
 * Shows a pull-to-refresh, paged list of system messages whose rows open a web page when tapped.
 * initData builds the adapter and then requests the first page. The presenter's answer arrives in
 * showSystemMessages, which either replaces or extends the rows and stores the next offset.
 * onLoadMore asks for more from that stored offset, while onRefresh starts again from zero.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.H5UrlBean;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.SystemMessagePresenter;
import com.velvifen.miyou.sessions.view.SystemMessageView;
import com.velvifen.miyou.sessions.user.viewholder.SystemMsgViewHolder;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息
 */
public class SystemMessageActivity extends AbsBaseActivity<SystemMessageView, SystemMessagePresenter> implements SystemMessageView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, WebBeanTypeUtil.SystemMessageFlag {

    @BindView(R.id.ll_app_toolbar)
    LinearLayout llAppToolbar;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private ArrayList<SystemMSgBean.ResultBean> mList = new ArrayList<SystemMSgBean.ResultBean>();
    /**
     * Offset returned by the latest response. onLoadMore sends it back to fetch the following
     * page, and the response to a refresh overwrites it.
     */
    private int offset = 0;

    private RecyclerArrayAdapter<SystemMSgBean.ResultBean> adapter = null;

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * When refresh is true, the current rows are dropped before the new ones go in; otherwise the
     * page is appended. The empty view follows the adapter's total count, so an empty extra page
     * after earlier rows keeps it hidden.
     */
    @Override
    public void showSystemMessages(SystemMSgBean bean, boolean refresh) {
        if (refresh) {
            adapter.clear();
            adapter.addAll(bean.getResult());
        } else {
            adapter.addAll(bean.getResult());
        }

        rlEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        offset = bean.getOffset();
        bean.getResult();
    }

    @Override
    protected SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("系统消息");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<SystemMSgBean.ResultBean>(mContext) {
            @Override
            public SystemMsgViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SystemMsgViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the tapped item by position and wraps only its URL in an H5UrlBean. The
                // Gson JSON of that bean goes to WebBeanTypeUtil.jumpActivity, with this activity
                // as the context.
                SystemMSgBean.ResultBean bean = adapter.getAllData().get(position);
                H5UrlBean urlBean = new H5UrlBean();
                urlBean.setUrl(bean.getUrl());
                Gson gson = new Gson();
                WebBeanTypeUtil.jumpActivity(gson.toJson(urlBean), SystemMessageActivity.this);
            }
        });
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener, using the given footer layout.
        adapter.setMore(R.layout.c_sq_layout_more, this);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setRefreshListener(this);
        // Requests the first page only after the adapter exists, because showSystemMessages writes
        // into it.
        onRefresh();
    }

    /**
     * The flag is inverted before it reaches the presenter. onRefresh passes false, so the
     * presenter receives true; onLoadMore passes true, so it receives false.
     */
    private void loadPage(int offset, boolean refresh) {
        getPresenter().loadSystemMessage(offset, !refresh);
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to the toast.
        ToastUtil.showShortToast(getContext(), errorMsg + "");
    }

    @Override
    public void onLoadMore() {
        loadPage(offset, true);
    }

    //计时开始
    private long resumeTime = 0;
    //计时结束
    private long pauseTime = 0;

    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        // Whole seconds since the last onResume; integer division truncates, so resuming at 10,000
        // ms and pausing at 15,900 ms gives 5.
        long time = (pauseTime - resumeTime) / 1000;
        Map<String, String> map = new HashMap();
    }

    @Override
    public void onRefresh() {
        loadPage(0, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }
}
