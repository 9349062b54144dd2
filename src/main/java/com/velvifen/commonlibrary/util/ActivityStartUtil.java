/*
 * Starts the given activity class, copying extras from an optional Intent, and then finishes and
 * clears the activities held in ActivityStack unless the new intent came from a notification or a
 * push.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;

public class ActivityStartUtil {

    public static final String EXTRA_MUT_MESSAGE = "com.netease.nim.EXTRA.EXTRA_MUT_MESSAGE";

    public static void startMain(Context context, Class<?> clazz) {
        startMain(context, clazz, null);
    }

    public static void startMain(Context context, Class<?> clazz, Intent extras) {

        Log.i("TAG", "startMain: ++++++++" + context + "-----" + clazz);
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }

        // popAll clears the stack immediately, while the new activity resumes later and is then
        // pushed onto the emptied stack on its own.
        context.startActivity(intent);
        // The checks look at the copied extras, so a null extras leads to popAll unless the push
        // service recognises the intent.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") || intent.hasExtra(EXTRA_MUT_MESSAGE)) {
            // 由通知启动时保留已有页面
        } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
            // 由推送启动时保留已有页面
        } else {
            ActivityStack.popAll();
        }
    }

}
