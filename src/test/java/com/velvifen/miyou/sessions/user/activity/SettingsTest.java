/*
 * Drives the settings screens through Robolectric against the test backend and checks both the
 * views and the backend records after each action. Each test calls Host.backend() first, seeds
 * users, follows, black lists or profile entries through Seed, ProfileSeed and State, and only
 * then opens screens with start(). Screen data arrives asynchronously, so every check on loaded
 * data waits through Host.await. Some steps depend on earlier ones in the same test: the password
 * chain reuses each new password as the next old one, and the system message list expects the
 * entry written by the real-name form.
 */
package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.preference.UserPreferences;
import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.xiaoxu.tiancheng.R;

import app.helper.NotificationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** The settings screens: switches stored and sent, passwords, black list, contacts, system messages and about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Sets the component on the caller's intent, so any extras it carries reach the activity, then
     * runs create, start and resume through setup() and returns the live activity.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Unwraps the library list widget to its inner RecyclerView so that getChildCount() counts the
     * rows actually laid out.
     */
    private static RecyclerView rows(Activity a, int id) {
        return ((EasyRecyclerView) a.findViewById(id)).getRecyclerView();
    }

    @Test
    public void storesAndSendsSwitches() {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        NotificationUtil.applyNotificationConfig(); // as signing in does
        @SuppressWarnings("unchecked")
        Map<String, Boolean> stored = (Map<String, Boolean>) ProfileSeed.get(me, "settings");
        NoticeMsgActivity notice = start(NoticeMsgActivity.class, new Intent());
        CommonItemView strange = notice.findViewById(R.id.item_receive_strange);
        // Waits for the switch to show the server's value, true, before clicking; a click made
        // earlier would toggle the default state rather than the loaded one.
        assertTrue(Host.await(strange::isRightSwitchOpen));
        strange.performClick();
        assertTrue(Host.await(() -> Boolean.FALSE.equals(stored.get("receive_strange"))));
        // The ring switch is checked against the stored preference with no await, because the test
        // expects it to flip at once as a local value.
        boolean ring = UserPreferences.getRingToggle();
        notice.findViewById(R.id.item_ring).performClick();
        assertEquals(!ring, UserPreferences.getRingToggle());
        notice.findViewById(R.id.item_notification).performClick();
        // The notification item starts another screen; that screen is built from the exact intent
        // the click recorded.
        MsgNotifyActivity notify = Robolectric.buildActivity(MsgNotifyActivity.class, shadowOf(notice).getNextStartedActivity()).setup().get();
        notify.findViewById(R.id.btnGoTo).performClick();
        assertTrue(shadowOf(notify).getNextStartedActivity() != null);

        // Set in the backend before the privacy screen opens, so the open switch below proves the
        // screen loaded it from the server.
        stored.put("hide_level", true);
        PrivateActivity privacy = start(PrivateActivity.class, new Intent());
        CommonItemView invisible = privacy.findViewById(R.id.item_invisible);
        assertTrue(Host.await(((CommonItemView) privacy.findViewById(R.id.item_hide_level))::isRightSwitchOpen));
        invisible.performClick();
        assertTrue(Host.await(() -> Boolean.TRUE.equals(stored.get("invisible"))));
        PrivateHarassActivity harass = start(PrivateHarassActivity.class, new Intent());
        SwitchButton video = harass.findViewById(R.id.switch_allow_video_by_strange);
        assertTrue(Host.await(video::isChecked));
        video.performClick();
        assertTrue(Host.await(() -> Boolean.FALSE.equals(stored.get("receive_video"))));
    }

    @Test
    public void setsAndChangesPasswords() throws InterruptedException {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "MALE"));
        SafeAccountActivity safe = start(SafeAccountActivity.class, new Intent());
        TextView modify = safe.findViewById(R.id.tv_modify);
        // With no password on the account the button reads "设置密码", which also opens the screen for
        // setting a first password.
        assertTrue(Host.await(() -> "设置密码".equals(modify.getText().toString())));
        // Only the type of the account-deletion dialog is checked, and it is dismissed without
        // confirming, so the account survives the rest of the test.
        Host.tap(safe.findViewById(android.R.id.content), "注销账号");
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonShowDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Host.tap(safe.findViewById(android.R.id.content), "设置密码");
        ModifyPasswordActivity set = Robolectric.buildActivity(ModifyPasswordActivity.class, shadowOf(safe).getNextStartedActivity()).setup().get();
        ((EditText) set.findViewById(R.id.edit_new_pwd)).setText("12345");
        ((EditText) set.findViewById(R.id.edit_confirm_pwd)).setText("12345");
        set.findViewById(R.id.btn_submit).performClick();
        // A five-character password is refused on the spot with a toast, so no await is needed and
        // no request is made.
        assertEquals("密码最低6位", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.edit_new_pwd)).setText("abc123");
        ((EditText) set.findViewById(R.id.edit_confirm_pwd)).setText("abc123");
        set.findViewById(R.id.btn_submit).performClick();
        // Six characters pass, and the backend's user record takes the new password.
        assertTrue(Host.await(() -> "abc123".equals(me.password)));

        // With the extra set to true the same screen runs in change mode, which also asks for the
        // old password.
        ModifyPasswordActivity change = start(ModifyPasswordActivity.class, new Intent().putExtra("EXTRA_DATA", true));
        ((EditText) change.findViewById(R.id.edit_old_pwd)).setText("wrong1");
        ((EditText) change.findViewById(R.id.edit_new_pwd)).setText("xyz789");
        ((EditText) change.findViewById(R.id.edit_confirm_pwd)).setText("xyz789");
        Thread.sleep(1600); // the picker's ToastUtils shows at most one toast in 1.5 s
        change.findViewById(R.id.btn_submit).performClick();
        // The backend checks the old password; "wrong1" does not match "abc123", so the refusal
        // toast comes back asynchronously.
        assertTrue(Host.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) change.findViewById(R.id.edit_old_pwd)).setText("abc123");
        change.findViewById(R.id.btn_submit).performClick();
        assertTrue(Host.await(() -> "xyz789".equals(me.password)));

        // This form is also checked against the current password, which is "xyz789" from the
        // change just above, so reordering these steps breaks the chain.
        FixPwdActivity fix = start(FixPwdActivity.class, new Intent());
        ((EditText) fix.findViewById(R.id.etOldPwd)).setText("xyz789");
        ((EditText) fix.findViewById(R.id.etPwd)).setText("fix456");
        ((EditText) fix.findViewById(R.id.etConfirmPwd)).setText("fix456");
        fix.findViewById(R.id.tvConfirm).performClick();
        assertTrue(Host.await(() -> "fix456".equals(me.password)));

        // Signing in a second user makes it the current account, so the first-password screen
        // writes to this user and not to me.
        State.User other = Seed.signIn(Seed.user("新人", "MALE"));
        SetPwdActivity first = start(SetPwdActivity.class, new Intent());
        ((EditText) first.findViewById(R.id.etPwd)).setText("new999");
        ((EditText) first.findViewById(R.id.etConfirmPwd)).setText("new999");
        first.findViewById(R.id.tvConfirm).performClick();
        assertTrue(Host.await(() -> "new999".equals(other.password)));
    }

    @Test
    public void listsBlackListContactsAndSystemMessages() {
        Host.backend();
        State st = Backend.state();
        State.User me = Seed.signIn(Seed.user("我", "MALE")), bad = Seed.user("坏人", "MALE"), her = Seed.user("她", "FEMALE");
        State.User worse = Seed.user("更坏", "MALE"), she = Seed.user("她二", "FEMALE");
        // Seeds two blocked and two followed users straight into backend state before any list
        // screen opens.
        State.of(st.blacks, me.id).addAll(List.of(bad.id, worse.id));
        State.of(st.follows, me.id).addAll(List.of(her.id, she.id));
        // Only she follows me back, so the friend tab expects one row while the follow tab expects
        // two.
        State.of(st.follows, her.id).add(me.id);
        UserBlackListActivity black = start(UserBlackListActivity.class, new Intent());
        RecyclerView blocked = rows(black, R.id.recyclerView);
        assertTrue(Host.await(() -> blocked.getChildCount() == 2)); // each row shows
        // A long press on the first blocked row opens a confirm dialog; confirming it removes one
        // of the two entries.
        blocked.getChildAt(0).performLongClick();
        ((CommonShowDialog) ShadowDialog.getLatestDialog()).getTvSure().performClick();
        assertTrue(Host.await(() -> State.of(st.blacks, me.id).size() == 1));

        UserContactActivity follows = start(UserContactActivity.class, new Intent().putExtra("EXTRA_DATA", ContactEnum.focus));
        RecyclerView people = rows(follows, R.id.recyclerView);
        assertTrue(Host.await(() -> people.getChildCount() == 2));
        UserContactActivity friends = start(UserContactActivity.class, new Intent().putExtra("EXTRA_DATA", ContactEnum.friend));
        assertTrue(Host.await(() -> rows(friends, R.id.recyclerView).getChildCount() == 1));
        Host.tap(people.getChildAt(0));
        // The first follow row is her, the first one added, and tapping it starts a profile screen
        // with her id under "account".
        assertEquals(her.id, shadowOf(follows).getNextStartedActivity().getIntExtra("account", 0));

        CertRealActivity cert = start(CertRealActivity.class, new Intent());
        ((EditText) cert.findViewById(R.id.etPhone)).setText("13800000000");
        ((EditText) cert.findViewById(R.id.etName)).setText("张三");
        ((EditText) cert.findViewById(R.id.etIdNum)).setText("11010119900307803X");
        cert.findViewById(R.id.tvBtn).performClick();
        // A successful real-name submission closes the screen, and the backend also leaves a
        // system message for it, which the list below uses.
        assertTrue(Host.await(cert::isFinishing));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> notices = (List<Map<String, Object>>) ProfileSeed.get(me, "sys");
        // The copy goes after the original, so row 0 stays the real-name message and row 1 is the
        // copy.
        notices.add(new LinkedHashMap<>(notices.get(0))); // an older message under it
        SystemMessageActivity sys = start(SystemMessageActivity.class, new Intent());
        RecyclerView messages = rows(sys, R.id.recyclerView);
        assertTrue(Host.await(() -> messages.getChildCount() == 2));
        assertEquals("实名认证", ((TextView) messages.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        Host.tap(messages.getChildAt(1));
        // Tapping a system message opens the web page screen.
        assertEquals(WebViewActivity.class.getName(), shadowOf(sys).getNextStartedActivity().getComponent().getClassName());

        AboutUsActivity about = start(AboutUsActivity.class, new Intent());
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("V"));
    }

    /** A follow list longer than a page shows the next page once scrolled to its end. */
    @Test
    public void loadsTheNextPageOfFollows() {
        // Shows that the follow list is paged: 25 follows are seeded, only 20 are expected at
        // first, and the other 5 load once the list is scrolled to its end.
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "MALE"));
        for (int i = 0; i < 25; i++) State.of(Backend.state().follows, me.id).add(Seed.user("她" + i, "FEMALE").id);
        UserContactActivity follows = start(UserContactActivity.class, new Intent().putExtra("EXTRA_DATA", ContactEnum.focus));
        RecyclerView people = rows(follows, R.id.recyclerView);
        RecyclerArrayAdapter<?> list = (RecyclerArrayAdapter<?>) people.getAdapter();
        // getCount() counts the loaded users; 20 of 25 means only the first page has arrived.
        assertTrue(Host.await(() -> list.getCount() == 20));
        // Scrolling to the adapter's last position reaches the end of the list, which asks for the
        // next page.
        people.scrollToPosition(list.getItemCount() - 1);
        assertTrue(Host.await(() -> list.getCount() == 25));
    }
}
