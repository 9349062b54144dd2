/*
 * Ends the signed-in session in one static call. It stops the RTM timer handler, logs out of the
 * NIM UI kit, clears the demo cache, and saves empty strings as the stored account and token.
 * Then, if the application holds an RTM client, it starts that client's asynchronous logout and
 * clears the app config.
 */
package com.netease.nim.uikit.preference.login;

import android.util.Log;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.preference.Preferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.preference.DemoCache;

import io.agora.openduo.OpenDuoApplication;
import io.agora.openduo.utils.RtmUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class LogoutHelper {

    protected static final String TAG = "LogoutHelper";

    public static void logout() {
        RtmUtils.getInstance().removeTimerHandler();
        NimUIKit.logout();
        DemoCache.clear();
        Preferences.saveUserAccount("");
        Preferences.saveUserToken("");
        // The cast assumes BaseApp's instance is an OpenDuoApplication; any other application
        // class makes it throw ClassCastException.
        OpenDuoApplication application = (OpenDuoApplication) BaseApp.getInstance();
        if (null != application.rtmClient()) {
            application.rtmClient().logout(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    Log.i(TAG, "rtm client logout success");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    Log.i(TAG, "rtm client logout failed:" + errorInfo.getErrorDescription());
                }
            });

            // This runs as soon as the logout request is sent, not inside either callback, so the
            // config is cleared whether the RTM logout later succeeds or fails.
            application.config().clear();
        }
    }
}
