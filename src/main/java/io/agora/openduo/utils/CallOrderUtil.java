package io.agora.openduo.utils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** Records a call that did not connect as a message in the chat with the peer. */
public class CallOrderUtil {
    /** status: 2 cancelled by the caller, 3 refused by the peer, 4 not answered. */
    public static void makeCallOrder(ChannelType type, String peerId, int status) {
        String what = status == 2 ? "已取消" : status == 3 ? "已拒绝" : status == 4 ? "未接听" : null;
        if (what == null || type == null || peerId == null) {
            return;
        }
        String text = (type == ChannelType.VIDEO ? "[视频通话]" : "[语音通话]") + what;
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(peerId, SessionTypeEnum.P2P, text), false);
    }
}
