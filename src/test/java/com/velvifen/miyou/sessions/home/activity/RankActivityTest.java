/*
 * Checks the wealth and charm rankings, seeded through Seed.spend, five men spending 10 to 50 on
 * one woman. RankActivity holds a pager of tabs, each with its own pager of periods, so page
 * reaches a view by calling the adapter twice. The top three appear as header fields and the rest
 * as rows in the list.
 */
package com.velvifen.miyou.sessions.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Seed;
import backend.State;
import testutil.Host;

/** The wealth and charm rankings: the first three in the header, the others as rows. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    /**
     * Returns the view of the fragment the adapter gives for position i; nested pagers are reached
     * by calling this on its own result.
     */
    private static View page(ViewPager pager, int i) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void ranksTopThreeApart() {
        Host.backend();
        Seed.signIn(Seed.user("我", "MALE"));
        State.User girl = Seed.user("魅力", "FEMALE");
        // Spends of 10, 20, 30, 40 and 50 put 财主5 first and 财主3 third, and give her 150 in all.
        for (int i = 1; i <= 5; i++) {
            Seed.spend(Seed.user("财主" + i, "MALE"), girl, 10 * i);
        }
        ActivityController<RankActivity> c = Robolectric.buildActivity(RankActivity.class).setup();
        RankActivity activity = c.get();
        View today = page((ViewPager) page(activity.mViewPager, 0).findViewById(R.id.view_pager), 0);
        RecyclerView rows = ((EasyRecyclerView) today.findViewById(R.id.recyclerView)).getRecyclerView();
        // Five spenders less the three in the header leave two rows.
        assertTrue(Host.await(() -> ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount() == 2));
        assertEquals("财主5", text(today, R.id.iv_nickname_1));
        assertEquals("财主3", text(today, R.id.iv_nickname_3));
        // The row laid out at position 1 shows rank 4, after the three in the header.
        assertEquals("4", text(rows.getLayoutManager().findViewByPosition(1), R.id.iv_index));

        // The second tab holds the charm ranking, where she is first with the 150 she received.
        activity.mViewPager.setCurrentItem(1);
        View charm = page((ViewPager) page(activity.mViewPager, 1).findViewById(R.id.view_pager), 0);
        assertTrue(Host.await(() -> "魅力".equals(text(charm, R.id.iv_nickname_1))));
        assertEquals("150魅力值", text(charm, R.id.iv_num_1));
        c.destroy();
    }
}
