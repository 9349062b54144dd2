/*
 * Checks the photo album on the signed-in user's own profile, with photos seeded in the test
 * backend through ProfileSeed. The picker's static result listener adds photos and a
 * GalleryEditActivity built from the started intent deletes one. Views fill in asynchronously, so
 * each check polls with Host.await until the grid and the backend agree. One test also compares
 * the lifecycle's observer count before and after a pause and resume, so that returning to the
 * screen adds no second listener.
 */
package com.velvifen.miyou.sessions.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.xiaoxu.tiancheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.ProfileSeed;
import backend.Seed;
import backend.State;
import testutil.Host;

/** One's own album: a photo added from the picker, opened in the gallery and deleted there. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Two seeded photos, one more added through the picker, then that third one opened in the
     * gallery and deleted there.
     */
    @Test
    public void addsOpensAndDeletesAPhoto() throws Exception {
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        ProfileSeed.photo(me);
        ProfileSeed.photo(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("account", me.id);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        RecyclerView grid = profile.findViewById(R.id.rv_photo);
        // The grid loads asynchronously; two children means both seeded photos are shown.
        assertTrue(Host.await(() -> grid.getChildCount() == 2));

        profile.findViewById(R.id.btn_album_add).performClick();
        // With two photos the picker offers 6, and with none it offers 8, which fits a cap of 8
        // less the photos already there (8 - 2 = 6).
        assertEquals(6, PictureSelectionConfig.getInstance().maxSelectNum);
        File file = File.createTempFile("photo", ".png");
        // The upload reads a real file, so a temp file with a few bytes is written first.
        Files.write(file.toPath(), new byte[]{4, 5, 6});
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(file.getPath());
        // The picked media is delivered through the picker's static result listener, which the add
        // button's click set up.
        PictureSelectionConfig.listener.onResult(List.of(picked));
        // Both the backend's photo count and the grid must reach three, so the upload and the
        // reload have both finished.
        assertTrue(Host.await(() -> ProfileSeed.photos(me) == 3 && grid.getChildCount() == 3));

        // The third child is the photo just added; Robolectric does not launch the started screen,
        // so its intent is taken from the shadow and built by hand.
        grid.getChildAt(2).performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        GalleryEditActivity gallery = Robolectric.buildActivity(GalleryEditActivity.class, open).setup().get();
        // The counter reads position over total, here the third of three.
        assertEquals("3/3", ((TextView) gallery.findViewById(R.id.tv_gallery_count)).getText().toString());
        Host.tap(gallery.findViewById(R.id.btn_del));
        // Deleting asks for confirmation; this clicks the dialog's right-hand button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_with_title_right).performClick();
        // The deletion must reach the backend and the counter must drop to 2/2 before the check
        // passes.
        assertTrue(Host.await(() -> ProfileSeed.photos(me) == 2
                && "2/2".equals(((TextView) gallery.findViewById(R.id.tv_gallery_count)).getText().toString())));
    }

    /** With no photos the album shows its empty placeholder, not the avatar, and the picker offers all 8. */
    @Test
    public void anEmptyAlbumShowsItsPlaceholder() {
        // Waiting for the name shows that the profile has loaded before its empty state is
        // checked.
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("account", me.id);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TextView name = profile.findViewById(R.id.tv_name);
        assertTrue(Host.await(() -> "我".equals(name.getText().toString())));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ly_noimg).getVisibility());
        assertEquals(0, ((RecyclerView) profile.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        profile.findViewById(R.id.btn_album_add).performClick();
        assertEquals(8, PictureSelectionConfig.getInstance().maxSelectNum);
    }

    /** Coming back to one's own profile shows a photo added meanwhile, with still one album listener. */
    @Test
    public void resumingKeepsOneAlbumListener() {
        // Adds a photo in the backend while the profile is open, then pauses and resumes it.
        Host.backend();
        State.User me = Seed.signIn(Seed.user("我", "FEMALE"));
        ProfileSeed.photo(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("account", me.id);
        ActivityController<UserInfoActivity> c = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        RecyclerView grid = c.get().findViewById(R.id.rv_photo);
        assertTrue(Host.await(() -> grid.getChildCount() == 1));
        // The observer count once the first load is done is the baseline the resume must keep.
        int observers = ((LifecycleRegistry) c.get().getLifecycle()).getObserverCount();
        ProfileSeed.photo(me);
        // Pausing and resuming is what reloads the album, so the photo added meanwhile appears as
        // a second child.
        c.pause().resume();
        assertTrue(Host.await(() -> grid.getChildCount() == 2));
        // An equal count means the resume registered no second album observer.
        assertEquals(observers, ((LifecycleRegistry) c.get().getLifecycle()).getObserverCount());
    }
}
