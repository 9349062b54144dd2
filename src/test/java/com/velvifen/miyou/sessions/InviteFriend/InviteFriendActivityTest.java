/*
 * Drives InviteFriendActivity for a wallet user whose two invitees are created directly in the
 * backend State with the user's id as their pid. The test reads the reward total, then claims it
 * twice to see the second claim refused. It opens the QR-code and rules dialogs, found through the
 * fragment manager, and follows the log link into InviteLogActivity, which it builds from the
 * queued intent.
 */
package com.velvifen.miyou.sessions.InviteFriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velvifen.miyou.WalletHost;
import com.velvifen.miyou.ui.widget.dialog.DialogInviteFriendErCode;
import com.velvifen.miyou.ui.widget.dialog.DialogInviteFriendsRule;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    /** Two friends signed up with the user's code: claim their reward once (a second claim is refused), see the QR code, rules and log. */
    @Test
    public void claimsTheRewardAndShowsCodeRulesAndLog() {
        State.User u = WalletHost.login(0, 0);
        for (int i = 0; i < 2; i++) {
            // Each phone string differs by i, so the two invitees are distinct backend users.
            State.User friend = Backend.state().newUser("1390000000" + i);
            friend.nickName = "好友" + i;
            friend.pid = String.valueOf(u.id);
        }
        InviteFriendActivity a = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        TextView reward = a.findViewById(R.id.tvRewardIntegral);
        // This is the claimable total for the two invitees; the claim toast and the balance must
        // report the same 100.
        assertTrue(Host.await(() -> "100".equals(reward.getText().toString())));
        Host.tap(a.findViewById(R.id.rlGetReward));
        assertTrue(Host.await(() -> "领取成功，获得100积分".equals(WalletHost.toast())));
        assertEquals(100, u.balance);
        // Nothing is left after the first claim, so the second claim is refused with a toast.
        Host.tap(a.findViewById(R.id.rlGetReward));
        assertTrue(Host.await(() -> "暂无可领取的奖励".equals(WalletHost.toast())));

        a.findViewById(R.id.ivErWeiCode).performClick();
        assertTrue(Host.await(() -> WalletHost.find(a.getSupportFragmentManager(), DialogInviteFriendErCode.class) != null));
        ImageView code = WalletHost.find(a.getSupportFragmentManager(), DialogInviteFriendErCode.class).getView().findViewById(R.id.ivCodeImage);
        // A drawable on the image view shows that the QR code was rendered into it.
        assertNotNull(code.getDrawable());
        a.findViewById(R.id.tv_move_rule).performClick();
        assertTrue(Host.await(() -> WalletHost.find(a.getSupportFragmentManager(), DialogInviteFriendsRule.class) != null));
        View rules = WalletHost.find(a.getSupportFragmentManager(), DialogInviteFriendsRule.class).getView();
        assertEquals(View.VISIBLE, rules.findViewById(R.id.tv_msg_1_male).getVisibility());

        a.findViewById(R.id.tv_reward_log).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        InviteLogActivity log = Robolectric.buildActivity(InviteLogActivity.class, next).setup().get();
        EasyRecyclerView list = log.findViewById(R.id.rvInviteLogList);
        // The log is expected to have one row for each invitee.
        assertTrue(Host.await(() -> list.getRecyclerView().getChildCount() == 2));
    }
}
