/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

public class ContactProvider {
    public String getAlias(String account) {
        return NIMClient.getService(FriendService.class).getAlias(account);
    }
}
