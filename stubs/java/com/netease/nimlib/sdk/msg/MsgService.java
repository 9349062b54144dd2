/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

import java.util.List;

public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    RecentContact queryRecentContact(String contactId, SessionTypeEnum type);

    RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum type, long tag, long time, boolean saveToDB);

    void updateRecentAndNotify(RecentContact recent);

    boolean isStickTopSession(String sessionId, SessionTypeEnum type);

    InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum type, String ext);

    InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum type, String ext);

    void clearChattingHistory(String account, SessionTypeEnum type, boolean ignore);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    /** The whole conversation with account, oldest first. */
    List<IMMessage> querySessionMessagesBlock(String account, SessionTypeEnum type);

    /** The conversation on screen: its messages count as read, and no notification is shown for them. */
    void setChattingAccount(String account, SessionTypeEnum type);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
