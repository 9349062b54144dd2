/*
 * Fills each item_base_info row with a BaseInfoItem's name and value, one row for each item in the
 * adapter's list.
 */
package com.velvifen.miyou.sessions.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.miyou.sessions.info.bean.BaseInfoItem;
import com.xiaoxu.tiancheng.R;

/**
 * 基本详情
 */
public class BaseInfoAdapter extends BaseQuickAdapter<BaseInfoItem, BaseViewHolder> {

    public BaseInfoAdapter() {
        super(R.layout.item_base_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseInfoItem item) {
        // Both texts are set on every bind, so a recycled row never keeps the previous item's name
        // or value.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
