/*
 * Fills one prop-bag row from a MerchandiseBean with its icon, name, count, price, status badge
 * and unit tag. The count shows only when goods_number is non-empty. The price row becomes
 * INVISIBLE, keeping its space, when shrink_coin is empty. Status "1" shows the equipped badge,
 * otherwise expire_status "0" shows the expired badge, and otherwise the badge is hidden. The unit
 * tag shows only when status is empty and unit_name is not.
 */
package com.velvifen.miyou.sessions.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class ExchangeMallMerchandisePropBagViewHolder extends BaseViewHolder<MerchandiseBean> {

    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rlDiscounts)
    RelativeLayout rlDiscounts;
    @BindView(R.id.tvDiscounts)
    TextView tvDiscounts;
    @BindView(R.id.tvGoldPrice)
    TextView tvGoldPrice;          //兑换金币数量
    @BindView(R.id.ivStatusMark)
    TextView ivStatusMark;        //已装扮|tag|已过期
    @BindView(R.id.llPriceShow)
    LinearLayout llPriceShow;

    public ExchangeMallMerchandisePropBagViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_merchandise_propbag_exchange_mall);
        // Binding needs itemView, which exists only after the super constructor inflates the row
        // layout.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(MerchandiseBean bean) {
        super.setData(bean);
        Glide.with(getContext()).load(bean.getIcon()).into(ivDefaultStore);
        tvName.setText(bean.getName());
        if (!TextUtils.isEmpty(bean.getGoods_number())){
            // A goods_number of "3" is shown as "3个".
            tvNum.setText(bean.getGoods_number()+"个");
            tvNum.setVisibility(View.VISIBLE);
        }else {
            tvNum.setVisibility(View.GONE);
        }

        tvGoldPrice.setText(bean.getShrink_coin());

        if (TextUtils.isEmpty(bean.getShrink_coin())){
            // INVISIBLE rather than GONE keeps the row's layout the same whether a price exists or
            // not.
            llPriceShow.setVisibility(View.INVISIBLE);
        }else {
            llPriceShow.setVisibility(View.VISIBLE);
        }
        // Status is checked first, so an item with status "1" and expire_status "0" shows only the
        // equipped badge.
        if (bean.getStatus()!= null && bean.getStatus().equals("1")){
            //已装扮
            ivStatusMark.setVisibility(View.VISIBLE);
            ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark));
            ivStatusMark.setText("已装扮");
        }else if (bean.getExpire_status() != null && bean.getExpire_status().equals("0")){
            //已过期
            ivStatusMark.setVisibility(View.VISIBLE);
            ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark_over_timw));
            ivStatusMark.setText("已过期");
        }else {
            ivStatusMark.setVisibility(View.GONE);
        }

        // Any non-empty status hides the tag, so status "0" with a unit name still shows no tag.
        if (TextUtils.isEmpty(bean.getStatus())){
            if (TextUtils.isEmpty(bean.getUnit_name())){
                rlDiscounts.setVisibility(View.GONE);
            }else {
                rlDiscounts.setVisibility(View.VISIBLE);
                String str = bean.getUnit_name();
                tvDiscounts.setText(str);
            }
        }else {
            rlDiscounts.setVisibility(View.GONE);
        }
    }
}
