package com.netease.nim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.preference.DemoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.velvifen.commonlibrary.preference.Preferences;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;
import backend.State;
import testutil.Host;

/** What the chat and call tests share: accounts on the backend, and signing the app and its IM client in as one. */
public final class ImHost {
    private ImHost() {
    }

    /** The first view under root that is a T (and shows text, when given). */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        find(root, TextView.class, text).performClick();
        Host.await(() -> true);
    }

    public static State.User user(String nickName, String gender, int diamonds) {
        State.User u = Backend.state().newUser("1390000" + Backend.state().users.size());
        u.nickName = nickName;
        u.gender = gender;
        u.cash = diamonds;
        u.registerFinish = true;
        return u;
    }

    /** Signs the app and the IM client in as u (as the login screens do). */
    public static State.User signIn(State.User u) {
        String token = Backend.state().login(u);
        Preferences.saveUserToken(token);
        Preferences.saveUserAccount(String.valueOf(u.id));
        Preferences.saveUserGender(u.gender);
        AtomicBoolean done = new AtomicBoolean();
        NimUIKit.login(new LoginInfo(String.valueOf(u.id), token), new RequestCallbackWrapper<LoginInfo>() {
            @Override
            public void onResult(int code, LoginInfo info, Throwable e) {
                if (code == 200) {
                    DemoCache.saveUserInfoAndAccount(info.getAccount(), info.getToken());
                }
                done.set(true);
            }
        });
        Host.await(done::get);
        return u;
    }
}
