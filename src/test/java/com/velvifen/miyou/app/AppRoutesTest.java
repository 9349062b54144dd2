/*
 * Opens the insufficient-balance prompt as its own activity and checks its three texts in order.
 * Tapping "前往" must start the charge page through the application and finish the prompt. The
 * started intent is read from the application's shadow, not the prompt's, because the navigation
 * is not started by the prompt activity itself.
 */
package com.velvifen.miyou.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velvifen.commonlibrary.ui.widget.dialog.BalanceDialogActivity;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testutil.Host;

/** A page reached by its ARouter path: the routes registered at the app's start lead to it. */
@RunWith(RobolectricTestRunner.class)
public class AppRoutesTest {

    @Test
    public void theBalancePromptLeadsToThePayPage() {
        BalanceDialogActivity prompt = Robolectric.buildActivity(BalanceDialogActivity.class).setup().get();
        // The list is compared in order, so a reordered or extra text view fails the check.
        assertEquals(List.of("余额不足", "钻石余额不足，请前往充值~", "前往"), Host.texts(prompt.getWindow().getDecorView()));
        Host.tap(prompt.findViewById(com.xiaoxu.tiancheng.R.id.tvGo));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChargePayNewActivity.class.getName(), next.getComponent().getClassName());
        // The prompt closes itself once it has sent the user on.
        assertTrue(prompt.isFinishing());
    }
}
