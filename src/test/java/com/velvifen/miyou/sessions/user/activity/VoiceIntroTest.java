/*
 * Tests the two voice intro editors against the test backend, with recording permission granted up
 * front. The recorder is driven either by raw touch events and a direct call to the success
 * callback, or by clicks on the record button with real time passing. Results are checked as the
 * "voice" entry of the user's profile, holding the duration in milliseconds and the uploaded url,
 * or as the refusal toasts.
 */
package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.netease.nimlib.sdk.media.record.RecordType;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;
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
import java.util.Map;

import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** The voice intro: a too-short take refused, a take uploaded, then deleted; and the read-aloud intro with the recognizer. */
@RunWith(RobolectricTestRunner.class)
public class VoiceIntroTest {

    /**
     * Sends one event at (1,1) stamped with the current uptime; a down followed at once by an up
     * makes a press of almost no length.
     */
    private static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void recordsUploadsAndDeletes() throws Exception {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        Application app = RuntimeEnvironment.getApplication();
        // Granted first so that pressing record does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        EditUserVoiceShowActivity edit = Robolectric.buildActivity(EditUserVoiceShowActivity.class,
                new Intent(app, EditUserVoiceShowActivity.class)).setup().get();
        View record = edit.findViewById(R.id.ivRecord);
        touch(record, MotionEvent.ACTION_DOWN);
        touch(record, MotionEvent.ACTION_UP);
        assertTrue(Host.await(() -> "录制时间太短，需大于五秒才可以哦".equals(ShadowToast.getTextOfLatestToast())));

        File take = File.createTempFile("voice", ".aac");
        Files.write(take.toPath(), new byte[]{7, 7, 7});
        // Calls the recorder's success callback directly with a three-byte file and 6000 ms, above
        // the five-second minimum, in place of a real recording.
        edit.onRecordSuccess(take, 6000, RecordType.AAC);
        edit.findViewById(R.id.llUpdate).performClick();
        assertTrue(Host.await(edit::isFinishing));
        Map<?, ?> voice = (Map<?, ?>) ProfileSeed.get(me, "voice");
        assertEquals(6000, voice.get("duration"));

        // Rebuilds the saved voice as the bean the screen takes under "voiceShow", so it opens in
        // the state for an existing voice intro, with a delete button.
        UserDetailsBean.VoiceinfoBean mine = new UserDetailsBean.VoiceinfoBean();
        mine.setUrl((String) voice.get("url"));
        mine.setDuration(6000);
        Intent withVoice = new Intent(app, EditUserVoiceShowActivity.class).putExtra("voiceShow", mine);
        EditUserVoiceShowActivity shown = Robolectric.buildActivity(EditUserVoiceShowActivity.class, withVoice).setup().get();
        shown.findViewById(R.id.ivDel).performClick();
        // Delete takes two dialogs: an option sheet, then a confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_Del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        assertTrue(Host.await(() -> ProfileSeed.get(me, "voice") == null));
    }

    @Test
    public void readsAloudAndRefusesAShortTake() throws Exception {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditAudioSignActivity sign = Robolectric.buildActivity(EditAudioSignActivity.class,
                new Intent(app, EditAudioSignActivity.class)).setup().get();
        View record = sign.findViewById(R.id.iv_voice_record_id);
        // Two clicks start and stop a take at once, so the complete button refuses it as shorter
        // than five seconds.
        record.performClick();
        record.performClick();
        sign.findViewById(R.id.tv_voice_complete_id).performClick();
        assertTrue(Host.await(() -> "录音时间不能低于5秒~".equals(ShadowToast.getTextOfLatestToast())));

        // Resets the editor before the second take.
        sign.findViewById(R.id.tv_voice_refresh_id).performClick();
        record.performClick();
        Thread.sleep(5200); // a real 5 s take, the main looper left still (its countdown ring would end at once)
        record.performClick();
        sign.findViewById(R.id.tv_voice_complete_id).performClick();
        assertTrue(Host.await(sign::isFinishing));
        // Compared with at least 5000 because the take is timed by the wall clock.
        assertTrue(((Integer) ((Map<?, ?>) ProfileSeed.get(me, "voice")).get("duration")) >= 5000);
    }
}
