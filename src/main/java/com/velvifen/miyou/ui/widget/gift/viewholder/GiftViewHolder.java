/*
 * Binds one gift to a row of the item_gift_new layout for an EasyRecyclerView list. ButterKnife
 * fills the four view fields after the base constructor inflates the layout, and setData then
 * loads the icon, name, price line and selected state.
 */
package com.velvifen.miyou.ui.widget.gift.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.network.bean.GiftListNewBean;
import com.velvifen.miyou.ui.widget.gift.adapter.GiftAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class GiftViewHolder extends BaseViewHolder<GiftListNewBean.GiftBean> {

    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.tvGiftMoney)
    TextView tvGiftMoney;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;

    public GiftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_gift_new);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(GiftListNewBean.GiftBean data) {
        super.setData(data);
        Glide.with(getContext()).load("" + data.getIcon()).into(ivGift);
        tvGiftName.setText(data.getName() + "");
        // Only NORMAL_GIFT shows the coin string; every other item type shows the count followed
        // by 个, so a count of 5 shows 5个.
        tvGiftMoney.setText(data.getItemType() == GiftAdapter.NORMAL_GIFT ? "" + data.getCoinStr() : data.getNum() + "个");
        llRoot.setSelected(data.isSelected);

    }
}
