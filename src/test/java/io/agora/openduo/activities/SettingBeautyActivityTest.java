/*
 * Opens the beauty settings screen under Robolectric and checks how it is wired to the
 * application's RTC engine and video manager. The preview layout's first child must be the very
 * TextureView set as the engine's local canvas, with preview and capture running. The FaceUnity
 * preprocessor's renderer must be the same object the FaceUnityView uses. Closing the screen must
 * stop capture.
 */
package io.agora.openduo.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.TextureView;
import android.widget.FrameLayout;

import com.faceunity.nama.ui.FaceUnityView;
import com.velvifen.commonlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.agora.openduo.OpenDuoApplication;
import io.agora.openduo.meiyan.fragment.PreprocessorFaceUnity;

@RunWith(RobolectricTestRunner.class)
public class SettingBeautyActivityTest {
    @Test
    public void theBeautyScreenPreviewsTheCameraThroughTheBeautyRendererUntilClosed() {
        ActivityController<SettingBeautyActivity> c = Robolectric.buildActivity(SettingBeautyActivity.class).setup();
        SettingBeautyActivity screen = c.get();
        OpenDuoApplication app = (OpenDuoApplication) screen.getApplication();
        FrameLayout preview = screen.findViewById(R.id.remote_preview_layout);

        assertTrue(preview.getChildAt(0) instanceof TextureView);
        assertSame(preview.getChildAt(0), app.rtcEngine().getLocalCanvas().view);
        assertTrue(app.rtcEngine().isPreviewing() && app.videoManager().isCapturing());
        assertSame(((PreprocessorFaceUnity) app.videoManager().getPreprocessor()).getFURenderer(),
                ((FaceUnityView) screen.findViewById(R.id.fu_view)).getModuleManager());

        // Controller c is not moved through pause or destroy here, and Robolectric's finish() only
        // marks the activity as finishing, so capture has to stop from what finish() itself
        // triggers.
        screen.finish();
        assertFalse(app.videoManager().isCapturing());
    }
}
