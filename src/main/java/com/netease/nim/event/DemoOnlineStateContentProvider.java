/*
 * Produces the multi-device online-state text for an account, in a full form and a bracketed short
 * form. Both forms go through getDisplayContent, which skips the current user and answers "在线" for
 * filtered accounts. For any other account it first makes sure the account is subscribed, then
 * formats the cached state.
 */
package com.netease.nim.event;

import android.text.TextUtils;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.business.preference.DemoCache;

/**
 * Demo中，多端在线状态内容提供者
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
    /**
     * 获取详细显示，这个用于聊天界面的发送者下方多端登录内容展示
     *
     * @param account 用户账号
     */
    @Override
    public String getDetailDisplay(String account) {
        return getDisplayContent(account, false);
    }

    /**
     * 简单显示，这个用于最近联系人对方头像左下角角标内容显示
     *
     * @param account 用户账号
     */
    @Override
    public String getSimpleDisplay(String account) {
        String content = getDisplayContent(account, true);
        // Brackets are added only to non-empty text, so "在线" becomes "[在线]" while an empty result
        // stays empty.
        if (!TextUtils.isEmpty(content)) {
            content = "[" + content + "]";
        }

        return content;
    }

    private String getDisplayContent(String account, boolean isSimple) {
        String str = "";
        // A null account or the logged-in account yields the empty string, and no subscription
        // check is made for it.
        if (account != null && !account.equals(DemoCache.getAccount())) {
            if (OnlineStateEventSubscribe.subscribeFilter(account)) { // 针对单个用户订阅被过滤
                return "在线";
            }

            OnlineStateEventManager.checkSubscribe(account); // 判断订阅否

            OnlineState state = OnlineStateEventCache.getOnlineState(account);
            str = OnlineStateEventManager.getOnlineClientContent(DemoCache.getContext(), state, isSimple);
        }
        return str;
    }
}
