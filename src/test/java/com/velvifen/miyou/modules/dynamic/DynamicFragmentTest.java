/*
 * Hosts the moments feed fragment in a bare AppCompatActivity against the seeded backend. setUp
 * seeds one public post of mine, one public post of hers with two images, and one of hers with
 * visible 3. The recommended page shows two posts, so that third post is left out. The helpers
 * reach a page's fragment through the pager adapter, its list and adapter count, and a row of the
 * first page by position. The tests then drive likes, image viewing, deleting, changing visibility
 * and the post button, checking both the backend state and what the rows show.
 */
package com.velvifen.miyou.modules.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.miyou.modules.dynamic.fragments.DynamicListFragment;
import com.velvifen.miyou.sessions.dynamic.ModifyPublishSettingActivity;
import com.velvifen.miyou.sessions.dynamic.PostDynamicActivity;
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

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Seed;
import backend.State;
import testutil.Host;

/** The moments feed: recommended and followed posts, likes, deleting and restricting one's own post, images, posting. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest {
    private State st;
    private State.User me, her;
    private State.Dynamic mine, hers;
    /**
     * Kept so that tearDown can destroy the hosting activity after each test.
     */
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private DynamicFragment feed;

    @Before
    public void setUp() {
        Host.backend();
        st = Backend.state();
        me = Seed.signIn(Seed.user("我", "MALE"));
        her = Seed.user("她", "FEMALE");
        mine = Seed.post(me, "我的动态", 1);
        // Image URLs on a closed local port, so loading fails quickly and no network is involved;
        // only the image count and positions matter.
        hers = Seed.post(her, "她的动态", 1, "http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png");
        Seed.post(her, "她的私密动态", 3);
    }

    private void open() {
        activity = (host = Robolectric.buildActivity(AppCompatActivity.class).setup()).get();
        feed = DynamicFragment.newInstance("");
        // commitNow adds the fragment at once, so its pager exists when the test continues.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
    }

    @After
    public void tearDown() {
        host.destroy();
    }

    private DynamicListFragment page(int i) {
        // Asks the pager's adapter for page i; 0 is the recommended page and 1 is the followed
        // page.
        return (DynamicListFragment) feed.mViewPager.getAdapter().instantiateItem(feed.mViewPager, i);
    }

    private RecyclerView list(int i) {
        return ((EasyRecyclerView) page(i).getView().findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private int count(int i) {
        return ((RecyclerArrayAdapter<?>) list(i).getAdapter()).getCount();
    }

    private View row(int i) {
        // Always reads the first page's list; the wait's result is ignored, so the caller gets
        // null if the row never appears.
        Host.await(() -> list(0).getLayoutManager().findViewByPosition(i) != null);
        return list(0).getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void showsRefreshesAndLikes() {
        open();
        assertTrue(Host.await(() -> count(0) == 2));
        assertEquals(0, count(1));
        State.of(st.follows, me.id).add(her.id);
        feed.mViewPager.setCurrentItem(1);
        // A follow added after the page loaded is only picked up by an explicit refresh.
        page(1).onRefresh();
        assertTrue(Host.await(() -> count(1) == 1));

        // The button toggles: the first click adds my like, the second removes it.
        row(1).findViewById(R.id.btn_like).performClick();
        assertTrue(Host.await(() -> hers.likes.contains(me.id)));
        // Row 1 of the first page is her post.
        assertTrue(Host.await(() -> "1".equals(((com.robinhood.ticker.TickerView) row(1).findViewById(R.id.tv_like_count)).getText())));
        row(1).findViewById(R.id.btn_like).performClick();
        assertTrue(Host.await(() -> hers.likes.isEmpty()));
    }

    /** A liked post keeps its new count when its row is bound again. */
    @Test
    public void aLikedPostKeepsItsCountWhenShownAgain() {
        open();
        assertTrue(Host.await(() -> count(0) == 2));
        row(1).findViewById(R.id.btn_like).performClick();
        assertTrue(Host.await(() -> "1".equals(((com.robinhood.ticker.TickerView) row(1).findViewById(R.id.tv_like_count)).getText())));
        // Forces the row to be bound again; the wait below lets that layout pass finish before the
        // count is read.
        list(0).getAdapter().notifyItemChanged(1);
        assertTrue(Host.await(() -> !list(0).hasPendingAdapterUpdates() && !list(0).isLayoutRequested()));
        assertEquals("1", ((com.robinhood.ticker.TickerView) row(1).findViewById(R.id.tv_like_count)).getText());
    }

    /** A post whose author has no gender yet still shows. */
    @Test
    public void showsPostOfAuthorWithoutGender() {
        her.gender = null;
        open();
        assertTrue(Host.await(() -> count(0) == 2));
        assertTrue(Host.texts(row(1)).contains("她的动态"));
    }

    @Test
    public void opensImages() {
        open();
        assertTrue(Host.await(() -> count(0) == 2));
        RecyclerView images = row(1).findViewById(R.id.rv_trend_image);
        // Position 1 is her second image; the viewer must open on that same index.
        Host.await(() -> images.getLayoutManager().findViewByPosition(1) != null);
        images.getLayoutManager().findViewByPosition(1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals(1, ((ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getCurrentItem());
    }

    @Test
    public void deletesOwnPost() {
        open();
        assertTrue(Host.await(() -> count(0) == 2));
        // Her post has no more button, only my own post at row 0 does.
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_more).getVisibility());
        row(0).findViewById(R.id.iv_more).performClick();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_delete).performClick();
        // The delete needs a confirmation dialog; text_right is its confirm button.
        ShadowDialog.getLatestDialog().findViewById(com.velvifen.commonlibrary.R.id.text_right).performClick();
        assertTrue(Host.await(() -> !st.dynamics.contains(mine) && count(0) == 1));
    }

    @Test
    public void restrictsOwnPost() {
        open();
        assertTrue(Host.await(() -> count(0) == 2));
        row(0).findViewById(R.id.iv_more).performClick();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_visible).performClick();
        // The visibility screen is started for a result, so it is read from the activity's queue
        // of started-for-result intents.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ModifyPublishSettingActivity.class.getName(), intent.getComponent().getClassName());
        ModifyPublishSettingActivity setting = Robolectric.buildActivity(ModifyPublishSettingActivity.class, intent).setup().get();
        RecyclerView options = setting.findViewById(R.id.recyclerView);
        assertTrue(Host.await(() -> options.getLayoutManager().findViewByPosition(2) != null));
        // The third option sets visible to 3, the same value as her seeded post that the feed
        // leaves out.
        options.getLayoutManager().findViewByPosition(2).performClick();
        setting.findViewById(R.id.tv_submit).performClick();
        assertTrue(Host.await(() -> mine.visible == 3 && setting.isFinishing()));
        // The result is handed back by hand with the setting screen's own result intent, so the
        // feed's result handling runs.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        assertTrue(Host.await(() -> "私密".equals(((TextView) row(0).findViewById(R.id.tv_visible)).getText().toString())));
    }

    public static class Errors {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void onError(DialogEvent e) {
            seen.add(e.msg);
        }
    }

    @Test
    public void postingIsChecked() {
        // With the profile unfinished, posting must post an error event and start no screen.
        me.registerFinish = false;
        open();
        Errors errors = new Errors();
        EventBus.getDefault().register(errors);
        feed.ivPostDynamic.performClick();
        assertTrue(Host.await(() -> errors.seen.contains("请先完善个人资料")));
        EventBus.getDefault().unregister(errors);
        assertNull(shadowOf(activity).getNextStartedActivity());
        me.registerFinish = true;
        feed.ivPostDynamic.performClick();
        // peek leaves the intent in the queue, so the get on the next line can still read it.
        assertTrue(Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(PostDynamicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
