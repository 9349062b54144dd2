/*
 * Shows the gift board dialog fragment over a bare activity and checks what it posts on EventBus
 * when a gift is sent. A Sent subscriber holds the last posted SendGiftBean; it is registered
 * before the board opens and unregistered before the recharge check. Gifts are picked from the
 * first tab's grid or the backpack tab, which is seeded with one entry, and counts from the pop-up
 * list. grid() waits for a tab's inner pager before handing back its first page of cells.
 */
package com.velvifen.miyou.ui.widget.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvifen.commonlibrary.network.bean.SendGiftBean;
import com.velvifen.miyou.WalletHost;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.xiaoxu.tiancheng.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class DialogNewGiftFragmentTest {
    /**
     * EventBus subscriber that keeps only the last SendGiftBean; it stays null until a send is
     * posted.
     */
    public static class Sent {
        SendGiftBean gift;

        @Subscribe
        public void on(SendGiftBean gift) {
            this.gift = gift;
        }
    }

    /** Nothing picked is refused; 99 lollipops from the gift page, then a heart from the backpack, each posted as the gift event; "充值" opens the wallet. */
    @Test
    public void picksAGiftAndACountAndPostsTheSend() {
        State.User u = WalletHost.login(100, 0);
        // Seeds the backpack with one gift, id 3, with a count of 4, so the backpack tab shows a
        // single cell.
        Backend.state().wallet.giftBags.put(u.id, new HashMap<>());
        Backend.state().wallet.giftBags.get(u.id).put(3, 4);
        Sent sent = new Sent();
        EventBus.getDefault().register(sent);
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogNewGiftFragment board = DialogNewGiftFragment.newInstance(20001);
        board.show(a.getSupportFragmentManager(), DialogNewGiftFragment.TAG);
        // The view is made asynchronously, and the coin label is expected to show 100, the first
        // amount passed to login.
        assertTrue(Host.await(() -> board.getView() != null && "100".equals(((TextView) board.getView().findViewById(R.id.tv_coin)).getText().toString())));
        View v = board.getView();
        v.findViewById(R.id.btnGiving).performClick();
        assertEquals("请选择礼物", WalletHost.toast());
        // With no gift picked, sending gives a toast and posts nothing.
        assertNull(sent.gift);

        ViewPager tabs = v.findViewById(R.id.view_pager);
        RecyclerView gifts = grid(tabs, 0);
        assertEquals(8, gifts.getAdapter().getItemCount());
        // The second cell of the first page is expected to be the gift with id "2".
        gifts.getChildAt(1).performClick();
        Host.tap(v.findViewById(R.id.gift_num_text));
        // The count choices live in a PopupWindow, read from the application's shadow after the
        // count button is tapped.
        View counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WalletHost.frames();
        Host.tap(counts, "99"); // the last of the 7 counts shows in the pop-up
        v.findViewById(R.id.btnGiving).performClick();
        assertEquals("2", sent.gift.getGiftId());
        assertEquals(99, sent.gift.getGiftNums());
        assertEquals("20", sent.gift.getPrice()); // a number: the gift message adds the unit, "-20 x 99 钻石"

        // The second tab is the backpack; its cells send gifts flagged as backpack gifts.
        tabs.setCurrentItem(1);
        RecyclerView backpack = grid(tabs, 1);
        assertEquals(1, backpack.getAdapter().getItemCount());
        backpack.getChildAt(0).performClick();
        v.findViewById(R.id.btnGiving).performClick();
        assertEquals("3", sent.gift.getGiftId());
        assertTrue(sent.gift.isBgGift());
        // Unregistered here because the default EventBus is shared across the whole process, and
        // the subscriber would otherwise outlive this test.
        EventBus.getDefault().unregister(sent);
        v.findViewById(R.id.tv_recharge).performClick();
        // The recharge link starts the charge screen.
        assertEquals(ChargePayNewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Made with the context and the peer, the board shows too. */
    @Test
    public void opensWhenMadeWithThePeer() {
        WalletHost.login(100, 0);
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Shows that the constructor taking the context and the peer id also opens the board.
        DialogNewGiftFragment board = new DialogNewGiftFragment(a, 20001);
        board.show(a.getSupportFragmentManager(), DialogNewGiftFragment.TAG);
        assertTrue(Host.await(() -> board.getView() != null));
    }

    /**
     * Waits until the tab's fragment has a view and its inner pager has pages, lets frames run so
     * the cells are laid out, then returns the RecyclerView of the first page.
     */
    private static RecyclerView grid(ViewPager tabs, int tab) {
        assertTrue(Host.await(() -> {
            View page = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab).getView();
            ViewPager pages = page == null ? null : page.findViewById(R.id.viewPager_gift_vp);
            return pages != null && pages.getChildCount() > 0;
        }));
        WalletHost.frames();
        ViewPager pages = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab).getView().findViewById(R.id.viewPager_gift_vp);
        return pages.getChildAt(0).findViewById(R.id.recyclerView);
    }
}
