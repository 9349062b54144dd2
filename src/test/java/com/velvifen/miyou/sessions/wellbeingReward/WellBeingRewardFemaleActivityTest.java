/*
 * Checks the invite code entry on the female reward screen: a code the backend refuses shows a
 * toast, and a valid one hides the entry and sets the user's pid to the inviter's id.
 */
package com.velvifen.miyou.sessions.wellbeingReward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.miyou.WalletHost;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class WellBeingRewardFemaleActivityTest {

    /** A wrong invite code is refused; the inviter's id is taken and the entry hides. */
    @Test
    public void entersAnInviteCode() {
        // The inviter is a second backend user; the invite code is a user id given as text.
        State.User u = WalletHost.login(0, 0), inviter = Backend.state().newUser("13900000009");
        // The gender is set both on the backend user and in the app's preferences.
        Preferences.saveUserGender(u.gender = "FEMALE");
        WellBeingRewardFemaleActivity a = Robolectric.buildActivity(WellBeingRewardFemaleActivity.class).setup().get();
        View entry = a.findViewById(R.id.llInvite);
        assertTrue(Host.await(() -> entry.getVisibility() == View.VISIBLE));
        EditText code = a.findViewById(R.id.edtInviteCode);
        // The user's own id is used first and is expected to be refused as invalid.
        code.setText(String.valueOf(u.id));
        a.findViewById(R.id.btnInputInviteCde).performClick();
        assertTrue(Host.await(() -> "邀请码无效".equals(WalletHost.toast())));
        code.setText(String.valueOf(inviter.id));
        Host.tap(a.findViewById(R.id.btnInputInviteCde));
        assertTrue(Host.await(() -> entry.getVisibility() == View.GONE));
        assertTrue(!code.isShown()); // the code's box hides with its entry
        assertEquals("邀请码填写成功", WalletHost.toast());
        // The accepted code is stored on the user as the inviter's id, in text form.
        assertEquals(String.valueOf(inviter.id), u.pid);
    }
}
