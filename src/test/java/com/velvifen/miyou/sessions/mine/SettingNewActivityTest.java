/*
 * Covers the settings screen against the local backend. It checks the help-centre page, which
 * pages the web bridge gives the account to, cache clearing, and each row's target screen. It also
 * checks account safety with account cancelling, and signing out. page() fetches a URL directly,
 * so a test can inspect what the web view would load. The third test runs in order on one
 * SettingNewActivity until the account is cancelled, then signs in a second user for the sign-out
 * step.
 */
package com.velvifen.miyou.sessions.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.miyou.sessions.register.activity.LoginMainActivity;
import com.velvifen.miyou.sessions.user.activity.AboutUsActivity;
import com.velvifen.miyou.sessions.user.activity.CertActivity;
import com.velvifen.miyou.sessions.user.activity.ModifyPasswordActivity;
import com.velvifen.miyou.sessions.user.activity.NoticeMsgActivity;
import com.velvifen.miyou.sessions.user.activity.PrivateActivity;
import com.velvifen.miyou.sessions.user.activity.SafeAccountActivity;
import com.velvifen.miyou.sessions.user.activity.UserBlackListActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Settings: clearing the cache, each row's screen, account and safety, and signing out back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingNewActivityTest {

    /** A web page as the web view gets it from this machine: its content type, a line, then its text. */
    public static String page(String url) throws Exception {
        // Fetches the URL as given, with no headers or cookies set.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // The content type comes first so callers can test startsWith("text/html") and still
        // search the body. The body is read whole and decoded as UTF-8.
        return c.getContentType() + "\n" + new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The help centre opens in the web view on an HTML page of this machine, the H5 route's section titled 帮助中心. */
    @Test
    public void theHelpCentreIsAPageOfThisMachine() throws Exception {
        Host.backend();
        Seed.signIn(Seed.user("阿橙", "MALE"));
        SettingNewActivity s = Robolectric.buildActivity(SettingNewActivity.class).setup().get();
        Host.tap(s.rlHelpCenter);
        Application app = ApplicationProvider.getApplicationContext();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Reads the URL the web view really loaded, from its shadow, rather than trusting the
        // intent's extra.
        String url = shadowOf((WebView) web.findViewById(R.id.bridgeImp)).getLastLoadedUrl();
        // The URL must begin with the server's h5 route followed by the helpCenter_ fragment
        // prefix.
        assertTrue(url, url.startsWith(System.getProperty("miyou.server") + "h5/#/helpCenter_"));
        String page = page(url);
        // The text after '#' must be the id of the element holding the 帮助中心 heading. For example,
        // a URL ending in #/helpCenter_x needs id="/helpCenter_x".
        assertTrue(page, page.startsWith("text/html") && page.contains("id=\"" + url.substring(url.indexOf('#') + 1) + "\"><h1>帮助中心</h1>"));
    }

    /** The page asking the web view for the account gets it on this machine's help centre, and not on an outside page. */
    @Test
    public void onlyTheAppsOwnPagesGetTheAccount() {
        Host.backend();
        Seed.signIn(Seed.user("阿橙", "MALE"));
        Application app = ApplicationProvider.getApplicationContext();
        // One URL is on the app's own server and one is outside it, and the same bridge call must
        // answer differently for each.
        for (String url : new String[]{H5RouterUtil.getHelpCenterUrl(), "https://www.example.com/"}) {
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("web_url", url)).setup().get();
            BridgeWebView view = web.findViewById(R.id.bridgeImp);
            // Calls the bridge handler getAccountInfo with callback id cb0; its answer comes back
            // as evaluated JavaScript.
            view.call("getAccountInfo", "", "cb0");
            assertTrue(Host.await(() -> shadowOf(view).getLastEvaluatedJavascript() != null));
            // For each URL, whether the token appears in the answer must match whether the URL
            // starts with miyou.server. That is true for the help centre and false for the outside
            // page.
            assertEquals(url, url.startsWith(System.getProperty("miyou.server")), shadowOf(view).getLastEvaluatedJavascript().contains(Preferences.getUserToken()));
        }
    }

    @Test
    public void clearCacheRowsAndLogout() throws Exception {
        Host.backend();
        Application app = ApplicationProvider.getApplicationContext();
        State.User me = Seed.signIn(Seed.user("阿橙", "MALE"));
        SettingNewActivity s = Robolectric.buildActivity(SettingNewActivity.class).setup().get();
        // Clearing the cache asks for confirmation first, so the toast comes only after the
        // dialog's sure button is pressed.
        s.rlClearCache.performClick();
        ((CommonShowDialog) ShadowDialog.getLatestDialog()).getTvSure().performClick();
        assertTrue(Host.await(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast())));

        // Pairs each settings row with the activity its click must start. The loop clicks them in
        // order and consumes one started intent per click.
        Object[][] rows = {{s.rlAccountSecurity, SafeAccountActivity.class}, {s.rlCert, CertActivity.class},
                {s.rlPrivacy, PrivateActivity.class}, {s.rlNotify, NoticeMsgActivity.class},
                {s.rlBlackList, UserBlackListActivity.class}, {s.rlAboutUs, AboutUsActivity.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        // account and safety: the phone, the password row, cancelling the account
        SafeAccountActivity safe = Robolectric.buildActivity(SafeAccountActivity.class).setup().get();
        // The safety screen loads the account asynchronously, so the test waits until my phone
        // number shows in its views.
        assertTrue(Host.await(() -> Host.texts(safe.getWindow().getDecorView()).contains(me.phone)));
        safe.findViewById(R.id.rlFixPwd).performClick();
        assertEquals(ModifyPasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Cancelling the account, once confirmed, must both send the app to login and remove the
        // user from the backend.
        safe.findViewById(R.id.rlCancelAccount).performClick();
        ((CommonShowDialog) ShadowDialog.getLatestDialog()).getTvSure().performClick();
        android.content.Intent[] login = new android.content.Intent[1];
        // The array lets the lambda keep the intent it polled, since getNextStartedActivity hands
        // each intent out only once.
        assertTrue(Host.await(() -> (login[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(LoginMainActivity.class.getName(), login[0].getComponent().getClassName());
        assertTrue(!Backend.state().users.containsKey(me.id));

        // me no longer exists, so a fresh user is signed in to give sign-out a live session to
        // end.
        Seed.signIn(Seed.user("又一个", "FEMALE"));
        Thread.sleep(1600);
        s.tvLoginOut.performClick();
        ((CommonShowDialog) ShadowDialog.getLatestDialog()).getTvSure().performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Signing out must leave the stored token empty.
        assertEquals("", Preferences.getUserToken());
    }
}
