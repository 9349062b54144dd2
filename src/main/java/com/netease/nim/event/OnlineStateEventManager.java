package com.netease.nim.event;

import android.content.Context;

import com.velvifen.commonlibrary.BaseApp;

import java.util.Collections;
import java.util.Map;

import io.agora.openduo.OpenDuoApplication;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/** Learns accounts' online state from the call signalling and words it for display. */
public class OnlineStateEventManager {
    /** Asks once for account's state when none is known yet; the answer lands in OnlineStateEventCache. */
    public static void checkSubscribe(String account) {
        OpenDuoApplication app = (OpenDuoApplication) BaseApp.getInstance();
        if (OnlineStateEventCache.getOnlineState(account) != null || app.rtmClient() == null) {
            return;
        }
        app.rtmClient().queryPeersOnlineStatus(Collections.singleton(account), new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> status) {
                OnlineStateEventCache.put(account, Boolean.TRUE.equals(status.get(account)) ? OnlineState.ONLINE : OnlineState.OFFLINE);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
    }

    /** "在线" or "离线"; the detailed form says so in a sentence; empty while unknown. */
    public static String getOnlineClientContent(Context context, OnlineState state, boolean simple) {
        if (state == null) {
            return "";
        }
        String word = state == OnlineState.ONLINE ? "在线" : "离线";
        return simple ? word : "当前" + word;
    }
}
