/*
 * Checks the recharge screen's two pay ways, five amounts and first-top-up bonus against the local
 * backend. The static PayTask.paid flag decides whether an Alipay payment succeeds. open() waits
 * for both lists to load before any row is tapped. Because the flag is static, unpay() resets it
 * after every test so a paid state cannot carry over.
 */
package com.velvifen.miyou.sessions.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvifen.miyou.WalletHost;
import com.xiaoxu.tiancheng.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class ChargePayNewActivityTest {

    @After
    public void unpay() {
        PayTask.paid = false;
    }

    /** Alipay missing, then Alipay not paid, then WeChat missing: no diamonds arrive, each said as the screen says it. */
    @Test
    public void reportsAnUnpaidTopUp() {
        // Five diamonds at the start; every refused attempt below must leave exactly 5.
        State.User u = WalletHost.login(5, 0);
        ChargePayNewActivity a = open();
        a.findViewById(R.id.btn_to_pay).performClick();
        assertEquals("请先安装支付宝", WalletHost.toast());
        // With Alipay present the SDK is called, and since PayTask.paid is false it reports the
        // user as cancelling.
        WalletHost.installAlipay();
        a.findViewById(R.id.btn_to_pay).performClick();
        assertTrue(Host.await(() -> "用户取消支付".equals(WalletHost.toast())));
        WalletHost.frames();
        ((RecyclerView) a.findViewById(R.id.rv_pay_way)).getChildAt(1).performClick();
        // Row 1 of the pay-way list, just clicked, is WeChat; row 0 is Alipay.
        a.findViewById(R.id.btn_to_pay).performClick();
        assertEquals("请先安装微信", WalletHost.toast());
        assertEquals(5, u.cash);
        // The Alipay attempt still created order 0, which must stay unpaid.
        assertFalse(Backend.state().orders.get(0).paid);
    }

    /** Paid in Alipay (test only): Alipay's server notifies the backend; the 30 yuan choice brings 300 + 10 diamonds, and 100 more as the first top-up. */
    @Test
    public void paidTopUpRaisesTheBalance() {
        State.User u = WalletHost.login(5, 0);
        WalletHost.installAlipay();
        PayTask.paid = true;
        ChargePayNewActivity a = open();
        ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Row 1 of the amount list, tapped above, is the 30 yuan choice worth 300 + 10 diamonds.
        a.findViewById(R.id.btn_to_pay).performClick();
        assertTrue(Host.await(() -> "充值成功".equals(WalletHost.toast())));
        assertTrue(a.isFinishing());
        // 5 at the start + 310 for the choice + 100 first-top-up bonus = 415.
        assertEquals(5 + 310 + 100, u.cash);
    }

    /** WeChat chosen, the screen left and come back to: WeChat, which the button pays with, is still the one ticked. */
    @Test
    public void theChosenPayTypeStaysTickedOnComingBack() {
        WalletHost.login(5, 0);
        ActivityController<ChargePayNewActivity> c = Robolectric.buildActivity(ChargePayNewActivity.class).setup();
        RecyclerView types = c.get().findViewById(R.id.rv_pay_way);
        assertTrue(Host.await(() -> types.getAdapter().getItemCount() == 2));
        WalletHost.frames();
        types.getChildAt(1).performClick();
        // Keeps the list shown now, so the wait below can tell when the adapter has been given new
        // data.
        List<?> shown = ((BaseQuickAdapter<?, ?>) types.getAdapter()).getData();
        // Pausing and resuming makes the screen reload its pay ways; the WeChat tick must survive
        // that reload.
        c.pause().resume();
        assertTrue(Host.await(() -> ((BaseQuickAdapter<?, ?>) types.getAdapter()).getData() != shown));
        WalletHost.frames();
        // The checkbox id comes from the pay SDK's resources, not the app's R.
        assertTrue(types.getChildAt(1).findViewById(com.sdk.cp.R.id.checkbox).isSelected());
        assertFalse(types.getChildAt(0).findViewById(com.sdk.cp.R.id.checkbox).isSelected());
    }

    private static ChargePayNewActivity open() {
        ChargePayNewActivity a = Robolectric.buildActivity(ChargePayNewActivity.class).setup().get();
        RecyclerView amounts = a.findViewById(R.id.recyclerView), types = a.findViewById(R.id.rv_pay_way);
        // Both lists fill asynchronously, so five amounts and two pay ways must be present before
        // rows are tapped.
        assertTrue(Host.await(() -> amounts.getAdapter().getItemCount() == 5 && types.getAdapter().getItemCount() == 2));
        WalletHost.frames();
        return a;
    }
}
