/*
 * Fills one user row of the home list from a HomeUserListBean.Result: avatar, nickname, age and
 * gender mark, a height-or-city line, certification icons, signature, online text, hot mark and
 * one of two chat buttons. Rows are recycled, so setData sets every view state on each bind and
 * replaces both click listeners. Say-hello calls the server through UserPresenter. On success it
 * sets the item's chatUp flag, so later binds show send-message, and boundData keeps a late
 * callback from changing a row that now shows someone else.
 */
package com.velvifen.miyou.modules.home.viewholder;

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

import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.UserPresenter;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;

public class UserViewHolder extends BaseViewHolder<HomeUserListBean.Result> {
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.rl_server_avatar)
    RelativeLayout rlServerAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_cert_real)
    ImageView ivCertReal;
    @BindView(R.id.tv_user_label)
    TextView tvUserLabel;
    @BindView(R.id.ivGenderMark)
    ImageView ivGenderMark;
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
    @BindView(R.id.ivHotMark)
    ImageView ivHotMark;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_precise)
    TextView tv_precise;
    @BindView(R.id.rl_image_count)
    RelativeLayout rlImageCount;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.llSayHello)
    LinearLayout llSayHello;
    @BindView(R.id.llSendMessage)
    LinearLayout llSendMessage;
    /**
     * Last item bound to this holder; the say-hello callback compares against it by reference.
     */
    private HomeUserListBean.Result boundData;

    public UserViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_user_item_new);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(HomeUserListBean.Result data) {
        super.setData(data);
        boundData = data;
        Context mContext = getContext();
        boolean isMale = GenderEnum.MALE.toString().equals(data.getGender());
        // 身高
        String heightStr;
        // For example, a height of "170" shows as "170cm", while an empty value or "0" shows the
        // unknown-state string.
        if (!TextUtils.isEmpty(data.getHeight()) && !data.getHeight().equals("0")) {
            heightStr = data.getHeight() + "cm";
        } else {
            heightStr = mContext.getResources().getString(R.string.user_profile_state_unknow);
        }

        /**
         * username
         */
        tvNickname.setText("" + data.getNickName());
        // The user's own gender is passed along with the head image.
        ImageLoader.loadImageWithGender(mContext, data.getGender(), data.getHeadImage(), ivAvatar);
        /**
         * 用户的性别 年龄
         */
        tvUserLabel.setText(GenderEnum.FEMALE.toString().equals(data.getGender()) ? data.getAge() + "岁" : data.getAge() + "岁");
        // Only an exact FEMALE match picks the girl icon and the first text colour; any other
        // value, including null, gets the boy icon and the second colour.
        ivGenderMark.setBackgroundResource(GenderEnum.FEMALE.toString().equals(data.getGender()) ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        tvUserLabel.setTextColor(Color.parseColor(GenderEnum.FEMALE.toString().equals(data.getGender()) ? "#FFA8E1" : "#A2A7FF"));
        /**
         * 用户信息
         */
        tvUserLabel2.setText(GenderEnum.FEMALE.toString().equals(data.getGender()) ? heightStr + "  " + data.getJob() : data.getCity() + " " + data.getJob());

        /**
         * 用户认证信息和签名
         */
        ivCertReal.setVisibility(data.isReal() ? View.VISIBLE : View.GONE);
        // When its flag is false, each certification icon is removed from the layout, not just
        // hidden.
        ivCertVideo.setVisibility(data.isVideoCert() ? View.VISIBLE : View.GONE);
        tvSign.setText("" + data.getSignature());
        // An empty status clears the online text. Only the exact text "在线" gets color_0DEB94; any
        // other status gets color_ADADAD.
        String onlineStatus = data.getLoginLabel();
        if (!TextUtils.isEmpty(onlineStatus)) {
            tvOnline.setText("" + data.getLoginLabel());
            ivOnline.setVisibility(onlineStatus.equals("在线") ? View.GONE : View.GONE);
            tvOnline.setTextColor(onlineStatus.equals("在线") ? mContext.getResources().getColor(R.color.color_0DEB94) : mContext.getResources().getColor(R.color.color_ADADAD));
        } else {
            // Cleared explicitly so a recycled row does not keep the previous user's status.
            tvOnline.setText("");
        }

        //图片数量
        if (data.getImageCount() != 0) {
            rlImageCount.setVisibility(View.GONE);
            tvImageCount.setText("" + data.getImageCount());
        } else {
            rlImageCount.setVisibility(View.GONE);
        }

        //显示是否是热门
        if (!TextUtils.isEmpty(data.getHot()) && !data.getHot().equals("0")) {
            // The hot mark shows for any non-empty value other than "0".
            ivHotMark.setVisibility(View.VISIBLE);
        } else {
            ivHotMark.setVisibility(View.GONE);
        }

        // chatUp 0 shows say-hello and any other value shows send-message, so exactly one of the
        // two is visible.
        if (data.getChatUp() == 0) {
            llSayHello.setVisibility(View.VISIBLE);
            llSendMessage.setVisibility(View.GONE);
        } else {
            llSayHello.setVisibility(View.GONE);
            llSendMessage.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on each bind, so a click acts on the user now shown.
        llSendMessage.setOnClickListener(v -> {
            // Opens a NIM one-to-one chat, using the uid as the account string.
            NimUIKit.startP2PSession(getContext(), data.getUid() + "");
        });

        llSayHello.setOnClickListener(v -> {
            new UserPresenter<>().chatUpUser(data.getUid() + "", new BasePresenter.Action<Object>() {
                @Override
                public void failureCallback(String msg, int errorCode) {
                    // The error code and message go out on EventBus as a DialogEvent for a
                    // subscriber to display.
                    EventBus.getDefault().post(new DialogEvent(errorCode, msg));
                }

                @Override
                public void successCallback(Object data2) {
                    // Updating the model means the next setData for this item shows send-message,
                    // even if the row was recycled in the meantime.
                    data.setChatUp(1);
                    // The views change only if this holder still shows the same object; otherwise
                    // they now belong to another user.
                    if (boundData == data) {
                        llSayHello.setVisibility(View.GONE);
                        llSendMessage.setVisibility(View.VISIBLE);
                    }
                }
            });
        });
    }
}
