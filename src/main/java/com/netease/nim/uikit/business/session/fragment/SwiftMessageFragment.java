/*
 * Manages the user's quick-reply list. It loads the list through SwiftMessagePresenter and lets
 * the user add an entry in an inline card. It deletes an entry when a DeleteSwiftMessageEvent
 * arrives, and posts a tapped entry's content as a CreateMessageEvent. Every successful add or
 * delete triggers a full reload through getSwiftMessageList, so the list is refreshed from the
 * server rather than edited locally. The fragment registers on the default EventBus in initData
 * and unregisters in onDestroyView.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.SwiftMessageListBean;
import com.velvifen.commonlibrary.network.bean.event.CreateMessageEvent;
import com.velvifen.commonlibrary.util.KeyboardUtils;
import com.velvifen.commonlibrary.util.ToastHelper;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.SwiftMessageListViewHolder;
import com.netease.nim.uikit.common.event.DeleteSwiftMessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwiftMessageFragment extends AbsBaseFragment<SwiftMessageView, SwiftMessagePresenter> implements
        SwiftMessageView {
    private ImageView tvAddSwiftMessage;
    private EditText edtContent;
    private TextView tvCancel, tvSure;
    private CardView cardView;
    private EasyRecyclerView rvSwiftMessage;

    private LinearLayout empty;

    private RecyclerArrayAdapter<SwiftMessageListBean> adapter;

    public SwiftMessageFragment() {
    }

    /**
     * Three of these lookups, edtContent, tvCancel and tvSure, use ids from
     * com.velvifen.commonlibrary.R rather than this module's R.
     */
    private void initView() {
        tvAddSwiftMessage = (ImageView) mRootView.findViewById(R.id.tvAddSwiftMessage);
        empty = (LinearLayout) mRootView.findViewById(R.id.emptyView);
        edtContent = (EditText) mRootView.findViewById(com.velvifen.commonlibrary.R.id.edtContent);
        tvCancel = (TextView) mRootView.findViewById(com.velvifen.commonlibrary.R.id.tvCancel);
        tvSure = (TextView) mRootView.findViewById(com.velvifen.commonlibrary.R.id.tvSure);
        cardView = (CardView) mRootView.findViewById(R.id.cardView);

        // Enters add mode by showing the input card and hiding the list and the add button, the
        // exact inverse of the cancel handler below.
        tvAddSwiftMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardView.setVisibility(View.VISIBLE);
                rvSwiftMessage.setVisibility(View.GONE);
                tvAddSwiftMessage.setVisibility(View.GONE);
            }
        });

        // Leaves add mode: restores the list and add button, drops the draft text and hides the
        // keyboard. The cast requires mContext to be an Activity.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardView.setVisibility(View.GONE);
                rvSwiftMessage.setVisibility(View.VISIBLE);
                tvAddSwiftMessage.setVisibility(View.VISIBLE);
                edtContent.setText("");
                KeyboardUtils.hideKeyboard(edtContent, (Activity) mContext);
            }
        });
        // The input is trimmed before the check. For example, "  hi " is sent as "hi", while "   "
        // trims to empty and shows a toast prompt instead. The card stays open in both cases.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    getPresenter().addSwiftMessage(content);
                } else {
                    ToastUtil.s(mContext, "请输入回复语");
                }
            }
        });


        // The click listeners above refer to rvSwiftMessage, which is assigned here. They only run
        // on a click, after initView has returned, so the field is set by then.
        rvSwiftMessage = (EasyRecyclerView) mRootView.findViewById(R.id.rvSwiftMessage);
        rvSwiftMessage.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerArrayAdapter<SwiftMessageListBean>(mContext) {
            @Override
            public SwiftMessageListViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Unlike the hot-topic rows, each holder here also receives the adapter.
                return new SwiftMessageListViewHolder(parent, adapter);
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the entry's content string is posted, not the bean, so subscribers get the
                // same event payload type as for hot topics.
                EventBus.getDefault().post(new CreateMessageEvent(adapter.getAllData().get(position).getContent()));
            }
        });
        rvSwiftMessage.setAdapterWithProgress(adapter);
    }


    @Override
    protected SwiftMessagePresenter createPresenter() {
        return new SwiftMessagePresenter();
    }


    public static SwiftMessageFragment newInstance(Context context) {
        Bundle args = new Bundle();
        SwiftMessageFragment fragment = new SwiftMessageFragment(context);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_swift_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The isRegistered check keeps a repeated initData call from registering twice, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        getPresenter().getSwiftMessageList();
    }


    /**
     * Runs on the main thread and forwards only the entry's id. The row disappears once
     * delSwiftMessageSuccess reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSwiftMessageEvent(DeleteSwiftMessageEvent event) {
        getPresenter().deleteSwiftMessage(event.getData().getId());
    }


    @Override
    public void onError(String msg, int code) {
        ToastHelper.showToast(getContext(), msg);
    }


    @Override
    public void getSwiftMessageSuccess(List<SwiftMessageListBean> list) {
        // A null or empty list clears the rows from an earlier load and shows the empty view.
        // Otherwise the adapter is cleared before addAll so a reload does not duplicate rows.
        if (list == null || list.size() == 0) {
            adapter.clear();
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
            adapter.clear();
            adapter.addAll(list);
        }
    }

    @Override
    public void addSwiftMessageSuccess() {
        // After a successful add the draft is cleared and the list is reloaded. The card stays
        // visible, so the user can add another entry or cancel.
        ToastHelper.showToast(getContext(), "添加成功");
        edtContent.setText("");
        getPresenter().getSwiftMessageList();
    }

    @Override
    public void delSwiftMessageSuccess() {
        // Deletion is reflected by reloading the whole list, not by removing the row from the
        // adapter.
        ToastHelper.showToast(getContext(), "删除成功");
        getPresenter().getSwiftMessageList();
    }

    @Override
    public void getHotChatTopicListSuccess(List<String> list) {

    }

    public SwiftMessageFragment(Context context) {
    }

    /**
     * Pairs with the registration in initData, so delete events stop reaching this fragment once
     * its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
