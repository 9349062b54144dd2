/*
 * Shows close friends in a one-column list fed by NearFriendsPresenter. initData requests offset
 * 0, showNearFriends appends or replaces a page and keeps the next offset, and onLoadMore asks for
 * that offset. showSearchResults, called by the owner, swaps in search hits converted to
 * NearFriendsBean and stops paging; getAdapter gives the owner the rows. After each change,
 * showEmpty switches between the list and the empty view.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.modules.msg.NearFriendsPresenter;
import com.velvifen.miyou.modules.msg.NearFriendsView;
import com.velvifen.miyou.sessions.mine.view.impl.SelectGiveUserViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

/**
 * The "亲密好友" tab of the give screen: the user's close friends, page by page, each row ticked
 * or unticked by a tap. A search replaces the list with its results.
 */
public class SelectNearFriendListFragment extends AbsBaseFragment<NearFriendsView, NearFriendsPresenter>
        implements NearFriendsView, RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;
    private RecyclerArrayAdapter<NearFriendsBean> adapter;
    /**
     * Offset returned with the last page; -1 once no more pages remain.
     */
    private int offset;

    public static SelectNearFriendListFragment newInstance() {
        SelectNearFriendListFragment fragment = new SelectNearFriendListFragment();
        // Gives the fragment an empty arguments bundle, so it has arguments even though nothing is
        // passed.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_recent_chat;
    }

    @Override
    protected NearFriendsPresenter createPresenter() {
        return new NearFriendsPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerArrayAdapter<NearFriendsBean>(mContext) {
            @Override
            public SelectGiveUserViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SelectGiveUserViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Reaching the footer calls onLoadMore with the saved offset.
        adapter.setMore(R.layout.c_sq_layout_more, this);
        getPresenter().loadNearFriends(0, false);
    }

    public RecyclerArrayAdapter<NearFriendsBean> getAdapter() {
        return adapter;
    }

    @Override
    public void showNearFriends(NearFriendResult data, boolean isLoadMore) {
        // A first load clears the list, including any search results shown before.
        if (!isLoadMore) adapter.clear();
        adapter.addAll(data.getResult());
        // Example: offset 20 makes the next onLoadMore ask from 20; -1 stops the footer.
        offset = data.getOffset();
        if (offset == -1) adapter.stopMore();
        showEmpty();
    }

    @Override
    public void onLoadMore() {
        getPresenter().loadNearFriends(offset, true);
    }

    public void showSearchResults(SearchUserResultBean result) {
        adapter.clear();
        // Only the head image, uid and nick name are copied from each hit; the other
        // NearFriendsBean fields keep their defaults.
        for (SearchUserResultBean.DataBean user : result.getData()) {
            NearFriendsBean friend = new NearFriendsBean();
            friend.setHeadImage(user.getHeadImage());
            friend.setUid(user.getId());
            friend.setNickName(user.getNickName());
            adapter.add(friend);
        }
        // Search hits arrive as one batch, so paging stops.
        adapter.stopMore();
        showEmpty();
    }

    private void showEmpty() {
        // Exactly one of the empty view and the list is visible at any time.
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        ToastUtil.showShortToast(mContext, errorMsg + "");
        // pauseMore, unlike stopMore, does not end paging.
        adapter.pauseMore();
        showEmpty();
    }
}
