/*
 * Fills one search result row from a HomeUserListBean.Result, using the same layout and view
 * fields as the contact row. It shows avatar, nickname, gender badge, age, height or city with
 * job, certification marks, signature and online label. Unlike the contact row, it takes no
 * contact type, keeps no bean reference and shows only the send button, whose tap opens a
 * peer-to-peer chat with the user's uid. The constructor inflates adapter_user_item_new and binds
 * the views, and setData does all the per-row work.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.xiaoxu.tiancheng.R;

public class UserSearchViewHolder extends BaseViewHolder<HomeUserListBean.Result> {

    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.ivGenderMark)
    ImageView ivGenderMark;
    @BindView(R.id.rl_server_avatar)
    RelativeLayout rlServerAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_cert_real)
    ImageView ivCertReal;
    @BindView(R.id.tv_user_label)
    TextView tvUserLabel;

    @BindView(R.id.tv_user_label2)
    TextView tvUserLabel2;
    @BindView(R.id.iv_cert_video)
    ImageView ivCertVideo;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ly_server_info)
    LinearLayout lyServerInfo;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_precise)
    TextView tv_precise;

    @BindView(R.id.rl_image_count)
    RelativeLayout rlImageCount;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;

    @BindView(R.id.llSendMessage)
    LinearLayout llSendMessage;
    /**
     * Bound only so that setData can hide it; this holder attaches no listener to it.
     */
    @BindView(R.id.llSayHello)
    LinearLayout llSayHello;

    public UserSearchViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_user_item_new);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final HomeUserListBean.Result bean) {
        super.setData(bean);
        Context context = getContext();

        GenderEnum.MALE.toString().equals(bean.getGender());

        String body;
        // As in the contact row, "0" counts as a missing height: "180" becomes "180cm", and "" or
        // "0" gives the user_profile_state_unknow string.
        if (!TextUtils.isEmpty(bean.getHeight()) && !bean.getHeight().equals("0")) {
            body = bean.getHeight() + "cm";
        } else {
            body = context.getResources().getString(R.string.user_profile_state_unknow);
        }

        // The "" prefix makes a null nickname show as "null" rather than passing null to setText.
        tvNickname.setText("" + bean.getNickName());
        ImageLoader.loadImageWithGender(context, bean.getGender(), bean.getHeadImage(), ivAvatar);
        tvUserLabel.setText(GenderEnum.FEMALE.toString().equals(bean.getGender()) ? bean.getAge() + "岁" : (bean.getAge() + "岁"));
        // Only FEMALE is tested, so every other gender value, null included, gets ic_boy and the
        // second colour string.
        ivGenderMark.setBackgroundResource(GenderEnum.FEMALE.toString().equals(bean.getGender()) ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        tvUserLabel.setTextColor(Color.parseColor(GenderEnum.FEMALE.toString().equals(bean.getGender()) ? "#FFA8E1" : "#A2A7FF"));
        // A non-female user shows city and job, for example "Shenzhen | Designer". A female user
        // shows body and job.
        tvUserLabel2.setText(GenderEnum.FEMALE.toString().equals(bean.getGender()) ? body + " | " + bean.getJob() : bean.getCity() + " | " + bean.getJob());

        ivCertReal.setVisibility(bean.isReal() ? View.VISIBLE : View.GONE);
        ivCertVideo.setVisibility(bean.isVideoCert() ? View.VISIBLE : View.GONE);
        tvSign.setText("" + bean.getSignature());

        String loginLabel = bean.getLoginLabel();
        // Online text and colour are set only for a non-empty label; an empty label clears the
        // text. Exactly "在线" picks color_0DEB94, and anything else color_ADADAD.
        if (!TextUtils.isEmpty(loginLabel)) {
            tvOnline.setText("" + bean.getLoginLabel());
            loginLabel.equals("在线");
            ivOnline.setVisibility(View.GONE);
            tvOnline.setTextColor(loginLabel.equals("在线") ? context.getResources().getColor(R.color.color_0DEB94) : context.getResources().getColor(R.color.color_ADADAD));
        } else {
            tvOnline.setText("");
        }

        if (bean.getImageCount() != 0) {
            rlImageCount.setVisibility(View.GONE);
            tvImageCount.setText("" + bean.getImageCount());
        } else {
            rlImageCount.setVisibility(View.GONE);
        }

        // Both views are set on every bind, so a reused layout always offers messaging only,
        // whatever it showed before.
        llSayHello.setVisibility(View.GONE);
        llSendMessage.setVisibility(View.VISIBLE);

        // A new listener is created on each bind and captures this bean, so a recycled row opens a
        // chat with the user it now shows.
        llSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NimUIKit.startP2PSession(getContext(), "" + bean.getUid());
            }
        });
    }

}
