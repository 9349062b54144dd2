/*
 * Lets the user search for other users by keyword and shows the results in a paged list with an
 * empty-state view. A button tap or the keyboard's search action starts a fresh search at offset
 * 0, and reaching the list's end asks for the next page from the stored offset. The presenter
 * calls back into showHomeUsers with each page. That method either replaces or appends to the
 * adapter, updates offset, and stops paging when the response offset is -1; onError pauses the
 * load-more footer instead.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;
import com.velvifen.commonlibrary.util.KeyboardUtils;
import com.velvifen.commonlibrary.util.ToastHelper;
import com.velvifen.miyou.sessions.match.view.HomeUserView;
import com.velvifen.miyou.sessions.match.presenter.UserSearchPresenter;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.velvifen.miyou.sessions.user.viewholder.UserSearchViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

public class SearchActivity extends AbsBaseActivity<HomeUserView, UserSearchPresenter> implements HomeUserView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.iv_back)
    ImageView backImage;

    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.rl_empty)
    View llEmpty;

    /**
     * Holds every result row; its count decides the empty view's visibility after each change.
     */
    private RecyclerArrayAdapter<HomeUserListBean.Result> adapter;

    /**
     * Start offset for the next page, copied from the last response; -1 means paging has been
     * stopped.
     */
    private int offset = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }


    @Override
    protected UserSearchPresenter createPresenter() {
        return new UserSearchPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();

        backImage.setOnClickListener(v -> finish());

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(0, false);
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME search action is consumed; other actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(0, false);
                    handled = true;
                }
                return handled;
            }
        });
    }


    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<HomeUserListBean.Result>(mContext) {
            @Override
            public UserSearchViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserSearchViewHolder(parent);
            }
        });

        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);

        // The more footer triggers onLoadMore on this activity; the no-more layout is shown once
        // stopMore is called.
        adapter.setMore(R.layout.c_sq_layout_more, this);
        adapter.setNoMore(R.layout.c_sq_layout_nomore);
        // The adapter is empty here, so the empty view shows until the first results arrive.
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);

        adapter.setOnItemClickListener(i -> {
            if (i < 0 || !(adapter.getCount() >= i)) {
                return;
            }
            // The click position indexes the adapter data directly to find the user's uid for the
            // profile screen.
            int uid = adapter.getAllData().get(i).getUid();
            UserInfoActivity.open(getContext(), uid);
        });

    }

    @Override
    public void onError(String error, int errorCode) {
        ToastHelper.showToast(getContext(), error);
        // Pausing rather than stopping leaves load-more available after a failed request.
        adapter.pauseMore();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Starts the screen with no extras; nothing is read from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Continues from the offset of the last page rather than from 0.
        search(offset, true);
    }

    @Override
    public void onRefresh() {
        search(0, false);
    }

    /**
     * The keyword is trimmed, so whitespace-only input counts as empty. In that case no request is
     * made, a prompt toast appears, and the list is cleared so earlier results don't stay under an
     * empty box.
     */
    private void search(int offset, boolean loadMore) {
        String key = edtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            getPresenter().searchUsers(key, offset, loadMore);
        } else {
            ToastHelper.showToast(mContext, "请输入搜索内容");
            adapter.clear();
            llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showHomeUsers(HomeUserListBean listBean, boolean loadMore) {
        // A new search (loadMore false) replaces the rows; a next page appends to them.
        if (!loadMore) {
            adapter.clear();
        }
        adapter.addAll(listBean.getResult());
        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        // For example, offset 20 makes the next onLoadMore call search(20, true), while -1 stops
        // the footer from asking again.
        offset = listBean.getOffset();
        if (offset == -1) {
            adapter.stopMore();
        }

        // Casts mContext to Activity, so it must be the activity itself; the keyboard is hidden
        // once results are shown.
        KeyboardUtils.hideKeyboard(edtSearch, (Activity) mContext);
    }
}
