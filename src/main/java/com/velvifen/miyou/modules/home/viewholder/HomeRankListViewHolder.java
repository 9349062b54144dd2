/*
 * Binds one ranking entry: the avatar through ImageLoader and, by data position, a crown icon and
 * an avatar border colour. The constructor binds the views, reads a gender once and records ll's
 * margins. setData then resets every per-position property on each bind, because recycled holders
 * move between positions.
 */
package com.velvifen.miyou.modules.home.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.HomeRankInfoBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class HomeRankListViewHolder extends BaseViewHolder<HomeRankInfoBean> {
    @BindView(R.id.ivRankMark)
    ImageView ivRankMark;
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Read once from Preferences when the holder is built, and passed to ImageLoader for every
     * entry it binds.
     */
    private final String gender;
    /**
     * Margins of ll as inflated, restored on rows that do not zero them.
     */
    private int llLeft, llTop, llRight, llBottom;

    public HomeRankListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_rank_home_page);
        // Must run before ll is read below, because the field is null until it is bound.
        ButterKnife.bind(this, itemView);
        gender = Preferences.getUserGender();
        // If ll's params carry no margins, the four fields stay 0, and setMargins2 does nothing in
        // that case anyway.
        if (ll.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ll.getLayoutParams();
            llLeft = lp.leftMargin;
            llTop = lp.topMargin;
            llRight = lp.rightMargin;
            llBottom = lp.bottomMargin;
        }
    }

    @Override
    public void setData(HomeRankInfoBean data) {
        super.setData(data);
        // Only data positions 0 to 2 set a crown and a border colour. Position 0 also zeroes the
        // margins of ll; other positions get the inflated margins back.
        setMargins2(ll, llLeft, llTop, llRight, llBottom);
        if (getDataPosition() == 0) {
            ivRankMark.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_rank_crown_1));
            ivAvatar.setBorderColor(Color.parseColor("#FFE552"));
            setMargins2(ll, 0, 0, 0, 0);
        } else if (getDataPosition() == 1) {
            ivRankMark.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_rank_crown_2));
            ivAvatar.setBorderColor(Color.parseColor("#C5D3E3"));
        } else if (getDataPosition() == 2) {
            ivRankMark.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_rank_crown_3));
            ivAvatar.setBorderColor(Color.parseColor("#F9A771"));
        } else {
            // Clearing both is needed because a holder that showed a crown can be reused for a
            // lower row.
            ivRankMark.setImageDrawable(null);
            ivAvatar.setBorderColor(Color.TRANSPARENT);
        }
        // The gender passed here is the one read at construction, not the entry's own.
        ImageLoader.loadImageWithGender(getContext(), gender, data.getHeadImage(), ivAvatar);
    }

    /**
     * Applies margins only to views whose params support them, then requests a layout so the
     * change takes effect.
     */
    public void setMargins2(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
