/*
 * Shows GiftPayBottomSheet over a bare AppCompatActivity for a gift the balance cannot cover. It
 * checks the shortfall text, the offered top-ups and the pay flow. The sheet is built from an
 * Intent carrying the gift id and count as strings. The payment outcome follows the static
 * PayTask.paid, which unpay() resets after the test.
 */
package com.velvifen.miyou.sessions.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.velvifen.miyou.WalletHost;
import com.xiaoxu.tiancheng.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class GiftPayBottomSheetTest {

    @After
    public void unpay() {
        PayTask.paid = false;
    }

    /** Two 520-diamond rings with 5 diamonds: the sheet offers top-ups that cover the 1035 missing; Alipay pays at a tap and the sheet closes. */
    @Test
    public void topsUpWhatAGiftLacks() {
        State.User u = WalletHost.login(5, 0);
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Gift 6 times 2 at 520 each is 1040, so with 5 in hand the sheet should report 1035
        // missing.
        GiftPayBottomSheet sheet = GiftPayBottomSheet.newInstance(a, new Intent().putExtra("giftId", "6").putExtra("giftNum", "2"));
        sheet.show(a.getSupportFragmentManager(), "pay");
        assertTrue(Host.await(() -> sheet.getView() != null && ((RecyclerView) sheet.getView().findViewById(R.id.rv_pay_way)).getChildCount() == 2));
        View v = sheet.getView();
        assertTrue(Host.await(() -> "(还差1035钻石）".equals(((TextView) v.findViewById(R.id.tvNotEnoughCoin)).getText().toString())));
        assertEquals("余额：5", ((TextView) v.findViewById(R.id.tvCoinNum)).getText().toString());
        // Exactly two top-up choices are offered for that gap.
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        RecyclerView payWays = v.findViewById(R.id.rv_pay_way);
        // Row 0 of the pay ways is Alipay; without it installed, the tap only toasts.
        payWays.getChildAt(0).performClick();
        assertEquals("请先安装支付宝", WalletHost.toast());

        WalletHost.installAlipay();
        PayTask.paid = true;
        WalletHost.frames();
        payWays.getChildAt(0).performClick();
        // Success needs both the toast and the sheet's removal from the fragment manager.
        assertTrue(Host.await(() -> "充值成功".equals(WalletHost.toast()) && !sheet.isAdded()));
        // 5 + 1980 + 120 + 100 = 2205, well above the 1040 the rings cost.
        assertEquals(5 + 1980 + 120 + 100, u.cash); // with the first top-up's 100
    }
}
