/*
 * Checks sending feedback from FeedBackActivity to the test backend. A type must be chosen before
 * sending; images are picked through the picker's static listener and uploaded at once, and their
 * URLs are kept in the activity's imageUrls. A pick whose file does not exist leaves no URL, and
 * removing a thumbnail removes its URL, also when the removal comes before the upload returns. A
 * sent feedback shows up as a system message titled 意见反馈 for the user.
 */
package com.velvifen.miyou.sessions.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** Feedback: a type is required; of two picked images one fails to upload, the other is removed again; then sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * The id comes from the path's hash, so different paths give the picks different ids; path and
     * real path are set alike.
     */
    private static LocalMedia media(String path) {
        LocalMedia m = new LocalMedia();
        m.setId(path.hashCode());
        m.setPath(path);
        m.setRealPath(path);
        return m;
    }

    @Test
    public void sendsTypeTextAndTheImagesLeft() throws Exception {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "MALE"));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
        RecyclerView types = feedback.findViewById(R.id.recyclerView);
        // Four feedback types load into the list.
        assertTrue(Host.await(() -> types.getChildCount() == 4));
        Host.tap(feedback.findViewById(R.id.btn_submit));
        // Sending before a type is chosen only toasts and sends nothing.
        assertEquals("请选择类型~", ShadowToast.getTextOfLatestToast());

        FlowLayout images = feedback.findViewById(R.id.fl_images);
        // The first child of the flow layout opens the picker, which allows five images here.
        images.getChildAt(0).performClick();
        assertEquals(5, PictureSelectionConfig.getInstance().maxSelectNum);
        File kept = File.createTempFile("kept", ".png"), removed = File.createTempFile("removed", ".png");
        Files.write(kept.toPath(), new byte[]{1});
        Files.write(removed.toPath(), new byte[]{2});
        // The middle path does not exist, so only two of the three uploads succeed.
        PictureSelectionConfig.listener.onResult(List.of(media(kept.getPath()), media("/no/such/file.png"), media(removed.getPath())));
        // Two URLs after the uploads, with four children in the flow layout after three picks.
        assertTrue(Host.await(() -> feedback.imageUrls.size() == 2 && images.getChildCount() == 4));
        // the failed upload left no URL, so the third image's URL is the second one in imageUrls
        ((ViewGroup) images.getChildAt(2)).getChildAt(1).performClick();
        assertEquals(1, feedback.imageUrls.size());
        String left = feedback.imageUrls.get(0);
        // The URL left is the kept file's, stored under the name after "/upload/file/".
        assertArrayEquals(new byte[]{1}, Backend.state().files.get(left.substring(left.indexOf("/upload/file/") + 13)));

        // Choosing a type and writing text lets the send go through.
        types.getChildAt(1).performClick();
        ((EditText) feedback.findViewById(R.id.edtContent)).setText("希望增加夜间模式");
        Host.tap(feedback.findViewById(R.id.btn_submit));
        assertTrue(Host.await(feedback::isFinishing));
        // Sending adds a system message for the user, and the first is titled 意见反馈.
        List<?> sys = (List<?>) ProfileSeed.get(me, "sys");
        assertEquals("意见反馈", ((Map<?, ?>) sys.get(0)).get("title"));
    }

    /**
     * The second image is removed before either upload returns; only the first may remain.
     */
    @Test
    public void imageDeletedWhileUploadingIsNotSent() throws Exception {
        Host.backend();
        Seed.signIn(Seed.user("我", "MALE"));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
        FlowLayout images = feedback.findViewById(R.id.fl_images);
        images.getChildAt(0).performClick();
        File kept = File.createTempFile("kept", ".png"), deleted = File.createTempFile("deleted", ".png");
        Files.write(kept.toPath(), new byte[]{1});
        Files.write(deleted.toPath(), new byte[]{2});
        PictureSelectionConfig.listener.onResult(List.of(media(kept.getPath()), media(deleted.getPath())));
        // the second image goes before either upload is back
        ((ViewGroup) images.getChildAt(1)).getChildAt(1).performClick();
        // Both uploads reach the backend, the removed one too.
        assertTrue(Host.await(() -> Backend.state().files.size() == 2));
        Thread.sleep(300); // the uploads' replies reach the main looper
        // Once the replies have run, one URL is left.
        assertTrue(Host.await(() -> feedback.imageUrls.size() == 1));
        String left = feedback.imageUrls.get(0);
        // The key is the URL's part after the 13-character "/upload/file/" marker, and byte 1
        // marks the kept file.
        assertArrayEquals(new byte[]{1}, Backend.state().files.get(left.substring(left.indexOf("/upload/file/") + 13)));
    }
}
