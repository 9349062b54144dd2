/*
 * Walks the profile editor through each field against the test backend, checking every change on
 * the stored user and finally on the public profile page. Rows are reached by their shown label.
 * tapRow collects the whole view tree, scrolls the first TextView with that text into view and
 * taps it. next turns the intent that tap started into a built activity. The steps share one
 * signed-in user, so the profile page at the end checks the name, signature, hobbies, job and city
 * saved earlier. Two further tests cover the birthday picker with no birthday set and recreating
 * the screen while the height picker is open.
 */
package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvifen.commonlibrary.ui.widget.alert.DialogBottomList;
import com.velvifen.miyou.ui.widget.dialog.DialogOptimizeAvatar;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Editing one's own profile: avatar, nickname, signature, job, hobbies, self-introduction, birthday and city, each saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Points the intent at the given type before building it, so callers can pass a bare Intent
     * that holds only extras.
     */
    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Scrolls the row with this label into view, as a finger would, and taps where the label shows. */
    private static void tapRow(EditUserInfoActivity edit, String label) {
        List<View> all = new ArrayList<>();
        collect(edit.findViewById(android.R.id.content), all);
        // The first match in depth-first order wins, so a label repeated on screen resolves to its
        // earliest copy, and get() throws if no view shows the label.
        View shown = all.stream().filter(v -> v instanceof TextView && label.contentEquals(((TextView) v).getText())).findFirst().get();
        // Requesting the view's full rectangle with the immediate flag lets a scrolling parent
        // bring the row on screen before the tap.
        shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        Host.tap(shown);
    }

    /** Taps a row of the edit screen and opens the screen it starts. */
    private static <T extends android.app.Activity> T next(EditUserInfoActivity edit, String row, Class<T> type) {
        tapRow(edit, row);
        // The tap only records the started intent. The target is built from it, so its extras
        // arrive as they would in the app.
        return Robolectric.buildActivity(type, shadowOf(edit).getNextStartedActivity()).setup().get();
    }

    /**
     * Collects depth-first with each parent before its children. A view that is not a group fails
     * the loop test at once and adds only itself.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void savesEachFieldAndShowsItBack() throws Exception {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("旧名", "MALE"));
        EditUserInfoActivity edit = start(EditUserInfoActivity.class, new Intent());
        TextView nickname = edit.findViewById(R.id.tv_nickname);
        assertTrue(Host.await(() -> "旧名".equals(nickname.getText().toString())));

        tapRow(edit, "头像");
        // The avatar row shows DialogOptimizeAvatar as a fragment, so its view is taken from the
        // fragment manager.
        View tip = edit.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogOptimizeAvatar)
                .findFirst().get().getView();
        tip.findViewById(R.id.ll_optimize_btn).performClick();
        assertEquals(OptimizeAvatarActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // The optimize button only starts OptimizeAvatarActivity. The OK button goes on to the
        // picker, whose listener receives the crop below.
        tip.findViewById(R.id.okText).performClick();
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia cropped = new LocalMedia();
        cropped.setCutPath(photo.getPath());
        // Only the cut path is set, so the headImage the backend stores comes from this crop.
        PictureSelectionConfig.listener.onResult(List.of(cropped));
        assertTrue(Host.await(() -> me.headImage != null && me.headImage.contains("/upload/file/head_img/")));

        EditUserNameActivity name = next(edit, "昵称", EditUserNameActivity.class);
        ((EditText) name.findViewById(R.id.tv_nickname)).setText(" ");
        name.findViewById(R.id.btn_save).performClick();
        // A nickname made of a single space counts as no nickname, and the save is refused at once
        // with a toast.
        assertEquals("还未输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.tv_nickname)).setText("新名");
        name.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.await(() -> "新名".equals(me.nickName) && name.isFinishing()));

        EditSignActivity sign = next(edit, "签名", EditSignActivity.class);
        ((EditText) sign.findViewById(R.id.etSign)).setText("你好呀");
        sign.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.await(() -> "你好呀".equals(me.signature)));

        EditJobActivity job = next(edit, "职业", EditJobActivity.class);
        FlowLayout jobs = job.findViewById(R.id.fl_job);
        // Job chips load asynchronously. The chip at index 1 is the job stored as 教育.
        assertTrue(Host.await(() -> jobs.getChildCount() > 1));
        jobs.getChildAt(1).performClick();
        job.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.await(() -> "教育".equals(me.job)));

        EditHobbyActivity hobby = next(edit, "爱好", EditHobbyActivity.class);
        FlowLayout tags = hobby.findViewById(R.id.xcHobit);
        assertTrue(Host.await(() -> tags.getChildCount() == 8));
        // Eight tags load and six are clicked. The sixth goes over the cap of five and shows the
        // toast, which is why the profile later shows five hobby chips.
        for (int i = 0; i < 6; i++) tags.getChildAt(i).performClick();
        assertEquals("最多选择五个标签哦~", ShadowToast.getTextOfLatestToast());
        hobby.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.await(hobby::isFinishing));

        // The self-introduction screen is started directly with questionId 1, and the answer is
        // stored in the answers map under that key.
        EditToMeActivity intro = start(EditToMeActivity.class, new Intent().putExtra("questionId", 1));
        int toasts = ShadowToast.shownToastCount();
        shadowOf(intro).clickMenuItem(R.id.btn_save);
        // Saving with an empty answer adds exactly one toast. Comparing the counts checks this
        // without depending on the toast's text.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        ((EditText) intro.findViewById(R.id.etMe)).setText("喜欢爬山");
        shadowOf(intro).clickMenuItem(R.id.btn_save);
        assertTrue(Host.await(() -> "喜欢爬山".equals(((Map<?, ?>) ProfileSeed.get(me, "answers")).get(1))));

        tapRow(edit, "生日");
        List<View> picker = new ArrayList<>();
        collect(edit.findViewById(android.R.id.content), picker);
        ((NumberPicker) picker.stream().filter(v -> v instanceof NumberPicker).findFirst().get()).setValue(1995);
        picker.stream().filter(v -> v instanceof TextView && "OK".equals(((TextView) v).getText().toString())).findFirst().get().performClick();
        // Only the year is checked, since the month and day keep whatever values the picker opened
        // with.
        assertTrue(Host.await(() -> me.birthday.startsWith("1995-")));

        tapRow(edit, "城市");
        assertTrue(shadowOf(edit.getApplication()).getLatestPopupWindow().isShowing());
        edit.onAddressChange("广东省", "深圳市", "南山区"); // as the wheel's confirm does (its own test)
        // The city is stored as province, city and district joined by hyphens.
        assertTrue(Host.await(() -> "广东省-深圳市-南山区".equals(me.city)));
        Host.tap(edit.findViewById(R.id.btn_save));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // the save closes the screen 10 ms later
        assertTrue(edit.isFinishing());

        // Opens the public profile for the same id, to check the saved values as others see them.
        UserInfoActivity profile = start(UserInfoActivity.class, new Intent().putExtra("account", me.id));
        TextView shown = profile.findViewById(R.id.tv_name);
        assertTrue(Host.await(() -> "新名".equals(shown.getText().toString())));
        assertEquals("你好呀", ((TextView) profile.findViewById(R.id.tv_sign)).getText().toString());
        assertEquals(5, ((FlowLayout) profile.findViewById(R.id.fl_hobby)).getChildCount());
        List<String> chips = Host.texts(profile.findViewById(R.id.fl_user_info));
        // The job and the city must both appear among the info chips. The chip list is passed as
        // the failure message.
        assertTrue(chips.toString(), chips.contains("教育") && chips.contains("广东省-深圳市-南山区"));
    }

    /** With no birthday set yet, the birthday row still opens the date picker. */
    @Test
    public void opensTheBirthdayPickerWithNoBirthdaySet() {
        Host.backend();
        // A stored birthday of null is the case under test, and the picker must still be built
        // from it.
        Seed.signIn(Seed.user("旧名", "MALE")).birthday = null;
        EditUserInfoActivity edit = start(EditUserInfoActivity.class, new Intent());
        TextView nickname = edit.findViewById(R.id.tv_nickname);
        assertTrue(Host.await(() -> "旧名".equals(nickname.getText().toString())));
        tapRow(edit, "生日");
        List<View> shown = new ArrayList<>();
        collect(edit.findViewById(android.R.id.content), shown);
        assertTrue(shown.stream().anyMatch(v -> v instanceof NumberPicker));
    }

    /** The height picker open when the screen is recreated (as on rotation) closes instead of crashing it. */
    @Test
    public void recreatingTheScreenWithTheHeightPickerOpenClosesThePicker() {
        Host.backend();
        Seed.signIn(Seed.user("旧名", "MALE"));
        ActivityController<EditUserInfoActivity> screen = Robolectric.buildActivity(EditUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditUserInfoActivity.class)).setup();
        TextView nickname = screen.get().findViewById(R.id.tv_nickname);
        assertTrue(Host.await(() -> "旧名".equals(nickname.getText().toString())));
        tapRow(screen.get(), "身高");
        // The height row shows a DialogBottomList fragment. After the activity is recreated, the
        // new fragment manager must hold none.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogBottomList));
        screen.recreate();
        assertTrue(Host.await(() -> screen.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogBottomList)));
    }
}
