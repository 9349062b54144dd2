/*
 * Checks random matching and match proposals against the home routes of the test backend.
 * MatchNewActivity waits in a queue that the waiting helper reads from backend state; the tests
 * check when it keeps the place and when it leaves it. MatchUserInfoActivity answers a proposal
 * with accept, refuse or a timeout. shown makes the window visible so that on-screen timers tick,
 * and started drains the application's started intents into a shared buffer so that screens
 * started out of order can still be found by class. setUp gives each test a fresh backend, a
 * signed-in "me" and a second user.
 */
package com.velvifen.miyou.sessions.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.netease.nim.ImHost;
import com.netease.nim.location.model.MatchUserInfoModel;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.modules.MainActivityTest;
import com.velvifen.miyou.modules.mike.VideoChatActivity;
import com.xiaoxu.tiancheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.HomeRoutes;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Waiting for a random match (covered by another screen: kept; left or timed out: cancelled) and answering a proposal (accept, refuse, time out). */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    /**
     * Backend state and users are set anew in setUp; started buffers started intents that a lookup
     * did not use yet.
     */
    private State st;
    private State.User me, her;
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void setUp() {
        Host.backend();
        st = Backend.state();
        me = Seed.signIn(Seed.user("我", "MALE"));
        her = Seed.user("她", "FEMALE");
    }

    /**
     * The AUDIO queue in backend state, created empty if absent; the list returned is the live
     * one, so adding to it or checking it acts on the backend.
     */
    private List<Integer> waiting() {
        return st.home.waiting.computeIfAbsent("AUDIO", k -> new ArrayList<>());
    }

    /**
     * Covered by a paused, hidden screen, the place in the queue is kept; a timeout or the close
     * button cancels it.
     */
    @Test
    public void leavingOrTimingOutCancels() {
        Context app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, MatchNewActivity.class).putExtra(MatchNewActivity.MATCH_TYPE, "AUDIO");
        // The user is put in the queue by hand, as if the screen had joined it.
        waiting().add(me.id);
        ActivityController<MatchNewActivity> c = shown(Robolectric.buildActivity(MatchNewActivity.class, intent).setup());
        assertEquals("语音匹配", c.get().toolbar_center_title.getText().toString());
        // The elapsed time must read 00:xx or 01:xx; the text itself is the failure message.
        assertTrue(time(c.get()), time(c.get()).matches("0[01]:\\d\\d")); // no minus sign
        c.pause(); // a screen opened over it, such as an invitation, hides it and keeps the match
        c.get().getWindow().getDecorView().dispatchWindowVisibilityChanged(View.GONE);
        // Await returns false, so the queue stays non-empty for its whole wait.
        assertFalse(Host.await(() -> waiting().isEmpty()));
        shown(c.resume());
        // Sixty-one seconds of looper time pass the waiting limit, so the screen finishes and the
        // place is cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(c.get().isFinishing());
        assertTrue(Host.await(() -> waiting().isEmpty()));
        c.destroy();

        // Second round: the close button, then a pause, also empties the queue.
        waiting().add(me.id);
        c = shown(Robolectric.buildActivity(MatchNewActivity.class, intent).setup());
        Host.tap(c.get().ivClosedBtn);
        c.pause();
        assertTrue(Host.await(() -> waiting().isEmpty()));
        c.destroy();
    }

    /** The first screen of that class that the app has started, within 10 s. */
    private Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        assertTrue(Host.await(() -> {
            // getNextStartedActivity removes what it returns, so every queued intent is moved into
            // the buffer before it is searched.
            for (Intent i; (i = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; ) started.add(i);
            started.stream().filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())).findFirst().ifPresent(i -> found[0] = i);
            return found[0] != null;
        }));
        // Removing the one returned lets a later call for the same class find a later start.
        started.remove(found[0]);
        return found[0];
    }

    private static String time(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tvMatchTime)).getText().toString();
    }

    /**
     * From the main screen's match entry to both sides accepting, the video call starting and the
     * match screen closing.
     */
    @Test
    public void aMatchBothAcceptStartsTheCallAndClosesTheMatchScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        // Both permissions are granted up front, so the call screen is not held up asking for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        me.cash = 1000;
        ImHost.signIn(me);
        SP.put("first_info", true);
        MainActivityTest.bindSocketService(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Her waiting in the VIDEO queue lets the tap find a match at once.
        st.home.waiting.put("VIDEO", new ArrayList<>(List.of(her.id)));
        Host.tap(main.findViewById(R.id.iv_audio_match)); // the video match entry
        // The match screen is built from the intent the main screen started and shown so its timer
        // ticks.
        MatchNewActivity matching = shown(Robolectric.buildActivity(MatchNewActivity.class, started(MatchNewActivity.class)).setup()).get();
        // The match screen then starts the proposal screen, whose extra carries the matched user.
        Intent next = started(MatchUserInfoActivity.class);
        MatchUserInfoModel.Data data = (MatchUserInfoModel.Data) next.getSerializableExtra(MatchUserInfoActivity.USER_INFO);
        assertEquals(her.nickName, data.getNickName());
        MatchUserInfoActivity proposal = shown(Robolectric.buildActivity(MatchUserInfoActivity.class, next).setup()).get();
        assertEquals("邀请你视频通话", ((TextView) proposal.findViewById(R.id.tvType)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second in, the countdown shows a value in the teens.
        assertTrue(time(proposal), time(proposal).matches("00:1\\d"));

        st.home.matches.get(Integer.parseInt(data.getMatchId())).accepted.add(her.id); // she accepted on her phone
        Host.tap(proposal.findViewById(R.id.btnSure));
        Intent call = started(VideoChatActivity.class);
        // The call is placed to her id as a string with role 0.
        assertEquals(String.valueOf(her.id), call.getStringExtra("key-calling-peer"));
        assertEquals(0, call.getIntExtra("key-calling-role", -1));
        assertTrue(Host.await(matching::isFinishing));
    }

    /**
     * Builds the proposal screen straight from a match, with message type 209 and no match screen
     * before it.
     */
    private ActivityController<MatchUserInfoActivity> proposal(HomeRoutes.Match m) {
        MatchUserInfoModel.Data data = new MatchUserInfoModel.Data();
        data.setMatchId(String.valueOf(m.id));
        data.setNickName(her.nickName);
        data.setMsgType(209);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MatchUserInfoActivity.class)
                .putExtra(MatchUserInfoActivity.USER_INFO, data);
        return shown(Robolectric.buildActivity(MatchUserInfoActivity.class, intent).setup());
    }

    /** The host's part: Robolectric leaves the window's visibility GONE, and a Chronometer only ticks in a visible window. */
    private static <T extends android.app.Activity> ActivityController<T> shown(ActivityController<T> c) {
        c.get().getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return c;
    }

    /**
     * Stores a fresh AUDIO match in backend state where she waits and "me" joins.
     */
    private HomeRoutes.Match match() {
        HomeRoutes.Match m = new HomeRoutes.Match();
        m.id = st.newId();
        m.waiting = her.id;
        m.joining = me.id;
        m.type = "AUDIO";
        st.home.matches.put(m.id, m);
        return m;
    }

    /**
     * Three proposals answered in turn: accepted, refused and left to time out.
     */
    @Test
    public void answersAProposal() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeRoutes.Match accepted = match(), refused = match(), ignored = match();

        ActivityController<MatchUserInfoActivity> c = proposal(accepted);
        MatchUserInfoActivity a = c.get();
        assertEquals("邀请你语音通话", ((android.widget.TextView) a.findViewById(R.id.tvType)).getText().toString());
        a.findViewById(R.id.btnSure).performClick();
        assertTrue(Host.await(() -> accepted.accepted.contains(me.id)));
        // After accepting, cancel is disabled while the other side is still to answer.
        assertTrue(Host.await(() -> !a.findViewById(R.id.btnCancel).isEnabled()));

        c.destroy();
        MatchUserInfoActivity r = (c = proposal(refused)).get();
        r.findViewById(R.id.btnCancel).performClick();
        // Refusing marks the match REFUSED in the backend and closes the screen.
        assertTrue(Host.await(() -> "REFUSED".equals(refused.state) && r.isFinishing()));

        c.destroy();
        MatchUserInfoActivity i = (c = proposal(ignored)).get();
        assertFalse(i.isFinishing());
        // Sixteen seconds of looper time pass the answer limit, so the match becomes IGNORED and
        // the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(Host.await(() -> "IGNORED".equals(ignored.state) && i.isFinishing()));
        c.destroy();
    }
}
