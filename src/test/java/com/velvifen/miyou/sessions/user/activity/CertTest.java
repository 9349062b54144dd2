package com.velvifen.miyou.sessions.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Verification: the real-name form (an empty field and a wrong ID number refused) and the overview of both states. */
@RunWith(RobolectricTestRunner.class)
public class CertTest {

    @Test
    public void certifiesRealNameAndShowsStates() {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<CertActivity> screen = Robolectric.buildActivity(CertActivity.class, new Intent(app, CertActivity.class)).setup();
        CertActivity overview = screen.get();
        TextView real = overview.findViewById(R.id.tv_real_state);
        assertTrue(Host.await(() -> "未认证".equals(real.getText().toString())));
        overview.findViewById(R.id.ll_real_cert).performClick();
        Intent form = shadowOf(overview).getNextStartedActivity();
        assertEquals(CertRealActivity.class.getName(), form.getComponent().getClassName());

        CertRealActivity cert = Robolectric.buildActivity(CertRealActivity.class, form).setup().get();
        ((EditText) cert.findViewById(R.id.etPhone)).setText("13800000000");
        cert.findViewById(R.id.tvBtn).performClick();
        assertEquals("请填写您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) cert.findViewById(R.id.etName)).setText("张三");
        ((EditText) cert.findViewById(R.id.etIdNum)).setText("110101199003071234");
        cert.findViewById(R.id.tvBtn).performClick();
        assertTrue(Host.await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) cert.findViewById(R.id.etIdNum)).setText("11010119900307803X");
        cert.findViewById(R.id.tvBtn).performClick();
        assertTrue(Host.await(cert::isFinishing));
        assertEquals(1, ProfileSeed.get(me, "realCert"));

        screen.pause().resume();
        assertTrue(Host.await(() -> "已认证".equals(real.getText().toString())));
        CertVideoActivity video = Robolectric.buildActivity(CertVideoActivity.class, new Intent(app, CertVideoActivity.class)).setup().get();
        assertTrue(Host.await(() -> video.findViewById(R.id.main_content).getVisibility() == View.VISIBLE
                && video.findViewById(R.id.ly_retult).getVisibility() == View.GONE));
    }
}
