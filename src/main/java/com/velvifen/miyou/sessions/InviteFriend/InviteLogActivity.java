/*
 * Shows the list of invite records. initData sets up the list and asks the same presenter class
 * used by the invite page for the log. The result arrives in showInviteLog, which either fills the
 * list or shows the empty view instead. Most other callbacks of the shared view interface have
 * empty bodies here; onError hides loading and shows a toast.
 */
package com.velvifen.miyou.sessions.InviteFriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.InviteFriendInfoBean;
import com.velvifen.commonlibrary.network.bean.InviteLogBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.InviteFriend.contract.view.InviteFriendView;
import com.velvifen.miyou.sessions.InviteFriend.presenter.InviteFriendPresenter;
import com.velvifen.miyou.sessions.InviteFriend.viewholder.InviteLogListViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.List;

public class InviteLogActivity extends AbsBaseActivity<InviteFriendView, InviteFriendPresenter> implements InviteFriendView {

    @BindView(R.id.rvInviteLogList)
    EasyRecyclerView rvInviteLogList;   //邀请记录
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * Assigned inside initView; showInviteLog appends records to it.
     */
    private RecyclerArrayAdapter<InviteLogBean> logAdapter;

    /**
     * Opened from the record link on the invite page with a bare Intent and no extras.
     */
    public static void start(Context context) {
        Intent intent2 = new Intent(context, InviteLogActivity.class);
        context.startActivity(intent2);
    }

    /**
     * Sets up a vertical list whose rows are InviteLogListViewHolder instances, with both scroll
     * bars hidden.
     */
    private void initView() {
        //邀请记录列表
        rvInviteLogList.setLayoutManager(new LinearLayoutManager(mContext));
        rvInviteLogList.setAdapterWithProgress(logAdapter = new RecyclerArrayAdapter<InviteLogBean>(mContext) {
            @Override
            public InviteLogListViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new InviteLogListViewHolder(viewGroup);
            }
        });
        rvInviteLogList.setAdapterWithProgress(logAdapter);
        rvInviteLogList.setVerticalScrollBarEnabled(false);
        rvInviteLogList.setHorizontalScrollBarEnabled(false);
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Null or empty data hides the list and shows llEmpty; otherwise the records are appended, the
     * list is made visible and the empty view is set to GONE so it takes no space.
     */
    @Override
    public void showInviteLog(List<InviteLogBean> data) {
        if (data != null && data.size() > 0) {
            logAdapter.addAll(data);
            rvInviteLogList.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // Requests a new layout pass after the visibility change, so the list is measured
            // again with its new rows.
            rvInviteLogList.requestLayout();
        } else {
            rvInviteLogList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReward(String msg) {

    }

    @Override
    public void showInviteInfo(InviteFriendInfoBean data) {

    }

    @Override
    protected InviteFriendPresenter createPresenter() {
        return new InviteFriendPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_invite_log;
    }

    /**
     * Unlike the invite page, no loading indicator is shown before the log request is sent.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        getPresenter().loadInviteLog();
    }

    /**
     * Hides loading and shows the message; joining it to an empty string turns a null message into
     * the text "null".
     */
    @Override
    public void onError(String errMessage, int errCode) {
        hideLoading();
        ToastUtil.showShortToast(this, "" + errMessage);
    }

    @Override
    public void onInviteSuccess(Bitmap bitmap, String type) {

    }
}
