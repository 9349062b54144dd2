/*
 * Shows one BlackBean result entry as a row titled with the entry's nickname. The base class
 * inflates the row layout into the parent, and ButterKnife binds tvTitle.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.BlackBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class BlackListViewHolder extends BaseViewHolder<BlackBean.ResultBean> {
    @BindView(R.id.tvTitle)
    TextView tvTitle ;
    public BlackListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_balck);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(BlackBean.ResultBean data) {
        super.setData(data);
        // Concatenating with "" turns a null nickname into the text "null" instead of throwing.
        tvTitle.setText(data.getNickName()+"");
    }
}
