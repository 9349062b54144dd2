/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.business.session.module.input;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

public interface AVChatInterface {
    void startAudioVideoCall(ChannelType channelType);
}
