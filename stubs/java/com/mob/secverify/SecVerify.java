/*
 * Stand-in for the SecVerify carrier one-click login SDK (MobSDK, not served; a sign-in service, so
 * not rebuilt). The carrier's side is played by the backend replacement on this machine (the setting
 * "miyou.server", as for the app's API): preVerify asks it whether this machine has a phone number
 * (carrier/preVerify), and the sign-in page asks it for a one-time token for that number
 * (carrier/token), which the app then sends to its own login endpoint. The sign-in page is
 * AuthPageActivity, filled by the app's adapter class.
 */
package com.mob.secverify;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.velvifen.commonlibrary.base.ApiConfig;

import com.mob.MobSDK;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.AuthPageActivity;
import com.mob.secverify.ui.AuthPageAdapter;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SecVerify {
    /** The page callback's code when the sign-in page opened. */
    public static final int PAGE_OPENED = 6119140;
    /** The page callback's code when it could not open (no pre-verified number). */
    public static final int PAGE_FAILED = -1;
    /** Failure codes: the user left the page, the carrier could not be reached, no privacy consent. */
    public static final int CANCELLED = -2, NETWORK = -3, NO_CONSENT = -4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean supported, autoFinish = true;
    private static int timeOut = 5000;
    private static String maskedPhone;
    private static Class<? extends AuthPageAdapter> adapterClass;
    private static UiSettings uiSettings = new UiSettings();
    private static OAuthPageEventCallback.OAuthPageEventResultCallback events = new OAuthPageEventCallback.OAuthPageEventResultCallback();
    private static GetTokenCallback tokenCallback;
    private static AuthPageActivity page;

    interface Answer {
        void on(Object data, VerifyException e);
    }

    /** Asks the carrier whether this machine's number can sign in with one click. */
    public static void preVerify(PreVerifyCallback callback) {
        if (!MobSDK.isPolicyGranted()) {
            callback.onFailure(new VerifyException(NO_CONSENT, "未同意隐私政策"));
            return;
        }
        carrier("carrier/preVerify", (data, e) -> {
            supported = e == null;
            maskedPhone = e == null ? String.valueOf(data) : null;
            if (e == null) {
                callback.onComplete(null);
            } else {
                callback.onFailure(e);
            }
        });
    }

    /** True once a pre-verify found a number on this machine. */
    public static boolean isVerifySupport() {
        return supported;
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        events = new OAuthPageEventCallback.OAuthPageEventResultCallback();
        callback.initCallback(events);
    }

    public static void setAdapterClass(Class<? extends AuthPageAdapter> type) {
        adapterClass = type;
    }

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static UiSettings getUiSettings() {
        return uiSettings;
    }

    public static void autoFinishOAuthPage(boolean auto) {
        autoFinish = auto;
    }

    public static void setTimeOut(int millis) {
        timeOut = millis;
    }

    /** Opens the sign-in page; its login button leads to callback's token, leaving it to onFailure. */
    public static void verify(PageCallback pageCallback, GetTokenCallback callback) {
        tokenCallback = callback;
        if (!supported || adapterClass == null) {
            pageCallback.pageCallback(PAGE_FAILED, "本机号码不支持一键登录");
            return;
        }
        Application app = ActivityThread.currentApplication();
        app.startActivity(new Intent(app, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        pageCallback.pageCallback(PAGE_OPENED, "授权页已打开");
    }

    public static void finishOAuthPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    // ---- used by the sign-in page ----

    public static Class<? extends AuthPageAdapter> adapterClass() {
        return adapterClass;
    }

    public static String maskedPhone() {
        return maskedPhone;
    }

    public static void pageOpened(AuthPageActivity p) {
        page = p;
        OAuthPageEventCallback.OAuthPageEventResultCallback.fire(events.pageOpen);
    }

    public static void pageClosed(AuthPageActivity p) {
        if (page == p) {
            page = null;
        }
        OAuthPageEventCallback.OAuthPageEventResultCallback.fire(events.pageClose);
    }

    /** The page's login button: the carrier's token for this number goes to the app. */
    public static void requestToken() {
        OAuthPageEventCallback.OAuthPageEventResultCallback.fire(events.loginBtnClicked);
        GetTokenCallback callback = tokenCallback;
        carrier("carrier/token", (data, e) -> {
            if (e != null) {
                callback.onFailure(e);
                return;
            }
            JSONObject o = (JSONObject) data;
            callback.onComplete(new VerifyResult(o.optString("token"), o.optString("opToken"), o.optString("operator")));
            if (autoFinish) {
                finishOAuthPage();
            }
        });
    }

    /** The user leaves the page for another way of signing in. */
    public static void cancel() {
        finishOAuthPage();
        if (tokenCallback != null) {
            tokenCallback.onFailure(new VerifyException(CANCELLED, "用户取消一键登录"));
        }
    }

    /** GETs an endpoint of the carrier stand-in off the main thread; answers on the main thread. */
    private static void carrier(String path, Answer answer) {
        new Thread(() -> {
            Object data = null;
            VerifyException error;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.getBaseUrl() + path).openConnection();
                c.setConnectTimeout(timeOut);
                c.setReadTimeout(timeOut);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                    in.transferTo(body);
                }
                JSONObject env = new JSONObject(body.toString("UTF-8"));
                data = env.opt("data");
                error = env.optInt("code", -1) == 0 ? null : new VerifyException(env.optInt("code"), env.optString("desc"));
            } catch (Exception e) {
                error = new VerifyException(NETWORK, "无法连接运营商: " + e.getMessage());
            }
            Object d = data;
            VerifyException err = error;
            MAIN.post(() -> answer.on(d, err));
        }).start();
    }
}
