/*
 * Exercises greetings through the signed-in user's stored greetings list, which greetings() reads
 * back from ProfileSeed. The first test presses and releases the record button with real touch
 * events and checks that a short take is refused. The second adds a text, a voice and an image
 * greeting, walks the list screen's three type tabs, and deletes the text greeting by a long
 * press. Its steps must run in order, because each one asserts the running total of stored
 * greetings: one, two, three, then two after the delete.
 */
package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.velvifen.commonlibrary.ui.widget.dialog.GreetingNormalDialog;
import com.velvifen.miyou.app.AppContext;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Greetings: a text (an empty one refused), an image and a voice (a too short one refused) added, listed, and one deleted. */
@RunWith(RobolectricTestRunner.class)
public class GreetingTest {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> greetings(State.User u) {
        // The stored value is untyped, and the cast treats each greeting as a map of fields. It
        // can be null before anything has been saved, which the callers allow for.
        return (List<Map<String, Object>>) ProfileSeed.get(u, "greetings");
    }

    /** A finger down then up at the centre of where the view shows. */
    private static void touch(View v, int action) {
        Rect seen = new Rect();
        assertTrue(v.getGlobalVisibleRect(seen));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, seen.exactCenterX(), seen.exactCenterY(), 0));
    }

    /** A voice take held for less than three seconds is refused and leaves nothing to upload. */
    @Test
    public void aTooShortTakeCannotBeUploaded() {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        Application app = RuntimeEnvironment.getApplication();
        // The microphone permission is granted before the voice screen opens, so recording can
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        GreetingActivity list = Robolectric.buildActivity(GreetingActivity.class, new Intent(app, GreetingActivity.class)).setup().get();
        Host.tap(list.findViewById(R.id.toolbar_right_text));
        // The add button opens a chooser dialog, and its voice entry starts the voice screen.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_voice));
        GreetingEditVoiceActivity voice = Robolectric.buildActivity(GreetingEditVoiceActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View record = voice.findViewById(R.id.ivRecord);
        touch(record, MotionEvent.ACTION_DOWN);
        assertTrue(Host.await(() -> "开始语音录制".equals(ShadowToast.getTextOfLatestToast())));
        // The release comes right after the press, well under three seconds, so the take is
        // refused.
        touch(record, MotionEvent.ACTION_UP);
        assertTrue(Host.await(() -> "录制时长太短，需大于三秒".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(voice.findViewById(R.id.ivRecordUpdate).isShown());
        // Nothing was stored, and both null and an empty list count as no greetings.
        assertTrue(greetings(me) == null || greetings(me).isEmpty());
    }

    @Test
    public void addsListsAndDeletes() throws Exception {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        Application app = RuntimeEnvironment.getApplication();
        GreetingEditTextActivity text = Robolectric.buildActivity(GreetingEditTextActivity.class,
                new Intent(app, GreetingEditTextActivity.class)).setup().get();
        text.findViewById(R.id.toolbar_right_text).performClick();
        assertEquals("上传的招呼语不能为空哦", ShadowToast.getTextOfLatestToast());
        ((EditText) text.findViewById(R.id.edtGreetingText)).setText("你好呀");
        text.findViewById(R.id.toolbar_right_text).performClick();
        assertTrue(Host.await(() -> text.isFinishing() && greetings(me).size() == 1));

        File file = File.createTempFile("greet", ".aac");
        Files.write(file.toPath(), new byte[]{1, 2});
        GreetingEditVoiceActivity voice = Robolectric.buildActivity(GreetingEditVoiceActivity.class,
                new Intent(app, GreetingEditVoiceActivity.class)).setup().get();
        // onRecordSuccess is called directly with durations in milliseconds. 2000 is below the
        // three-second floor and refused, and 4000 is kept.
        voice.onRecordSuccess(file, 2000, RecordType.AAC);
        assertEquals("录制时长太短，需大于三秒", ShadowToast.getTextOfLatestToast());
        voice.onRecordSuccess(file, 4000, RecordType.AAC);
        // The upload button is clicked directly after the kept take.
        voice.findViewById(R.id.ivRecordUpdate).performClick();
        assertTrue(Host.await(() -> voice.isFinishing() && greetings(me).size() == 2));

        // The image upload tip is turned off before the list opens, so the image entry is expected
        // to lead straight to the picker.
        AppContext.showImageUploadTip = false;
        GreetingActivity list = Robolectric.buildActivity(GreetingActivity.class, new Intent(app, GreetingActivity.class)).setup().get();
        list.findViewById(R.id.toolbar_right_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_image).performClick();
        LocalMedia cropped = new LocalMedia();
        // The same temp file is reused as the crop's cut path.
        cropped.setCutPath(file.getPath());
        PictureSelectionConfig.listener.onResult(List.of(cropped));
        assertTrue(Host.await(() -> greetings(me).size() == 3));

        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.rv)).getRecyclerView();
        // The list first shows the text tab, which holds one row.
        assertTrue(Host.await(() -> rows.getChildCount() == 1));
        for (String tab : new String[]{"图片", "语音", "文字"}) { // the picture list, the voice list, then the texts again
            // a list still loading shows as empty until its tab is tapped again, as a user would
            assertTrue(Host.await(() -> { Host.tap(list.getWindow().getDecorView(), tab); return rows.getAdapter().getItemCount() == 1 && list.findViewById(R.id.rv).isShown(); }));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the next frames lay it out
            assertEquals(1, rows.getChildCount());
            // Only the text tab contains 你好呀. In the image and voice tabs, the single row is the
            // greeting added there.
            assertEquals(tab.equals("文字"), Host.texts(rows).contains("你好呀"));
        }
        // The loop ends on the text tab, so the long-pressed row is the text greeting. Confirming
        // deletes it, leaving two stored greetings and an empty text list.
        rows.getChildAt(0).performLongClick();
        ((GreetingNormalDialog) ShadowDialog.getLatestDialog()).getTvSure().performClick();
        assertTrue(Host.await(() -> greetings(me).size() == 2 && rows.getAdapter().getItemCount() == 0));
    }
}
