package scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Shots {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> names() throws Exception {
        List<Object[]> out = new ArrayList<>();
        String only = System.getProperty("only", "");
        String m = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
        Matcher x = Pattern.compile("activity android:name=\"([^\"]+)\"").matcher(m);
        List<String> all = new ArrayList<>();
        while (x.find()) all.add(x.group(1));
        all.add("com.velvifen.miyou.sessions.user.activity.UserInfoActivity#other");
        for (String s : all) if (only.isEmpty() || Arrays.asList(only.split(",")).stream().anyMatch(s::contains)) out.add(new Object[]{s});
        return out;
    }

    private final String name;

    public Shots(String name) {
        this.name = name;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shot() throws Exception {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我自己", "FEMALE", 1));
        State.User other = Seed.user("别人", "MALE", 1);
        app.helper.NotificationUtil.applyNotificationConfig();
        ProfileSeed.tags(me, 1, 2);
        ProfileSeed.tags(other, 3);
        Seed.post(other, "别人的动态", 0);
        Seed.post(me, "我的动态", 0);
        String cls = name.split("#")[0];
        Intent in = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
        in.putExtra("account", name.endsWith("#other") ? other.id : me.id);
        in.putExtra("uid", other.id);
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        Activity a;
        try {
            a = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), in).setup().get();
        } catch (Throwable t) {
            System.out.println("SHOT " + name + " FAILED " + t);
            return;
        }
        for (int tick = 0; tick < 30; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        View root = a.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.MAGENTA);
        StringBuilder texts = new StringBuilder();
        for (View window : new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()))) {
            if (!window.isShown()) continue;
            texts.append(Host.texts(window)).append(' ');
            int gravity = window.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) window.getLayoutParams()).gravity : Gravity.CENTER;
            int top = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? h - window.getHeight()
                    : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? 0 : (h - window.getHeight()) / 2;
            canvas.save();
            canvas.translate((w - window.getWidth()) / 2f, Math.max(top, 0));
            window.draw(canvas);
            canvas.restore();
        }
        String file = "/tmp/shots/" + name.substring(name.lastIndexOf('.') + 1).replace('#', '_') + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SHOT " + name + " " + w + "x" + h + " " + texts);
    }
}
