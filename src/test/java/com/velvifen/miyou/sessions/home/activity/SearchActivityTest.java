/*
 * Searches users by keyword through SearchActivity against seeded backend users. Twelve names
 * share the keyword and one does not; results arrive in pages of ten and a second page loads when
 * the list is scrolled to its end. A tap on a row opens that user's profile, and a keyword of
 * spaces is refused and clears the list.
 */
package com.velvifen.miyou.sessions.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Seed;
import backend.State;
import testutil.Host;

/** Searching users by keyword, a further page, a tap to the profile, and an empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchesByKeyword() {
        Host.backend();
        Seed.signIn(Seed.user("我", "MALE"));
        State.User first = Seed.user("月亮0", "FEMALE");
        // With 月亮0, the twelve matching names are 月亮0 to 月亮11; 星星 does not match.
        for (int i = 1; i < 12; i++) {
            Seed.user("月亮" + i, "FEMALE");
        }
        Seed.user("星星", "FEMALE");
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = c.get();
        RecyclerView list = activity.recyclerView.getRecyclerView();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();

        activity.edtSearch.setText("月亮");
        activity.btnSearch.performClick();
        // The first page holds ten results and the empty view is hidden.
        assertTrue(Host.await(() -> adapter.getCount() == 10));
        assertEquals(View.GONE, activity.llEmpty.getVisibility());
        list.scrollToPosition(10);
        // Scrolling to position 10 loads the remaining two, twelve in all.
        assertTrue(Host.await(() -> adapter.getCount() == 12));

        list.scrollToPosition(0);
        // After scrolling back, the first row must be laid out before it can be clicked.
        Host.await(() -> list.getLayoutManager().findViewByPosition(0) != null);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The first row is the first user created and opens that user's profile by id.
        assertEquals(first.id, profile.getIntExtra("account", 0));

        // A keyword of only spaces counts as empty: a toast, a cleared list and the empty view
        // shown.
        activity.edtSearch.setText("  ");
        activity.btnSearch.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, adapter.getCount());
        assertEquals(View.VISIBLE, activity.llEmpty.getVisibility());
        c.destroy();
    }
}
