/*
 * Lets the user pick friends to receive a MerchandiseBean that arrives in the launching Intent,
 * then sends the gift through MineStorePresenter. The list starts with recent contacts from the
 * NIM message service. The switch swaps them for paged near-friend results, and the search button
 * or keyboard search action replaces the list with user-search results. Each source becomes
 * NearFriendsBean rows in one shared adapter, and each result callback recomputes the empty view
 * from the adapter count. The toolbar text collects the selected uids, confirms in a dialog and
 * calls giveStoreToFriends; onGiveResult2 then posts the returned cash and closes the screen.
 */
package com.velvifen.miyou.sessions.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.bean.event.RefreshGlodeEvent;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.commonlibrary.util.ToastHelper;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.sessions.mine.presenter.MineStorePresenter;
import com.velvifen.miyou.sessions.mine.view.impl.FriendSearchView;
import com.velvifen.miyou.sessions.mine.view.impl.SelectGiveUserViewHolder;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.duma.ld.mylibrary.SwitchView;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the presenter's FriendSearchView and as the adapter's load-more listener, so
 * presenter results and scroll-triggered paging both arrive here.
 */
public class SelectGiveUserActivity extends AbsBaseActivity<FriendSearchView, MineStorePresenter> implements FriendSearchView, RecyclerArrayAdapter.OnLoadMoreListener {


    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.rv)
    EasyRecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.switchView)
    SwitchView switchView;//最近转好友开关
    @BindView(R.id.rl_empty)
    RelativeLayout llEmpty;

    private RecyclerArrayAdapter<NearFriendsBean> adapter;
    /**
     * Start of the next near-friend page. It is taken from the last NearFriendResult and sent back
     * by onLoadMore. It starts at 0, and only onNearFriendsLoaded changes it.
     */
    private int offset;//加载更多用
    /**
     * Read from the Intent in initData. The give dialog uses its name and id.
     */
    private MerchandiseBean merchandise;

    @Override
    protected MineStorePresenter createPresenter() {
        return new MineStorePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_give_user;
    }

    private void initListener() {
        toolbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection lives on each NearFriendsBean, so only rows still in the adapter
                // count. Switching or searching replaces the list and drops earlier picks.
                List<NearFriendsBean> allData = adapter.getAllData();
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < allData.size(); i++) {
                    if (allData.get(i).getSelected()) {
                        strings.add(allData.get(i).getUid());
                    }
                }
                if (strings.size() > 0) {
                    CommonSureDialog dialog = new CommonSureDialog(mContext);
                    dialog.show();
                    dialog.setTvContent("您确认对选中的桃友，赠送" + merchandise.getName() + "?");
                    dialog.setTvSure("确认");
                    // The request goes out only after the user confirms. It carries the collected
                    // uids, the item id and the literal 1.
                    dialog.getTvSure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            getPresenter().giveStoreToFriends(strings, merchandise.getId(), 1);
                        }
                    });
                }else {
                    ToastHelper.showToast(mContext, "请选择要赠送的好友");
                }
            }
        });

        switchView.setOnClickCheckedListener(new SwitchView.OnClickCheckedListener() {
            @Override
            public void onClick() {
                // Checked shows near friends from the first page. Unchecked goes back to recent
                // contacts, the same list shown when the screen opens.
                if (switchView.isChecked()) {
                    loadNearFriends();
                } else {
                    loadRecentContacts();
                }
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchFriends();
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search and consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFriends();
                    return true;
                }
                return false;//表示没有消费本次事件
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        // Rows use SelectGiveUserViewHolder; the anonymous subclass only supplies that factory.
        adapter = new RecyclerArrayAdapter<NearFriendsBean>(mContext) {
            @Override
            public SelectGiveUserViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SelectGiveUserViewHolder(parent);
            }
        };

        // Registers this activity for load-more, so reaching the footer calls onLoadMore. The
        // recent-contact and search lists switch this off with stopMore.
        adapter.setMore(R.layout.c_sq_layout_more, this);
        recyclerView.setAdapterWithProgress(adapter);
    }

    /**
     * The first page and later pages both go through the presenter. loadMore tells
     * onNearFriendsLoaded whether to append or replace.
     */
    private void loadFriends(int offset, boolean loadMore) {
        getPresenter().loadNearFriends(offset, loadMore);
    }

    private void loadNearFriends() {
        loadFriends(0, false);
    }

    /**
     * Queries the NIM recent contacts asynchronously. On a failed code or a null list, the
     * callback shows the empty view but leaves the rows that were already in the adapter.
     */
    private void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        if (code != ResponseCode.RES_SUCCESS || recents == null) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            return;
                        }

                        List<NearFriendsBean> data = new ArrayList<>();
                        for (int i = 0; i < recents.size(); i++) {
                            // A contact whose getUserInfo returns null is dropped rather than
                            // shown blank.
                            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(recents.get(i).getContactId());

                            if (null != userInfo) {
                                NearFriendsBean nearFriendsBean = new NearFriendsBean();
                                nearFriendsBean.setHeadImage(userInfo.getAvatar());
                                nearFriendsBean.setUid(userInfo.getAccount());
                                nearFriendsBean.setNickName(userInfo.getName());
                                // Rows named 系统消息 are left out, so that session cannot be picked
                                // as a recipient.
                                if (!userInfo.getName().equals("系统消息")) {
                                    data.add(nearFriendsBean);
                                }
                            }
                        }
                        // Clearing before addAll keeps rows from different sources from mixing
                        // when switching back from near friends.
                        adapter.clear();
                        adapter.addAll(data);
                        // Recent contacts come in one list: no near-friend page follows them.
                        adapter.stopMore();
                        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }


    /**
     * Trims the text first, so an empty or whitespace-only key never reaches the presenter.
     */
    private void searchFriends() {
        String searchKey = edtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(searchKey)) {
            getPresenter().searchUser(searchKey);
        } else {
            ToastHelper.showToast(mContext, "请输入搜索内容");
        }
    }

    @Override
    public void onSearchResult(SearchUserResultBean bean) {
        // Each hit's id becomes the row's uid, which is what the give button later collects. An
        // empty result leaves the cleared adapter and shows the empty view.
        adapter.clear();
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                NearFriendsBean data = new NearFriendsBean();
                data.setHeadImage(bean.getData().get(i).getHeadImage());
                data.setUid(bean.getData().get(i).getId());
                data.setNickName(bean.getData().get(i).getNickName());
                adapter.add(data);
            }
        }
        // Search results come in one list: no near-friend page follows them.
        adapter.stopMore();
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("送给TA");
        toolbarRightText.setText("赠送");
        toolbarRightText.setTextColor(getResources().getColor(R.color.color_FE7920));
        toolbarRightText.setBackgroundResource(R.drawable.shape_oval_ffa324_fe791d_give);
        toolbarRightText.setGravity(Gravity.CENTER);

        merchandise = (MerchandiseBean) getIntent().getSerializableExtra("MerchandiseBean");
        initView();
        initListener();

        loadRecentContacts();
    }

    @Override
    public void onLoadMore() {
        loadFriends(offset, true);
    }

    @Override
    public void onNearFriendsLoaded(NearFriendResult result, boolean loadMore) {
        if (!loadMore) {
            adapter.clear();
        }
        adapter.addAll(result.getResult());
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        offset = result.getOffset();

    }

    @Override
    public void onStoreLoaded(StoreBean result, boolean loadMore) {

    }

    @Override
    public void onColumnListLoaded(MerchandiseColumuListBean merchandiseColumuListBean) {

    }

    @Override
    public void onMerchandiseLoaded(List<MerchandiseBean> result, boolean loadMore) {

    }

    @Override
    public void onDressUpResult(DressUpStoreResultBean bean, int sign) {

    }

    @Override
    public void onGiveResult(GiveStoreResultBean resualtBean) {

    }

    /**
     * Posts RefreshGlodeEvent with the returned cash so subscribers can update the balance, then
     * closes this screen.
     */
    @Override
    public void onGiveResult2(GiveStoreResultBean bean) {
        ToastUtil.s(this, "赠送成功");
        EventBus.getDefault().post(new RefreshGlodeEvent(bean.getCash()));
        finish();
    }
    @Override
    public void onGiveSent(GiveStoreResultBean bean) {

    }


    @Override
    public void onError(String errMsg, int errCode) {
        // Code 44002 opens a dialog whose confirm button starts ChargePayNewActivity and logs the
        // mine_pay event. Any other code hides the loading view and shows errMsg; the + "" turns a
        // null message into the text null.
        if (errCode == 44002) {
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
            ToastUtil.s(this, errMsg + "");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
