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

import androidx.test.core.app.ApplicationProvider;

import com.netease.nim.ImHost;
import com.netease.nim.location.model.MatchUserInfoModel;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.modules.MainActivityTest;
import com.velvifen.miyou.modules.home.HomeFragment;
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

/** Waiting for a random match (left or timed out: cancelled) and answering a proposal (accept, refuse, time out). */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    private State st;
    private State.User me, her;

    @Before
    public void setUp() {
        Host.backend();
        st = Backend.state();
        me = Seed.signIn(Seed.user("我", "MALE"));
        her = Seed.user("她", "FEMALE");
    }

    private List<Integer> waiting() {
        return st.home.waiting.computeIfAbsent("AUDIO", k -> new ArrayList<>());
    }

    @Test
    public void leavingOrTimingOutCancels() {
        Context app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, MatchNewActivity.class).putExtra(MatchNewActivity.MATCH_TYPE, "AUDIO");
        waiting().add(me.id);
        ActivityController<MatchNewActivity> c = shown(Robolectric.buildActivity(MatchNewActivity.class, intent).setup());
        assertEquals("语音匹配", c.get().toolbar_center_title.getText().toString());
        c.pause();
        assertTrue(Host.await(() -> waiting().isEmpty()));

        waiting().add(me.id);
        c.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(c.get().isFinishing());
        assertTrue(Host.await(() -> waiting().isEmpty()));
        c.destroy();
    }

    @Test
    public void theServersProposalOpensTheProposalScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        ImHost.signIn(me);
        SP.put("first_info", true);
        MainActivityTest.bindSocketService(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        st.home.waiting.put("VIDEO", new ArrayList<>(List.of(her.id)));
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment")).getPresenter().joinMatch2("VIDEO");
        Intent[] next = new Intent[1];
        assertTrue(Host.await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(MatchUserInfoActivity.class.getName())) next[0] = i;
            return next[0] != null;
        }));
        MatchUserInfoModel.Data data = (MatchUserInfoModel.Data) next[0].getSerializableExtra(MatchUserInfoActivity.USER_INFO);
        assertEquals(her.nickName, data.getNickName());
        assertEquals(210, data.getMsgType());
        assertTrue(st.home.matches.containsKey(Integer.parseInt(data.getMatchId())));
    }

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

    private HomeRoutes.Match match() {
        HomeRoutes.Match m = new HomeRoutes.Match();
        m.id = st.newId();
        m.a = her.id;
        m.b = me.id;
        m.type = "AUDIO";
        st.home.matches.put(m.id, m);
        return m;
    }

    @Test
    public void answersAProposal() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeRoutes.Match accepted = match(), refused = match(), ignored = match();

        ActivityController<MatchUserInfoActivity> c = proposal(accepted);
        MatchUserInfoActivity a = c.get();
        assertEquals("邀请你语音通话", ((android.widget.TextView) a.findViewById(R.id.tvType)).getText().toString());
        a.findViewById(R.id.btnSure).performClick();
        assertTrue(Host.await(() -> accepted.accepted.contains(me.id)));
        assertTrue(Host.await(() -> !a.findViewById(R.id.btnCancel).isEnabled()));

        c.destroy();
        MatchUserInfoActivity r = (c = proposal(refused)).get();
        r.findViewById(R.id.btnCancel).performClick();
        assertTrue(Host.await(() -> "REFUSED".equals(refused.state) && r.isFinishing()));

        c.destroy();
        MatchUserInfoActivity i = (c = proposal(ignored)).get();
        assertFalse(i.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(Host.await(() -> "IGNORED".equals(ignored.state) && i.isFinishing()));
        c.destroy();
    }
}
