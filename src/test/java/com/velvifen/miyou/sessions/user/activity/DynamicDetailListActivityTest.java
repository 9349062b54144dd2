/*
 * Checks the list of one user's own posts against seeded data. Only that user's two posts appear,
 * the pinned one in row 0, and the bottom option bar stays hidden. A visibility change goes from a
 * row's more button, through the popup, to ModifyPublishSettingActivity. That activity's result is
 * handed back by hand so the row can show the new label. The second test likes a post and then
 * forces a rebind, to show that the like count survives it.
 */
package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.robinhood.ticker.TickerView;
import com.velvifen.miyou.sessions.dynamic.ModifyPublishSettingActivity;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Seed;
import backend.State;
import testutil.Host;

/** A user's own posts, pinned first, and the visibility of one changed through ModifyPublishSettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailListActivityTest {

    @Test
    public void listsAndRestrictsOwnPosts() {
        Host.backend();
        // A second user is seeded so that the list has a post from someone else to leave out.
        State.User me = Seed.signIn(Seed.user("我", "MALE")), her = Seed.user("她", "FEMALE");
        Seed.post(me, "新的", 1);
        State.Dynamic pinned = Seed.post(me, "置顶", 1);
        // Setting top on the seeded object is what marks this post as pinned in the backend's
        // state.
        pinned.top = true;
        Seed.post(her, "别人的", 1);
        // The extras carry whose posts to list and the screen title.
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), DynamicDetailListActivity.class)
                .putExtra("userId", me.id).putExtra("EXTRA_TITLE_KEY", "我的动态");
        ActivityController<DynamicDetailListActivity> c = Robolectric.buildActivity(DynamicDetailListActivity.class, start).setup();
        DynamicDetailListActivity activity = c.get();
        RecyclerView list = activity.recyclerView.getRecyclerView();
        // A count of 2 leaves out her post. The layout check makes sure row 0 exists before it is
        // read.
        assertTrue(Host.await(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 2
                && list.getLayoutManager().findViewByPosition(0) != null));
        assertEquals(View.GONE, activity.llBottomOption.getVisibility());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("置顶", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        Host.tap(row.findViewById(R.id.iv_more));
        // The popup is found through the application shadow as the latest popup window shown, and
        // its visibility button is clicked.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_visible).performClick();
        // The settings screen is started for a result, and its intent carries the pinned post's id
        // under the key "id".
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(pinned.id, intent.getIntExtra("id", 0));
        ModifyPublishSettingActivity setting = Robolectric.buildActivity(ModifyPublishSettingActivity.class, intent).setup().get();
        RecyclerView options = setting.findViewById(R.id.recyclerView);
        // The options list fills asynchronously, so the test waits for position 1 to be laid out
        // before clicking it.
        assertTrue(Host.await(() -> options.getLayoutManager().findViewByPosition(1) != null));
        options.getLayoutManager().findViewByPosition(1).performClick();
        setting.findViewById(R.id.tv_submit).performClick();
        // A visible value of 2 on the stored post, together with the screen closing, shows that
        // the save went through.
        assertTrue(Host.await(() -> pinned.visible == 2 && setting.isFinishing()));
        // The two activities were built separately, so the result is passed back to the list by
        // hand.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        // Row 0 is still the pinned post, and it now shows the friends-only label.
        assertTrue(Host.await(() -> "好友可见".equals(((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_visible)).getText().toString())));
        c.destroy();
    }

    /** A like on one of the posts stays counted when the list is shown again. */
    @Test
    public void aLikeStaysCountedWhenShownAgain() {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "MALE"));
        State.Dynamic post = Seed.post(me, "我的", 1);
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), DynamicDetailListActivity.class)
                .putExtra("userId", me.id).putExtra("EXTRA_TITLE_KEY", "我的动态");
        ActivityController<DynamicDetailListActivity> c = Robolectric.buildActivity(DynamicDetailListActivity.class, start).setup();
        RecyclerView list = c.get().recyclerView.getRecyclerView();
        assertTrue(Host.await(() -> list.getLayoutManager().findViewByPosition(0) != null));
        // Liking the post adds the user's id to its likes, and the ticker in the row shows 1.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_like).performClick();
        assertTrue(Host.await(() -> post.likes.contains(me.id) && "1".equals(((TickerView) list.getLayoutManager()
                .findViewByPosition(0).findViewById(R.id.tv_like_count)).getText())));
        // Rebinds every row, as showing the list again does.
        list.getAdapter().notifyDataSetChanged();
        // Waits until the rebind is laid out, so the ticker read next belongs to the rebound row.
        assertTrue(Host.await(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested()));
        // After the rebind the count must still read 1.
        assertEquals("1", ((TickerView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_like_count)).getText());
        c.destroy();
    }
}
