/*
 * Drives the main shell against the in-process backend. setUp seeds a signed-in man and a woman,
 * signs the IM client in and wires the socket service binding. Most tests then call open() and
 * wait on server-driven results: pop-ups in a queue, tab switches, an update download, gifts
 * reaching the chat and the TV wall, and calls gated by verification. Checks poll through
 * Host.await because the backend answers asynchronously. The controller field lets tearDown
 * destroy each test's shell so that it stops receiving later tests' events.
 */
package com.velvifen.miyou.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velvifen.commonlibrary.base.ApiConfig;
import com.velvifen.commonlibrary.network.bean.AudioVideoEvent;
import com.velvifen.commonlibrary.network.bean.SendGiftBean;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.network.socket.SocketIOService;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.CertDialogActivity;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.modules.home.HomeFragment;
import com.velvifen.miyou.modules.mine.MineFragment;
import com.velvifen.miyou.sessions.WelcomeActivity;
import com.velvifen.miyou.sessions.mine.FeedBackActivity;
import com.velvifen.miyou.sessions.user.activity.SystemMessageActivity;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.velvifen.miyou.ui.widget.dialog.DialogNewUser;
import com.velvifen.miyou.ui.widget.dialog.DialogSignIn;
import com.velvifen.miyou.ui.widget.dialog.DialogSignInReward;
import com.velvifen.miyou.ui.widget.dialog.TodayFateDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import backend.ProfileSeed;
import backend.Seed;
import backend.StartRoutes;
import backend.State;
import testutil.Host;

/** The main shell: tabs, the pop-ups the server sends, the update, a gift on the TV wall and in the chat, a call. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Cast to Application in the field so Robolectric's shadowOf gives the application shadow,
     * with permissions, bound services and started activities.
     */
    private Application app;
    private State st;
    private State.User me, her;
    /**
     * Null until open() runs, or until the notification test builds its own shell; tearDown checks
     * for that.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        Host.backend();
        app = ApplicationProvider.getApplicationContext();
        // Grants storage access up front, since the update test writes the downloaded apk to
        // external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        st = Backend.state();
        me = Seed.signIn(Seed.user("阿橙", "MALE"));
        her = Seed.user("小美", "FEMALE");
        // A preference flag the app reads; it is set before any screen opens so that it is seen on
        // launch.
        SP.put("first_info", true);
        // signed in earlier: the IM account too, as the login screens do
        NimUIKit.login(new LoginInfo(String.valueOf(me.id), Preferences.getUserToken()), null);
        // Must run before open(): the shell's bindService then receives a real service binder
        // instead of nothing.
        bindSocketService(app);
    }

    /** What the device does when the shell binds the socket service: creates it and hands over its binder. */
    public static void bindSocketService(Application app) {
        // Created with the same url, uid and token extras the shell would pass, read from the
        // preferences Seed.signIn has just filled.
        SocketIOService service = Robolectric.buildService(SocketIOService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketIOService.class),
                service.onBind(new Intent().putExtra("url", ApiConfig.getWs()).putExtra("uid", Preferences.getUserAccount())
                .putExtra("token", Preferences.getUserToken())));
    }

    /** The shell of the last test would otherwise still hear this one's events. */
    @After
    public void tearDown() {
        // The whole lifecycle is run down so the activity's subscriptions are released.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Waits for a fragment of the given type with a created view in the shell's support fragment
     * manager. The loop does not break, so if several match, the last one in the list is returned.
     * The simple name is the failure message.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName(), Host.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }

    @Test
    public void tabsAndTheServersPopups() {
        open();
        // today's fate, with a greeting to everyone ticked
        TodayFateDialog fate = shown(TodayFateDialog.class);
        // Ticks the greeting to everyone; the backend must record her among my chat-ups and
        // deliver exactly one IM message.
        fate.getView().findViewById(R.id.tvGreeting).performClick();
        assertTrue(Host.await(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(State.of(st.home.chatUps, me.id).contains(her.id) && backend.ImSeed.messages() == 1); // delivered as her chat's first message

        // the queue: the new-user gift, then the sign-in and its reward
        shown(DialogNewUser.class).getView().findViewById(R.id.okText).performClick();
        shown(DialogSignIn.class).getView().findViewById(R.id.tvSign).performClick();
        shown(DialogSignInReward.class);
        // The sign-in reward credits 10 points to the seeded balance.
        assertEquals(10, me.balance);
        // the poster comes with the next return to the screen
        controller.pause().resume();
        assertTrue(Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ivPoster) != null));

        Fragment home = main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mineFragment");
        assertFalse(home.isHidden());
        main.findViewById(R.id.ll_mine).performClick();
        assertTrue(Host.await(() -> home.isHidden() && !mine.isHidden()));
        // Only the tab visibility is awaited; the icon's selected state is then expected to be set
        // already.
        assertTrue(((View) main.findViewById(R.id.iv_mine)).isSelected());
        main.findViewById(R.id.ll_store).performClick();
        assertTrue(Host.await(() -> !main.getSupportFragmentManager().findFragmentByTag("storyFragment").isHidden() && mine.isHidden()));

        // a recharge refused for lack of diamonds offers the first-recharge gift
        EventBus.getDefault().post(new DialogEvent(44002, "余额不足"));
        // Taps the left button of the insufficient-balance dialog, which should lead to the
        // first-recharge offer with its recharge button.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_left).performClick();
        assertTrue(Host.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnRecharge) != null));
    }

    @Test
    public void versionUpdateDownloadsAndAsksToInstall() throws Exception {
        byte[] apk = "a new release".getBytes();
        // Publishes version 2 with these bytes as the apk before the shell opens, so the start-up
        // check finds it.
        st.start.publish(2, "修复了一些问题", apk, false);
        open();
        android.app.Fragment[] update = new android.app.Fragment[1];
        // The update dialog is a framework fragment, so it is looked up in getFragmentManager, not
        // the support manager.
        assertTrue(Host.await(() -> (update[0] = main.getFragmentManager().findFragmentByTag("")) != null && update[0].getView() != null));
        assertEquals("修复了一些问题", ((TextView) update[0].getView().findViewById(R.id.tv_up_content)).getText().toString());
        update[0].getView().findViewById(R.id.tvUpdateConfig).performClick();
        Intent[] install = new Intent[1];
        assertTrue(Host.await(() -> {
            // getNextStartedActivity removes each intent it returns, so other started intents are
            // skipped until the install view intent appears.
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        }));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "miyou/miyou.apk");
        // The saved file must match the published bytes exactly, which shows the download was
        // written in full.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    /**
     * Filled by onSent while this test object is registered on EventBus, which happens only inside
     * the gift test.
     */
    private final IMMessage[] sent = new IMMessage[1];

    @Subscribe
    public void onSent(IMMessage m) {
        sent[0] = m;
    }

    @Test
    public void aGiftReachesTheChatAndTheTvWall() {
        me.cash = 100;
        open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        assertTrue(Host.await(() -> StartRoutes.tvWallClients() > 0));
        // Registered only after a TV wall client is connected, so only this test's gift is caught.
        EventBus.getDefault().register(this);
        SendGiftBean gift = new SendGiftBean(0, "1", "送给蜜友的礼物", "玫瑰", "", "", "10", String.valueOf(her.id), 2, "", false);
        gift.setSource("shop");
        EventBus.getDefault().post(gift);
        assertTrue(Host.await(() -> sent[0] != null));
        EventBus.getDefault().unregister(this);
        assertEquals(String.valueOf(her.id), sent[0].getSessionId());
        // Price "10" times count 2 costs 20 diamonds: 100 - 20 = 80 left for me, and she receives
        // 20.
        assertEquals(80, me.cash);
        assertEquals(20, her.gift);
        assertTrue(Host.await(() -> Host.texts(home.getView()).stream().anyMatch(t -> t.contains("阿橙 送给 小美 玫瑰x2"))));

        // not enough diamonds: refused, nothing is sent
        sent[0] = null;
        EventBus.getDefault().post(new SendGiftBean(0, "9", "", "火箭", "", "", "5200", String.valueOf(her.id), 1, "", false));
        // Host.await is used only as a delay here: it lets 1.5 s pass so that a late send would be
        // seen before the checks.
        long until = System.currentTimeMillis() + 1500;
        Host.await(() -> System.currentTimeMillis() > until);
        assertEquals(null, sent[0]);
        // A price of 5200 for one is more than the 80 left, so neither the balance nor sent
        // changes.
        assertEquals(80, me.cash);
    }

    @Test
    public void theTvWallLoginIsTheUsers() {
        // Builds the JSON fragments the login line must hold, with the user's id and the token
        // Seed.signIn stored.
        String uid = "\"uid\":\"" + me.id + "\"", token = "\"token\":\"" + Preferences.getUserToken() + "\"";
        boolean sent = Host.await(() -> StartRoutes.tvWallLogins().stream().anyMatch(l -> l.contains(uid) && l.contains(token)));
        assertTrue(StartRoutes.tvWallLogins().toString(), sent);
    }

    @Test
    public void aTvWallNameWithASmileyIsShown() {
        open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        assertTrue(Host.await(() -> StartRoutes.tvWallClients() > 0));
        // The broadcast text and the name both contain ":)", which must come through unchanged.
        StartRoutes.tvBroadcast("小美:) 上了电视", "小美:)");
        assertTrue(Host.await(() -> Host.texts(home.getView()).contains("小美:) 上了电视")));
    }

    /** The next started screen of the given class, the clock run on meanwhile (for screens started after a delay). */
    private Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        assertTrue(screen.getSimpleName(), Host.await(() -> {
            // Each poll advances the main looper clock by 200 ms, so screens started with a delay
            // get their turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent i = shadowOf(app).getNextStartedActivity();
            // Intents for other screens are taken off the queue and dropped while waiting.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            return found[0] != null;
        }));
        return found[0];
    }

    /** A woman not yet verified is refused calls: on a man's profile the shell asks for her real name; with it, a call asks for her video. */
    @Test
    public void anUnverifiedWomanIsAskedToVerifyBeforeACall() {
        // Set before open() so the shell treats the signed-in user as a woman.
        me.gender = "FEMALE";
        State.User him = Seed.user("阿强", "MALE");
        open();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent(app, UserInfoActivity.class).putExtra("account", him.id)).setup().get();
        TextView name = profile.findViewById(R.id.tv_name);
        assertTrue(Host.await(() -> "阿强".equals(name.getText().toString())));
        // Without verification, a video call from a man's profile must show the real-name prompt
        // and not start a call.
        Host.tap(profile.findViewById(R.id.ll_call_video));
        assertTrue(Host.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> Host.texts(d.getWindow().getDecorView()).contains("请先进行实名认证哦~"))));

        // Seeds verification records for me so the real-name check passes; the call then stops at
        // the video verification prompt.
        ProfileSeed.certs(me, 1, -1);
        EventBus.getDefault().post(new AudioVideoEvent(him.id, AudioVideoEvent.AudioVideoEnum.AUDIO));
        // The prompt is a separate activity, so it is built from the intent the shell started.
        CertDialogActivity prompt = Robolectric.buildActivity(CertDialogActivity.class, started(CertDialogActivity.class)).setup().get();
        assertEquals("视频认证", ((TextView) prompt.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** A system message (the thanks for feedback) comes as the service account's text; its notice leads to the system messages. */
    @Test
    public void aSystemMessagesNoticeLeadsToTheSystemMessages() {
        // Set before the IM sign-in, so that the flag is already in place when the client starts.
        SP.put("one_only_first", true);
        NimUIKit.logout(); // the IM client forgets the message numbers of the last test's server, as a new install would
        com.netease.nim.ImHost.signIn(me);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, new Intent(app, FeedBackActivity.class)).setup().get();
        RecyclerView types = feedback.findViewById(R.id.recyclerView);
        // The feedback screen lists four types; the second one is tapped.
        assertTrue(Host.await(() -> types.getChildCount() == 4));
        Host.tap(types.getChildAt(1));
        ((EditText) feedback.findViewById(R.id.edtContent)).setText("希望增加夜间模式");
        Host.tap(feedback.findViewById(R.id.btn_submit));
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        assertTrue(Host.await(() -> shadowOf(notices).size() == 1));
        assertEquals("系统消息", shadowOf(notices).getAllNotifications().get(0).extras.getCharSequence("android.title"));
        // The notification's pending intent holds the intent a tap would send, which is replayed
        // into the welcome screen.
        Intent tapped = shadowOf(shadowOf(notices).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(WelcomeActivity.class, tapped).setup();
        // Kept in controller so that tearDown destroys this shell too.
        controller = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        SystemMessageActivity sys = Robolectric.buildActivity(SystemMessageActivity.class, started(SystemMessageActivity.class)).setup().get();
        assertTrue(Host.await(() -> Host.texts(sys.getWindow().getDecorView()).contains("感谢您的反馈：产品问题")));
    }

    @Test
    public void anAudioVideoEventStartsACall() {
        me.cash = 100;
        open();
        EventBus.getDefault().post(new AudioVideoEvent(her.id, AudioVideoEvent.AudioVideoEnum.VIDEO));
        Intent[] call = new Intent[1];
        assertTrue(Host.await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            // Matched by suffix, so any call screen whose class name ends with ChatActivity
            // counts.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith("ChatActivity")) call[0] = i;
            return call[0] != null;
        }));
    }
}
