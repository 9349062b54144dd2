/*
 * Binds one MerchandiseBean into a reused list row. setData shows either the static image or the
 * SVGA image for the item's icon and loads the signed-in user's avatar from Preferences. It fills
 * the name, day count and coin text, then works out the status tag and the discount badge from the
 * status fields. Every branch sets visibility explicitly, so no state from the item that last used
 * this row can leak through.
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
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class MerchandiseViewHolder extends BaseViewHolder<MerchandiseBean> {

    @BindView(R.id.ivHeardImage)
    NiceImageView ivHeardImage;
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;//商品图
    @BindView(R.id.ivDefaultStoreSvga)
    SVGAImageView ivDefaultStoreSvga;//商品图
    @BindView(R.id.ivMaskIng)
    ImageView ivMaskIng;//使用遮罩
    @BindView(R.id.ivShenHe)
    ImageView ivShenHe;// 审核
    @BindView(R.id.ivStatusMark)
    TextView ivStatusMark;//标签 已过期，已装扮
    @BindView(R.id.tvName)
    TextView tvName;//标题
    @BindView(R.id.tvDayNum)
    TextView tvDayNum;//时间
    @BindView(R.id.rlDiscounts)
    RelativeLayout rlDiscounts;//* 商品折扣
    @BindView(R.id.tvDiscounts)
    TextView tvDiscounts;//商品折扣
    @BindView(R.id.tvGoldPrice)
    TextView tvGoldPrice;//价格


    /**
     * Inflates item_merchandise into the parent and binds the annotated fields against itemView.
     * The fields stay null until ButterKnife.bind returns, so nothing may touch them before that.
     */
    public MerchandiseViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_merchandise);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(MerchandiseBean data) {
        super.setData(data);

        // When icon is null, both image views are hidden.
        String icon = data.getIcon();
        // Only null hides the artwork. An empty string still reaches one of the loaders.
        if (icon != null) {
            if (data.isSvga()) {//SVGA
                loadSvgaIcon(icon);
            } else {//静态图
                loadStaticIcon(icon);
            }
        } else {
            // Clearing cancels any pending Glide request from the previously bound item, so a late
            // load cannot repaint a view that is now hidden.
            Glide.with(getContext()).clear(ivDefaultStore);
            Glide.with(getContext()).clear(ivDefaultStoreSvga);
            ivDefaultStore.setVisibility(View.GONE);
            ivDefaultStoreSvga.setVisibility(View.GONE);
        }
        // The avatar comes from preferences, not from the bean, so every row shows the same head
        // image.
        Glide.with(getContext()).load(Preferences.getUserHeaderImage()).into(ivHeardImage);
        tvName.setText(data.getName());
        tvDayNum.setText(data.getExpire_day() + "天");
        tvGoldPrice.setText(data.getCoin());

        // A status of "1" wins: the dressed tag shows even when expire_status is "0". Only when
        // status is not "1" does an expire_status of "0" show the expired tag. Any other
        // combination, nulls included, hides the tag.
        if (data.getStatus() != null && data.getStatus().equals("1")) {//装扮状态
            ivStatusMark.setVisibility(View.VISIBLE);
            ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark));
            ivStatusMark.setText("已装扮");
        } else if (data.getExpire_status() != null && data.getExpire_status().equals("0")){//已过期
            ivStatusMark.setVisibility(View.VISIBLE);
            ivStatusMark.setBackground(getContext().getDrawable(R.drawable.mine_merchandis_status_mark_over_timw));
            ivStatusMark.setText("已过期");
        }else {
            ivStatusMark.setVisibility(View.GONE);
        }
        // A null or empty status marks a shop listing. Only shop listings with a non-empty
        // unit_name show the discount badge, so an item with status "1" hides it whatever its
        // unit_name.
        if (TextUtils.isEmpty(data.getStatus())) {//商城
            if (TextUtils.isEmpty(data.getUnit_name())) {
                rlDiscounts.setVisibility(View.GONE);
            } else {
                rlDiscounts.setVisibility(View.VISIBLE);
                String unit_name = data.getUnit_name();
                tvDiscounts.setText(unit_name);
            }
        }else {
            rlDiscounts.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the static view and hides the SVGA view before the load starts, so a reused row never
     * shows both.
     */
    private void loadStaticIcon(String icon) {
        ivDefaultStore.setVisibility(View.VISIBLE);
        ivDefaultStoreSvga.setVisibility(View.GONE);
        Glide.with(getContext()).load(icon).into(ivDefaultStore);
    }

    /**
     * The reverse of loadStaticIcon: the SVGA view is shown and the static view hidden before
     * loading.
     */
    private void loadSvgaIcon(String icon) {
        ivDefaultStore.setVisibility(View.GONE);
        ivDefaultStoreSvga.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(icon).into(ivDefaultStoreSvga);
    }
}
