package com.velvifen.miyou.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.sessions.register.activity.LoginMainActivity;
import com.velvifen.miyou.sessions.register.activity.RegisterUserInfoActivity;
import com.velvifen.miyou.ui.widget.WelcomeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;
import backend.Seed;
import testutil.Host;

/** The splash: the protocol dialog of a fresh install, refusing it, agreeing, and where it routes. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private WelcomeActivity start() {
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    private String next() {
        Intent[] next = new Intent[1];
        Host.await(() -> (next[0] = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity()) != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    @Test
    public void consentAndRouting() {
        Host.backend();
        WelcomeActivity first = start();
        WelcomeDialog dialog = (WelcomeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getTvNoGo().performClick();
        assertEquals(View.GONE, dialog.getAgreeLL().getVisibility());
        assertEquals(View.VISIBLE, dialog.getAgreeUsefulLL().getVisibility());
        dialog.getTvNoAgreeUseful().performClick();
        assertTrue(first.isFinishing());
        assertFalse((boolean) SP.get("one_only_first", false));

        start();
        dialog = (WelcomeDialog) ShadowDialog.getLatestDialog();
        dialog.getTvGo().performClick();
        assertEquals(LoginMainActivity.class.getName(), next());

        // agreed once: no dialog again; a token with the profile unfinished goes to complete it
        Seed.signIn(Seed.user("小橙", "FEMALE"));
        SP.put("first_info", false);
        ShadowDialog.reset();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(RegisterUserInfoActivity.class.getName(), next());

        SP.put("first_info", true);
        start();
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(Backend.state().start.activations > 0);
        assertTrue(Preferences.getUserToken() != null);
    }
}
