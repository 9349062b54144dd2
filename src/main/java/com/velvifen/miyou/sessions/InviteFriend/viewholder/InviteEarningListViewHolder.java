/*
 * Renders one row of a ranked earnings list. The constructor inflates the row layout and fills the
 * bound view fields. setData then chooses the rank display from the row's data position: a badge
 * image for the top three, and a 1-based number for all other rows. It then fills the avatar, name
 * and income.
 */
package com.velvifen.miyou.sessions.InviteFriend.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.InviteFriendInfoBean;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteEarningListViewHolder extends BaseViewHolder<InviteFriendInfoBean.TopTenDTO> {

    @BindView(R.id.tvListOrder)
    TextView tvListOrder;
    @BindView(R.id.ivListMark)
    ImageView ivListMark;
    @BindView(R.id.ivHeardImage)
    CircleImageView ivHeardImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEarnSum)
    TextView tvEarnSum;

    public InviteEarningListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_invite_earning_list);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(InviteFriendInfoBean.TopTenDTO data) {
        super.setData(data);
        // Rows are recycled, so the number is hidden first and shown again only in the last
        // branch. Each branch also sets the badge's visibility, so no state from an earlier row
        // carries over.
        tvListOrder.setVisibility(View.INVISIBLE);
        if (getDataPosition() == 0) {
            ivListMark.setVisibility(View.VISIBLE);
            ivListMark.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.invite_earn_one));
        } else if (getDataPosition() == 1) {
            ivListMark.setVisibility(View.VISIBLE);
            ivListMark.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.invite_earn_two));
        } else if (getDataPosition() == 2) {
            ivListMark.setVisibility(View.VISIBLE);
            ivListMark.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.invite_earn_three));
        } else {
            ivListMark.setVisibility(View.GONE);
            tvListOrder.setVisibility(View.VISIBLE);
            tvListOrder.setText(String.valueOf(getDataPosition() + 1));
        }

        ImageLoader.loadImage(getContext(), data.getHead_image(), ivHeardImage);
        tvName.setText(data.getNick_name());
        tvEarnSum.setText(data.getIncome());
    }
}
