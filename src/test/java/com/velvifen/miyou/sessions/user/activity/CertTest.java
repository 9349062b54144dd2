/*
 * Drives the verification screens end to end against the test backend and the signed-in user's
 * stored profile. The overview screen starts the real-name form, whose refused and accepted
 * submissions are traced through toasts and the stored realCert flag. It then starts the video
 * form, whose selfie and video picks are fed to the picture selector's static result listener. The
 * overview is paused and resumed between the two forms, and the test expects it to show the new
 * state after each resume.
 */
package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;
import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Verification: the real-name form (an empty field and a wrong ID number refused), the video one (a missing selfie refused), and the overview of both states. */
@RunWith(RobolectricTestRunner.class)
public class CertTest {

    /**
     * Builds a selection result shaped like one the picture selector hands over: a one-byte temp
     * file with only its real path set. The suffix, .png or .mp4 below, is the only thing that
     * tells the two picks apart.
     */
    private static LocalMedia picked(String suffix) throws IOException {
        File f = File.createTempFile("cert", suffix);
        Files.write(f.toPath(), new byte[]{9});
        LocalMedia m = new LocalMedia();
        m.setRealPath(f.getPath());
        return m;
    }

    @Test
    public void certifiesRealNameAndVideo() throws Exception {
        Host.backend();
        // This signed-in user is the one whose stored profile ProfileSeed reads after the
        // real-name form is submitted.
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<CertActivity> screen = Robolectric.buildActivity(CertActivity.class, new Intent(app, CertActivity.class)).setup();
        CertActivity overview = screen.get();
        TextView real = overview.findViewById(R.id.tv_real_state);
        // A freshly seeded user starts unverified, and the label must show that before the
        // real-name row is tapped.
        assertTrue(Host.await(() -> "未认证".equals(real.getText().toString())));
        overview.findViewById(R.id.ll_real_cert).performClick();
        // The tap only records the started intent. The form is then built from that intent, so any
        // extras it carries reach CertRealActivity as they would in the app.
        Intent form = shadowOf(overview).getNextStartedActivity();
        assertEquals(CertRealActivity.class.getName(), form.getComponent().getClassName());

        CertRealActivity cert = Robolectric.buildActivity(CertRealActivity.class, form).setup().get();
        ((EditText) cert.findViewById(R.id.etPhone)).setText("13800000000");
        // Only the phone is filled. The toast is read right away, without waiting, so the missing
        // name is caught before any asynchronous step.
        cert.findViewById(R.id.tvBtn).performClick();
        assertEquals("请填写您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) cert.findViewById(R.id.etName)).setText("张三");
        ((EditText) cert.findViewById(R.id.etIdNum)).setText("110101199003071234");
        cert.findViewById(R.id.tvBtn).performClick();
        // This ID number passes the form's own checks and is refused only after an asynchronous
        // step, so the test waits for the toast.
        assertTrue(Host.await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) cert.findViewById(R.id.etIdNum)).setText("11010119900307803X");
        cert.findViewById(R.id.tvBtn).performClick();
        // The accepted number closes the form and stores realCert as 1 in the user's profile.
        assertTrue(Host.await(cert::isFinishing));
        assertEquals(1, ProfileSeed.get(me, "realCert"));

        // The overview is expected to show the verified state only after this resume.
        screen.pause().resume();
        assertTrue(Host.await(() -> "已认证".equals(real.getText().toString())));
        overview.findViewById(R.id.ll_video_cert).performClick();
        CertVideoActivity video = Robolectric.buildActivity(CertVideoActivity.class, shadowOf(overview).getNextStartedActivity()).setup().get();
        // The video form opens on its entry content, with the result panel still hidden.
        assertTrue(Host.await(() -> video.findViewById(R.id.main_content).getVisibility() == View.VISIBLE
                && video.findViewById(R.id.ly_retult).getVisibility() == View.GONE));
        video.findViewById(R.id.tv_authentication).performClick();
        // Submitting with nothing picked is refused at once with the selfie prompt.
        assertEquals("请上传自拍照", ShadowToast.getTextOfLatestToast());
        video.findViewById(R.id.llIdFront).performClick();
        // The selfie is delivered straight to the selector's static listener, which the click on
        // llIdFront is expected to have registered. The upload counts as one stored file in the
        // backend.
        PictureSelectionConfig.listener.onResult(List.of(picked(".png")));
        assertTrue(Host.await(() -> Backend.state().files.size() == 1));
        Thread.sleep(850); // the picker opens again only 0.8 s after its last opening
        video.findViewById(R.id.llIdback).performClick();
        PictureSelectionConfig.listener.onResult(List.of(picked(".mp4")));
        // The second pick is a video, and its upload shows the ivUP marker.
        assertTrue(Host.await(() -> video.findViewById(R.id.ivUP).getVisibility() == View.VISIBLE));
        video.findViewById(R.id.tv_authentication).performClick();
        assertTrue(Host.await(video::isFinishing));
        screen.pause().resume();
        TextView state = overview.findViewById(R.id.tv_video_state);
        // After the video submission, the overview shows the video state as under review rather
        // than verified.
        assertTrue(Host.await(() -> "审核中".equals(state.getText().toString())));
    }
}
