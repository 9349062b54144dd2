/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Signs in at the IM server with the app's account and token; the lists and messages are loaded before success. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
