/* Stand-in for the Agora video-capture module (io.agora.capture, not served by any registry; a camera device): only the members the app calls. */
package io.agora.capture.video.camera;

public class VideoCapture {
    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);
    }
}
