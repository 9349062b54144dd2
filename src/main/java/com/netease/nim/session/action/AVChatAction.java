/*
 * Adds an input-panel button to a one-to-one chat that starts either an audio or a video call,
 * fixed by the channel type passed to the constructor. When the chat hands over its container, the
 * per-minute price for that type is fetched into GlobalConfig. A tap checks the network and opens
 * a bottom sheet that reads that price. Only the sheet's call option reaches startAudioVideoCall,
 * which hands the chat's activity, the peer account and the type to AVChatUtils.
 */
package com.netease.nim.session.action;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvifen.commonlibrary.GlobalConfig;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.IMPresenter;
import com.velvifen.commonlibrary.network.bean.ImChatRoomBean;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.input.AVChatInterface;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.widget.dialog.BaseBottomDialog;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.xiaoxu.tiancheng.R;

import io.agora.openduo.utils.AVChatUtils;

/*
  音视频聊天 item
 */
public class AVChatAction extends BaseAction implements AVChatInterface {
    private static final String TAG = AVChatAction.class.getSimpleName();
    /**
     * Set once in the constructor; it decides the icon, the label, which price slot is written and
     * which sheet opens.
     */
    private ChannelType avChatType; // 音视频聊天的类型

    public AVChatAction(ChannelType channelType) {
        // Only AUDIO gets the audio icon and label; any other channel type, video included, gets
        // the video ones.
        super(channelType == ChannelType.AUDIO ? R.mipmap.icon_chat_audio : R.mipmap.icon_chat_video, channelType == ChannelType.AUDIO ? R.string.input_panel_audio_call : R.string.input_panel_video_call);
        this.avChatType = channelType;
    }

    /**
     * The chat hands over its container when it opens: the chat room state is fetched then, and its
     * price per minute for this action's type is what the sheet below and AVTypeDialog show.
     */
    @Override
    public void setContainer(Container container) {
        super.setContainer(container);
        // The request is keyed by the peer account of the open chat and completes asynchronously,
        // so a tap before it returns shows whatever price GlobalConfig already held.
        new IMPresenter<ImChatRoomBean>().imChatRoom(container.account, new BasePresenter.Action<ImChatRoomBean>() {
            @Override
            public void successCallback(ImChatRoomBean room) {
                // Only the slot matching this action's type is written, so an audio action and a
                // video action on the same chat each fetch the room and fill their own slot.
                if (avChatType == ChannelType.AUDIO) {
                    GlobalConfig.getInstance().setAudioTypeMsg(room.getPriceAudio());
                } else {
                    GlobalConfig.getInstance().setVideoTypeMsg(room.getPriceVideo());
                }
            }

            // A failed fetch writes nothing, which leaves the previous price in place.
            @Override
            public void failureCallback(String msg, int code) {
            }
        });
    }

    @Override
    public void onClick() {
        // With no network neither sheet opens, and a toast is shown instead.
        if (NetworkUtil.isNetAvailable(getActivity())) {
            if (avChatType == ChannelType.AUDIO) {
                UmengEventUtil.onEvent(getContainer().activity, "msg_item_audio");
                // Inflated without a parent, then handed to the dialog as its whole content.
                View inflate = LayoutInflater.from(getContainer().activity).inflate(R.layout.dialog_message_chat_audio_option, null, false);
                BaseBottomDialog baseBottomDialog = new BaseBottomDialog(getContainer().activity, BaseBottomDialog.LocationView.BOTTOM);
                baseBottomDialog.setView(inflate);
                TextView tvAudioPrice = inflate.findViewById(R.id.tvAudioPrice);
                tvAudioPrice.setText(GlobalConfig.getInstance().getAudioTypeMsg());
                // The option row both starts the call and closes the sheet; cancel only closes it.
                inflate.findViewById(R.id.ll_audio).setOnClickListener(v -> {
                    startAudioVideoCall(avChatType);
                    baseBottomDialog.dismiss();
                });
                inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> baseBottomDialog.dismiss());
                baseBottomDialog.show();
            } else {
                UmengEventUtil.onEvent(getContainer().activity, "msg_item_video");
                View inflate = LayoutInflater.from(getContainer().activity).inflate(R.layout.dialog_message_chat_video_option, null, false);
                BaseBottomDialog baseBottomDialog = new BaseBottomDialog(getContainer().activity, BaseBottomDialog.LocationView.BOTTOM);
                baseBottomDialog.setView(inflate);
                TextView tvVideoPrice = inflate.findViewById(R.id.tvVideoPrice);
                tvVideoPrice.setText(GlobalConfig.getInstance().getVideoTypeMsg());
                inflate.findViewById(R.id.ll_video).setOnClickListener(v -> {
                    startAudioVideoCall(avChatType);
                    baseBottomDialog.dismiss();
                });
                inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> baseBottomDialog.dismiss());
                baseBottomDialog.show();
            }
        } else {
            ToastHelper.showToast(getActivity(), R.string.network_is_not_available);
        }
    }

    @Override
    public void startAudioVideoCall(ChannelType channelType) {
        // Calls the chat's peer account with the given type; onClick always passes this action's
        // own type.
        AVChatUtils.startAudioVideoCall(getContainer().activity, getAccount(), channelType);
    }
}
