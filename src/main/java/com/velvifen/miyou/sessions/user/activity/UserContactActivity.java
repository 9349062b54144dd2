/*
 * Shows one kind of contact list, chosen by the ContactEnum passed to start, as a paged,
 * pull-to-refresh list; tapping a row opens that user's profile. initData reads the type, sets the
 * title and builds the list. Loads then flow through loadPage to the presenter and back into
 * showContact, which keeps the offset for the next load-more. onResume requests the first page
 * again each time the screen returns.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.miyou.sessions.home.activity.SearchActivity;
import com.velvifen.miyou.sessions.presenter.ContactPresenter;
import com.velvifen.miyou.sessions.view.ContactView;
import com.velvifen.miyou.sessions.user.viewholder.UserContactViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

public class UserContactActivity extends AbsBaseActivity<ContactView, ContactPresenter> implements ContactView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    View llEmpty;
    @BindView(R.id.ivUserSearch)
    ImageView ivUserSearch;

    private RecyclerArrayAdapter<ContactBean.ResultBean> adapter = null;
    private int offset = 0;
    /**
     * Read once from the intent in initData. It selects the presenter query and is handed to every
     * row holder.
     */
    private ContactEnum contactType;

    private void loadPage(int offset, boolean refresh) {
        getPresenter().loadContacts(contactType, offset, refresh);
    }

    private void initListener() {
        adapter.setOnItemClickListener(position -> {
            // A negative position is ignored instead of being used as a list index.
            if (position < 0) {
                return;
            }
            ContactBean.ResultBean bean = adapter.getAllData().get(position);
            UserInfoActivity.open(getContext(), bean.getUid());
        });

        ivUserSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.start(mContext);
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerArrayAdapter<ContactBean.ResultBean>(mContext) {
            @Override
            public UserContactViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder receives contactType, so the same holder class is created for every
                // list type.
                return new UserContactViewHolder(parent, contactType);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.c_sq_layout_more, this);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setRefreshListener(this);
    }

    public static void start(Context context, ContactEnum useType) {
        Intent intent = new Intent(context, UserContactActivity.class);
        // The enum travels as a Serializable extra under EXTRA_DATA, the key that initData reads
        // back.
        intent.putExtra("EXTRA_DATA", useType);
        context.startActivity(intent);
    }

    @Override
    protected ContactPresenter createPresenter() {
        return new ContactPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_contact;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        contactType = (ContactEnum) getIntent().getSerializableExtra("EXTRA_DATA");

        // Without a type, setup stops here, before the title, the adapter or the listeners are set
        // up.
        if (contactType == null) {
            return;
        }

        // Values 0, 1 and 2 pick the title. Only value 2 may reveal the search icon, and only when
        // Preferences.isShowSearch() is true. Any other value leaves the title unset but still
        // builds the list.
        if (contactType.getValue() == 0) {
            setTitle("我的关注");
        } else if (contactType.getValue() == 1) {
            setTitle("我的粉丝");
        } else if (contactType.getValue() == 2) {
            setTitle("我的朋友");
            if (Preferences.isShowSearch()) {
                ivUserSearch.setVisibility(View.VISIBLE);
            }
        }
        initView();
        initListener();
    }

    @Override
    public void onError(String errorMsg, int errorNo) {

    }

    @Override
    public void onLoadMore() {
        loadPage(offset, true);
    }

    @Override
    public void onRefresh() {
        loadPage(0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPage(0, false);
    }

    /**
     * false clears the current rows before adding the page, and true appends. The empty view then
     * depends on the total row count.
     */
    @Override
    public void showContact(ContactBean bean, boolean refresh) {
        if (!refresh) {
            adapter.clear();
            adapter.addAll(bean.getResult());
        } else {
            adapter.addAll(bean.getResult());
        }

        llEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        offset = bean.getOffset();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
