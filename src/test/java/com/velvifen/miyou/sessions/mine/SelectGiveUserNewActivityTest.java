/*
 * Exercises SelectGiveUserNewActivity, the tabbed screen for picking a friend, in two ways. One
 * test starts it directly with a MerchandiseBean and a "source" extra. The other reaches it from
 * the store's give button after real IM messages have been sent. Tab 1 of the pager holds close
 * friends and tab 0 holds recent chats; friends() reaches into tab 1's fragment view for its list.
 * friend() seeds followed users into Backend.state() and is shared with
 * SelectGiveUserActivityTest.
 */
package com.velvifen.miyou.sessions.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.netease.nim.ImHost;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.miyou.WalletHost;
import com.velvifen.miyou.ui.widget.dialog.BuyMerchandiseNewDialog;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import java.util.List;

import backend.Backend;
import backend.ImSeed;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class SelectGiveUserNewActivityTest {

    /** Two close friends listed; giving with none ticked is refused; a search narrows to one, who is ticked and gets the headwear. */
    @Test
    public void searchesTicksAndGives() {
        // Both friends are followed by u, so both should be listed. Only ming is ticked later,
        // which lets the last checks tell the receiver from the bystander.
        State.User u = WalletHost.login(300, 0), red = friend(u, "小红"), ming = friend(u, "小明");
        MerchandiseBean star = new MerchandiseBean();
        star.setId("101");
        star.setName("星光头饰");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectGiveUserNewActivity.class).putExtra("MerchandiseBean", star).putExtra("source", "store");
        SelectGiveUserNewActivity a = Robolectric.buildActivity(SelectGiveUserNewActivity.class, start).setup().get();
        ViewPager tabs = a.findViewById(R.id.viewpager);
        // Switches to the close-friend tab, whose fragment view may not exist yet; that is why
        // friends() can return null inside the wait.
        tabs.setCurrentItem(1);
        assertTrue(Host.await(() -> friends(tabs) != null && friends(tabs).getAdapter().getItemCount() >= 2));
        a.findViewById(R.id.btnGive).performClick();
        assertEquals("请选择要赠送的好友", WalletHost.toast());

        ((EditText) a.findViewById(R.id.edtSearch)).setText("小明");
        a.findViewById(R.id.btnSearch).performClick();
        // The search must leave exactly one row, so getChildAt(0) below is 小明.
        assertTrue(Host.await(() -> friends(tabs).getAdapter().getItemCount() == 1));
        WalletHost.frames();
        friends(tabs).getChildAt(0).performClick();
        a.findViewById(R.id.btnGive).performClick();
        ((CommonSureDialog) ShadowDialog.getLatestDialog()).getTvSure().performClick();
        assertTrue(Host.await(() -> "赠送成功".equals(WalletHost.toast())));
        // A finished give closes the screen and takes 100 of the 300. Only ming's bag gains item
        // 101, and red gets no bag at all.
        assertTrue(a.isFinishing());
        assertEquals(200, u.cash);
        assertTrue(Backend.state().wallet.bags.get(ming.id).containsKey("101"));
        assertTrue(Backend.state().wallet.bags.get(red.id) == null);
    }

    /** Two users have written: opened from the store's goods, the 最近聊天 tab lists both by name at once. */
    @Test
    public void recentChatsListedByNameOnFirstOpen() {
        Host.backend();
        State.User me = ImHost.user("阿甲", "MALE", 300);
        for (String name : new String[]{"小红", "小明"}) {
            ImHost.signIn(ImHost.user(name, "FEMALE", 0));
            // Each sender signs in and sends a P2P text to me's account id, so me ends up with two
            // conversations.
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(String.valueOf(me.id), SessionTypeEnum.P2P, "你好"), false);
        }
        // Waits until the seeded IM store holds both messages before signing me in.
        assertTrue(Host.await(() -> ImSeed.messages() == 2));
        ImHost.signIn(me);
        StoreActivity store = StoreActivityTest.open("1", "mall");
        // Taps the first headwear row of the shop page to open the buy dialog, whose give button
        // starts the picker.
        Host.tap(WalletHost.headwear(store, 1).getChildAt(0));
        assertTrue(Host.await(() -> WalletHost.find(store.getSupportFragmentManager(), BuyMerchandiseNewDialog.class) != null));
        Host.tap(WalletHost.find(store.getSupportFragmentManager(), BuyMerchandiseNewDialog.class).getView().findViewById(R.id.btnGive));
        // Replays the intent the store actually started, so the picker gets exactly the extras the
        // store put in.
        SelectGiveUserNewActivity a = Robolectric.buildActivity(SelectGiveUserNewActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        // Tab 0 is the recent-chat list; both names must appear without switching tabs.
        View recent = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView();
        assertTrue(Host.await(() -> Host.texts(recent).containsAll(List.of("小红", "小明"))));
    }

    static State.User friend(State.User u, String name) {
        // Builds the phone from the current user count. For example, with 3 users the number is
        // 13700003000.
        State.User f = Backend.state().newUser("1370000" + Backend.state().users.size() + "000");
        f.nickName = name;
        // Adding f's id to u's follows is what puts f on u's close-friend list in these tests.
        State.of(Backend.state().follows, u.id).add(f.id);
        return f;
    }

    static RecyclerView friends(ViewPager tabs) {
        // Asks the pager's adapter for item 1. Its view is null until that fragment has been
        // created, which the callers wait out.
        android.view.View page = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        return page == null ? null : ((EasyRecyclerView) page.findViewById(R.id.recyclerView)).getRecyclerView();
    }
}
