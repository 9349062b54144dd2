/*
 * Shows a local camera preview with beauty filtering. In initData it creates a MeiyanObserver tied
 * to the activity lifecycle, initializes its renderer and gives the RTC engine an RtcVideoConsumer
 * as video source, then applies encoder settings from the application's Config. Each onResume
 * builds a fresh TextureView, installs it as the local video canvas, hands it to the observer and
 * starts the engine preview. The observer is released in finish.
 */
package io.agora.openduo.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.TextureView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.R;
import com.faceunity.nama.ui.FaceUnityView;

import ui.keyboard.StatusBarHelper;

import io.agora.openduo.OpenDuoApplication;
import io.agora.openduo.agora.Config;
import io.agora.openduo.meiyan.fragment.RtcVideoConsumer;
import io.agora.openduo.meiyan.lifecycle.MeiyanObserver;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * 美颜demo
 */
public class SettingBeautyActivity extends com.velvifen.commonlibrary.base.mvp.BaseActivity {

    /**
     * Created in initFURenderer. startPreview and finish dereference it, so it must be set before
     * either runs.
     */
    private MeiyanObserver meiyanObserver;
    @BindView(R.id.remote_preview_layout)
    FrameLayout mRemotePreviewLayout;
    @BindView(R.id.fu_view)
    FaceUnityView faceUnityView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting_beauty;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, Color.BLACK);
        StatusBarHelper.setStatusBarStyle(this, false, false);
        initFURenderer();
        setVideoConfiguration();
    }

    private void initFURenderer() {
        meiyanObserver = new MeiyanObserver(this);
        this.getLifecycle().addObserver(meiyanObserver);
        meiyanObserver.initFURenderer();
        // From here on the engine takes its local frames from RtcVideoConsumer.
        rtcEngine().setVideoSource(new RtcVideoConsumer());

    }

    private void setVideoConfiguration() {
        rtcEngine().setCameraZoomFactor(0);
        // Dimension, frame rate and orientation come from the application's Config, with the
        // standard bitrate.
        rtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                config().getDimension(),
                config().getFrameRate(),
                VideoEncoderConfiguration.STANDARD_BITRATE,
                config().getOrientation()));
    }

    public OpenDuoApplication application() {
        return ((OpenDuoApplication) getApplication());
    }

    protected RtcEngine rtcEngine() {
        return application().rtcEngine();
    }

    /**
     * Creates a new TextureView on every call and binds it as the local canvas in hidden render
     * mode, with 1 passed as the canvas uid.
     */
    protected TextureView setupVideo() {
        final TextureView view = RtcEngine.CreateTextureView(getApplicationContext());
        rtcEngine().setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 1));

        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }


    private void startPreview() {
        rtcEngine().enableVideo();

        TextureView textureView = setupVideo();
        // Clearing first keeps the layout at a single preview view when onResume runs again.
        mRemotePreviewLayout.removeAllViews();
        mRemotePreviewLayout.addView(textureView);
        meiyanObserver.setLocalPreview(textureView);

        rtcEngine().startPreview();

    }

    @Override
    public void finish() {
        // Releases the beauty renderer before the activity finishes.
        meiyanObserver.release();
        super.finish();
    }

    protected Config config() {
        return application().config();
    }


}
