/*
 * Lists system messages with their title, time, content and tip text, and opens a message's URL
 * through the web-page flow when its row is tapped. The tip and its divider line appear only for
 * messages that carry a URL.
 */
package com.velvifen.miyou.sessions.user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.H5UrlBean;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.google.gson.Gson;
import com.xiaoxu.tiancheng.R;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMSgBean.ResultBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, SystemMSgBean.ResultBean item) {
        helper.setText(R.id.tvTitle,""+item.getTitle());
        helper.setText(R.id.tvTimeLine,""+item.getTimeline());
        helper.setText(R.id.tvContent,""+item.getContent());
        helper.setText(R.id.tvTip,""+item.getTips());

        // Both branches set visibility because rows are recycled. Without the reset, a row reused
        // from a message with a URL would keep showing its tip.
        if (TextUtils.isEmpty(item.getUrl())){
            helper.setGone(R.id.tvTip,true);
            helper.setGone(R.id.view_line,true);
        }else {
            helper.setGone(R.id.tvTip,false);
            helper.setGone(R.id.view_line,false);
        }

        // A new listener is attached on every bind, even when the URL is empty, and it replaces
        // the one from the row's previous item. The URL is wrapped in an H5UrlBean and passed on
        // as Gson JSON.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5UrlBean h5UrlBean = new H5UrlBean();
                h5UrlBean.setUrl(item.getUrl());
                String json = new Gson().toJson(h5UrlBean);
                WebBeanTypeUtil.jumpActivity(json, getContext());
            }
        });
    }

    /**
     * Protected, so only this package or a subclass can create the adapter.
     */
    protected SystemMsgAdapter() {
        super(R.layout.item_system_msg);
    }
}
