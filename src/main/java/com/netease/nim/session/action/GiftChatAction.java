/*
 * Adds a gift button to a chat's input panel: a tap logs an analytics event and posts a
 * SendImGiftEvent for the peer account on the default EventBus, where its subscribers handle it.
 */
package com.netease.nim.session.action;

import com.velvifen.commonlibrary.network.bean.event.SendImGiftEvent;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;

public class GiftChatAction extends BaseAction {

    public GiftChatAction() {
        super(R.mipmap.icon_chat_gift, R.string.mp_input_panel_gift);
    }

    @Override
    public void onClick() {
        UmengEventUtil.onEvent(getContainer().activity, "msg_item_gift");
        String toAccid = getAccount();
        // The peer account id must be a decimal integer, because parseInt throws on anything else.
        EventBus.getDefault().post(new SendImGiftEvent(Integer.parseInt(toAccid)));
    }

}
