/*
 * Shows a paged list of one user's posts. start passes the user id and title, and initData reads
 * them, decides whether the user is the signed-in account, builds the list and triggers a first
 * load through onRefresh. DynamicPresenter returns pages to showDynamicList, which replaces the
 * list on a refresh and appends on load-more, storing the next offset that onLoadMore requests. A
 * PublishSettingEvent opens the visibility editor for one post, and onActivityResult writes the
 * chosen setting back into that same item.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.network.bean.PublishSettingBean;
import com.velvifen.commonlibrary.network.bean.event.PublishSettingEvent;
import com.velvifen.commonlibrary.network.bean.event.SendImGiftEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.miyou.modules.dynamic.viewholder.UserDynamicViewHolder;
import com.velvifen.miyou.sessions.dynamic.ModifyPublishSettingActivity;
import com.velvifen.miyou.sessions.view.DynamicListView;
import com.velvifen.miyou.sessions.presenter.DynamicPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailListActivity extends AbsBaseActivity<DynamicListView, DynamicPresenter> implements DynamicListView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.llBottomOption)
    LinearLayout llBottomOption;

    @BindView(R.id.ivChat)
    ImageView ivChat;

    @BindView(R.id.ivSendGift)
    ImageView ivSendGift;
    /**
     * Created in initView; it must exist before any presenter callback, since showDynamicList and
     * onError use it.
     */
    private RecyclerArrayAdapter<DynamicListBean.Result> adapter = null;

    /**
     * Offset returned with the last page; -1 means no more pages.
     */
    private int nextOffset = 0;

    /**
     * Set from the intent; -1 when the extra is missing.
     */
    private int userId = 0;


    private void loadDynamics(int offset, boolean isLoadMore) {
        getPresenter().loadUserDynamic(userId, offset, isLoadMore);
    }


    public static void start(Context contetx, int userId, String title) {
        Intent intent = new Intent(contetx, DynamicDetailListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("EXTRA_TITLE_KEY", title);
        contetx.startActivity(intent);
    }

    @Override
    protected DynamicPresenter createPresenter() {
        return new DynamicPresenter();
    }


    /**
     * True when the viewed user is the signed-in account, which hides the chat and gift bar.
     */
    private boolean isSelf =false;

    private void initListener() {
        ivSendGift.setOnClickListener(v -> {
            // Gift sending is posted as an event carrying the user id, for whatever subscriber
            // handles SendImGiftEvent.
            EventBus.getDefault().post(new SendImGiftEvent(userId));
        });

        ivChat.setOnClickListener(v -> {
            // The chat session is keyed by the user id as a string.
            NimUIKit.startP2PSession(getContext(), userId + "");
        });
    }

    private void initView() {
        if(isSelf){
            llBottomOption.setVisibility(View.GONE);
        }else{
            llBottomOption.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);

        // adapter
        adapter = new RecyclerArrayAdapter<DynamicListBean.Result>(mContext) {
            @Override
            public UserDynamicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserDynamicViewHolder(parent, adapter, getSupportFragmentManager());
            }


            // A row's SVGA animation starts when the row is attached and stops when it is
            // detached, and only when a drawable is loaded, so offscreen rows stop animating.
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                SVGAImageView defaultImageView = (SVGAImageView) (holder.itemView.findViewById(R.id.ivDefaultStoreSvga));
                if (defaultImageView != null && defaultImageView.getDrawable() != null && !defaultImageView.isAnimating()) {
                    defaultImageView.startAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                SVGAImageView defaultImageView = (SVGAImageView) (holder.itemView.findViewById(R.id.ivDefaultStoreSvga));
                if (defaultImageView != null && defaultImageView.getDrawable() != null && defaultImageView.isAnimating()) {
                    defaultImageView.stopAnimation();
                }
            }

        };
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        // set listeners
        adapter.setMore(R.layout.c_sq_layout_more, this);
        adapter.setNoMore(R.layout.c_sq_layout_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        // Both showing and tapping the error footer resume load-more, so a paused load is retried.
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
    public void showDynamicList(DynamicListBean dynamicList, boolean isLoadMore) {
        // Example: a refresh returns items with offset 20, so the list is cleared and filled, and
        // scrolling to the end requests offset 20. A page with offset -1 is still appended, and
        // then load-more stops.
        if (!isLoadMore) {
            adapter.clear();
        }
        adapter.addAll(dynamicList.getResult());
        nextOffset = dynamicList.getOffset();
        if (nextOffset == -1 ) {
            adapter.stopMore();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_dynamic_detail;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("EXTRA_TITLE_KEY"));
        userId = getIntent().getIntExtra("userId", -1);
        // isSelf must be set before initView, which reads it to choose the bottom bar's
        // visibility.
        isSelf = Preferences.getUserAccount().equals("" + userId);
        initView();
        initListener();
        // The first page loads through the same path as pull-to-refresh: offset 0, not load-more.
        onRefresh();
    }

    /**
     * Item whose visibility is being edited; it is kept from the event until the result returns.
     */
    private DynamicListBean.Result publishSettingTarget;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in onPublishSettingEvent.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            if (publishSettingTarget != null) {
                PublishSettingBean bean = (PublishSettingBean) data.getSerializableExtra("bean");
                if (bean != null) {
                    // The item is changed in place and the whole list redrawn, with no reload from
                    // the server.
                    publishSettingTarget.setVisible(bean.getId());
                    publishSettingTarget.setVisibleStr(bean.getTitle());
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void onError(String err, int code) {
        // A failed load pauses the more-footer and shows the error footer, from which loading
        // resumes.
        adapter.pauseMore();
    }

    @Override
    public void onLoadMore() {
        loadDynamics(nextOffset, true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishSettingEvent(PublishSettingEvent event) {
        // The item is stored before launching so onActivityResult can update it; its current
        // visibility and id are passed to the editor.
        publishSettingTarget = event.getBean();
        Intent intent = new Intent(mContext, ModifyPublishSettingActivity.class);
        intent.putExtra("visible", event.getBean().isVisible());
        intent.putExtra("id", event.getBean().getId());
        startActivityForResult(intent, 1);
    }


    @Override
    public void onRefresh() {
        loadDynamics(0, false);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
