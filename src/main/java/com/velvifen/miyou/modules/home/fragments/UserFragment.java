/*
 * Shows one tag's user list in a pull-to-refresh, load-more EasyRecyclerView and opens a user's
 * profile on tap. init reads tagId from the arguments that newInstance sets, registers for
 * EventBus, then builds the adapter. A refresh, the page becoming visible and a RefreshHomeEvent
 * all request offset 0, while load-more requests the offset the server last returned.
 * UserListPresenter answers through showUserList or onError, which use the adapter, so initView
 * must run before any response arrives.
 */
package com.velvifen.miyou.modules.home.fragments;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.fragment.AbsBaseLazyFragment2;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshHomeEvent;
import com.velvifen.miyou.modules.home.presenter.UserListPresenter;
import com.velvifen.miyou.modules.home.view.UserListView;
import com.velvifen.miyou.modules.home.viewholder.UserViewHolder;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户界面
 */
public class UserFragment extends AbsBaseLazyFragment2<UserListView, UserListPresenter> implements UserListView,
        RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Tag whose users are listed; read from the arguments in init, and stays 0 when no arguments
     * are set.
     */
    private int tagId;
    /**
     * Null until initView runs; every list callback below dereferences it.
     */
    private RecyclerArrayAdapter<HomeUserListBean.Result> adapter = null;
    /**
     * Start of the next page, copied from each response; a value of -1 ends paging.
     */
    private int offset = 0;
    /**
     * Last value given to setUserVisibleHint, so a RefreshHomeEvent reloads only a page the user
     * sees.
     */
    private boolean userVisible;

    public UserFragment() {
        userVisible = false;
    }

    private void loadUserList(int offset, boolean isLoadMore) {
        getPresenter().loadUserList(tagId, offset, isLoadMore);
    }

    public static UserFragment newInstance(int tagId) {
        Bundle args = new Bundle();
        // The key must match the one read in init; the framework keeps fragment arguments across
        // recreation.
        args.putInt("tagId", tagId);
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        FragmentActivity mActivity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RecyclerArrayAdapter<HomeUserListBean.Result>(mActivity) {
            //设置每条item的样式
            @Override
            public UserViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        // Reaching the footer calls onLoadMore on this fragment, which asks for the stored offset.
        adapter.setMore(R.layout.c_sq_layout_more, this);
        adapter.setNoMore(R.layout.c_sq_layout_nomore);
        adapter.setOnItemClickListener(position -> {
            if (position >= 0 && adapter.getCount() >= position) {
                // Reads the clicked row from the adapter data and opens that user's profile by
                // uid.
                HomeUserListBean.Result user = adapter.getAllData().get(position);
                int id = user.getUid();
                UserInfoActivity.open(getContext(), id);
            }
        });
        // onError pauses loading, which brings up this error footer; both of its callbacks call
        // resumeMore.
        adapter.setError(R.layout.c_sq_layout_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        recyclerView.setRefreshListener(this);
    }


    @Override
    public void showUserList(HomeUserListBean bean, boolean isLoadMore) {
        if (!isLoadMore) {
            // A refresh replaces the rows and load-more appends to them. For example, a refresh
            // answered with offset 20 lists page one, and the next onLoadMore asks for offset 20.
            adapter.clear();
        }
        adapter.addAll(bean.getResult());
        offset = bean.getOffset();
        // stopMore switches the footer to the no-more layout set in initView.
        if (offset == -1) {
            adapter.stopMore();
        }
    }

    @Override
    protected UserListPresenter createPresenter() {
        return new UserListPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            tagId = getArguments().getInt("tagId");
        }
        // EventBus throws when the same subscriber registers twice, so this check guards a
        // repeated init.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg, int errorCode) {
        adapter.pauseMore();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Each time the page becomes visible, the list reloads from offset 0.
            onRefresh();
        }
    }

    private void initData() {
    }

    @Override
    public void onLoadMore() {
        loadUserList(offset, true);
    }

    @Override
    public void onRefresh() {
        // isInit comes from the base class; setting it lets onRefreshDataEvent act on later
        // events.
        isInit = true;
        loadUserList(0, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshHomeEvent event) {
        if (isInit && userVisible) {
            // Scrolls to the top before the reload, so the replaced list is shown from its first
            // row.
            recyclerView.scrollToPosition(0);
            onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user;
    }
}
