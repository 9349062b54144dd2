package com.velvifen.miyou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testutil.Host;

/**
 * The start command (the host's part): starts the backend replacement, creates the app from its manifest, launches
 * the launcher activity (or the one named by -Dscreen=...), prints the texts on screen and writes start.png.
 * Run: mvn -q test-compile exec:exec@start [-Dscreen=fully.qualified.Activity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host.backend();
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty() || screen.startsWith("$")) screen = "com.velvifen.miyou.sessions.WelcomeActivity";
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(screen);
        Activity activity = Robolectric.buildActivity(type, new Intent()).setup().get();
        // let the screen load; where it starts the next screen (as a splash does), follow it, as the device would
        for (int hop = 0; hop < 5; hop++) {
            long until = System.currentTimeMillis() + 1500;
            Host.await(() -> System.currentTimeMillis() > until);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            System.out.println("started: " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : Host.texts(root)) System.out.println("  " + text);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote start.png (" + w + "x" + h + ")");
    }
}
