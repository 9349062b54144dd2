/*
 * Shows a pull-to-refresh, paged list of nearby friends and opens a one-to-one chat when a row is
 * tapped. Requests go through NearFriendsPresenter, and each page comes back to showNearFriends.
 * showNearFriends replaces the list on refresh or appends on load-more, then stores the next
 * offset; an offset of -1 ends paging. Errors pause load-more and show a toast.
 */
package com.velvifen.miyou.modules.msg.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.velvifen.miyou.modules.msg.NearFriendsPresenter;
import com.velvifen.miyou.modules.msg.NearFriendsView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.session.SessionHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class FriendsFragment extends
    AbsBaseFragment<NearFriendsView, NearFriendsPresenter> implements NearFriendsView,
    SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


  @BindView(R.id.recyclerView)
  EasyRecyclerView recyclerView;
  @BindView(R.id.rl_empty)
  RelativeLayout llEmpty;
  private RecyclerArrayAdapter<NearFriendsBean> adapter;
  /**
   * Offset for the next load-more request, taken from the last response; -1 means there are no
   * more pages.
   */
  private int offset = 0;

  public static FriendsFragment newInstance(String url) {
    Bundle b = new Bundle();
    b.putString("url", url);
    FriendsFragment fragment = new FriendsFragment();
    fragment.setArguments(b);
    return fragment;
  }

  private void bindItemClick() {
    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {

        if (position < 0 || adapter.getCount() < position) {
          return;
        }
        String uid = adapter.getAllData().get(position).getUid();
        SessionHelper.startP2PSession(getActivity(), uid);
      }
    });
  }

  private void initView(){
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    adapter = new RecyclerArrayAdapter<NearFriendsBean>(mContext) {
      @Override
      public NearFriendsViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearFriendsViewHolder(parent);
      }

      // Rows may hold an SVGA animation. It starts when the row comes on screen and stops when the
      // row leaves, and only when that view exists and has a drawable loaded. This keeps recycled
      // rows from animating off screen.
      @Override
      public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView ivDefaultStoreSvga = holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
        if (ivDefaultStoreSvga != null && ivDefaultStoreSvga.getDrawable() != null) {
          if (!ivDefaultStoreSvga.isAnimating()) {
            ivDefaultStoreSvga.startAnimation();
          }
        }
      }

      @Override
      public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        SVGAImageView ivDefaultStoreSvga = holder.itemView.findViewById(R.id.ivDefaultStoreSvga);
        if (ivDefaultStoreSvga != null && ivDefaultStoreSvga.getDrawable() != null) {
          if (ivDefaultStoreSvga.isAnimating()) {
            ivDefaultStoreSvga.stopAnimation();
          }
        }
      }
    };
    recyclerView.setAdapterWithProgress(adapter);
    recyclerView.setAdapterWithProgress(adapter);
    // Load-more uses the c_sq_layout_more footer and calls onLoadMore on this fragment when the
    // list reaches its end.
    adapter.setMore(R.layout.c_sq_layout_more, this);

    recyclerView.setVerticalScrollBarEnabled(false);
    recyclerView.setHorizontalScrollBarEnabled(false);
    recyclerView.setRefreshListener(this);
  }

  private void requestNearFriends(int offset, boolean isLoadMore) {
    getPresenter().loadNearFriends(offset, isLoadMore);
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_home_message_friend;
  }

  @Override
  protected NearFriendsPresenter createPresenter() {
    return new NearFriendsPresenter();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

    initView();
    bindItemClick();

  }

  @Override
  public void onLoadMore() {
    // Uses the offset stored by the last showNearFriends, so load-more relies on a first page
    // having completed.
    requestNearFriends(offset, true);
  }

  @Override
  public void onRefresh() {
    requestNearFriends(0, false);
  }

  @Override
  public void onError(String msg, int errorCode) {
    // pauseMore stops the load-more footer from requesting again on its own; the empty view
    // appears only when the list holds no rows.
    adapter.pauseMore();
    llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume restarts from offset 0, so returning to this screen replaces the list with a
    // fresh first page.
    requestNearFriends(0, false);
  }

  @Override
  public void showNearFriends(NearFriendResult data, boolean isLoadMore) {
    // Example: a refresh with 20 results clears the adapter and adds 20; a following load-more
    // with 20 more appends them, giving 40.
    if (!isLoadMore) {
      adapter.clear();
      adapter.addAll(data.getResult());
    } else {
      adapter.addAll(data.getResult());
    }
    llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    offset = data.getOffset();
    // Any offset other than -1 leaves load-more on for the next scroll to the end.
    if (offset == -1) {
      adapter.stopMore();
    }
  }

}
