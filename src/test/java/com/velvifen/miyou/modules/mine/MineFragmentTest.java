/*
 * Opens MainActivity for a signed-in seeded user, switches to the Mine tab and checks what
 * MineFragment shows and where its entries lead. Each test starts the backend and seeds the user,
 * plus any wallet or follow data, into the backend State. It then stores first_info and binds the
 * socket service before building MainActivity. It waits with Host.await for the name to load,
 * which marks the profile data as arrived. Navigation is checked through the shadow application's
 * queue of started intents, and opens walks a menu list by title resource, reading one queued
 * intent per title.
 */
package com.velvifen.miyou.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.util.SP;
import com.meiqia.meiqiasdk.util.MQChatActivity;
import com.velvifen.miyou.WalletHost;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.sessions.InviteFriend.InviteFriendActivity;
import com.velvifen.miyou.sessions.mine.ExchangeMallActivity;
import com.velvifen.miyou.sessions.mine.FeedBackActivity;
import com.velvifen.miyou.sessions.mine.SettingNewActivity;
import com.velvifen.miyou.sessions.mine.StoreActivity;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.user.activity.MineLevelNewActivity;
import com.velvifen.miyou.sessions.wellbeingReward.WellbeingRewardActivity;
import com.velvifen.miyou.sessions.user.activity.UserContactActivity;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Seed;
import backend.State;
import testutil.Host;

/** The Mine tab: the profile header, wallet figures, counters, the banner, and each shortcut and menu entry to its screen. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** Taps each entry of a list of MineBotModel and checks the screen it opens. */
    private static void opens(Application app, androidx.recyclerview.widget.RecyclerView list, Object... titleAndScreen) {
        // A detached RecyclerView has no child views until it is measured and laid out; a 1080 by
        // 3000 layout lets the layout manager create rows, so findViewByPosition does not return
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // Arguments come in pairs: a string resource id at k and the expected activity class at k
        // + 1.
        for (int k = 0; k < titleAndScreen.length; k += 2) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Every row whose title matches is clicked. Each title must match exactly one row,
                // because one queued intent is read per pair and an extra intent would be read by
                // the next pair instead.
                if (((com.velvifen.miyou.modules.mine.bean.MineBotModel) adapter.getData().get(i)).getTitleRes() == (int) titleAndScreen[k]) {
                    list.getLayoutManager().findViewByPosition(i).performClick();
                }
            }
            // getNextStartedActivity removes the intent it returns; if no row matched it returns
            // null, and the test fails on getComponent.
            assertEquals(((Class<?>) titleAndScreen[k + 1]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The customer-service chat opened from the Mine tab is told the user's name. */
    @Test
    public void customerServiceKnowsTheName() {
        Host.backend();
        Application app = ApplicationProvider.getApplicationContext();
        Seed.signIn(Seed.user("阿橙", "MALE"));
        // Stored before MainActivity is built, so its startup reads the flag.
        SP.put("first_info", true);
        com.velvifen.miyou.modules.MainActivityTest.bindSocketService(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tap(main.findViewById(R.id.ll_mine));
        // The Mine tab is looked up by its fragment tag once the tap has added it.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mineFragment");
        // The name showing means the profile request has returned; earlier checks could read empty
        // views.
        assertTrue(Host.await(() -> "阿橙".equals(mine.tvName.getText().toString())));
        View service = com.netease.nim.ImHost.find(mine.rvMineBot, android.widget.TextView.class, app.getString(R.string.mine_service));
        // With immediate set to true, the parent scrolls at once without animation, bringing the
        // entry into the visible area before the tap.
        service.requestRectangleOnScreen(new android.graphics.Rect(0, 0, service.getWidth(), service.getHeight()), true); // scrolled to, as a finger would
        WalletHost.frames();
        Host.tap(service);
        MQChatActivity chat = Robolectric.buildActivity(MQChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The chat screen's first text carries the user's name as name=阿橙, showing that the name
        // went along with the intent.
        assertTrue(Host.texts(chat.getWindow().getDecorView()).get(0).contains("name=阿橙"));
    }

    /** A balance above 16,777,216 keeps every digit. */
    @Test
    public void largeBalanceShowsEveryDigit() {
        Host.backend();
        // 123456789 is above 2^24, past which a float cannot hold every integer, so a float step
        // would change the low digits; the display groups thousands with commas.
        Seed.signIn(Seed.user("阿橙", "MALE")).cash = 123456789;
        SP.put("first_info", true);
        com.velvifen.miyou.modules.MainActivityTest.bindSocketService(ApplicationProvider.getApplicationContext());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tap(main.findViewById(R.id.ll_mine));
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mineFragment");
        assertTrue(Host.await(() -> "阿橙".equals(mine.tvName.getText().toString())));
        assertEquals("123,456,789", mine.tvJifen.getText().toString());
    }

    @Test
    public void headerWalletCountersMenuAndBanner() {
        Host.backend();
        Application app = ApplicationProvider.getApplicationContext();
        State.User me = Seed.signIn(Seed.user("阿橙", "MALE")), her = Seed.user("小美", "FEMALE");
        // 120 has fewer than four digits, so it is expected to show with no separator.
        me.cash = 120;
        me.gift = 30;
        // Following each other makes her count once as a friend and once as a fan, hence the two
        // counters of 1 below.
        State.of(Backend.state().follows, me.id).add(her.id);
        State.of(Backend.state().follows, her.id).add(me.id);
        SP.put("first_info", true);
        com.velvifen.miyou.modules.MainActivityTest.bindSocketService(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mineFragment");
        assertTrue(Host.await(() -> "阿橙".equals(mine.tvName.getText().toString())));
        assertEquals("ID:" + me.id, mine.tvUserId.getText().toString());
        assertEquals("120", mine.tvJifen.getText().toString());
        // The gift figure and its label are read together from the llJinbi group, figure first.
        assertEquals(java.util.List.of("30", "我的桃花"), Host.texts(mine.llJinbi)); // the gifts' figure under its name
        assertEquals("1", mine.tvFriend.getText().toString());
        assertEquals("1", mine.tvFans.getText().toString());
        assertTrue(Host.await(() -> mine.banner.getVisibility() == View.VISIBLE));

        mine.llFans.performClick();
        Intent contacts = shadowOf(app).getNextStartedActivity();
        assertEquals(UserContactActivity.class.getName(), contacts.getComponent().getClassName());
        // The fans counter opens the contact list with the fans enum in EXTRA_DATA.
        assertEquals(ContactEnum.fans, contacts.getSerializableExtra("EXTRA_DATA"));

        // In the shortcut row, both store titles are expected to open StoreActivity.
        opens(app, mine.rvMineHore, R.string.mine_wallet_new, ChargePayNewActivity.class, R.string.mine_store_new, StoreActivity.class,
                R.string.mine_store, StoreActivity.class, R.string.mine_red_pack, WellbeingRewardActivity.class);
        opens(app, mine.rvMineBot, R.string.mine_share_money, InviteFriendActivity.class, R.string.mine_balance_mall, ExchangeMallActivity.class,
                R.string.mine_level, MineLevelNewActivity.class, R.string.mine_service, MQChatActivity.class,
                R.string.mine_feedback, FeedBackActivity.class, R.string.mine_setting, SettingNewActivity.class);
    }
}
