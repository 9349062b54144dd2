/*
 * Robolectric tests of the chat settings screen and the memo editor. Each test is signed in as a,
 * with b as the peer. Each switch or button is driven on screen, and its effect is checked in two
 * places: the IM client's local state (stick-top, message notify, blacklist, alias) and the
 * backend's follows, blacks and memos lists. Before touching any switch, the tests wait until
 * userIMSettingBean is set.
 */
package com.netease.nim.session.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.ImHost;
import com.netease.nim.session.SessionHelper;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velvifen.miyou.sessions.im.EditMemoActivity;
import com.xiaoxu.tiancheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.ImSeed;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class InfoSettingActivityTest {
    private State.User a, b;
    private Application app;
    private MsgService msgs;

    @Before
    public void setUp() {
        Host.backend();
        app = RuntimeEnvironment.getApplication();
        a = ImHost.user("阿甲", "MALE", 0);
        b = ImHost.user("小乙", "FEMALE", 0);
        ImHost.signIn(a);
        msgs = NIMClient.getService(MsgService.class);
    }

    private String peer() {
        return String.valueOf(b.id);
    }

    @Test
    public void theSettingsOfAChatPinMuteBlacklistFollowAndClearIt() {
        // One message is stored first, so that clearing the chat later has something to remove.
        msgs.sendMessage(MessageBuilder.createTextMessage(peer(), SessionTypeEnum.P2P, "你好"), false);
        Host.await(() -> ImSeed.messages() == 1);
        SessionHelper.startP2PSession(app, peer());
        Activity chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ImHost.click(chat.getWindow().getDecorView(), "设置");
        // Settings is opened from the intent that tapping 设置 started in the chat, so it gets the
        // chat's extras; the chat stays alive so its view can be checked after clearing.
        InfoSettingActivity settings = Robolectric.buildActivity(InfoSettingActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        Host.await(() -> settings.userIMSettingBean != null);

        ((SwitchButton) settings.findViewById(R.id.stickySwitch)).setChecked(true);
        ((SwitchButton) settings.findViewById(R.id.noticeSwitch)).setChecked(false);
        ((SwitchButton) settings.findViewById(R.id.switchGuanZhu)).setChecked(true);
        // A single wait covers all three effects of the switches: pinned session, muted
        // notifications and a backend follow of b.
        assertTrue(Host.await(() -> msgs.isStickTopSession(peer(), SessionTypeEnum.P2P)
                && !NIMClient.getService(FriendService.class).isNeedMessageNotify(peer())
                && State.of(Backend.state().follows, a.id).contains(b.id)));

        ((SwitchButton) settings.findViewById(R.id.blackSwitch)).setChecked(true);
        // Blacklisting asks for confirmation first; tvSure in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(Host.await(() -> NIMClient.getService(FriendService.class).isInBlackList(peer())
                && State.of(Backend.state().blacks, a.id).contains(b.id)));

        settings.findViewById(R.id.tvClearContent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // Clearing must empty both the local message history and the still-open chat's list.
        assertTrue(Host.await(() -> msgs.querySessionMessagesBlock(peer(), SessionTypeEnum.P2P).isEmpty()));
        assertFalse(Host.texts(chat.getWindow().getDecorView()).contains("你好"));

        settings.findViewById(R.id.tvReport).performClick();
        // Only the start of the report screen is checked, by the class name of the intent it
        // starts.
        assertEquals("com.velvifen.miyou.sessions.user.activity.UserReportActivity", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mutingAnotherContactLeavesThisContactsNotifySwitchOn() {
        String other = String.valueOf(ImHost.user("小丙", "FEMALE", 0).id);
        // Opened directly with EXTRA_ACCOUNT, without going through the chat.
        InfoSettingActivity settings = Robolectric.buildActivity(InfoSettingActivity.class, new Intent().putExtra("EXTRA_ACCOUNT", peer())).setup().get();
        Host.await(() -> settings.userIMSettingBean != null);
        SwitchButton notice = settings.findViewById(R.id.noticeSwitch);
        // b is not muted, so the notify switch starts on.
        assertTrue(notice.isChecked());

        // A one-element array lets the anonymous callback signal that the call has finished.
        boolean[] done = new boolean[1];
        NIMClient.getService(FriendService.class).setMessageNotify(other, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                done[0] = true;
            }
        });
        assertTrue(Host.await(() -> done[0]));
        // Muting a third contact through the SDK must leave b's switch on, so the screen has to
        // tell notification changes apart by account.
        assertTrue(notice.isChecked());
    }

    @Test
    public void aMemoIsSavedOnlyForSomeoneFollowed() {
        Activity memo = Robolectric.buildActivity(EditMemoActivity.class, new Intent().putExtra("EXTRA_ACCOUNT", peer())).setup().get();
        ((EditText) memo.findViewById(R.id.tv_memoName)).setText("老同学");
        memo.findViewById(R.id.tv_save).performClick();
        // The first save is refused because a does not follow b.
        assertTrue(Host.await(() -> "关注对方后才能设置备注".equals(ShadowToast.getTextOfLatestToast())));

        // The follow is added straight into backend state, and the same screen is saved again,
        // without reopening.
        State.of(Backend.state().follows, a.id).add(b.id);
        memo.findViewById(R.id.tv_save).performClick();
        // A successful save stores the memo on the backend, finishes the screen and sets the alias
        // in the IM client.
        assertTrue(Host.await(() -> "老同学".equals(ImSeed.memo(a, b)) && memo.isFinishing()));
        assertEquals("老同学", NIMClient.getService(FriendService.class).getAlias(peer()));
    }
}
