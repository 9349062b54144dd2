package com.netease.nim.event;

import com.netease.nim.uikit.common.util.NIMMessageHandleUtils;

/** Which accounts are not watched: the customer-service account is always there. */
public class OnlineStateEventSubscribe {
    public static boolean subscribeFilter(String account) {
        return NIMMessageHandleUtils.isServiceAccount(account);
    }
}
