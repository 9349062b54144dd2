/*
 * Shows one album photo in a row inflated from item_user_info_image_show. Each bind loads the
 * AlbumModel's thumbnail URL into the bound image view.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.AlbumModel;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

public class UserInfoImageViewHolder extends BaseViewHolder<AlbumModel> {

    @BindView(R.id.ivImageShow)
    NiceImageView ivImageShow;

    public UserInfoImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_user_info_image_show);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(AlbumModel bean) {
        super.setData(bean);
        // Only thumUrl is read from the model; a recycled row is overwritten with each new bind.
        ImageLoader.loadImage(getContext(), bean.thumUrl, ivImageShow);
    }

}
