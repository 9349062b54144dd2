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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        try {
            java.lang.reflect.Field views = android.view.WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View w : new java.util.ArrayList<>((java.util.List<View>) views.get(android.view.WindowManagerGlobal.getInstance()))) {
                if (!w.isShown()) continue;
                if (w == a.getWindow().getDecorView()) {
                    for (String t : Host.texts(w)) System.out.println("   | " + t);
                } else if (!w.getContext().getClass().getSimpleName().equals("DecorContext")) {
                    System.out.println("   window " + w.getClass().getSimpleName() + " " + w.getContext().getClass().getSimpleName());
                    for (String t : Host.texts(w)) System.out.println("   w| " + t);
                }
            }
        } catch (Exception e) { throw new RuntimeException(e); }
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
    }

    static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            View c = v;
            while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.performClick();
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
            if (click(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The picker opens; the user picks n images (what the picker hands its listener). */
    void pick(int n) throws Exception {
        Intent i = nextIntent();
        try {
            Activity p = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
            tick(500);
            show("picker", p);
        } catch (Throwable t) { System.out.println("   PICKER FAILED " + t); }
        java.util.List<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        for (int k = 0; k < n; k++) {
            java.io.File f = java.io.File.createTempFile("pick", ".png");
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff3366cc);
            try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(f.getPath()); m.setRealPath(f.getPath()); m.setCutPath(f.getPath()); m.setCompressPath(f.getPath());
            m.setAndroidQToPath(f.getPath()); m.setMimeType("image/png"); m.setCut(true); m.setCompressed(true);
            list.add(m);
        }
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(list);
    }

    static boolean clickAny(String text) {
        try {
            java.lang.reflect.Field views = android.view.WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> ws = new java.util.ArrayList<>((java.util.List<View>) views.get(android.view.WindowManagerGlobal.getInstance()));
            java.util.Collections.reverse(ws);
            for (View w : ws) if (w.isShown() && click(w, text)) return true;
        } catch (Exception e) { throw new RuntimeException(e); }
        return false;
    }

    static void snap(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/walk1-" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }

    static EditText firstEdit(View v) {
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((android.view.ViewGroup) v).getChildAt(i)); if (e != null) return e; }
        return null;
    }

    static View find(int id) {
        try {
            java.lang.reflect.Field views = android.view.WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> ws = new java.util.ArrayList<>((java.util.List<View>) views.get(android.view.WindowManagerGlobal.getInstance()));
            java.util.Collections.reverse(ws);
            for (View w : ws) if (w.isShown() && w.findViewById(id) != null) return w.findViewById(id);
        } catch (Exception e) { throw new RuntimeException(e); }
        return null;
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
        backend.Seed.user("小美", "FEMALE");
        backend.Seed.user("小雪", "FEMALE");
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
        code.findViewById(R.id.ivSelected).performClick();
        ((EditText) code.findViewById(R.id.etPhone)).setText("13655550001");
        code.findViewById(R.id.tvGetCode).performClick();
        Host.await(() -> Backend.state().smsCodes.containsKey("13655550001"));
        tick(500);
        show("code sent", code);
        ((EditText) code.findViewById(R.id.etCode)).setText(Backend.state().smsCodes.get("13655550001"));
        code.findViewById(R.id.tvLogin).performClick();
        Activity reg = next();
        step2(reg);
    }

    void step2(Activity reg) throws Exception {
        reg.findViewById(R.id.reSetName).performClick();
        tick(1000);
        reg.findViewById(R.id.tv_birthday).performClick();
        tick(500);
        show("birthday picker", reg);
        System.out.println("   submit " + click(reg.getWindow().getDecorView(), "OK"));
        tick(500);
        reg.findViewById(R.id.iv_avatar).performClick();
        tick(1000);
        pick(1);
        tick(1500);
        show("after avatar tap", reg);
        reg.findViewById(R.id.btn_start).performClick();
        tick(1000);
        show("after start", reg);
        com.velvifen.miyou.modules.MainActivityTest.bindSocketService(app);
        Activity main = next();
        step3(main);
    }

    void step3(Activity main) throws Exception {
        tick(3000);
        show("main", main);
        for (String b : new String[]{"开心收下", "一键打招呼"}) {
            if (clickAny(b)) { System.out.println("   clicked " + b); tick(2000); }
        }
        find(R.id.tvSign).performClick();
        tick(1500);
        show("signed", main);
        clickAny("开心收下"); clickAny("确定"); clickAny("知道了");
        tick(1500);
        show("after reward", main);
        for (int tab : new int[]{R.id.ll_store, R.id.rl_msg, R.id.ll_mine}) {
            main.findViewById(tab).performClick();
            tick(2500);
            show("tab", main);
        }
        clickAny("我知道了");
        step4(main);
    }

    void step4(Activity main) throws Exception {
        main.findViewById(R.id.cl_top).performClick();
        Activity me = next();
        tick(1500);
        show("own profile", me);
        me.findViewById(R.id.btn_album_add).performClick();
        pick(2);
        tick(3000);
        show("album added", me);
        for (int id : new int[]{R.id.tv_edit, R.id.llMyself, R.id.ivRealCert, R.id.ivVideoCert}) {
            me.findViewById(id).performClick();
            tick(300);
            Activity a = next();
            a.finish();
        }
        System.out.println("   album in backend: " + backend.ProfileSeed.photos(Backend.state().users.get(Integer.parseInt(com.velvifen.commonlibrary.preference.Preferences.getUserAccount()))));
        step5(main);
    }

    void step5(Activity main) throws Exception {
        for (String entry : new String[]{"我的等级", "意见反馈", "设置"}) {
            System.out.println("   mine entry " + entry + " " + clickAny(entry));
            Activity a = next();
            if (entry.equals("设置")) settings(a);
        }
    }

    void settings(Activity s) throws Exception {
        for (int id : new int[]{R.id.rl_greeting, R.id.rl_cert, R.id.rl_privacy, R.id.rl_notify, R.id.rl_black_list,
                R.id.rl_account_security, R.id.rl_help_center, R.id.rl_about_us, R.id.rl_beauty}) {
            s.findViewById(id).performClick();
            tick(300);
            Activity a;
            try { a = next(); } catch (Throwable t) { System.out.println("   FAILED " + t); t.printStackTrace(System.out); continue; }
            try {
                if (id == R.id.rl_greeting) {
                    a.findViewById(R.id.toolbar_right_text).performClick(); tick(300);
                    show("greeting add", a);
                    find(R.id.ll_text).performClick(); tick(300); show("after text option", a);
                    Activity t = next();
                    if (t != null) {
                        EditText e = firstEdit(t.getWindow().getDecorView());
                        e.setText("你好，交个朋友吧"); 
                        t.findViewById(R.id.toolbar_right_text).performClick();
                        tick(1500); show("after save", t);
                    }
                    a.recreate(); tick(1500); show("greeting list", a);
                } else if (id == R.id.rl_privacy || id == R.id.rl_notify) {
                    snap(a, id == R.id.rl_privacy ? "privacy" : "notify");
                } else if (id == R.id.rl_cert) {
                    a.findViewById(R.id.ll_real_cert).performClick(); tick(300); next();
                    a.findViewById(R.id.ll_video_cert).performClick(); tick(300); next();
                } else if (id == R.id.rl_account_security) {
                    a.findViewById(R.id.rlFixPwd).performClick(); tick(300);
                    Activity m = next();
                    ((EditText) m.findViewById(R.id.edit_new_pwd)).setText("abc123");
                    ((EditText) m.findViewById(R.id.edit_confirm_pwd)).setText("abc123");
                    m.findViewById(R.id.btn_submit).performClick(); tick(1500);
                    show("password set", m);
                    System.out.println("   backend password " + Backend.state().byPhone("13655550001").password);
                } else if (id == R.id.rl_about_us) {
                    for (String t : backend.Backend.class.getSimpleName().isEmpty() ? new String[0] : new String[]{"用户协议", "隐私政策", "检查更新", "联系我们"}) {
                        if (clickAny(t)) { tick(500); System.out.println("   about " + t); next(); }
                    }
                }
            } catch (Throwable t) { System.out.println("   FAILED in " + a.getClass().getSimpleName() + " " + t); t.printStackTrace(System.out); }
        }
        s.findViewById(R.id.tvLoginOut).performClick(); tick(300);
        show("logout?", s);
        clickAny("确定"); tick(1000);
        next();
    }
}
