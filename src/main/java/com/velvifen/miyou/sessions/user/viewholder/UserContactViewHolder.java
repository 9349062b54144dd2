/*
 * Fills one contact row from a ContactBean.ResultBean: avatar, nickname, gender badge, age, height
 * or city with job, certification marks, signature, online label and photo count. The ContactEnum
 * passed at construction decides which of the two action buttons appears, and for value 0 the
 * bean's chat-up flag refines that choice. Tapping the send button opens a peer-to-peer session
 * for the bean's uid. Tapping the greeting button calls chatUpUser and, on success, sets the flag
 * and swaps the buttons. boundBean records the latest bean, so an async callback changes the views
 * only while the holder still shows that bean.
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

import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.UserPresenter;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;

public class UserContactViewHolder extends BaseViewHolder<ContactBean.ResultBean> {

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
    @BindView(R.id.llSayHello)
    LinearLayout llSayHello;

    /**
     * Fixed for the holder's lifetime; setData compares its getValue() with 0, 1 and 2 to pick the
     * buttons.
     */
    private final ContactEnum contactType;
    /**
     * Holds the bean from the most recent setData call. The chatUpUser success callback reads it
     * because a recycled holder may show another user by the time the request returns.
     */
    private ContactBean.ResultBean boundBean;

    public UserContactViewHolder(ViewGroup parent, ContactEnum contactType) {
        super(parent, R.layout.adapter_user_item_new);
        this.contactType = contactType;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final ContactBean.ResultBean bean) {
        super.setData(bean);
        boundBean = bean;
        Context context = getContext();

        // Value 0 shows the greeting button unless getChatUp() is non-zero; for example, chatUp 1
        // shows send message instead. Values 1 and 2 show send message. Any other value leaves
        // both buttons as the recycled row last had them.
        if (this.contactType.getValue() == 0) {
            llSayHello.setVisibility(View.VISIBLE);
            llSendMessage.setVisibility(View.GONE);
            if (bean.getChatUp() == 0) {
                llSayHello.setVisibility(View.VISIBLE);
                llSendMessage.setVisibility(View.GONE);
            } else {
                llSayHello.setVisibility(View.GONE);
                llSendMessage.setVisibility(View.VISIBLE);
            }
        } else if (this.contactType.getValue() == 1) {
            llSayHello.setVisibility(View.GONE);
            llSendMessage.setVisibility(View.VISIBLE);
        } else if (this.contactType.getValue() == 2) {
            llSayHello.setVisibility(View.GONE);
            llSendMessage.setVisibility(View.VISIBLE);
        }

        GenderEnum.MALE.toString().equals(bean.getGender());

        String body;
        // A height of "0" is treated as missing, just like an empty one. "170" becomes "170cm",
        // while "" or "0" gives the user_profile_state_unknow string.
        if (!TextUtils.isEmpty(bean.getHeight()) && !bean.getHeight().equals("0")) {
            body = bean.getHeight() + "cm";
        } else {
            body = context.getResources().getString(R.string.user_profile_state_unknow);
        }

        // Concatenating with "" turns a null nickname into the text "null" rather than passing
        // null to setText.
        tvNickname.setText("" + bean.getNickName());
        ImageLoader.loadImageWithGender(context, bean.getGender(), bean.getHeadImage(), ivAvatar);
        tvUserLabel.setText(GenderEnum.FEMALE.toString().equals(bean.getGender()) ? bean.getAge() + "岁" : (bean.getAge() + "岁"));
        // FEMALE is the only gender tested. Any other value, null included, gets the ic_boy badge
        // and the second colour string.
        ivGenderMark.setBackgroundResource(GenderEnum.FEMALE.toString().equals(bean.getGender()) ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        tvUserLabel.setTextColor(Color.parseColor(GenderEnum.FEMALE.toString().equals(bean.getGender()) ? "#FFA8E1" : "#A2A7FF"));
        // A female user shows body and job, for example "165cm | Nurse". Everyone else shows city
        // and job instead.
        tvUserLabel2.setText(GenderEnum.FEMALE.toString().equals(bean.getGender()) ? body + " | " + bean.getJob() : bean.getCity() + " | " + bean.getJob());

        ivCertReal.setVisibility(bean.isReal() ? View.VISIBLE : View.GONE);
        ivCertVideo.setVisibility(bean.isVideoCert() ? View.VISIBLE : View.GONE);
        tvSign.setText("" + bean.getSignature());

        String loginLabel = bean.getLoginLabel();
        // Only a non-empty label sets the online text; an empty label clears it. Exactly "在线" gets
        // color_0DEB94, and any other label gets color_ADADAD.
        if (!TextUtils.isEmpty(loginLabel)) {
            tvOnline.setText("" + bean.getLoginLabel());
            loginLabel.equals("在线");
            ivOnline.setVisibility(View.GONE);
            tvOnline.setTextColor(loginLabel.equals("在线") ? context.getResources().getColor(R.color.color_0DEB94) : context.getResources().getColor(R.color.color_ADADAD));
        } else {
            tvOnline.setText("");
        }

        // A count of zero hides the photo badge. Any other count, negative included, shows it with
        // the number as text.
        if (bean.getImageCount() != 0) {
            rlImageCount.setVisibility(View.VISIBLE);
            tvImageCount.setText("" + bean.getImageCount());
        } else {
            rlImageCount.setVisibility(View.GONE);
        }

        // The listener captures this call's bean and is replaced on every bind, so a tap always
        // targets the user the row currently shows.
        llSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NimUIKit.startP2PSession(getContext(), "" + bean.getUid());
            }
        });

        llSayHello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new UserPresenter is created for each tap. The success callback sets the flag
                // on the bean even if the row has been rebound, so the list data stays correct
                // when that user is bound again.
                new UserPresenter<>().chatUpUser("" + bean.getUid(), new BasePresenter.Action<Object>() {
                    @Override
                    public void successCallback(Object entity) {
                        bean.setChatUp(1);
                        // Identity check: the buttons are redrawn only while this holder still
                        // shows the bean that was greeted.
                        if (boundBean == bean) {
                            llSayHello.setVisibility(View.GONE);
                            llSendMessage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void failureCallback(String message, int code) {
                        // Failures are not shown here. The code and message are posted on the
                        // default EventBus as a DialogEvent for a subscriber to display.
                        EventBus.getDefault().post(new DialogEvent(code, message));
                    }
                });
            }
        });
    }

}
