package com.velvifen.miyou.tmpwallet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velvifen.miyou.WalletHost;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.mine.StoreActivity;
import com.velvifen.miyou.sessions.wellbeingReward.WellbeingRewardActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testutil.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTest {
    @Test
    public void shots() throws Exception {
        WalletHost.login(500, 100);
        shot(Robolectric.buildActivity(ChargePayNewActivity.class).setup().get(), "/tmp/wallet/charge.png");
        shot(Robolectric.buildActivity(WellbeingRewardActivity.class).setup().get(), "/tmp/wallet/welfare.png");
        shot(Robolectric.buildActivity(StoreActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("type", "1").putExtra("source", "mall")).setup().get(), "/tmp/wallet/store.png");
    }

    static void shot(Activity a, String path) throws Exception {
        long until = System.currentTimeMillis() + 2500;
        Host.await(() -> System.currentTimeMillis() > until);
        WalletHost.frames();
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SHOT " + path + " " + Host.texts(v));
    }
}
