/*
 * Checks under Robolectric, with the in-process backend and a signed-in user, that the
 * do-not-disturb strip stays off the notice settings screen but shows on another activity's
 * window. It also checks that the strip's button leads back to the notice settings screen.
 */
package com.velvifen.miyou.ui.widget.popview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.velvifen.miyou.sessions.user.activity.NoticeMsgActivity;
import com.netease.nim.uikit.g2demo.activity.G2TestActivity;
import com.xiaoxu.tiancheng.R;

import app.helper.NotificationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Seed;
import testutil.Host;

/** Do-not-disturb on: a strip shows over the other screens, and its button opens the notice settings. */
@RunWith(RobolectricTestRunner.class)
public class NotDisturbRemindWindowTest {

    @Test
    public void stripLeadsToNoticeSettings() {
        Host.backend();
        Seed.signIn(Seed.user("我", "FEMALE"));
        NotificationUtil.applyNotificationConfig();
        NoticeMsgActivity notice = Robolectric.buildActivity(NoticeMsgActivity.class).setup().get();
        CommonItemView strange = notice.findViewById(R.id.item_receive_strange);
        // Host.await idles the main looper for up to 10 s until the stranger switch shows on, so
        // the screen has loaded its settings before the click.
        assertTrue(Host.await(strange::isRightSwitchOpen));
        notice.findViewById(R.id.item_receive_message).performClick();
        // The strip's button must not be in the notice screen's own window.
        assertNull(notice.getWindow().getDecorView().findViewById(R.id.btn));

        Activity other = Robolectric.buildActivity(G2TestActivity.class).setup().get();
        other.getWindow().getDecorView().findViewById(R.id.btn).performClick();
        // Robolectric records the started intent rather than launching it, and the next one names
        // the target class.
        assertEquals(NoticeMsgActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
