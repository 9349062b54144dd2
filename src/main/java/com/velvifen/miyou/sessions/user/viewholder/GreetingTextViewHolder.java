/*
 * Renders one GreetingInfoBean entry whose payload is shown as text, with a status label. The
 * status value decides both the text color and whether tvStatus is visible.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.GreetingInfoBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class GreetingTextViewHolder extends BaseViewHolder<GreetingInfoBean<Object>> {

    public GreetingTextViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_greeting_text);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(GreetingInfoBean<Object> data) {
        super.setData(data);
        // Uses the payload's toString, so getData() must be non-null; a payload that is not a
        // string is shown in its object form.
        content.setText(data.getData().toString());
        // Status 0 shows the label 审核中 (under review) and status 2 shows 已拒绝 (rejected), both in
        // the lighter #666666. Status 1 hides the label and uses the darker #4d4d4d. Any other
        // value leaves the color and label as a recycled row had them.
        if (data.getStatus() == 0) {
            content.setTextColor(Color.parseColor("#666666"));
            tvStatus.setText("审核中");
            tvStatus.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == 1) {
            content.setTextColor(Color.parseColor("#4d4d4d"));
            tvStatus.setVisibility(View.GONE);
        } else if (data.getStatus() == 2) {
            content.setTextColor(Color.parseColor("#666666"));
            tvStatus.setText("已拒绝");
            tvStatus.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.tvStatus)
    TextView tvStatus;
}
