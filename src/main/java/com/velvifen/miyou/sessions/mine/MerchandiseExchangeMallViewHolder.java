/*
 * Shows one merchandise entry in a list row: icon, name, coin price, a status badge and a discount
 * label. The constructor inflates item_merchandise_exchange_mall and binds its fields, and setData
 * then runs for every item shown. Each branch of setData sets the visibility of the views it shows
 * or hides, so a recycled row does not keep the state of the item it showed before.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class MerchandiseExchangeMallViewHolder extends BaseViewHolder<MerchandiseBean> {
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.ivDefaultStoreSvga)
    SVGAImageView ivDefaultStoreSvga;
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

    public MerchandiseExchangeMallViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_merchandise_exchange_mall);
        // Binding must follow super, which creates itemView from the layout.
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * Exactly one of the two icon views is shown.
     */
    private void loadImage(String str) {
        this.ivDefaultStore.setVisibility(View.VISIBLE);
        this.ivDefaultStoreSvga.setVisibility(View.GONE);
        Glide.with(getContext()).load(str).into(this.ivDefaultStore);
    }

    /**
     * Makes the same Glide call as loadImage, aimed at the SVGA view instead, with the static view
     * hidden.
     */
    private void loadSvga(String str) {
        this.ivDefaultStore.setVisibility(View.GONE);
        this.ivDefaultStoreSvga.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(str).into(this.ivDefaultStoreSvga);
    }

    @Override
    public void setData(MerchandiseBean merchandiseBean) {
        super.setData(merchandiseBean);
        String icon = merchandiseBean.getIcon();
        // With a null icon both icon views are hidden, so a reused row does not show the icon of
        // the previous item.
        if (icon != null) {
            if (merchandiseBean.isSvga()) {
                loadSvga(icon);
            } else {
                loadImage(icon);
            }
        } else {
            this.ivDefaultStore.setVisibility(View.GONE);
            this.ivDefaultStoreSvga.setVisibility(View.GONE);
        }
        // Name and price are set on every bind, overwriting the previous item's text.
        this.tvName.setText(merchandiseBean.getName());
        this.tvGoldPrice.setText(merchandiseBean.getCoin());
        // Status "1" takes precedence over expiry ("0").
        if (merchandiseBean.getStatus() != null && merchandiseBean.getStatus().equals("1")) {
            this.ivStatusMark.setVisibility(View.VISIBLE);
            this.ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark));
            this.ivStatusMark.setText("已使用");
        } else if (merchandiseBean.getExpire_status() != null && merchandiseBean.getExpire_status().equals("0")) {
            this.ivStatusMark.setVisibility(View.VISIBLE);
            this.ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark_over_timw));
            this.ivStatusMark.setText("已过期");
        } else {
            // Neither rule matched, for example status "2" with expire_status "1", so no badge is
            // shown.
            this.ivStatusMark.setVisibility(View.GONE);
        }
        // The discount label needs a null or empty status and a non-empty unit_name. Status null
        // with unit_name "VIP" shows "VIP", while status "1" or "0" hides the label whatever
        // unit_name holds.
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
