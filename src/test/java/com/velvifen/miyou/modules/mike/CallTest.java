/*
 * Exercises one-to-one voice and video calls between the signed-in local user a and a second
 * account b. b's side is driven by calls into the test backend through ImSeed, using the RTM token
 * taken in setUp. Outgoing calls start from a chat screen's call action and its sheet; incoming
 * ones start from an rtm/invite sent as b. Each test builds the call activity from the started
 * intent, then checks channel membership, events, messages and balances in the backend. Refusals
 * arrive over EventBus as an RtcBalanceBean caught by onRefused, and tearDown undoes what a call
 * leaves behind: the timer handler, the RTC channel, the RTM login and the float window.
 */
package com.velvifen.miyou.modules.mike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.netease.nim.ImHost;
import com.netease.nim.session.SessionHelper;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.velvifen.commonlibrary.GlobalConfig;
import com.velvifen.commonlibrary.network.bean.RtcBalanceBean;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import backend.ImSeed;
import backend.State;
import io.agora.openduo.OpenDuoApplication;
import io.agora.openduo.pip.util.PIPManager;
import io.agora.openduo.utils.RtmUtils;
import io.agora.openduo.utils.SPUtils;
import testutil.Host;

/** Voice calls between the app's user (a) and another account (b), whose device is played through the backend. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private State.User a, b;
    /**
     * RTM token for b's simulated device; every action taken as b passes it in the rtmToken query
     * parameter.
     */
    private String bToken;
    private Application app;
    /**
     * Set only when a refusal event is posted; it stays null for a call that goes through.
     */
    private RtcBalanceBean refused;

    /**
     * EventBus calls this for RtcBalanceBean posts while the test is registered, which is from
     * setUp until tearDown.
     */
    @Subscribe
    public void onRefused(RtcBalanceBean bean) {
        refused = bean;
    }

    @Before
    public void setUp() {
        Host.backend();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Makes Settings.canDrawOverlays report true for the float-window part of the tests.
        ShadowSettings.setCanDrawOverlays(true);
        a = ImHost.user("阿甲", "MALE", 100);
        b = ImHost.user("小乙", "FEMALE", 0);
        // b goes online on RTM before a signs in and before RtmUtils starts, and the returned
        // token is kept for acting as b.
        bToken = ImSeed.rtmOnline(b);
        ImHost.signIn(a);
        RtmUtils.getInstance().init(app);
        // Waits until RtmUtils has stored a user id; the result of this wait is not asserted.
        Host.await(() -> SPUtils.getUserId(app) != null);
        EventBus.getDefault().register(this);
        // Resets the calling flag on the shared GlobalConfig instance so a value left set by an
        // earlier test does not carry over.
        GlobalConfig.getInstance().setAgoraCalling(false);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        RtmUtils.getInstance().removeTimerHandler();
        engines().rtcEngine().leaveChannel();
        engines().rtmClient().logout(null);
        PIPManager.getInstance().stopFloatWindow();
        Host.await(() -> true);
    }

    /** Starts a voice call to b from the chat: the action, then the option in its sheet. */
    private Intent callFromChat() {
        SessionHelper.startP2PSession(app, String.valueOf(b.id));
        // startP2PSession only queues an intent, and Robolectric does not launch it, so the chat
        // activity is built from that intent by hand.
        Activity chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Finds the call action by its visible text, then taps the audio entry in the sheet that
        // opens.
        ImHost.click(chat.getWindow().getDecorView(), "语音通话");
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_audio).performClick();
        // Stops waiting on either outcome, a started call screen or a refusal event. On a refusal
        // no intent is queued, so getNextStartedActivity returns null and callers receive null.
        Host.await(() -> shadowOf(chat).peekNextStartedActivity() != null || refused != null);
        return shadowOf(chat).getNextStartedActivity();
    }

    private OpenDuoApplication engines() {
        return (OpenDuoApplication) app;
    }

    @Test
    public void anAnsweredCallIsBilledByTheMinuteAndCanBeMinimisedAndHungUp() {
        Intent intent = callFromChat();
        Activity call = Robolectric.buildActivity(AudioChatActivity.class, intent).setup().get();
        // received in b's events shows the invitation reached b's device.
        assertTrue(Host.await(() -> ImSeed.events(b).contains("received")));
        String channel = intent.getStringExtra("key-calling-channel");

        // b accepts the invitation that is still open for it, using the invitation id the backend
        // holds.
        ImSeed.call("rtm/accept?rtmToken=" + bToken, "{\"id\":\"" + ImSeed.openInvitation(b) + "\"}");
        // a joins the channel after the accept; b joins RTC only after that, and billing is
        // checked once both sides are in.
        assertTrue(Host.await(() -> ImSeed.channel(channel).contains(a.id)));
        ImSeed.call("rtc/join?channel=" + channel + "&uid=" + b.id, "{}");
        // a's cash at 80 and b's gift at 20 show that the first charge has landed on both sides.
        assertTrue(Host.await(() -> a.cash == 80 && b.gift == 20));
        assertTrue(Host.texts(call.getWindow().getDecorView()).contains("正在通话…"));

        // Each button toggles state on the app's RTC engine, so the checks read the engine rather
        // than the views; after one speaker tap, the speakerphone is off.
        call.findViewById(R.id.localAudioMute).performClick();
        call.findViewById(R.id.btn_speaker).performClick();
        assertTrue(engines().rtcEngine().isLocalAudioMuted());
        assertFalse(engines().rtcEngine().isSpeakerphoneEnabled());

        // Minimising finishes the call screen and shows a float window; tapping that window queues
        // an intent back to the call screen on the application.
        call.findViewById(R.id.btn_minimize2).performClick();
        assertTrue(call.isFinishing() && PIPManager.getInstance().isStartFloatWindow());
        PIPManager.getInstance().getFloatView().performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        // Rebuilding the call screen from that intent closes the float window, and a is still in
        // the channel, so the call survived minimising.
        Activity again = Robolectric.buildActivity(AudioChatActivity.class, back).setup().get();
        assertFalse(PIPManager.getInstance().isStartFloatWindow());
        assertTrue(ImSeed.channel(channel).contains(a.id));

        again.findViewById(R.id.btn_cut_calling).performClick();
        assertTrue(Host.await(() -> !ImSeed.channel(channel).contains(a.id)));
        // Still 80 after hanging up: ending the call takes no further charge.
        assertEquals(80, a.cash);
    }

    @Test
    public void anIncomingCallOpensTheCallScreenAndIsAnswered() {
        // The chat with b is open when the invitation comes in; the call screen is then started
        // from the application context, which is why shadowOf(app) is polled.
        Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra(P2PMessageActivity.EXTRA_ACCOUNT, String.valueOf(b.id))).setup();
        // The test builds the channel name as audio_, then the caller id, the callee id and a
        // suffix; the same name is sent as the invitation content and looked up in the membership
        // checks.
        String channel = "audio_" + b.id + "_" + a.id + "_1";
        ImSeed.call("rtm/invite?rtmToken=" + bToken, "{\"id\":\"inv1\",\"callee\":\"" + a.id + "\",\"content\":\"" + channel + "\"}");
        assertTrue(Host.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Role 1 marks this incoming call; 0 would only be the default if the extra were missing.
        assertEquals(1, intent.getIntExtra("key-calling-role", 0));
        Activity call = Robolectric.buildActivity(AudioChatActivity.class, intent).setup().get();
        assertTrue(Host.texts(call.getWindow().getDecorView()).contains("对方邀请你进行语音通话…"));

        call.findViewById(R.id.btn_answer).performClick();
        assertTrue(Host.await(() -> ImSeed.events(b).contains("accepted") && ImSeed.channel(channel).contains(a.id)));
    }

    @Test
    public void anAnsweredVideoCallSwitchesTheCameraAndShowsTheBeautyPanel() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra(P2PMessageActivity.EXTRA_ACCOUNT, String.valueOf(b.id))).setup();
        // With the video_ prefix in the channel name, the started screen is expected to be
        // VideoChatActivity rather than AudioChatActivity.
        String channel = "video_" + b.id + "_" + a.id + "_3";
        ImSeed.call("rtm/invite?rtmToken=" + bToken, "{\"id\":\"inv3\",\"callee\":\"" + a.id + "\",\"content\":\"" + channel + "\"}");
        assertTrue(Host.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), intent.getComponent().getClassName());
        Activity call = Robolectric.buildActivity(VideoChatActivity.class, intent).setup().get();
        call.findViewById(R.id.btn_answer).performClick();
        assertTrue(Host.await(() -> ImSeed.channel(channel).contains(a.id)));

        // Reads both the RTC engine's camera flag and the video manager's facing before the tap,
        // so the assert checks that one tap changes both.
        boolean front = engines().rtcEngine().isFrontCamera();
        int facing = engines().videoManager().getFacing();
        call.findViewById(R.id.iv_camera_switch).performClick();
        assertTrue(front != engines().rtcEngine().isFrontCamera() && facing != engines().videoManager().getFacing());
        call.findViewById(R.id.iv_video_chat_meiyan).performClick();
        // The beauty button reveals the fu_view panel.
        assertEquals(View.VISIBLE, call.findViewById(R.id.fu_view).getVisibility());
    }

    @Test
    public void anUnansweredVideoCallIsRecordedAsAMissedVideoCall() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SessionHelper.startP2PSession(app, String.valueOf(b.id));
        Activity chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ImHost.click(chat.getWindow().getDecorView(), "视频通话");
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_video).performClick();
        assertTrue(Host.await(() -> shadowOf(chat).peekNextStartedActivity() != null));
        Robolectric.buildActivity(VideoChatActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        assertTrue(Host.await(() -> ImSeed.events(b).contains("received")));
        // Advances the paused main looper by 27 seconds, so tasks posted with delays up to that
        // length run at once without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(27));
        // Exactly one message is stored, and the last stored text is the missed-video-call entry.
        assertTrue(Host.await(() -> ImSeed.messages() == 1));
        assertEquals("[视频通话]未接听", ImSeed.lastText());
    }

    @Test
    public void anIncomingCallCancelledByTheCallerClosesTheScreen() {
        Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra(P2PMessageActivity.EXTRA_ACCOUNT, String.valueOf(b.id))).setup();
        ImSeed.call("rtm/invite?rtmToken=" + bToken, "{\"id\":\"inv2\",\"callee\":\"" + a.id + "\",\"content\":\"audio_" + b.id + "_" + a.id + "_2\"}");
        assertTrue(Host.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Activity call = Robolectric.buildActivity(AudioChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // b cancels the same inv2 invitation; the only thing checked is that the call screen
        // finishes.
        ImSeed.call("rtm/cancel?rtmToken=" + bToken, "{\"id\":\"inv2\"}");
        assertTrue(Host.await(call::isFinishing));
    }

    @Test
    public void aCallerWithoutEnoughDiamondsIsSentToTheRechargePrompt() {
        // Lowering a's cash before the call makes the backend refuse it; callFromChat then returns
        // null, and the refusal code arrives through onRefused.
        a.cash = 10;
        assertNull(callFromChat());
        assertEquals(44002, refused.code);
    }
}
