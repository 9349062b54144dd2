/*
 * Shows a list of hot chat topic strings fetched through SwiftMessagePresenter. Tapping a topic
 * posts its text on the default EventBus as a CreateMessageEvent. Errors from the presenter appear
 * as a toast. The quick-reply callbacks of SwiftMessageView are empty because this screen only
 * requests hot topics.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.SwiftMessageListBean;
import com.velvifen.commonlibrary.network.bean.event.CreateMessageEvent;
import com.velvifen.commonlibrary.util.ToastHelper;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.HotChatTopicListViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotChatTopicFragment extends AbsBaseFragment<SwiftMessageView, SwiftMessagePresenter> implements SwiftMessageView {

    private EasyRecyclerView rvHotMessage;

    /**
     * Holds the topic strings in display order; the click listener reads the tapped string back
     * from it by position.
     */
    private RecyclerArrayAdapter<String> adapter;
    private LinearLayout empty;

    public HotChatTopicFragment() {
    }

    private void initView() {
        empty = (LinearLayout) mRootView.findViewById(R.id.emptyView);
        rvHotMessage = (EasyRecyclerView) mRootView.findViewById(R.id.rvHotMessage);
        rvHotMessage.setLayoutManager(new LinearLayoutManager(mContext));
        // viewType is ignored, so every row is built as the same HotChatTopicListViewHolder.
        adapter = new RecyclerArrayAdapter<String>(mContext) {
            @Override
            public HotChatTopicListViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HotChatTopicListViewHolder(parent);
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped string itself is the payload, so a CreateMessageEvent subscriber
                // receives the topic text exactly as the server sent it.
                EventBus.getDefault().post(new CreateMessageEvent(adapter.getAllData().get(position)));
            }
        });
        rvHotMessage.setAdapterWithProgress(adapter);
    }


    @Override
    protected SwiftMessagePresenter createPresenter() {
        return new SwiftMessagePresenter();
    }


    public static HotChatTopicFragment newInstance(Context context) {
        // The Bundle is empty, so the fragment is created with no arguments to read back.
        Bundle args = new Bundle();
        HotChatTopicFragment fragment = new HotChatTopicFragment(context);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hot_topic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        // The request goes out only after initView, so the adapter and empty view exist before
        // getHotChatTopicListSuccess can arrive.
        getPresenter().getHotChatTopicList();
    }


    @Override
    public void onError(String msg, int code) {
        ToastHelper.showToast(getContext(), msg);
    }


    @Override
    public void getSwiftMessageSuccess(List<SwiftMessageListBean> list) {

    }

    @Override
    public void addSwiftMessageSuccess() {

    }

    @Override
    public void delSwiftMessageSuccess() {

    }

    @Override
    public void getHotChatTopicListSuccess(List<String> list) {
        // A null or empty list shows the empty view. Otherwise the empty view is hidden and the
        // adapter contents are replaced, cleared first so a repeated load does not append
        // duplicates.
        if (list == null || list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
            adapter.clear();
            adapter.addAll(list);
        }
    }

    public HotChatTopicFragment(Context context) {
    }
}
