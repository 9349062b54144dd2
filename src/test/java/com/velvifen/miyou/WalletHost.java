package com.velvifen.miyou;

import com.velvifen.commonlibrary.preference.Preferences;

import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import testutil.Host;

/** What the wallet tests share: a signed-in user on a fresh backend, and the last toast. */
public final class WalletHost {

    private WalletHost() {
    }

    /** A user with the given diamonds and points, signed in to the app. */
    public static State.User login(int diamonds, int points) {
        Host.backend();
        State.User u = Backend.state().newUser("1380000" + Backend.state().users.size() + "000");
        u.nickName = "测试" + u.id;
        u.cash = diamonds;
        u.balance = points;
        u.registerFinish = true;
        Preferences.saveUserToken(Backend.state().login(u));
        Preferences.saveUserAccount(String.valueOf(u.id));
        Preferences.saveUserGender(u.gender);
        return u;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
