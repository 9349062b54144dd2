/*
 * Posts a dynamic from PostDynamicActivity into the test backend and checks what the backend
 * stored. The first test adds an uploaded image through PostImageResultListener, changes who may
 * see the post in PublishSettingActivity and hands that screen's result back by hand. The second
 * picks two images, deletes the second thumbnail before either upload returns, and checks that
 * only the kept image is posted. The activity's fields are read directly, since the test shares
 * its package.
 */
package com.velvifen.miyou.sessions.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Posting text and an uploaded image, seen by whom PublishSettingActivity says. */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicActivityTest {

    /**
     * Text, one uploaded image and a visibility picked on the settings screen all end up in the
     * stored dynamic.
     */
    @Test
    public void postsTextImageAndVisibility() throws Exception {
        Host.backend();
        State st = Backend.state();
        State.User me = Seed.signIn(Seed.user("我", "MALE"));
        ActivityController<PostDynamicActivity> c = Robolectric.buildActivity(PostDynamicActivity.class).setup();
        PostDynamicActivity post = c.get();
        post.dynamicContent.setText("今天天气不错");

        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // The result listener is built directly with a new image view, so no picker screen is
        // involved.
        new PostImageResultListener(post, new com.velvifen.miyou.ui.widget.PostImageView(post)).onResult(List.of(media));
        // The upload is done once the activity holds one path and the backend has stored one file.
        assertTrue(Host.await(() -> post.imagePaths.size() == 1 && st.files.size() == 1));

        post.itemVisible.performClick();
        Intent intent = shadowOf(post).getNextStartedActivityForResult().intent;
        // The settings screen is opened for a result and is passed the current visibility, 1.
        assertEquals(1, intent.getIntExtra("visible", 0));
        PublishSettingActivity setting = Robolectric.buildActivity(PublishSettingActivity.class, intent).setup().get();
        RecyclerView options = setting.recyclerView;
        // The option row at position 1 appears only after layout, so the test waits for it before
        // tapping it and then submit.
        assertTrue(Host.await(() -> options.getLayoutManager().findViewByPosition(1) != null));
        options.getLayoutManager().findViewByPosition(1).performClick();
        setting.tvSubmit.performClick();
        // Robolectric does not route results between activities, so the settings screen's result
        // intent is given back to the post screen here.
        shadowOf(post).receiveResult(intent, Activity.RESULT_OK, shadowOf(setting).getResultIntent());

        post.btnSubmit.performClick();
        assertTrue(Host.await(() -> post.isFinishing()));
        State.Dynamic d = st.dynamics.get(0);
        assertEquals(me.id, d.uid);
        assertEquals("今天天气不错", d.content);
        // Picking the row at position 1 sets visibility 2 in the stored post.
        assertEquals(2, d.visible);
        // The posted image URLs are the uploaded paths, in the same order.
        assertArrayEquals(post.imagePaths.toArray(), d.images.toArray());
        assertArrayEquals(new byte[]{1, 2, 3}, st.files.values().iterator().next());
        c.destroy();
    }

    /**
     * The second of two picked images is deleted while its upload is still running; only the first
     * may be posted.
     */
    @Test
    public void thumbnailDeletedWhileUploadingIsNotPosted() throws Exception {
        Host.backend();
        State st = Backend.state();
        Seed.signIn(Seed.user("我", "MALE"));
        ActivityController<PostDynamicActivity> c = Robolectric.buildActivity(PostDynamicActivity.class).setup();
        PostDynamicActivity post = c.get();
        LocalMedia kept = new LocalMedia(), deleted = new LocalMedia();
        for (LocalMedia m : List.of(kept, deleted)) {
            File photo = File.createTempFile("photo", ".png");
            Files.write(photo.toPath(), new byte[]{(byte) (m == kept ? 1 : 2)});
            m.setPath(photo.getPath());
            m.setRealPath(photo.getPath());
        }
        // The first child of the image area opens the picker, which sets the static listener used
        // on the next line.
        post.dynamicImages.getChildAt(0).performClick();
        PictureSelectionConfig.listener.onResult(List.of(kept, deleted));
        // the second thumbnail goes before either upload is back
        ((ViewGroup) post.dynamicImages.getChildAt(1)).getChildAt(1).performClick();
        // Both uploads reach the backend, the deleted one too; only the activity's list must drop
        // it.
        assertTrue(Host.await(() -> st.files.size() == 2));
        Thread.sleep(300); // the uploads' replies reach the main looper
        // Once the replies have run, one path is left, the kept image's.
        assertTrue(Host.await(() -> post.imagePaths.size() == 1));

        post.btnSubmit.performClick();
        assertTrue(Host.await(() -> post.isFinishing()));
        String image = st.dynamics.get(0).images.get(0);
        assertEquals(1, st.dynamics.get(0).images.size());
        // The backend stores a file under the part of the URL after "/upload/file/", a
        // 13-character marker, so the key starts 13 places past its index; byte 1 marks the kept
        // file.
        assertArrayEquals(new byte[]{1}, st.files.get(image.substring(image.indexOf("/upload/file/") + 13)));
        c.destroy();
    }
}
