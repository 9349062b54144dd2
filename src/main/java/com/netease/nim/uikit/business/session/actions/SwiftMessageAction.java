/*
 * Input-panel action that logs an analytics click and posts a SendSwiftMessageEvent on the default
 * EventBus. Whichever subscriber handles that event does the actual work.
 */
package com.netease.nim.uikit.business.session.actions;

import com.velvifen.commonlibrary.network.bean.event.SendSwiftMessageEvent;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.netease.nim.uikit.R;

import org.greenrobot.eventbus.EventBus;

public class SwiftMessageAction extends BaseAction {
    public SwiftMessageAction() {
        super(R.mipmap.icon_chat_swift, R.string.mp_input_pannel_swift);
    }

    @Override
    public void onClick() {
        UmengEventUtil.onEvent(getContainer().activity, "msg_item_swift_message");
        EventBus.getDefault().post(new SendSwiftMessageEvent());
    }
}
