package com.velvifen.miyou.sessions.InviteFriend.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.InviteLogBean;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

/**
 * Renders one row of the invite log. It shows the nickname and the time string from the bean and
 * loads the avatar into a NiceImageView.
 */
public class InviteLogListViewHolder extends BaseViewHolder<InviteLogBean> {

    @BindView(R.id.ivHeardImage)
    NiceImageView ivHeardImage;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Inflates the log row layout, then binds the three view fields from it. Binding must come
     * after super so that itemView exists.
     */
    public InviteLogListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_invite_log_list);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(InviteLogBean data) {
        super.setData(data);
        tvNickName.setText(data.getNick_name());
        tvTime.setText(data.getCtime());
        // The avatar URL is passed unchanged to ImageLoader, along with the holder's context.
        ImageLoader.loadImage(getContext(), data.getHead_image(), ivHeardImage);
    }
}
