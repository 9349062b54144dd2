/*
 * Fills one row of the nearby-friends list from a NearFriendsBean. The constructor binds the views
 * once, and each later setData call hides or shows the top divider, loads the avatar with Glide
 * and picks a static or SVGA frame view. It then fills the name, description, level badges and
 * login label. Because a holder is reused for other rows, setData resets the frame visibility in
 * its branches rather than relying on what an earlier bind left behind.
 */
package com.velvifen.miyou.modules.msg.fragments;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class NearFriendsViewHolder extends BaseViewHolder<NearFriendsBean> {

    @BindView(R.id.img_head)
    HeadImageView imgHead;
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.ivDefaultStoreSvga)
    SVGAImageView ivDefaultStoreSvga;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_date_time)
    TextView tvDatetime;
    @BindView(R.id.rlLevel)
    RelativeLayout rlLevel;
    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;
    @BindView(R.id.tvSweetLevel)
    TextView tvSweetLevel;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.bottom_line)
    View bottomLine;

    /**
     * The superclass inflates item_near_friends into parent, and ButterKnife.bind then fills the
     * annotated fields. The fields stay null until this runs, so it must come before any setData.
     */
    public NearFriendsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_near_friends);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(NearFriendsBean data) {
        super.setData(data);

        // getDataPosition counts only data items, so 0 is the first friend. Hiding its top line
        // leaves no divider above the first row, while every later row shows one.
        int dataPosition = getDataPosition();
        if (dataPosition == 0) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
        // override(60, 60) decodes the avatar at 60x60 pixels before centerCrop. The default
        // avatar shows while loading and also when the load fails.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.img_defaultavatar)
                .error(R.mipmap.img_defaultavatar).override(60, 60);
        // Using the application context means the request is not tied to the lifecycle of the
        // Activity that holds this row.
        Glide.with(getContext().getApplicationContext())
                .asBitmap().load(data.getHeadImage())
                .apply(options)
                .into(imgHead);
        // A frame counts only when its icon is non-null and non-empty. Otherwise both frame views
        // are hidden in the last branch.
        boolean isvaild = data.getAvatarFrameIcon() != null && !TextUtils.isEmpty(data.getAvatarFrameIcon());
        if (isvaild) {
            // SVGA frames go to the SVGAImageView and static ones to the ImageView, and the unused
            // view is set to GONE so a frame from a recycled row does not show.
            if (data.isSvga()) {
                // A frame still playing from a previous bind is stopped first, so this friend's frame
                // is always loaded.
                ivDefaultStoreSvga.stopAnimation();
                if (!ivDefaultStoreSvga.isAnimating()) {
                    ivDefaultStore.setVisibility(View.GONE);
                    ivDefaultStoreSvga.setVisibility(View.VISIBLE);
                    Glide.with(getContext().getApplicationContext())
                            .load(data.getAvatarFrameIcon()).into(ivDefaultStoreSvga);
                }
            } else {
                ivDefaultStore.setVisibility(View.VISIBLE);
                ivDefaultStoreSvga.setVisibility(View.GONE);
                Glide.with(getContext().getApplicationContext())
                        .asBitmap()
                        .load(data.getAvatarFrameIcon())
                        .into(ivDefaultStore);
            }
        } else {
            ivDefaultStore.setVisibility(View.GONE);
            ivDefaultStoreSvga.setVisibility(View.GONE);
        }
        tvNickname.setText(data.getNickName());
        tvMessage.setText(data.getDesc());
        // A level of "-1" hides the whole level box, and equals is called on getLevel, so it must
        // not be null.
        rlLevel.setVisibility(data.getLevel().equals("-1") ? View.GONE : View.VISIBLE);
        // Both level texts are still set with an "Lv" prefix. For example, level 3 shows "Lv3".
        tvUserLevel.setText("Lv" + data.getLevel());
        tvSweetLevel.setText("Lv" + data.getSweetLevel());
        String loginLabel = data.getLoginLabel();
        // With an empty label, the date view is cleared. A
        // label equal to "在线" gets color_0DEB94; any other label gets color_ADADAD.
        if (!TextUtils.isEmpty(loginLabel)) {
            tvDatetime.setText("" + data.getLoginLabel());
            tvDatetime.setTextColor(loginLabel.equals("在线") ?
                    getContext().getResources().getColor(R.color.color_0DEB94) :
                    getContext().getResources().getColor(R.color.color_ADADAD));
        } else {
            tvDatetime.setText("");
        }
    }
}
