/*
 * Steps the video chat price on VideoPriceActivity between the backend's floor and ceiling, checks
 * the refusal toasts at both ends, and saves the result into the backend's price table for the
 * user.
 */
package com.velvifen.miyou.sessions.videoPrice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velvifen.miyou.WalletHost;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class VideoPriceActivityTest {

    @Test
    public void stepsWithinTheBackendsBoundsAndSaves() {
        State.User u = WalletHost.login(0, 0);
        VideoPriceActivity a = Robolectric.buildActivity(VideoPriceActivity.class).setup().get();
        TextView price = a.findViewById(R.id.tvVideoPrice);
        // The screen loads 30 from the backend before any step; lowering it from there is refused
        // as below the base price.
        assertTrue(Host.await(() -> "30".equals(price.getText().toString())));
        Host.tap(a.findViewById(R.id.ivRemove));
        assertEquals("视频聊价不能小于基础价格", WalletHost.toast());
        // Three raises end on the ceiling toast with the price at 50, so 50 is the highest price
        // the test expects here.
        for (int i = 0; i < 3; i++) {
            Host.tap(a.findViewById(R.id.ivAdd));
        }
        assertEquals("视频聊价不能大于最高价格", WalletHost.toast());
        assertEquals("50", price.getText().toString());
        Host.tap(a.findViewById(R.id.btnSave));
        assertTrue(Host.await(a::isFinishing));
        // Saving stores the shown 50 under the user's id and closes the screen.
        assertEquals(50, (int) Backend.state().wallet.prices.get(u.id));
    }
}
