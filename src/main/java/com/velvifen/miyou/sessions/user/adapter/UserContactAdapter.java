/*
 * Shows the contact list: each ContactBean.ResultBean becomes one row with an avatar, nickname,
 * age, a gender-dependent detail line, a signature and online status. Rows use the ViewHolder
 * declared here, whose views ButterKnife binds by ID. createBaseViewHolder supplies that holder,
 * so convert reads its typed fields directly instead of looking views up.
 */
package com.velvifen.miyou.sessions.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.base.adapter.CommonBaseQuickAdapter;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.xiaoxu.tiancheng.R;

/**
 * 联系列表
 */
public class UserContactAdapter extends CommonBaseQuickAdapter<ContactBean.ResultBean, UserContactAdapter.ViewHolder> {

    public UserContactAdapter() {
        super(R.layout.adapter_user_item_new);
    }

    @Override
    protected void convert(UserContactAdapter.ViewHolder helper, ContactBean.ResultBean item) {

        String height = "";
        Context context = getContext();
        // A missing height or a height of "0" shows the unknown-profile string. Otherwise the unit
        // is appended, so "170" becomes "170cm".
        if (TextUtils.isEmpty(item.getHeight()) || item.getHeight().equals("0")) {

            height = context.getResources().getString(R.string.user_profile_state_unknow);
        } else {
            height = item.getHeight() + "cm";
        }
        helper.tvNickname.setText(""+item.getNickName());
        ImageLoader.loadImageWithGender(context, item.getGender(), item.getHeadImage(), helper.ivAvatar);
        // The age label is the age followed by 岁, so an age of 25 shows as 25岁.
        helper.tvUserLabel.setText(GenderEnum.FEMALE.toString().equals(item.getGender()) ? item.getAge() + "岁" : item.getAge() + "岁");
        // Female contacts get height and job, for example "170cm | teacher". Everyone else gets
        // city and job. Each part is joined as text, so a null city or job shows as "null".
        helper.tvUserLabel2.setText(GenderEnum.FEMALE.toString().equals(item.getGender()) ? height+" | "+item.getJob() : item.getCity()+" | "+item.getJob());

        // Joining with an empty string shows a null signature as the text "null".
        helper.tvSign.setText(""+item.getSignature());
        String onLinLabel = item.getLoginLabel();
        // The online text, icon and colour come from the login label, and are cleared when none
        // exists. The icon and the green colour apply only to the exact label "在线".
        if (!TextUtils.isEmpty(onLinLabel)){

            helper.tvOnline.setText(""+item.getLoginLabel());
            helper.ivOnline.setVisibility(onLinLabel.equals("在线") ? View.VISIBLE : View.GONE);
            helper.tvOnline.setTextColor(onLinLabel.equals("在线") ? context.getResources().getColor(R.color.color_0DEB94) : context.getResources().getColor(R.color.color_ADADAD));
        } else {
            // All three properties are reset because rows are recycled. Otherwise a reused row
            // could keep an earlier contact's online icon, text or green colour.
            helper.tvOnline.setText("");
            helper.ivOnline.setVisibility(View.GONE);
            helper.tvOnline.setTextColor(context.getResources().getColor(R.color.color_ADADAD));
        }

    }

    /**
     * Returning the holder type declared here is what gives convert its typed view fields.
     */
    @Override
    protected UserContactAdapter.ViewHolder createBaseViewHolder(View view) {
        return new UserContactAdapter.ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        NiceImageView ivAvatar;
        @BindView(R.id.iv_online)
        ImageView ivOnline;
        @BindView(R.id.tv_image_count)
        TextView tvImageCount;
        @BindView(R.id.rl_image_count)
        RelativeLayout rlImageCount;
        @BindView(R.id.rl_server_avatar)
        RelativeLayout rlServerAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.iv_cert_real)
        ImageView ivCertReal;
        @BindView(R.id.iv_cert_video)
        ImageView ivCertVideo;
        @BindView(R.id.tv_user_label)
        TextView tvUserLabel;
        @BindView(R.id.tv_user_label2)
        TextView tvUserLabel2;
        @BindView(R.id.tv_precise)
        TextView tvPrecise;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.ly_server_info)
        LinearLayout lyServerInfo;
        @BindView(R.id.tv_online)
        TextView tvOnline;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
