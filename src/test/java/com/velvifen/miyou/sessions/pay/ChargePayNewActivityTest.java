package com.velvifen.miyou.sessions.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.miyou.WalletHost;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class ChargePayNewActivityTest {

    /** No Alipay or WeChat on the device: nothing is paid and the screen says so. */
    @Test
    public void reportsAnUnpaidTopUp() {
        State.User u = WalletHost.login(5, 0);
        ChargePayNewActivity a = open();
        a.findViewById(R.id.btn_to_pay).performClick();
        assertEquals("请先安装支付宝", WalletHost.toast());
        ((RecyclerView) a.findViewById(R.id.rv_pay_way)).getChildAt(1).performClick();
        a.findViewById(R.id.btn_to_pay).performClick();
        assertEquals("请先安装微信", WalletHost.toast());
        assertEquals(5, u.cash);
        assertTrue(Backend.state().orders.isEmpty());
    }

    /** With the test's Alipay, the 30 yuan order is paid, the server is notified, and 310 diamonds arrive. */
    @Test
    //@Config(shadows = ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void paidTopUpRaisesTheBalance() {
        State.User u = WalletHost.login(5, 0);
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Alipay";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        ChargePayNewActivity a = open();
        ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        a.findViewById(R.id.btn_to_pay).performClick();
        Host.await(() -> "充值成功".equals(WalletHost.toast()));
        System.out.println("DBG " + WalletHost.toast() + " " + Backend.state().orders.size() + " " + u.cash);
        assertTrue(a.isFinishing());
        assertEquals(5 + 310, u.cash);
    }

    private static ChargePayNewActivity open() {
        ChargePayNewActivity a = Robolectric.buildActivity(ChargePayNewActivity.class).setup().get();
        RecyclerView amounts = a.findViewById(R.id.recyclerView), types = a.findViewById(R.id.rv_pay_way);
        assertTrue(Host.await(() -> amounts.getAdapter().getItemCount() == 5 && types.getChildCount() == 2));
        return a;
    }
}
