/*
 * Fills one exchange-mall row from a MerchandiseBean. The item icon goes into either a static
 * image view or an SVGA view, chosen by isSvga, and next to it is the stored user avatar, the name
 * and the expiry days. The price row, status badge and unit tag follow the same rules as the
 * prop-bag row. showImage and showSvga each show one icon view and hide the other, and setData
 * hides both when there is no icon.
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
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class ExchangeMallMerchandiseViewHolder extends BaseViewHolder<MerchandiseBean> {

    @BindView(R.id.ivDefaultStoreSvga)
    SVGAImageView ivDefaultStoreSvga;
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDiscounts)
    TextView tvDiscounts;
    @BindView(R.id.tvGoldPrice)
    TextView tvGoldPrice;          //兑换金币数量
    @BindView(R.id.ivStatusMark)
    TextView ivStatusMark;        //已装扮|tag|已过期

    @BindView(R.id.rlDiscounts)
    RelativeLayout rlDiscounts;

    @BindView(R.id.llPriceShow)
    LinearLayout llPriceShow;

    @BindView(R.id.ivMaskIng)
    ImageView ivMaskIng;
    @BindView(R.id.ivHeardImage)                   //展示头像
    NiceImageView ivHeardImage;
    @BindView(R.id.tvDayNum)                       //展示日期
    TextView tvDayNum;
    @BindView(R.id.ivShenHe)
    ImageView ivShenHe;

    public ExchangeMallMerchandiseViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_merchandise_exchange_mall);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Visibility is set on every bind because a recycled holder may still show the SVGA view from
     * an earlier item.
     */
    private void showImage(String url) {
        ivDefaultStore.setVisibility(View.VISIBLE);
        ivDefaultStoreSvga.setVisibility(View.GONE);
        Glide.with(getContext()).load(url).into(ivDefaultStore);
    }

    /**
     * Hides the static view first so that only the SVGA view remains visible for this item.
     */
    private void showSvga(String url) {
        ivDefaultStore.setVisibility(View.GONE);
        ivDefaultStoreSvga.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(url).into(ivDefaultStoreSvga);
    }

    @Override
    public void setData(MerchandiseBean bean) {
        super.setData(bean);
        String  icon = bean.getIcon();
        // With a null icon both icon views are hidden.
        if (icon != null){
            // isSvga alone picks the view, so a bean marked SVGA with a plain image URL still goes
            // to the SVGA view.
            if (bean.isSvga()) {
                showSvga(icon);
            }else {
                showImage(icon);
            }
        }else {
            ivDefaultStore.setVisibility(View.GONE);
            ivDefaultStoreSvga.setVisibility(View.GONE);
        }

        // The avatar comes from the stored user header image, not the bean, so every row shows the
        // same picture.
        Glide.with(getContext()).load(Preferences.getUserHeaderImage()).into(ivHeardImage);
        tvName.setText(bean.getName());
        // An expire_day of 30 is shown as "30天".
        tvDayNum.setText(bean.getExpire_day()+"天");
        tvGoldPrice.setText(bean.getShrink_coin());
        // INVISIBLE keeps the row height steady when an item has no price.
        if (TextUtils.isEmpty(bean.getShrink_coin())){
            llPriceShow.setVisibility(View.INVISIBLE);
        }else {
            llPriceShow.setVisibility(View.VISIBLE);
        }
        // The equipped check wins over the expired check, so at most one badge text is shown.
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

        // Only items with an empty status can show the unit tag, and only when unit_name is
        // non-empty.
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
