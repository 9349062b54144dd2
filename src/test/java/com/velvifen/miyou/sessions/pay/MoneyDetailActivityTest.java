/*
 * Fills the money log through WalletRoutes.log and checks MoneyDetailActivity's tabs. The
 * all-entries tab pages ten at a time, and the consume tab shows only purchases. list() finds a
 * tab's recycler inside that tab's fragment view, after waiting for the view to exist.
 */
package com.velvifen.miyou.sessions.pay;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velvifen.miyou.WalletHost;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;
import backend.WalletRoutes;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class MoneyDetailActivityTest {

    /** 11 top-ups and 1 purchase: "全部" pages 10 then 2 more; "消费" holds the purchase alone. */
    @Test
    public void pagesAllEntriesAndFiltersByTab() {
        State.User u = WalletHost.login(0, 0);
        for (int i = 0; i < 11; i++) {
            WalletRoutes.log(Backend.state(), u.id, "PAY", "充值6元", "+60", null);
        }
        WalletRoutes.log(Backend.state(), u.id, "CONSUME", "购买星光头饰", "-100", null);
        MoneyDetailActivity a = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        RecyclerView all = list(pager, 0);
        // Each count carries + 1 on top of the entries loaded, so 10 loaded entries read as 11.
        assertTrue(Host.await(() -> all.getAdapter().getItemCount() == 10 + 1));
        // Scrolling to row 10 reaches the end of the first page and brings the remaining 2 of the
        // 12 entries.
        all.scrollToPosition(10);
        assertTrue(Host.await(() -> all.getAdapter().getItemCount() == 12 + 1));
        // Tab 2 holds only CONSUME entries, so it must show the one purchase.
        pager.setCurrentItem(2);
        assertTrue(Host.await(() -> list(pager, 2) != null && list(pager, 2).getAdapter().getItemCount() == 1 + 1));
    }

    private static RecyclerView list(ViewPager pager, int tab) {
        // Waits for the tab's fragment to have a view before searching that view for its list.
        Host.await(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView() != null);
        EasyRecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
        return list.getRecyclerView();
    }
}
