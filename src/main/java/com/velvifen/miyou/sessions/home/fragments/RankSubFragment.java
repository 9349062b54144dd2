/*
 * Shows one ranking list for a given gender and type. The top three entries fill a header card and
 * any further entries go into the recycler view below it. Whenever the page becomes visible, or
 * the user pulls to refresh, onRefresh asks the presenter for the list, which comes back through
 * showUserRank. The header's views are found only when the adapter creates the header, so
 * showUserRank depends on that having happened first.
 */
package com.velvifen.miyou.sessions.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.fragment.AbsBaseLazyFragment2;
import com.velvifen.commonlibrary.network.bean.UserRankBean;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.miyou.sessions.home.viewholder.RankHolder;
import com.velvifen.miyou.sessions.match.view.UserRankView;
import com.velvifen.miyou.sessions.match.presenter.RankListPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.List;

public class RankSubFragment extends AbsBaseLazyFragment2<UserRankView, RankListPresenter>
    implements UserRankView,SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.recyclerView)
  EasyRecyclerView recyclerView;

  /**
   * Holds only the entries ranked fourth and below; the top three go to the header fields.
   */
  private RecyclerArrayAdapter<UserRankBean> adapter = null;

  /**
   * Header views for ranks one to three, assigned when the header view is created.
   */
  NiceImageView firstAvatar;
  TextView firstNickname;
  TextView firstScore;

  NiceImageView secondAvatar;
  TextView secondNickname;
  TextView secondScore;

  NiceImageView thirdAvatar;
  TextView thirdNickname;
  TextView thirdScore;


  private String gender = "MALE";
  /**
   * List type from the arguments, as the parent pager passes it.
   */
  private int type = 0;


  public static RankSubFragment newInstance(String gender, int type) {
    Bundle args = new Bundle();
    RankSubFragment fragment = new RankSubFragment();
    args.putString("EXTRA_GENDER_KEY", gender);
    args.putInt("EXTRA_TYPE_KEY", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected RankListPresenter createPresenter() {
    return new RankListPresenter();
  }

  @Override
  public void init(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      gender = bundle.getString("EXTRA_GENDER_KEY");
      // getInt returns 0 when the key is absent, the same as the default.
      type = bundle.getInt("EXTRA_TYPE_KEY");
    }
    initView();
    initListeners();
  }

  @Override
  protected void onFragmentVisibleChange(boolean isVisible) {
    // Reloads every time the page becomes visible, not only the first time.
    if (isVisible) {
      onRefresh();
    }
  }


  @Override
  public void onRefresh() {
    isInit = true;
    getPresenter().loadRankList(gender, type);
  }

  private void initListeners() {
  }

  private void initView() {
    FragmentActivity context = getActivity();
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<UserRankBean>(context) {
      @Override
      public RankHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(parent, gender);
      }

      // The type marks where a row sits: 3 for a lone row, 0 for the first, 2 for the last and 1
      // for the rest. For example, 4 rows get types 0, 1, 1, 2, and 2 rows get 0, 2.
      @Override
      public int getViewType(int position) {

        List<UserRankBean> list = getAllData();
        if (list.size() == 1) {
          return 3;
        } else if (list.size() == 2) {
          return position == 0 ? 0 : 2;
        } else {
          if (position == 0)
            return 0;
          else if (position == list.size() - 1)
            return 2;
          else
            return 1;
        }
      }
    });

    recyclerView.setAdapterWithProgress(adapter);
    recyclerView.setVerticalScrollBarEnabled(false);
    recyclerView.setHorizontalScrollBarEnabled(false);

    // The header holds the top-three card and stays above the list rows.
    adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
      // Stops the header's parents from intercepting its touch events.
      @Override
      public void onBindView(View headerView) {
        ((ViewGroup) headerView).requestDisallowInterceptTouchEvent(true);
      }

      @Override
      public View onCreateView(ViewGroup parent) {
        // Inflated without a parent; the nine rank views are then looked up and kept on the
        // fragment for showUserRank.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_rank_header, null);
        firstAvatar = view.findViewById(R.id.iv_avatar_1);
        firstNickname = view.findViewById(R.id.iv_nickname_1);
        firstScore = view.findViewById(R.id.iv_num_1);

        secondAvatar = view.findViewById(R.id.iv_avatar_2);
        secondNickname = view.findViewById(R.id.iv_nickname_2);
        secondScore = view.findViewById(R.id.iv_num_2);

        thirdAvatar = view.findViewById(R.id.iv_avatar_3);
        thirdNickname = view.findViewById(R.id.iv_nickname_3);
        thirdScore = view.findViewById(R.id.iv_num_3);
        return view;
      }
    });
    // Pull-to-refresh calls onRefresh on this fragment.
    recyclerView.setRefreshListener(this);
  }

  @Override
  public void onError(String error, int errorCode) {


  }


  @Override
  public int getLayoutResId() {
    return R.layout.fragment_rank_sub;
  }


  @Override
  public void showUserRank(List<UserRankBean> list) {
    // Old rows are cleared first so each result replaces the previous one.
    adapter.clear();
    Context context = getContext();
    // Each of ranks one to three is filled only if the list is long enough; e.g. two entries fill
    // the first and second slots.
    if (list != null && list.size() >= 1) {
      UserRankBean rank = list.get(0);
      ImageLoader.loadImageWithGender(context, gender, rank.getHeadImage(), firstAvatar);
      firstNickname.setText("" + rank.getNickName());
      firstScore.setText("" + rank.getScoreStr());
    }

    if (list != null && list.size() >= 2) {
      UserRankBean rank = list.get(1);
      ImageLoader.loadImageWithGender(context, gender, rank.getHeadImage(), secondAvatar);
      secondNickname.setText("" + rank.getNickName());
      secondScore.setText("" + rank.getScoreStr());
    }

    if (list != null && list.size() >= 3) {
      UserRankBean rank = list.get(2);
      ImageLoader.loadImageWithGender(context, gender, rank.getHeadImage(), thirdAvatar);
      thirdNickname.setText("" + rank.getNickName());
      thirdScore.setText("" + rank.getScoreStr());
    }

    // A null list loads all three avatars from an empty path, with the gender passed to the
    // loader.
    if (list == null) {
      ImageLoader.loadImageWithGender(getContext(), gender, "", firstAvatar);
      ImageLoader.loadImageWithGender(getContext(), gender, "", secondAvatar);
      ImageLoader.loadImageWithGender(getContext(), gender, "", thirdAvatar);
    }


    // Slots with no entry also get an empty path; e.g. two entries reset only the third avatar.
    if (list != null && list.size() <= 0)
      ImageLoader.loadImageWithGender(getContext(), gender, "", firstAvatar);
    if (list != null && list.size() <= 1)
      ImageLoader.loadImageWithGender(getContext(), gender, "", secondAvatar);
    if (list != null && list.size() <= 2)
      ImageLoader.loadImageWithGender(getContext(), gender, "", thirdAvatar);

    // Entries from index 3 onward go into the list; e.g. 10 entries put 7 rows under the header,
    // and exactly 3 leave the list empty.
    if (list != null && list.size() > 3) {
      List<UserRankBean> l = list.subList(3, list.size());
      adapter.addAll(l);
    }
  }
}
