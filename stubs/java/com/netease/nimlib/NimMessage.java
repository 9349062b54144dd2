/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** A message as both sides keep it; seq is the IM server's order (0 until sent). */
public class NimMessage implements IMMessage {
    String uuid, sessionId, from, content;
    SessionTypeEnum sessionType;
    MsgTypeEnum type;
    MsgDirectionEnum direct;
    MsgAttachment attachment;
    long time, seq;
    int subtype;
    Map<String, Object> ext = new HashMap<>();

    public static NimMessage outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content, MsgAttachment attachment) {
        NimMessage m = new NimMessage();
        m.uuid = UUID.randomUUID().toString();
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.type = type;
        m.content = content;
        m.attachment = attachment;
        m.direct = MsgDirectionEnum.Out;
        m.from = NimCore.get().account();
        m.time = System.currentTimeMillis();
        return m;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return from;
    }

    public MsgTypeEnum getMsgType() {
        return type;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public long getTime() {
        return time;
    }

    public Map<String, Object> getRemoteExtension() {
        return ext;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    /** The conversation with one contact, as the recent list shows it. */
    static class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        NimMessage last;
        int unread;
        long time;

        Recent(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }

        public String getContactId() {
            return contactId;
        }

        public SessionTypeEnum getSessionType() {
            return type;
        }

        public String getRecentMessageId() {
            return last == null ? null : last.uuid;
        }

        public String getFromAccount() {
            return last == null ? null : last.from;
        }

        public MsgTypeEnum getMsgType() {
            return last == null ? MsgTypeEnum.text : last.type;
        }

        public String getContent() {
            return last == null ? "" : last.content;
        }

        public MsgAttachment getAttachment() {
            return last == null ? null : last.attachment;
        }

        public long getTime() {
            return last == null ? time : last.time;
        }

        public int getUnreadCount() {
            return unread;
        }
    }
}
