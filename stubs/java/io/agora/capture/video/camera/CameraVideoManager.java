/* Stand-in for the Agora video-capture module (io.agora.capture, not served by any registry; a camera device): only the members the app calls. */
package io.agora.capture.video.camera;

import android.content.Context;
import android.view.TextureView;

/**
 * A camera without a camera: it keeps the capture settings, and a started capture reports its first
 * frame (of the set picture size) to the state listener and hands frames to the preprocessor. No
 * image is taken or drawn.
 */
public class CameraVideoManager {
    private final Object preprocessor;
    private VideoCapture.VideoCaptureStateListener listener;
    private int width = 640, height = 480, frameRate = 15, facing, mirror;
    private TextureView preview;
    private boolean capturing;

    public CameraVideoManager(Context context, Object preprocessor) {
        this.preprocessor = preprocessor;
    }

    public Object getPreprocessor() {
        return preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        this.listener = listener;
    }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setLocalPreviewMirror(int mirror) {
        this.mirror = mirror;
    }

    public void setLocalPreview(TextureView view) {
        preview = view;
    }

    public void startCapture() {
        if (!capturing) {
            capturing = true;
            if (listener != null) {
                listener.onFirstCapturedFrame(width, height);
            }
        }
    }

    public void stopCapture() {
        capturing = false;
    }

    public boolean isCapturing() {
        return capturing;
    }

    public void switchCamera() {
        facing = 1 - facing;
    }

    public int getFacing() {
        return facing;
    }
}
