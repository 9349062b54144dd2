/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MixPushService {
    boolean isFCMIntent(Intent intent);

    boolean isPushShowNoDetail();

    InvocationFuture<Void> setPushShowNoDetail(boolean hide);
}
