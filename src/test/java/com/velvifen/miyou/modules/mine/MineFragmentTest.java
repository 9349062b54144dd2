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
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.modules.mine.adapter.MineBotAdapter;
import com.velvifen.miyou.sessions.mine.SettingNewActivity;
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

/** The Mine tab: the profile header, wallet figures, counters, the menu and the banner. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void headerWalletCountersMenuAndBanner() {
        Host.backend();
        Application app = ApplicationProvider.getApplicationContext();
        State.User me = Seed.signIn(Seed.user("阿橙", "MALE")), her = Seed.user("小美", "FEMALE");
        me.cash = 120;
        me.gift = 30;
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
        assertEquals("30", mine.tvJinbi.getText().toString());
        assertEquals("1", mine.tvFriend.getText().toString());
        assertEquals("1", mine.tvFans.getText().toString());
        assertTrue(Host.await(() -> mine.banner.getVisibility() == View.VISIBLE));

        mine.llFans.performClick();
        Intent contacts = shadowOf(app).getNextStartedActivity();
        assertEquals(UserContactActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(ContactEnum.fans, contacts.getSerializableExtra("EXTRA_DATA"));

        int setting = -1;
        for (int i = 0; i < mine.rvMineBot.getAdapter().getItemCount(); i++) {
            setting = ((MineBotAdapter) mine.rvMineBot.getAdapter()).getData().get(i).getTitleRes() == R.string.mine_setting ? i : setting;
        }
        mine.rvMineBot.measure(0, 0);
        mine.rvMineBot.layout(0, 0, 1080, 3000);
        mine.rvMineBot.getLayoutManager().findViewByPosition(setting).performClick();
        assertEquals(SettingNewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
