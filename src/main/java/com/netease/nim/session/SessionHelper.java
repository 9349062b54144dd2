/*
 * Registers the chat customisations at start-up and relays server notifications to the app through
 * EventBus. init installs the attachment parser, the match-notification observer, the gift view
 * holder and the common one-to-one session setup, then registers the static QuickReplies
 * subscriber. MATCH_PROPOSALS reads each custom notification twice, once as a match proposal and
 * once as a call decision, and posts for each reading that carries the needed fields. QuickReplies
 * keeps the sheet it opened, so a later send event can close it.
 */
package com.netease.nim.session;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.netease.nim.location.model.MatchMessageModel;
import com.netease.nim.location.model.MatchUserInfoModel;
import com.netease.nim.session.action.AVChatAction;
import com.netease.nim.session.action.GiftChatAction;
import com.netease.nim.session.activity.InfoSettingActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.ImageFromAlbumAction;
import com.netease.nim.uikit.business.session.actions.ImageTakePhotoAction;
import com.netease.nim.uikit.business.session.actions.SwiftMessageAction;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.dialog.SwiftMessageBottomDialog;
import com.netease.nim.uikit.extension.CustomAttachParser;
import com.netease.nim.uikit.extension.CustomGiftAttachment;
import com.netease.nim.viewholder.MsgViewHolderCustomGift;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.velvifen.commonlibrary.network.bean.AudioVideoEvent;
import com.velvifen.commonlibrary.network.bean.event.CloseMatchActivityEvent;
import com.velvifen.commonlibrary.network.bean.event.CreateMessageEvent;
import com.velvifen.commonlibrary.network.bean.event.SendSwiftMessageEvent;
import com.velvifen.commonlibrary.util.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's chat set-up: the input-panel actions (pictures, calls, gifts, quick replies), the gift
 * message view, the settings button of the title bar, and the quick-reply sheet.
 */
public class SessionHelper {
    /**
     * A single static instance, so init's registration check sees the same object on every call.
     */
    private static final QuickReplies QUICK_REPLIES = new QuickReplies();
    /**
     * A match the server proposes (its custom notification) goes to MainActivity, which opens MatchUserInfoActivity.
     * Once both sides accept, each is told the call type (MatchMessageModel): the side also given a peer calls it, and
     * both close the match screen.
     */
    private static final Observer<CustomNotification> MATCH_PROPOSALS = n -> {
        // Both readings parse the same content; one notification may fit either, both or neither,
        // and each branch checks its own fields before posting anything.
        MatchUserInfoModel m = JSON.parseObject(n.getContent(), MatchUserInfoModel.class);
        if (m != null && m.getData() != null && m.getData().getMatchId() != null) {
            EventBus.getDefault().post(m.getData());
        }
        MatchMessageModel call = JSON.parseObject(n.getContent(), MatchMessageModel.class);
        // Channel type 0 means the notification holds no call decision, so nothing further is
        // posted.
        if (call != null && call.getData() != null && call.getData().getChannelType() != 0) {
            if (call.getData().getPeerId() != 0) {
                // Any channel type other than the video value is treated as audio.
                EventBus.getDefault().post(new AudioVideoEvent(call.getData().getPeerId(), call.getData().getChannelType()
                        == ChannelType.VIDEO.getValue() ? AudioVideoEvent.AudioVideoEnum.VIDEO : AudioVideoEvent.AudioVideoEnum.AUDIO));
            }
            EventBus.getDefault().post(new CloseMatchActivityEvent());
        }
    };

    /** After NimUIKit.init. */
    public static void init() {
        // The parser has to be in place so gift messages are read as CustomGiftAttachment, the
        // type the view holder registered below draws.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // The second argument true registers the observer; the same constant would be passed with
        // false to unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(MATCH_PROPOSALS, true);
        NimUIKit.registerMsgItemViewHolder(CustomGiftAttachment.class, MsgViewHolderCustomGift.class);
        SessionCustomization c = new SessionCustomization();
        c.actions.add(new ImageFromAlbumAction());
        c.actions.add(new ImageTakePhotoAction());
        c.actions.add(new AVChatAction(ChannelType.AUDIO));
        c.actions.add(new AVChatAction(ChannelType.VIDEO));
        c.actions.add(new GiftChatAction());
        c.actions.add(new SwiftMessageAction());
        // The title-bar button opens the settings screen for the peer account, which arrives as
        // sessionId.
        SessionCustomization.OptionsButton settings = new SessionCustomization.OptionsButton() {
            @Override
            public void onClick(Context context, String sessionId) {
                InfoSettingActivity.startActivity(context, sessionId);
            }
        };
        settings.title = "设置";
        c.buttons.add(settings);
        NimUIKit.setCommonP2PSessionCustomization(c);
        // EventBus throws if an object is registered twice, so this check lets init run more than
        // once.
        if (!EventBus.getDefault().isRegistered(QUICK_REPLIES)) {
            EventBus.getDefault().register(QUICK_REPLIES);
        }
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /** The app has no group chats. */
    public static void startTeamSession(Context context, String tid) {
        ToastHelper.showToast(context, "暂不支持群聊");
    }

    /** Opens the quick-reply sheet over the chat and sends the reply or topic picked in it. */
    public static class QuickReplies {
        /**
         * The sheet opened last, kept so a send can close it; null once it has been closed from
         * here.
         */
        private SwiftMessageBottomDialog dialog;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSendSwiftMessageEvent(SendSwiftMessageEvent event) {
            // Only a FragmentActivity can host the dialog fragment; on any other top screen the
            // request is dropped.
            Activity a = ActivityStack.getCurrentActivity();
            if (a instanceof FragmentActivity) {
                dialog = SwiftMessageBottomDialog.newInstance(a);
                dialog.show(((FragmentActivity) a).getSupportFragmentManager(), "swift_message");
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCreateMessageEvent(CreateMessageEvent event) {
            Activity a = ActivityStack.getCurrentActivity();
            // The text is sent only when a one-to-one chat is on top; on any other screen nothing
            // is sent, but the sheet is still closed.
            if (a instanceof P2PMessageActivity) {
                ((P2PMessageActivity) a).sendText(event.getContent());
            }
            if (dialog != null) {
                // dismissAllowingStateLoss still works after the activity has saved its state,
                // whereas dismiss would throw there.
                dialog.dismissAllowingStateLoss();
                dialog = null;
            }
        }
    }
}
