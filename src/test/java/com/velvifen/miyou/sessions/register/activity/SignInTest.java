/*
 * Runs the sign-in flows against the local backend: one-click login through the carrier page,
 * SMS-code and password login, password reset, sign-up, and completing the profile. Before each
 * test, setUp() starts the backend, grants the phone and storage permissions and sets
 * one_only_first. next() checks and opens the screen started last, and smsCode() reads the code
 * the backend stored for a phone. Toast checks poll the latest toast; several steps sleep 1.6 s
 * between actions.
 */
package com.velvifen.miyou.sessions.register.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.sessions.WelcomeActivity;
import com.mob.secverify.SecVerify;
import com.mob.secverify.ui.AuthPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Signing in: one click with this machine's number, SMS code, password, password reset, the profile after sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Application app;

    @Before
    public void setUp() {
        Host.backend();
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SP.put("one_only_first", true);
    }

    /** The next screen started, opened as the device would (the main shell has its own test). */
    private <T extends Activity> T next(Class<T> expected) {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it polled, since getNextStartedActivity hands
        // each intent out only once.
        assertTrue(Host.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // MainActivity is only checked by class name and not built, so next returns null for it
        // and callers ignore the result.
        return expected == MainActivity.class ? null : Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    private String smsCode(String phone) {
        assertTrue(Host.await(() -> Backend.state().smsCodes.containsKey(phone)));
        // Uses the code the backend recorded for that phone, the one a user would read in the SMS.
        return Backend.state().smsCodes.get(phone);
    }

    private void toast(String text) {
        // The failure message is the awaited text, so a failure shows which toast never came.
        assertTrue(text, Host.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Starts the app as after consent: the splash pre-verifies this machine's number and opens the login screen. */
    private LoginMainActivity fromStart(boolean numberKnown) {
        Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup();
        // Advances the main looper by 2 s so the splash's delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // numberKnown says whether carrier pre-verification should succeed; the wait fails if
        // SecVerify's support flag ends up otherwise.
        assertTrue(Host.await(() -> SecVerify.isVerifySupport() == numberKnown));
        return next(LoginMainActivity.class);
    }

    @Test
    public void oneClickLoginOrTheOtherLogin() throws Exception {
        // This property makes a carrier number available; clearing it below takes the number away.
        System.setProperty("miyou.carrier.phone", "13800138000");
        // the login screen opens the carrier's page by itself once the phone permission is there
        LoginMainActivity main = fromStart(true);
        AuthPageActivity page = next(AuthPageActivity.class);
        ViewGroup content = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The carrier page shows the number masked, so 13800138000 becomes 138****8000.
        assertEquals("138****8000", Host.texts(content).get(0));
        // Pressing the page content's second child signs in, and for this number it leads to the
        // profile screen.
        content.getChildAt(1).performClick();
        next(RegisterUserInfoActivity.class);
        State.User u = Backend.state().byPhone("13800138000");
        // The stored account is the new user's id, and the stored token maps to that same id in
        // the backend.
        assertEquals(String.valueOf(u.id), Preferences.getUserAccount());
        assertEquals(u.id, (int) Backend.state().tokens.get(Preferences.getUserToken()));
        assertTrue(page.isFinishing() && main.isFinishing());

        // no number on this machine: the same button leads to the SMS/password login
        System.clearProperty("miyou.carrier.phone");
        // Clearing the token signs the app out, so the splash leads to login again.
        Preferences.saveUserToken("");
        Thread.sleep(1600);
        fromStart(false).btnPhoneLogin.performClick();
        next(LoginCodeActivity.class);
    }

    @Test
    public void smsCodeAndPasswordLogin() throws Exception {
        LoginCodeActivity a = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        a.ivSelected.performClick();
        a.etPhone.setText("13912345678");
        a.tvGetCode.performClick();
        String code = smsCode("13912345678");
        // Types a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        a.etCode.setText(code.equals("000000") ? "111111" : "000000");
        a.tvLogin.performClick();
        toast("验证码错误");
        a.etCode.setText(code);
        a.tvLogin.performClick();
        next(RegisterUserInfoActivity.class);
        // A new SMS sign-up stores MALE as the gender.
        assertEquals("MALE", Preferences.getUserGender());

        State.User u = Seed.user("老用户", "FEMALE");
        u.phone = "13900000001";
        u.password = "secret1";
        a = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        // switchLoginType swaps the SMS form for the password form, shown by llPasswordLogin
        // becoming visible.
        a.switchLoginType.performClick();
        assertEquals(View.VISIBLE, a.llPasswordLogin.getVisibility());
        a.etPhone2.setText(u.phone);
        a.etPwd.setText("secret2");
        Thread.sleep(1600); // the toast helper shows one toast per 1.5 s
        a.tvPasswordLogin.performClick();
        toast("密码错误");
        a.etPwd.setText("secret1");
        a.tvPasswordLogin.performClick();
        // This existing account goes straight to MainActivity instead of the profile screen.
        next(MainActivity.class);
        assertEquals(String.valueOf(u.id), Preferences.getUserAccount());
        assertEquals("老用户", Preferences.getUserNickname());
    }

    @Test
    public void resetPasswordAndRegister() throws Exception {
        State.User u = Seed.user("忘记密码", "MALE");
        u.phone = "13900000002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.tap(login.tvForgetPwd);
        LoginForgetPwdActivity reset = next(LoginForgetPwdActivity.class);
        reset.etPhone.setText(u.phone);
        reset.tvGetCode.performClick();
        String code = smsCode(u.phone);
        reset.etCode.setText(code);
        // Five characters, one short of the six the reset requires.
        reset.etNewPassword.setText("12345");
        reset.tvGetBack.performClick();
        toast("设置密码少于6位");
        Thread.sleep(1600);
        reset.etNewPassword.setText("newpass1");
        reset.tvGetBack.performClick();
        toast("重设密码成功！");
        assertTrue(reset.isFinishing());
        // The backend user's password changes in place, so it is read from u.
        assertEquals("newpass1", u.password);

        login.ivSelected.performClick();
        login.etPhone.setText(u.phone);
        login.etPwd.setText("newpass1");
        // The new password signs in on the LoginActivity built at the start.
        login.tvLogin.performClick();
        next(MainActivity.class);

        // The same login screen's register link must open RegisterActivity showing the agreement
        // text.
        Host.tap(login.tvRegister);
        RegisterActivity register = next(RegisterActivity.class);
        assertTrue(Host.texts(register.getWindow().getDecorView()).contains("我已阅读并同意《用户协议》和《隐私政策》"));
    }

    @Test
    public void completeTheProfile() throws Exception {
        // A signed-in user with registerFinish false is the state the profile screen is checked
        // from.
        State.User u = Seed.signIn(Seed.user(null, "MALE"));
        u.registerFinish = false;
        RegisterUserInfoActivity a = Robolectric.buildActivity(RegisterUserInfoActivity.class,
                new Intent().putExtra("extra_default_gender", "MALE")).setup().get();
        a.reSetName.performClick();
        // reSetName fills the nickname asynchronously; the wait only needs the field non-empty.
        assertTrue(Host.await(() -> a.editNickname.getText().length() > 0));
        a.genderFemale.performClick();
        Host.tap(a.tvBirthday);
        // Confirms the date picker with its OK button, which sets the birthday text compared at
        // the end.
        Host.tap(a.getWindow().getDecorView(), "OK");
        // the avatar the picker hands over, cropped, is uploaded as openImagePicker does
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        a.getPresenter().uploadHeadImage(avatar);
        // The uploaded image's address comes back into userData, and btnStart then saves it.
        assertTrue(Host.await(() -> a.userData.getHeadImage() != null));
        a.btnStart.performClick();
        next(MainActivity.class);
        // Each profile field the screen shows must have reached the backend user.
        assertEquals(a.editNickname.getText().toString(), u.nickName);
        assertEquals("FEMALE", u.gender);
        assertEquals(a.userData.getHeadImage(), u.headImage);
        assertEquals(a.tvBirthday.getText().toString(), u.birthday);
        // Finishing must set both the backend's registerFinish and the local first_info flag.
        assertTrue(u.registerFinish && (boolean) SP.get("first_info", false));
    }
}
