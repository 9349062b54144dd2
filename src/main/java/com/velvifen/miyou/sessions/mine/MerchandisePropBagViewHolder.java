/*
 * Fills one prop-bag row from a MerchandiseBean: a static icon, name, quantity, coin price, status
 * badge and discount label. The constructor inflates item_merchandise_propbag and binds its
 * fields. setData runs on each bind and sets the visibility of every view it toggles, so recycled
 * rows start clean. Unlike the other merchandise rows, it has no SVGA view and it shows a
 * quantity.
 */
package com.velvifen.miyou.sessions.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class MerchandisePropBagViewHolder extends BaseViewHolder<MerchandiseBean> {
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.ivStatusMark)
    TextView ivStatusMark;
    @BindView(R.id.rlDiscounts)
    RelativeLayout rlDiscounts;
    @BindView(R.id.tvDiscounts)
    TextView tvDiscounts;
    @BindView(R.id.tvGoldPrice)
    TextView tvGoldPrice;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    TextView tvNum;

    public MerchandisePropBagViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_merchandise_propbag);
        ButterKnife.bind(this, this.itemView);
    }

    @Override
    public void setData(MerchandiseBean merchandiseBean) {
        super.setData(merchandiseBean);
        // The icon always goes to the static view; there is no SVGA branch and no separate case
        // for a missing icon.
        Glide.with(getContext()).load(merchandiseBean.getIcon()).into(this.ivDefaultStore);
        this.tvName.setText(merchandiseBean.getName());
        if (!TextUtils.isEmpty(merchandiseBean.getGoods_number())) {
            // A goods_number of "3" shows as 3 followed by the unit character; null or empty hides
            // the count.
            this.tvNum.setText(merchandiseBean.getGoods_number() + "个");
            this.tvNum.setVisibility(View.VISIBLE);
        } else {
            this.tvNum.setVisibility(View.GONE);
        }
        this.tvGoldPrice.setText(merchandiseBean.getCoin());
        // Status "1" wins over expiry "0", with a badge text of its own for this row type.
        if (merchandiseBean.getStatus() != null && merchandiseBean.getStatus().equals("1")) {
            this.ivStatusMark.setVisibility(View.VISIBLE);
            this.ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark));
            this.ivStatusMark.setText("已装扮");
        } else if (merchandiseBean.getExpire_status() != null && merchandiseBean.getExpire_status().equals("0")) {
            this.ivStatusMark.setVisibility(View.VISIBLE);
            this.ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark_over_timw));
            this.ivStatusMark.setText("已过期");
        } else {
            this.ivStatusMark.setVisibility(View.GONE);
        }
        // The label shows only for an empty status with a non-empty unit_name; any non-empty
        // status, such as "0", hides it.
        if (TextUtils.isEmpty(merchandiseBean.getStatus())) {
            if (TextUtils.isEmpty(merchandiseBean.getUnit_name())) {
                this.rlDiscounts.setVisibility(View.GONE);
                return;
            }
            this.rlDiscounts.setVisibility(View.VISIBLE);
            String unit_name = merchandiseBean.getUnit_name();
            this.tvDiscounts.setText(unit_name);
            return;
        }
        this.rlDiscounts.setVisibility(View.GONE);
    }
}
