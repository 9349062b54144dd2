/*
 * Drives HomeFragment inside a bare AppCompatActivity against the in-process test backend. Users,
 * spends and banner entries are seeded into the backend State before the fragment is opened, and
 * the views are then polled with Host.await until the loaded data appears. setUp signs in the
 * local user and grants runtime permissions. Each test then calls open, and tearDown destroys the
 * activity controller that open stored, so every test must call open. The list and users helpers
 * reach into one pager page's EasyRecyclerView to count the rows its adapter holds.
 */
package com.velvifen.miyou.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velvifen.miyou.modules.home.fragments.UserFragment;
import com.velvifen.miyou.sessions.home.activity.MatchNewActivity;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.xiaoxu.tiancheng.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Seed;
import backend.State;
import testutil.Host;

/** The home tab: users by tag, the rank strip and banner, a user's profile, say-hello and joining a match. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Backend state shared with the app under test; tests add to its home collections and read
     * back what the app wrote there.
     */
    private State st;
    private State.User me;
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() {
        Host.backend();
        st = Backend.state();
        // The signed-in account; every seeded spend, chat-up check and match check is made from
        // this user.
        me = Seed.signIn(Seed.user("我", "MALE"));
        // Granted through the Robolectric shadow application, so any runtime check for these
        // permissions succeeds without a prompt.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /**
     * Adds a fresh HomeFragment to the activity's content view; commitNow creates its view before
     * the method returns, so callers can poll its fields right away.
     */
    private void open() {
        activity = (host = Robolectric.buildActivity(AppCompatActivity.class).setup()).get();
        home = HomeFragment.newInstance("");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }

    @After
    public void tearDown() {
        host.destroy();
    }

    private RecyclerView list(int page) {
        // Asks the pager adapter for the item at the given page, treats it as a UserFragment, then
        // unwraps the inner RecyclerView from its EasyRecyclerView.
        UserFragment f = (UserFragment) ((ViewPager) home.getView().findViewById(R.id.viewpager)).getAdapter().instantiateItem(home.mViewPager, page);
        return ((EasyRecyclerView) f.getView().findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private int users(int page) {
        return ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) list(page).getAdapter()).getCount();
    }

    @Test
    public void usersByTag() {
        // Twelve users with the first tag is more than one page: the first load shows 10 and the
        // load-more footer fetches the other 2.
        for (int i = 0; i < 12; i++) {
            Seed.user("推荐" + i, "FEMALE", 1);
        }
        // At first this is the only user with the second tag, so page 1 starts with one row and
        // this user is at position 0 when the row is clicked later.
        State.User fresh = Seed.user("小新", "FEMALE", 2);
        Seed.spend(me, fresh, 30);
        st.home.activities.add(Map.of("img_url", "http://127.0.0.1:1/a.png", "url", "https://example.com/a"));
        open();
        assertTrue(Host.await(() -> home.mViewPager.getAdapter() != null && users(0) == 10));
        assertEquals("推荐", home.mViewPager.getAdapter().getPageTitle(0));
        // the "more" footer coming into view loads the next page
        list(0).scrollToPosition(10);
        // 10 + 2 = 12: the second fetch appends the remaining users rather than replacing the
        // first page.
        assertTrue(Host.await(() -> users(0) == 12));

        home.mViewPager.setCurrentItem(1);
        assertTrue(Host.await(() -> users(1) == 1));
        // A second user with the second tag shows up only after the explicit refresh below, taking
        // page 1 from 1 to 2 rows.
        Seed.user("小二", "FEMALE", 2);
        ((UserFragment) home.mViewPager.getAdapter().instantiateItem(home.mViewPager, 1)).onRefresh();
        assertTrue(Host.await(() -> users(1) == 2));

        assertTrue(Host.await(() -> home.rvRankList.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, home.homeBanner.getVisibility());

        View row = list(1).getLayoutManager().findViewByPosition(0);
        row.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened for the clicked row's user, whose id is passed as the int extra
        // account.
        assertEquals(fresh.id, profile.getIntExtra("account", 0));

        // Say-hello switches the row's action to send-message once the backend answers, and the
        // backend records a chat-up from me to fresh.
        row.findViewById(R.id.llSayHello).performClick();
        assertTrue(Host.await(() -> row.findViewById(R.id.llSendMessage).getVisibility() == View.VISIBLE));
        assertTrue(State.of(st.home.chatUps, me.id).contains(fresh.id));
    }

    @Test
    public void joinsAMatch() {
        // A banner entry is seeded so the banner has something to show; its visibility is the
        // signal waited on below.
        st.home.activities.add(Map.of("img_url", "http://127.0.0.1:1/a.png", "url", "https://example.com/a"));
        open();
        // home data (which opens matching) has come when its banner shows
        assertTrue(Host.await(() -> home.homeBanner.getVisibility() == View.VISIBLE));
        home.matchAudio.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity further down
        // still returns it.
        assertTrue(Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // Joining puts the user's id in the backend's waiting list for AUDIO; getOrDefault keeps
        // the check from hitting null when no list exists yet.
        assertTrue(st.home.waiting.getOrDefault("AUDIO", List.of()).contains(me.id));
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchNewActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("AUDIO", match.getStringExtra(MatchNewActivity.MATCH_TYPE));
    }
}
