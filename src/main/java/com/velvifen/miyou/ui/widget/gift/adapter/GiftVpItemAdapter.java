/*
 * Binds gift items for one page of a gift pager, with a single mode fixed at construction instead
 * of a per-item type. In NORMAL_GIFT mode the price line shows the coin string and the corner
 * label is hidden. In BG_GIFT mode it shows the count and, when a corner text is present, a tinted
 * rounded corner label. Selection state is copied onto the root view last.
 */
package com.velvifen.miyou.ui.widget.gift.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.GiftListNewBean;
import com.velvifen.commonlibrary.util.DisplayUtil;
import com.xiaoxu.tiancheng.R;

import java.util.List;

public class GiftVpItemAdapter extends BaseQuickAdapter<GiftListNewBean.GiftBean, BaseViewHolder> {

    /**
     * Either GiftAdapter.NORMAL_GIFT or GiftAdapter.BG_GIFT; with any other value only the icon,
     * name and selection are set, and tvFrom's visibility is left as it was.
     */
    private int mType;

    public GiftVpItemAdapter(int layoutResId, List<GiftListNewBean.GiftBean> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListNewBean.GiftBean item) {
        Glide.with(getContext()).load("" + item.getIcon()).into((ImageView) helper.getView(R.id.ivGift));
        helper.setText(R.id.tvGiftName, "" + item.getName());
        TextView tvFrom = helper.getView(R.id.tvFrom);
        switch (mType) {
            case GiftAdapter.NORMAL_GIFT:
                helper.setText(R.id.tvGiftMoney, item.getCoinStr());
                tvFrom.setVisibility(View.GONE);
                break;
            case GiftAdapter.BG_GIFT:
                helper.setText(R.id.tvGiftMoney, item.getNum() + "个");
                //角标
                if (!TextUtils.isEmpty(item.getCornerStr())) {
                    tvFrom.setVisibility(View.VISIBLE);
                    tvFrom.setText(item.getCornerStr());
                    // The tvFrom background must be a GradientDrawable, otherwise the cast throws;
                    // getCornerBg must be a color string that Color.parseColor accepts, such as
                    // #RRGGBB, or it throws IllegalArgumentException.
                    GradientDrawable drawable = (GradientDrawable) tvFrom.getBackground();
                    drawable.setColor(Color.parseColor(item.getCornerBg()));
                    drawable.setCornerRadius(DisplayUtil.dip2px(getContext(), 3.0F));
                } else {
                    tvFrom.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        RelativeLayout view = helper.findView(R.id.ll_root);
        view.setSelected(item.isSelected);
    }
}
