/*
 * Drives SelectGiveUserActivity under Robolectric with a signed-in user and a MerchandiseBean in
 * the start intent. Each test flips the screen's switch to the close-friend list, then checks
 * giving and paging against Backend.state(). Friends are seeded with
 * SelectGiveUserNewActivityTest.friend, which adds each one to the user's follows, so the list
 * content comes only from that shared backend state.
 */
package com.velvifen.miyou.sessions.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.miyou.WalletHost;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.State;

@RunWith(RobolectricTestRunner.class)
public class SelectGiveUserActivityTest {

    /** The switch lists the close friend; giving without a tick is refused, with one the prop reaches the friend. */
    @Test
    public void switchesToFriendsTicksAndGives() {
        // The 100 is the cash the final check measures against: giving the horn is expected to
        // leave 80, so it costs 20 here.
        State.User u = WalletHost.login(100, 0), ming = SelectGiveUserNewActivityTest.friend(u, "小明");
        MerchandiseBean horn = new MerchandiseBean();
        horn.setId("202");
        horn.setName("喇叭");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectGiveUserActivity.class).putExtra("MerchandiseBean", horn);
        SelectGiveUserActivity a = Robolectric.buildActivity(SelectGiveUserActivity.class, start).setup().get();
        testutil.Host.tap(a.findViewById(R.id.switchView));
        RecyclerView list = ((EasyRecyclerView) a.findViewById(R.id.rv)).getRecyclerView();
        // The friend list loads asynchronously, so the test polls until at least one row exists
        // before tapping anything.
        assertTrue(testutil.Host.await(() -> list.getAdapter().getItemCount() >= 1));
        testutil.Host.tap(a.findViewById(R.id.toolbar_right_text));
        // With no friend ticked, the toolbar's right text must only toast and open no confirm
        // dialog.
        assertEquals("请选择要赠送的好友", WalletHost.toast());
        WalletHost.frames();
        list.getChildAt(0).performClick();
        testutil.Host.tap(a.findViewById(R.id.toolbar_right_text));
        ((CommonSureDialog) ShadowDialog.getLatestDialog()).getTvSure().performClick();
        // Success is read from the backend: a bag keyed by the friend's id appears only once the
        // give has reached it.
        assertTrue(testutil.Host.await(() -> Backend.state().wallet.bags.containsKey(ming.id)));
        assertEquals(80, u.cash);
    }

    /** The close-friend list brings the next page when it is scrolled to its end. */
    @Test
    public void closeFriendsLoadTheNextPageAtTheEnd() {
        State.User u = WalletHost.login(100, 0);
        // Twelve friends is more than one page, so the first load should show 10 and the scroll
        // below should bring the other 2.
        for (int i = 0; i < 12; i++) SelectGiveUserNewActivityTest.friend(u, "友" + i);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectGiveUserActivity.class).putExtra("MerchandiseBean", new MerchandiseBean());
        SelectGiveUserActivity a = Robolectric.buildActivity(SelectGiveUserActivity.class, start).setup().get();
        testutil.Host.tap(a.findViewById(R.id.switchView));
        RecyclerView list = ((EasyRecyclerView) a.findViewById(R.id.rv)).getRecyclerView();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        assertTrue(testutil.Host.await(() -> adapter.getCount() == 10));
        // Scrolling to position 10 goes past the last loaded row, and the test expects that to
        // load the next page.
        list.scrollToPosition(10);
        assertTrue(testutil.Host.await(() -> adapter.getCount() == 12));
    }
}
