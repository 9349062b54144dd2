/*
 * Checks exchanging headwear for points in ExchangeMallActivity and dressing it up from the bag,
 * through WalletHost helpers and the test backend. The mall opened with type "1" lists items with
 * prices; a purchase dialog refuses an item above the balance and exchanges one within it. The
 * screen opened with type "2" lists what was bought, and its dialog marks the item dressed in the
 * wallet's bag state.
 */
package com.velvifen.miyou.sessions.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.miyou.WalletHost;
import com.velvifen.miyou.ui.widget.dialog.DressUpStoreNewDialog;
import com.velvifen.miyou.ui.widget.dialog.ExchangeMerchandiseNewDialog;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class ExchangeMallActivityTest {

    /** 250 points: the 500-point headwear is refused, the 200-point one is exchanged and then dressed up from the bag. */
    @Test
    public void exchangesWithPointsAndDressesUp() {
        // The balance here is 250 points, as the test's own doc gives it.
        State.User u = WalletHost.login(0, 250);
        ExchangeMallActivity a = open("1");
        RecyclerView mall = WalletHost.headwear(a, 2);
        assertEquals("200", ((TextView) mall.getChildAt(0).findViewById(R.id.tvGoldPrice)).getText().toString());
        // The second item costs 500 and is refused with the not-enough-points toast.
        mall.getChildAt(1).performClick();
        WalletHost.tap(a, ExchangeMerchandiseNewDialog.class, R.id.btnBuy);
        assertTrue(Host.await(() -> "积分不足".equals(WalletHost.toast())));
        WalletHost.frames();
        mall.getChildAt(0).performClick();
        WalletHost.tap(a, ExchangeMerchandiseNewDialog.class, R.id.btnBuy);
        assertTrue(Host.await(() -> "兑换成功".equals(WalletHost.toast())));
        // 250 - 200 leaves 50 points after the exchange.
        assertEquals(50, u.balance);

        // Type "2" opens the bag, where the exchanged headwear is the only item.
        ExchangeMallActivity b = open("2");
        WalletHost.headwear(b, 1).getChildAt(0).performClick();
        WalletHost.tap(b, DressUpStoreNewDialog.class, R.id.btnDressUp);
        assertTrue(Host.await(() -> "装扮成功".equals(WalletHost.toast())));
        // Item "401" in the user's bag is marked dressed in the backend.
        assertTrue(Backend.state().wallet.bags.get(u.id).get("401").dressed);
    }

    /**
     * Opens the screen with a balance extra of "0" and the given type.
     */
    private static ExchangeMallActivity open(String type) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ExchangeMallActivity.class).putExtra("balance", "0").putExtra("type", type);
        return Robolectric.buildActivity(ExchangeMallActivity.class, start).setup().get();
    }
}
