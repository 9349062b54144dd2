package io.agora.openduo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.velvifen.commonlibrary.GlobalConfig;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.IMPresenter;
import com.velvifen.commonlibrary.im.presenter.UserPresenter;
import com.velvifen.commonlibrary.network.bean.ImAvInfoBean;
import com.velvifen.commonlibrary.network.bean.RtcBalanceBean;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.agora.openduo.network.models.UserModel;

/** Opens the call screens: as caller after the price check, or as callee for an invitation. */
public class AVChatUtils {
    /**
     * Calls peerAccount: loads the peer, asks the server whether this user may call at what price
     * (a refusal such as a low balance is posted as RtcBalanceBean), then opens the call screen as caller.
     */
    public static void startAudioVideoCall(Context context, String peerAccount, ChannelType type) {
        if (GlobalConfig.getInstance().isAgoraCalling()) {
            ToastUtil.s(context, "正在通话中");
            return;
        }
        new UserPresenter<UserDetailsBean>().userDetail(peerAccount, new BasePresenter.Action<UserDetailsBean>() {
            @Override
            public void successCallback(UserDetailsBean bean) {
                UserModel peer = new UserModel(peerAccount, bean.getNickName(), bean.getHeadImage(), bean.getAge());
                int mediaType = type == ChannelType.VIDEO ? IMPresenter.MSG_TYPE_VIDEO : IMPresenter.MSG_TYPE_AUDIO;
                new IMPresenter<ImAvInfoBean>().imAvForRealTime(peerAccount, mediaType, true, new BasePresenter.Action<ImAvInfoBean>() {
                    @Override
                    public void successCallback(ImAvInfoBean info) {
                        String channel = RtcUtils.channelName(Preferences.getUserAccount(), peerAccount, type);
                        context.startActivity(createIntent(context, channel, peer, info, 0, type));
                    }

                    @Override
                    public void failureCallback(String msg, int code) {
                        ToastUtil.s(context, msg);
                        EventBus.getDefault().post(new RtcBalanceBean(code, msg));
                    }
                });
            }

            @Override
            public void failureCallback(String msg, int code) {
                ToastUtil.s(context, msg);
            }
        });
    }

    /** Opens the call screen for an invitation received on channel. */
    public static void startCallee(Context context, String channel, UserModel caller, ImAvInfoBean info, ChannelType type) {
        context.startActivity(createIntent(context, channel, caller, info, 1, type));
    }

    /** The intent of the call screen for channel; role 0 calls, 1 answers. */
    public static Intent createIntent(Context context, String channel, UserModel peer, ImAvInfoBean info, int role, ChannelType type) {
        Intent intent = new Intent(context, RtcUtils.getVideoAudioClass(channel));
        intent.putExtra("key-calling-channel", channel);
        intent.putExtra("key-calling-peer-user-model", peer);
        intent.putExtra("key-calling-peer-invite-info", info);
        intent.putExtra("key-calling-role", role);
        intent.putExtra("key-calling-peer-channel-type", type.getValue());
        intent.putExtra("key-calling-peer", peer.uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
