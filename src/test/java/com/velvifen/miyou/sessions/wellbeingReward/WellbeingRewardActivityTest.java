/*
 * Drives the daily sign-in page against the test backend: a sign-in, a make-up of a missed day
 * that first fails for lack of diamonds, and the claiming of a daily task. The seven-day record is
 * seeded so that its start is two days ago, making today the third day. Dialogs are found through
 * WalletHost.find on the fragment manager, and money is read straight from the user's balance and
 * cash fields.
 */
package com.velvifen.miyou.sessions.wellbeingReward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velvifen.miyou.WalletHost;
import com.velvifen.miyou.ui.widget.dialog.DialogSignInReward;
import com.velvifen.miyou.ui.widget.dialog.RetroactiveDialog;
import com.velvifen.miyou.ui.widget.dialog.RetroactiveSuccessDialog;
import com.xiaoxu.tiancheng.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class WellbeingRewardActivityTest {

    /** Day 1 signed, day 2 missed, today is day 3: sign today, make up day 2 (first without diamonds), claim the daily task. */
    @Test
    public void signsMakesUpADayAndClaimsATaskReward() {
        State.User u = WalletHost.login(0, 0);
        // A start two days back puts today at index 2 of the seven-day array below.
        Backend.state().wallet.signStart.put(u.id, LocalDate.now().minusDays(2));
        // Day 1 is signed and day 2 is missed, so the count starts at 1 and there is a day to make
        // up.
        Backend.state().wallet.signed.put(u.id, new boolean[]{true, false, false, false, false, false, false});
        WellbeingRewardActivity a = Robolectric.buildActivity(WellbeingRewardActivity.class).setup().get();
        TextView signed = a.findViewById(R.id.tvAlreadySign);
        assertTrue(Host.await(() -> "1".equals(signed.getText().toString())));

        Host.tap(a.findViewById(R.id.tvSign));
        assertTrue(Host.await(() -> WalletHost.find(a.getSupportFragmentManager(), DialogSignInReward.class) != null));
        assertTrue(Host.await(() -> "2".equals(signed.getText().toString())));
        // Signing today adds 30 to a balance that started at 0.
        assertEquals(30, u.balance);

        // Tapping sign again once today is signed leads to the make-up dialog, which makeUp waits
        // for.
        a.findViewById(R.id.tvSign).performClick();
        makeUp(a);
        // The make-up is refused because the seeded cash is 0.
        assertTrue(Host.await(() -> "钻石余额不足，请前往充值".equals(WalletHost.toast())));
        u.cash = 100;
        a.findViewById(R.id.tvSign).performClick();
        makeUp(a);
        assertTrue(Host.await(() -> WalletHost.find(a.getSupportFragmentManager(), RetroactiveSuccessDialog.class) != null));
        assertTrue(Host.await(() -> "3".equals(signed.getText().toString())));
        // Cash goes from 100 to 80, so the make-up costs 20, and the count rises to 3.
        assertEquals(80, u.cash);

        EasyRecyclerView daily = a.findViewById(R.id.rvDailyTask), register = a.findViewById(R.id.rvRegisterTask);
        assertTrue(Host.await(() -> daily.getRecyclerView().getChildCount() > 1)); // every task shows, on a page that scrolls
        // Every item of the register task list is expected to be laid out as a row.
        assertEquals(register.getAdapter().getItemCount(), register.getRecyclerView().getChildCount());
        View claim = daily.getRecyclerView().getChildAt(0).findViewById(R.id.btnTask);
        // Scrolls the claim button into view and lets frames run, so that the tap reaches it.
        claim.requestRectangleOnScreen(new Rect(0, 0, claim.getWidth(), claim.getHeight()), true);
        WalletHost.frames();
        Host.tap(claim);
        // The sum keeps the 30 from signing and expects 30 more by the time the task is claimed.
        assertTrue(Host.await(() -> u.balance == 30 + 20 + 10));
    }

    /**
     * Waits until the make-up dialog fragment is attached, then presses its button in the dialog's
     * view.
     */
    private static void makeUp(WellbeingRewardActivity a) {
        assertTrue(Host.await(() -> WalletHost.find(a.getSupportFragmentManager(), RetroactiveDialog.class) != null));
        WalletHost.find(a.getSupportFragmentManager(), RetroactiveDialog.class).getView().findViewById(R.id.btnRetroactive).performClick();
    }
}
