/*
 * Fills each MineBotModel row of a one-layout list with its icon in ivMark and its title in
 * tvName.
 */
package com.velvifen.miyou.modules.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.miyou.modules.mine.bean.MineBotModel;
import com.xiaoxu.tiancheng.R;

public class MineRecycleViewAdapter extends BaseQuickAdapter<MineBotModel, BaseViewHolder> {

    public MineRecycleViewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineBotModel item) {
        // Zero ids are not skipped here as they are in MineBotAdapter, so each item needs valid,
        // nonzero icon and title resource ids.
        holder.setImageResource(R.id.ivMark, item.getIconRes()).setText(R.id.tvName, item.getTitleRes());
    }
}
