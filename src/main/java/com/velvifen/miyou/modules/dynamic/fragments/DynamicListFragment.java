/*
 * Shows one tag's feed of posts as a paged list. The presenter fetches pages, and showDynamicList
 * either replaces the list on refresh or appends on load-more, keeping the server's offset for the
 * next page. A refresh starts at offset 0 whenever the page becomes visible, on pull-to-refresh,
 * or on a RefreshDynamicEvent while visible. A PublishSettingEvent opens the visibility editor for
 * a post, and the result is written back into that post in place. The fragment listens on EventBus
 * from init until onDestroy.
 */
package com.velvifen.miyou.modules.dynamic.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.fragment.AbsBaseLazyFragment2;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.network.bean.PublishSettingBean;
import com.velvifen.commonlibrary.network.bean.event.PublishSettingEvent;
import com.velvifen.commonlibrary.network.bean.event.RefreshDynamicEvent;
import com.velvifen.miyou.modules.dynamic.view.DynamicListView;
import com.velvifen.miyou.modules.dynamic.presenter.DynamicListPresenter;
import com.velvifen.miyou.modules.dynamic.viewholder.DynamicViewHolder;
import com.velvifen.miyou.sessions.dynamic.ModifyPublishSettingActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicListFragment extends AbsBaseLazyFragment2<DynamicListView, DynamicListPresenter> implements DynamicListView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initView and handed to each DynamicViewHolder. The list callbacks below assume
     * init has already run.
     */
    private RecyclerArrayAdapter<DynamicListBean.Result> adapter = null;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * 标签id
     */
    private int tagId;
    /**
     * Offset for the next load-more, copied from the last response. -1 means the server has no
     * further pages.
     */
    private int offset = 0;
    /**
     * Mirrors setUserVisibleHint, so only the page the user sees reacts to events.
     */
    private boolean userVisible = false;

    /**
     * isLoadMore goes through the presenter and back into showDynamicList, where it chooses
     * between replacing and appending.
     */
    private void loadDynamics(int offset, boolean isLoadMore) {
        getPresenter().loadLists(tagId, offset, isLoadMore);
    }

    /**
     * The tag id travels in the arguments Bundle so it survives re-creation of the fragment. init
     * reads it back.
     */
    public static DynamicListFragment newInstance(int tagId) {
        Bundle bundle = new Bundle();
        bundle.putInt("tagId", tagId);
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dynamic_list;
    }

    private void initView() {
        FragmentActivity activity = getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<DynamicListBean.Result>(activity) {
            @Override
            public DynamicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DynamicViewHolder(parent, adapter, getChildFragmentManager());
            }

            // Resume the item's SVGA animation when it comes back on screen
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                SVGAImageView img = (SVGAImageView) holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
                // findViewById gives null for item layouts without this view, and a null drawable
                // means no SVGA content is loaded yet. Both cases are skipped.
                if (img != null && img.getDrawable() != null && !img.isAnimating()) {
                    img.startAnimation();
                }
            }

            // Stop the item's SVGA animation while it is off screen
            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                SVGAImageView img = (SVGAImageView) holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
                if (img != null && img.getDrawable() != null && img.isAnimating()) {
                    img.stopAnimation();
                }
            }
        });
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        // The more footer triggers onLoadMore. The no-more footer appears after stopMore, and the
        // error footer after pauseMore in onError.
        adapter.setMore(R.layout.c_sq_layout_more, this);
        adapter.setNoMore(R.layout.c_sq_layout_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // Showing or tapping the error footer calls resumeMore, which returns the list to its
        // load-more state so the page can be requested again.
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
    protected DynamicListPresenter createPresenter() {
        return new DynamicListPresenter();
    }


    @Override
    public void showDynamicList(DynamicListBean data, boolean isLoadMore) {
        // A refresh clears the old items first, so the list then holds only the first page. A
        // load-more appends.
        if (!isLoadMore) adapter.clear();
        adapter.addAll(data.getResult());
        //之后的页数
        offset = data.getOffset();
        // Example: responses with offsets 20 and then -1 mean the second page was the last one.
        // stopMore then swaps in the no-more footer.
        if (offset == -1) {
            adapter.stopMore();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            tagId = getArguments().getInt("tagId");
        }
        // The check avoids a second registration if init runs again on this instance, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String s, int code) {
        adapter.pauseMore();
    }

    @Override
    protected void onFragmentVisibleChange(boolean visiable) {
        // Each time the page becomes visible it reloads from offset 0.
        if (visiable) onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadDynamics(offset, true);
    }

    @Override
    public void onRefresh() {
        // isInit is set here so that later RefreshDynamicEvents are acted on only after a first
        // load has started.
        isInit = true;
        loadDynamics(0, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshDynamicEvent event) {
        // Only an initialized page that the user sees scrolls to the top and reloads. Other
        // instances ignore the event.
        if (isInit && userVisible) {
            recyclerView.scrollToPosition(0);
            onRefresh();
        }
    }

    /**
     * The post whose visibility editor is open. onActivityResult writes the chosen setting into
     * it, and the field stays set afterwards.
     */
    private DynamicListBean.Result publishSettingTarget;

    /**
     * The visibility action of an own post in the shown feed, handled as DynamicDetailListActivity
     * does: the post is kept so the choice made in ModifyPublishSettingActivity shows on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishSettingEvent(PublishSettingEvent event) {
        // Every registered instance receives the event, so only the visible, resumed one opens the
        // editor. Request code 1 is matched in onActivityResult.
        if (userVisible && isResumed()) {
            publishSettingTarget = event.getBean();
            Intent intent = new Intent(getActivity(), ModifyPublishSettingActivity.class);
            intent.putExtra("visible", event.getBean().isVisible());
            intent.putExtra("id", event.getBean().getId());
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the editor returns without a result Intent, and the extra is read only
        // when an Intent is present.
        PublishSettingBean bean = data == null ? null : (PublishSettingBean) data.getSerializableExtra("bean");
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && bean != null && publishSettingTarget != null) {
            // The chosen setting's id becomes the post's visible value and its title the shown
            // text. notifyDataSetChanged redraws all rows because the post's position is not
            // tracked.
            publishSettingTarget.setVisible(bean.getId());
            publishSettingTarget.setVisibleStr(bean.getTitle());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }
}
