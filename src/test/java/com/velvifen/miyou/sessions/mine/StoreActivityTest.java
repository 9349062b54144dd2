package com.velvifen.miyou.sessions.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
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
        RecyclerView shop = headwear(a, 2);
        shop.getChildAt(1).performClick();
        tap(a, BuyMerchandiseNewDialog.class, R.id.btnBuy);
        assertTrue(Host.await(() -> ShadowDialog.getLatestDialog() instanceof CommonSureDialog));
        assertEquals(150, u.cash);
        ShadowDialog.getLatestDialog().dismiss();
        shop.getChildAt(0).performClick();
        tap(a, BuyMerchandiseNewDialog.class, R.id.btnBuy);
        assertTrue(Host.await(() -> "购买成功".equals(WalletHost.toast())));
        assertEquals(50, u.cash);

        StoreActivity b = open("2", "dress");
        RecyclerView bag = headwear(b, 1);
        bag.getChildAt(0).performClick();
        tap(b, DressUpStoreNewDialog.class, R.id.btnDressUp);
        assertTrue(Host.await(() -> "装扮成功".equals(WalletHost.toast())));
        assertTrue(Backend.state().wallet.bags.get(u.id).get("101").dressed);
        WalletHost.frames();
        bag.getChildAt(0).performClick();
        tap(b, DressUpStoreNewDialog.class, R.id.btnDressUp);
        assertTrue(Host.await(() -> "卸下装扮成功".equals(WalletHost.toast())));
        assertTrue(!Backend.state().wallet.bags.get(u.id).get("101").dressed);
    }

    /** The store as the mine page starts it: type "1" the shop, "2" the backpack. */
    static StoreActivity open(String type, String source) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("type", type).putExtra("source", source);
        return Robolectric.buildActivity(StoreActivity.class, start).setup().get();
    }

    /** The headwear tab's list once it holds n goods. */
    static RecyclerView headwear(StoreActivity a, int n) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertTrue(Host.await(() -> {
            View page = pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
            return page != null && ((EasyRecyclerView) page.findViewById(R.id.rvStore)).getRecyclerView().getAdapter().getItemCount() >= n;
        }));
        WalletHost.frames();
        return ((EasyRecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rvStore)).getRecyclerView();
    }

    /** Taps a view of the shown dialog of the given class. */
    static void tap(StoreActivity a, Class<? extends DialogFragment> type, int id) {
        assertTrue(Host.await(() -> {
            DialogFragment d = WalletHost.find(a.getSupportFragmentManager(), type);
            return d != null && d.getView() != null && d.getShowsDialog();
        }));
        WalletHost.find(a.getSupportFragmentManager(), type).getView().findViewById(id).performClick();
    }
}
