package walk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import testutil.Host;

/** Scratch walk (walk1): deleted at the end. */
@RunWith(RobolectricTestRunner.class)
public class Walk1Scratch {
    Application app;

    void tick(int ms) {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(15); } catch (InterruptedException e) { }
        }
    }

    void show(String what, Activity a) {
        System.out.println("=== " + what + " " + a.getClass().getName());
        for (String t : Host.texts(a.getWindow().getDecorView())) System.out.println("   | " + t);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("   dialog " + d.getClass().getName());
            for (String t : Host.texts(d.getWindow().getDecorView())) System.out.println("   d| " + t);
        }
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
    }

    Intent nextIntent() {
        Intent[] n = new Intent[1];
        Host.await(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
        System.out.println("   -> " + (n[0] == null ? null : n[0].getComponent() == null ? n[0] : n[0].getComponent().getClassName()));
        return n[0];
    }

    Activity next() {
        Intent i = nextIntent();
        try {
            Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
            tick(1500);
            show("opened", a);
            return a;
        } catch (ClassNotFoundException e) { throw new RuntimeException(e); }
    }

    @Test
    public void walk() throws Exception {
        Host.backend();
        app = ApplicationProvider.getApplicationContext();
        Activity welcome = Robolectric.buildActivity(com.velvifen.miyou.sessions.WelcomeActivity.class, new Intent()).setup().get();
        tick(2000);
        show("start", welcome);
        com.velvifen.miyou.ui.widget.WelcomeDialog wd = (com.velvifen.miyou.ui.widget.WelcomeDialog) ShadowDialog.getLatestDialog();
        wd.getTvGo().performClick();
        tick(1000);
        Activity loginMain = next();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        loginMain.findViewById(R.id.ivSelected).performClick();
        loginMain.findViewById(R.id.btn_phone_login).performClick();
        tick(500);
        Activity code = next();
    }
}
