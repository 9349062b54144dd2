/*
 * Walks one user through the store. The shop (type "1") sells headwear against the user's
 * diamonds, and the backpack (type "2") dresses it up and takes it off. open() builds
 * StoreActivity from its type and source extras, and SelectGiveUserNewActivityTest reuses it to
 * reach the give flow. Each check reads the toast and then Backend.state(), so every UI step must
 * have reached the backend before the next one starts.
 */
package com.velvifen.miyou.sessions.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.miyou.WalletHost;
import com.velvifen.miyou.ui.widget.dialog.BuyMerchandiseNewDialog;
import com.velvifen.miyou.ui.widget.dialog.DressUpStoreNewDialog;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    /** 150 diamonds: the 300 headwear is refused with the recharge prompt, the 100 one is bought; in the backpack it is dressed up and taken off. */
    @Test
    public void buysWithDiamondsThenDressesUpAndTakesOff() {
        State.User u = WalletHost.login(150, 0);
        StoreActivity a = open("1", "mall");
        // Row 1 is refused at 150 diamonds, and row 0 costs 100, since 150 - 100 = 50 below.
        RecyclerView shop = WalletHost.headwear(a, 2);
        shop.getChildAt(1).performClick();
        WalletHost.tap(a, BuyMerchandiseNewDialog.class, R.id.btnBuy);
        // A refusal shows the recharge CommonSureDialog and leaves the cash untouched. The dialog
        // is dismissed before the next purchase.
        assertTrue(Host.await(() -> ShadowDialog.getLatestDialog() instanceof CommonSureDialog));
        assertEquals(150, u.cash);
        ShadowDialog.getLatestDialog().dismiss();
        shop.getChildAt(0).performClick();
        WalletHost.tap(a, BuyMerchandiseNewDialog.class, R.id.btnBuy);
        assertTrue(Host.await(() -> "购买成功".equals(WalletHost.toast())));
        // Only the 100 headwear was paid for, so 50 of the 150 remains.
        assertEquals(50, u.cash);

        StoreActivity b = open("2", "dress");
        RecyclerView bag = WalletHost.headwear(b, 1);
        bag.getChildAt(0).performClick();
        WalletHost.tap(b, DressUpStoreNewDialog.class, R.id.btnDressUp);
        assertTrue(Host.await(() -> "装扮成功".equals(WalletHost.toast())));
        // Item 101 in u's bag is the bought headwear; its dressed flag is the backend state behind
        // the toast.
        assertTrue(Backend.state().wallet.bags.get(u.id).get("101").dressed);
        WalletHost.frames();
        // The same button toggles: pressed again on a dressed item, it takes the item off.
        bag.getChildAt(0).performClick();
        WalletHost.tap(b, DressUpStoreNewDialog.class, R.id.btnDressUp);
        assertTrue(Host.await(() -> "卸下装扮成功".equals(WalletHost.toast())));
        assertTrue(!Backend.state().wallet.bags.get(u.id).get("101").dressed);
    }

    /** The store as the mine page starts it: type "1" the shop, "2" the backpack. */
    static StoreActivity open(String type, String source) {
        // type selects the page ("1" shop, "2" backpack), and source is passed through as the
        // caller gives it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("type", type).putExtra("source", source);
        return Robolectric.buildActivity(StoreActivity.class, start).setup().get();
    }
}
