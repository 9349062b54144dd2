/*
 * Shows each blocked-user entry as a single row that holds only its nickname.
 */
package com.velvifen.miyou.sessions.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.BlackBean;
import com.xiaoxu.tiancheng.R;

public class BlackListAdapter extends BaseQuickAdapter<BlackBean.ResultBean, BaseViewHolder> {

    public BlackListAdapter() {
        super(R.layout.item_balck);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackBean.ResultBean item) {
        // Joining with an empty string turns a null nickname into the text "null" instead of
        // passing null.
        helper.setText(R.id.tvTitle,""+item.getNickName());
    }
}
