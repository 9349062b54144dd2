/*
 * Binds MineBotModel rows into a RecyclerView and picks a layout by each item's type. Type 1 is a
 * full row whose icon, title, right icon, right text and arrow are filled from the model. Type 2
 * uses item_mine_bot_line, and convert leaves it as the layout defines it.
 */
package com.velvifen.miyou.modules.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.miyou.modules.mine.bean.MineBotModel;
import com.xiaoxu.tiancheng.R;

import java.util.List;

public class MineBotAdapter extends BaseMultiItemQuickAdapter<MineBotModel, BaseViewHolder> {
    public MineBotAdapter(List<MineBotModel> data) {
        super(data);
        addItemType(1, R.layout.item_mine_bot);
        addItemType(2, R.layout.item_mine_bot_line);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MineBotModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                // A zero id skips the iv_pic and tv_name setters, so those views keep what the layout
                // or an earlier bind left there. A zero right icon id clears the right icon.
                if (item.getIconRes() != 0)
                    helper.setImageResource(R.id.iv_pic, item.getIconRes());
                if (item.getTitleRes() != 0)
                    helper.setText(R.id.tv_name, item.getTitleRes());
                if (item.getRightIconRes() != 0)
                    helper.setImageResource(R.id.right_icon, item.getRightIconRes());
                else
                    helper.setImageDrawable(R.id.right_icon, null);
                // Null or empty right text is written as an empty string, so a recycled row never
                // keeps the previous item's text.
                if (TextUtils.isEmpty(item.getRightText()))
                    helper.setText(R.id.right_txt, "");
                else
                    helper.setText(R.id.right_txt, item.getRightText());

                // iv_pic is hidden with GONE, which frees its space, while the arrow uses
                // INVISIBLE and keeps its space.
                helper.setGone(R.id.iv_pic, !item.isIconShown());
                View arrow = helper.findView(R.id.iv_arrow);
                // A row layout without iv_arrow still binds, since findView then returns null.
                if (arrow != null) {
                  arrow.setVisibility(item.isArrowShown() ? View.VISIBLE : View.INVISIBLE);
                }

                break;
            case 2:
                break;
        }
    }
}
