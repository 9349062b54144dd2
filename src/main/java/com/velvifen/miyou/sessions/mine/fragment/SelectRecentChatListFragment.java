/*
 * Shows the user's recent chat contacts as a selectable list, and can replace that list with user
 * search results. loadRecentContacts asks the messaging SDK for recent conversations
 * asynchronously, turns each contact into a NearFriendsBean through the UI kit's user-info
 * provider, and replaces the adapter's rows. showSearchResults fills the same adapter, so
 * whichever of the two ran last decides what is shown. The recent list reloads on every refresh
 * and every time the fragment becomes visible. Both fill paths switch between the list and the
 * empty placeholder so that only one of them is visible.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.miyou.modules.msg.NearFriendsPresenter;
import com.velvifen.miyou.modules.msg.NearFriendsView;
import com.velvifen.miyou.sessions.mine.view.impl.SelectGiveUserViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

public class SelectRecentChatListFragment extends AbsBaseFragment<NearFriendsView, NearFriendsPresenter>
        implements NearFriendsView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Injected by the generated binding class, so this field and llEmpty are null before the view
     * is bound and again after unbind.
     */
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;

    /**
     * Created in initView, which is called from initData; loadRecentContacts and showSearchResults
     * both use it, so they need initData to have run first.
     */
    private RecyclerArrayAdapter<NearFriendsBean> adapter;


    @Override
    public void showNearFriends(NearFriendResult result, boolean isLoadMore) {

    }

    @Override
    public void onError(String errorMsg, int errorCode) {

    }

    /**
     * The Bundle holds no arguments; it only gives the fragment a non-null argument set.
     */
    public static SelectRecentChatListFragment newInstance() {
        Bundle args = new Bundle();
        SelectRecentChatListFragment fragment = new SelectRecentChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadRecentContacts() {
        // The result arrives later in onResult. Only a success code with a non-null list changes
        // the UI; any other outcome leaves the current rows as they are.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                // recents参数即为最近联系人列表（最近会话列表）
                if (code == ResponseCode.RES_SUCCESS && recents != null) {
                    ArrayList<NearFriendsBean> recentsMsg = new ArrayList<>();
                    for (int i = 0; i < recents.size(); i++) {
                        // A contact whose info the provider returns as null is skipped. The rows
                        // that remain keep the order the SDK returned.
                        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(recents.get(i).getContactId());
                        if (info != null) {
                            NearFriendsBean nearFriendsBean = new NearFriendsBean();
                            nearFriendsBean.setHeadImage(info.getAvatar());
                            nearFriendsBean.setUid(info.getAccount());
                            nearFriendsBean.setNickName(info.getName());
                            // A contact whose display name equals "系统消息" is built but never added,
                            // so it never shows up as a selectable row.
                            if (!info.getName().equals("系统消息")) {
                                recentsMsg.add(nearFriendsBean);
                            }
                        }
                    }
                    // Clearing before addAll makes each refresh replace the rows rather than
                    // append to them, so reloads never duplicate contacts and any search results
                    // are thrown away.
                    adapter.clear();
                    adapter.addAll(recentsMsg);
                    // For example, if every contact was filtered out, the count is 0, so the
                    // placeholder shows and the list is hidden.
                    llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_recent_chat;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        // The only override is view-holder creation, so every row of either data source is drawn
        // by SelectGiveUserViewHolder.
        adapter = new RecyclerArrayAdapter<NearFriendsBean>(mContext) {

            @Override
            public SelectGiveUserViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SelectGiveUserViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
    }


    @Override
    protected NearFriendsPresenter createPresenter() {
        return new NearFriendsPresenter();
    }

    /**
     * Gives callers the live adapter. Its rows are recent contacts or search results, depending on
     * which call last filled it.
     */
    public RecyclerArrayAdapter<NearFriendsBean> getAdapter() {
        return adapter;
    }

    /**
     * Replaces the rows with one bean per search result, copying head image, id as uid, and
     * nickname. getData() must not be null. For example, 3 results give 3 rows and the placeholder
     * is hidden; 0 results show the placeholder.
     */
    public void showSearchResults(SearchUserResultBean searchUserResultBean) {
        adapter.clear();
        if (searchUserResultBean.getData().size() > 0) {
            for (int i = 0; i < searchUserResultBean.getData().size(); i++) {
                NearFriendsBean nearFriendsBean = new NearFriendsBean();
                nearFriendsBean.setHeadImage(searchUserResultBean.getData().get(i).getHeadImage());
                nearFriendsBean.setUid(searchUserResultBean.getData().get(i).getId());
                nearFriendsBean.setNickName(searchUserResultBean.getData().get(i).getNickName());
                adapter.add(nearFriendsBean);
            }
        }
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only builds the list here; the first data arrives when the fragment becomes visible or
        // is refreshed.
        initView();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads recent contacts, which also replaces any search results being
        // shown.
        loadRecentContacts();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads every time the fragment becomes visible, not only the first time, so the recent
        // list is re-fetched on each visit.
        if (isVisibleToUser) {
            loadRecentContacts();
        }
    }
}
