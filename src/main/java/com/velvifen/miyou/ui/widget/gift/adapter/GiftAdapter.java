/*
 * Binds gift items into one shared item layout for a multi-type list, choosing the price line by
 * each item's view type. Both registered types inflate item_gift_new, so the only per-type
 * difference is the tvGiftMoney text, while the root view's selected state mirrors each item's
 * isSelected flag.
 */
package com.velvifen.miyou.ui.widget.gift.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.GiftListNewBean;
import com.xiaoxu.tiancheng.R;

import java.util.List;

public class GiftAdapter extends BaseMultiItemQuickAdapter<GiftListNewBean.GiftBean, BaseViewHolder> {

    public static final int BG_GIFT = 2;

    public static final int NORMAL_GIFT = 1;

    public GiftAdapter(List<GiftListNewBean.GiftBean> data) {
        super(data);
        addItemType(NORMAL_GIFT, R.layout.item_gift_new);
        addItemType(BG_GIFT, R.layout.item_gift_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListNewBean.GiftBean item) {
        Glide.with(getContext()).load("" + item.getIcon()).into((ImageView) helper.getView(R.id.ivGift));
        helper.setText(R.id.tvGiftName, "" + item.getName());
        RelativeLayout view = helper.findView(R.id.ll_root);
        view.setSelected(item.isSelected);
        // The view type comes from the item itself: NORMAL_GIFT shows the coin string, and BG_GIFT
        // shows the item's count followed by 个, so a count of 3 shows 3个.
        switch (helper.getItemViewType()) {
            case NORMAL_GIFT:
                helper.setText(R.id.tvGiftMoney, item.getCoinStr());
                break;
            case BG_GIFT:
                helper.setText(R.id.tvGiftMoney, item.getNum() + "个");
                break;
            default:
                break;
        }
    }
}
