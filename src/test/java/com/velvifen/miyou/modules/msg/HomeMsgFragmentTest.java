/*
 * Checks the messages tab of MainActivity: the recent-chat list with its unread count, and the
 * friends page reached through the tab's ViewPager. All data is in place before the activity
 * exists. Follows go into the backend State, and in the first test a text message is sent as the
 * friend through the NIM MsgService before the test signs in as the local user. The unread total
 * arrives over EventBus as an UnreadBean caught by onUnread. Each test destroys its MainActivity
 * controller at the end.
 */
package com.velvifen.miyou.modules.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.ImHost;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velvifen.commonlibrary.network.bean.UnreadBean;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.modules.MainActivityTest;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.ImSeed;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class HomeMsgFragmentTest {
    /**
     * -1 means no UnreadBean has arrived yet, which tells a missing event apart from a count of
     * zero.
     */
    private int unread = -1;

    @Subscribe
    public void onUnread(UnreadBean bean) {
        unread = bean.unreadNum;
    }

    @Test
    public void theMessagesTabListsRecentChatsWithUnreadAndFriendsAndOpensTheChat() {
        Host.backend();
        State.User me = ImHost.user("阿甲", "MALE", 0), friend = ImHost.user("小乙", "FEMALE", 0);
        State.of(Backend.state().follows, me.id).add(friend.id);
        // A seeded spend of 20 between the two users; the friend row is later expected at Lv1.
        backend.Seed.spend(me, friend, 20);
        ImHost.signIn(friend);
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(String.valueOf(me.id), SessionTypeEnum.P2P, "晚上好"), false);
        // Waits for the backend to store the message before switching accounts; the result of this
        // wait is not asserted.
        Host.await(() -> ImSeed.messages() == 1);
        ImHost.signIn(me);
        // Registered before MainActivity is built, so the unread count posted while the tab loads
        // is caught.
        EventBus.getDefault().register(this);

        SP.put("first_info", true);
        MainActivityTest.bindSocketService(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity host = main.get();
        host.findViewById(R.id.rl_msg).performClick();
        View root = host.findViewById(R.id.magicIndicatorLL).getRootView();
        // The recent-chat row shows the friend's name, the last text and an unread badge of 1.
        assertTrue(Host.await(() -> Host.texts(root).containsAll(java.util.List.of("小乙", "晚上好", "1"))));
        assertEquals(1, unread);

        ViewPager pager = root.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Looks for the list inside the pager's second child, taken as the friends page after
        // selecting page 1.
        RecyclerView friends = (RecyclerView) ImHost.find(pager.getChildAt(1), RecyclerView.class, null);
        assertTrue(Host.await(() -> friends.getChildCount() == 1 && Host.texts(friends).contains("小乙")));
        assertEquals("Lv1", ((android.widget.TextView) friends.getChildAt(0).findViewById(R.id.tvSweetLevel)).getText().toString());
        friends.getChildAt(0).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(friend.id), chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        EventBus.getDefault().unregister(this);
        main.pause().stop().destroy();
    }

    @Test
    public void theFriendsTabLoadsTheNextPageAtTheEnd() {
        Host.backend();
        State.User me = ImHost.user("阿甲", "MALE", 0);
        // Twelve follows is more than the 10 rows of the first page, leaving 2 for the load-more
        // path to fetch.
        for (int i = 0; i < 12; i++) State.of(Backend.state().follows, me.id).add(ImHost.user("友" + i, "FEMALE", 0).id);
        ImHost.signIn(me);
        SP.put("first_info", true);
        MainActivityTest.bindSocketService(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_msg).performClick();
        ViewPager pager = main.get().findViewById(R.id.magicIndicatorLL).getRootView().findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // The friends page is created only after it is selected, so the test waits for its list
        // before using it.
        assertTrue(Host.await(() -> ImHost.find(pager, EasyRecyclerView.class, null) != null));
        RecyclerView friends = ImHost.find(pager, EasyRecyclerView.class, null).getRecyclerView();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) friends.getAdapter();
        assertTrue(Host.await(() -> adapter.getCount() == 10));
        // Scrolling to the eleventh position brings the load-more footer into view, which appends
        // the remaining 2 rows.
        friends.scrollToPosition(10);
        assertTrue(Host.await(() -> adapter.getCount() == 12));
        main.pause().stop().destroy();
    }
}
