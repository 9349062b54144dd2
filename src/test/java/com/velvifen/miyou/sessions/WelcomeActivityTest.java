/*
 * Drives the splash screen under Robolectric against the test backend that Host.backend sets up.
 * start builds the activity and runs two seconds of main-looper time, and next polls for the
 * screen the application started after it. One test refuses the consent dialog twice, starts
 * again, agrees, and then checks where the splash sends a seeded user; it switches on the
 * "first_info" preference. The other test replaces the location client's listener setter with a
 * shadow so that it can hand the app a fix, then reads the headers of a later request.
 */
package com.velvifen.miyou.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;

import okhttp3.Request;

import backend.Backend;
import backend.Seed;
import testutil.Host;

/** The splash: the protocol dialog of a fresh install, refusing it, agreeing, and where it routes. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Setup runs create, start and resume, and the two seconds of looper time let work the
     * activity posted with a delay run, such as showing the dialog or routing onward.
     */
    private WelcomeActivity start() {
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    /**
     * The one-element array lets the lambda keep the intent it polled; getNextStartedActivity
     * removes each intent it returns, so a started screen is seen once; null comes back if nothing
     * started before Host.await gave up.
     */
    private String next() {
        Intent[] next = new Intent[1];
        Host.await(() -> (next[0] = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity()) != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    /** Keeps the listener the app gives its location client, to hand it a fix (no fix can be had here). */
    @Implements(AMapLocationClient.class)
    public static class LocationClientShadow {
        /**
         * Static, because Robolectric creates the shadow instance itself and the test reaches the
         * listener through the class; it holds whichever listener was set last.
         */
        static AMapLocationListener listener;

        /**
         * Only this setter is replaced; the instrumentedPackages entry on the test's Config lets
         * Robolectric shadow a class from the location library.
         */
        @Implementation
        protected void setLocationListener(AMapLocationListener l) {
            listener = l;
        }
    }

    /** After consent, a fix handed to the app's location listener goes with the next request as its headers. */
    @Test
    @Config(shadows = LocationClientShadow.class, instrumentedPackages = "com.amap.api.location")
    public void aLocationFixGoesWithEachRequest() throws Exception {
        Host.backend();
        start();
        // Agreeing is the step that gets the app to give its location client a listener, so the
        // listener is read only after this tap.
        Host.tap(((WelcomeDialog) ShadowDialog.getLatestDialog()).getTvGo());
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.25);
        fix.setLongitude(120.5);
        fix.setCity("杭州市");
        // The captured listener is called directly; if the app had set none, this line throws and
        // the test fails.
        LocationClientShadow.listener.onLocationChanged(fix);
        com.sun.net.httpserver.Headers[] seen = new com.sun.net.httpserver.Headers[1];
        // The handler stores the request's headers in the array and answers with an empty body,
        // since the stored headers are not null.
        Backend.start().route("GET", "/api/where", r -> (seen[0] = r.headers) == null ? null : "");
        // The call goes through Retrofit's own call factory, so it passes the same client and
        // interceptors as the app's requests; "where" is resolved against the base URL, and it
        // reaches the /api/where route only when that base ends in /api/.
        ApiFactory.retrofit().callFactory().newCall(new Request.Builder().url(ApiFactory.retrofit().baseUrl().resolve("where")).build()).execute().close();
        assertEquals("30.25", seen[0].getFirst("latitude"));
        assertEquals("120.5", seen[0].getFirst("longitude"));
        // The city travels URL-encoded in its header, so it is decoded as UTF-8 before it is
        // compared.
        assertEquals("杭州市", URLDecoder.decode(seen[0].getFirst("hcity"), "UTF-8"));
    }

    /**
     * Walks the consent dialog from a fresh install and then the three routes: no token to login,
     * unfinished profile to completing it, finished profile to the main screen.
     */
    @Test
    public void consentAndRouting() {
        Host.backend();
        WelcomeActivity first = start();
        WelcomeDialog dialog = (WelcomeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first refusal only swaps the agree panel for a second panel; the screen stays open.
        Host.tap(dialog.getTvNoGo());
        assertEquals(View.GONE, dialog.getAgreeLL().getVisibility());
        assertEquals(View.VISIBLE, dialog.getAgreeUsefulLL().getVisibility());
        // A second refusal finishes the splash and does not record "one_only_first", so the next
        // start asks again.
        Host.tap(dialog.getTvNoAgreeUseful());
        assertTrue(first.isFinishing());
        assertFalse((boolean) SP.get("one_only_first", false));

        start();
        dialog = (WelcomeDialog) ShadowDialog.getLatestDialog();
        Host.tap(dialog.getTvGo());
        // After agreeing with no signed-in user, the splash routes to login.
        assertEquals(LoginMainActivity.class.getName(), next());

        // agreed once: no dialog again; a token with the profile unfinished goes to complete it
        Seed.signIn(Seed.user("小橙", "FEMALE"));
        SP.put("first_info", false);
        // Clearing the recorded dialogs makes a null latest dialog mean that this start showed
        // none.
        ShadowDialog.reset();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(RegisterUserInfoActivity.class.getName(), next());

        // With the profile marked finished, the same start goes to the main screen; the backend
        // counts an activation and a token is stored.
        SP.put("first_info", true);
        start();
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(Backend.state().start.activations > 0);
        assertTrue(Preferences.getUserToken() != null);
    }
}
