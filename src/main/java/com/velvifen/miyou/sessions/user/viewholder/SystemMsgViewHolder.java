/*
 * Shows one system message row from a SystemMSgBean.ResultBean: title, time line, content and tip
 * text. The tip and its divider line are shown only when the bean carries a URL. The constructor
 * inflates item_system_msg and binds the annotated views before any setData call can reach them.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.SystemMSgBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class SystemMsgViewHolder extends BaseViewHolder<SystemMSgBean.ResultBean> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTimeLine)
    TextView tvTimeLine;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.view_line)
    View view_line;

    public SystemMsgViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_system_msg);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final SystemMSgBean.ResultBean bean) {
        super.setData(bean);

        tvTitle.setText(bean.getTitle());
        tvTimeLine.setText(bean.getTimeline());
        tvContent.setText(bean.getContent());
        tvTip.setText(bean.getTips());

        // An empty or null URL hides tvTip and view_line, though the tip text is still written
        // above. Both branches set both views, so a recycled row never keeps the visibility left
        // by the message it showed before.
        if (TextUtils.isEmpty(bean.getUrl())) {
            tvTip.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);

        }


    }

}
