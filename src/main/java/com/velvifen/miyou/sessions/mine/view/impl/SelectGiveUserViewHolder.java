/*
 * Shows one NearFriendsBean as a selectable row with an avatar, a nickname and a select mark, and
 * lets a tap flip the bean's selected flag. The selection is kept in the bean rather than in the
 * holder, so it survives row recycling and can be read from the list data afterwards.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvifen.commonlibrary.network.bean.NearFriendsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.xiaoxu.tiancheng.R;

public class SelectGiveUserViewHolder extends BaseViewHolder<NearFriendsBean> {
    @BindView(R.id.img_head)
    HeadImageView imgHead;
    @BindView(R.id.ivSelectStatue)
    ImageView ivSelectStatue;
    @BindView(R.id.tvUserName)
    TextView tvUserName;

    public SelectGiveUserViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_select_give_user);
        // The @BindView fields stay null until this bind has filled them from itemView.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both branches make the mark visible and differ only in the drawable, so an unselected row
     * shows an empty mark rather than no mark at all.
     */
    private void updateSelectState(final NearFriendsBean data) {
        if (data.getSelected()) {
            ivSelectStatue.setVisibility(View.VISIBLE);
            ivSelectStatue.setImageDrawable(getContext().getDrawable(R.mipmap.btn_select_enable_red));
        } else {
            ivSelectStatue.setVisibility(View.VISIBLE);
            ivSelectStatue.setImageDrawable(getContext().getDrawable(R.mipmap.store_give_unselect));
        }
    }

    @Override
    public void setData(final NearFriendsBean data) {
        super.setData(data);
        // The avatar is centre-cropped and decoded at 60 by 60 pixels, and the default avatar is
        // shown while it loads and if it fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_defaultavatar)
                .error(R.mipmap.img_defaultavatar)
                .override(60, 60);

        // Passing the application context ties this Glide load to the app's lifetime rather than
        // to the activity that shows the row.
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(data.getHeadImage())
                .apply(options)
                .into(imgHead);

        tvUserName.setText(data.getNickName());

        updateSelectState(data);
        // Each bind replaces the previous listener, so a tap toggles whichever bean the row shows
        // now, and only this row is redrawn.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setSelected(!data.getSelected());
                updateSelectState(data);
            }
        });
    }
}
