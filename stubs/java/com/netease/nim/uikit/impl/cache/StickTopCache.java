/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

import java.util.HashSet;
import java.util.Set;

/** The conversations pinned on top, as the screens last set them. */
public class StickTopCache {
    private static final Set<String> STICK = new HashSet<>();

    public static synchronized void recordStickTop(String sessionId, SessionTypeEnum type, boolean stick) {
        if (stick) {
            STICK.add(type + "/" + sessionId);
        } else {
            STICK.remove(type + "/" + sessionId);
        }
    }

    public static void recordStickTop(StickTopSessionInfo info, boolean stick) {
        recordStickTop(info.getSessionId(), info.getSessionType(), stick);
    }
}
