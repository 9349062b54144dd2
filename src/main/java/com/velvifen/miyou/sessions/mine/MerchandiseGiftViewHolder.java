/*
 * Fills one gift row from item_merchandise_gift with an icon, name, coin price, status badge and
 * discount label. setData runs on each bind. It picks the icon view by isSvga, the badge by status
 * and then expiry, and the label by status and unit_name. With no icon it also cancels pending
 * Glide loads and stops the SVGA animation, so an earlier item's image or animation cannot reach a
 * recycled row.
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

public class MerchandiseGiftViewHolder extends BaseViewHolder<MerchandiseBean> {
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

    public MerchandiseGiftViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_merchandise_gift);
        // ButterKnife.bind comes after super, since itemView exists only once the base constructor
        // has inflated the layout.
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * Shows the static view and hides the SVGA view before loading.
     */
    private void loadImage(String str) {
        this.ivDefaultStore.setVisibility(View.VISIBLE);
        this.ivDefaultStoreSvga.setVisibility(View.GONE);
        Glide.with(getContext()).load(str).into(this.ivDefaultStore);
    }

    /**
     * Mirror of loadImage: it hides the static view, shows the SVGA view and loads into it.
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
        // A null icon clears both icon views so nothing from the previous bind of this holder remains.
        if (icon != null) {
            if (merchandiseBean.isSvga()) {
                loadSvga(icon);
            } else {
                loadImage(icon);
            }
        } else {
            // INVISIBLE, unlike the GONE used for the SVGA view, keeps the static icon's space in
            // the row.
            this.ivDefaultStore.setVisibility(View.INVISIBLE);
            // clear cancels any request still running for each view, so a load started for an
            // older item cannot fill it afterwards.
            Glide.with(getContext()).clear(this.ivDefaultStore);
            Glide.with(getContext()).clear(this.ivDefaultStoreSvga);
            // Stops any animation the SVGA view is still playing before it is hidden.
            this.ivDefaultStoreSvga.stopAnimation();
            this.ivDefaultStoreSvga.setVisibility(View.GONE);
        }
        this.tvName.setText(merchandiseBean.getName());
        this.tvGoldPrice.setText(merchandiseBean.getCoin());
        // A status of "1" wins over expiry ("0").
        if (merchandiseBean.getStatus() != null && merchandiseBean.getStatus().equals("1")) {
            this.ivStatusMark.setVisibility(View.VISIBLE);
            this.ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark));
            this.ivStatusMark.setText("已使用");
        } else if (merchandiseBean.getExpire_status() != null && merchandiseBean.getExpire_status().equals("0")) {
            this.ivStatusMark.setVisibility(View.VISIBLE);
            this.ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark_over_timw));
            this.ivStatusMark.setText("已过期");
        } else {
            this.ivStatusMark.setVisibility(View.GONE);
        }
        // The label needs a null or empty status and a non-empty unit_name. For example, status ""
        // with unit_name "x" shows "x", while status "1" hides the label.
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
