/* Stand-in for the FaceUnity beauty renderer (beauty.kit.render / com.faceunity, not served by any registry; a native renderer): only the members the app calls. */
package beauty.kit.render;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A beauty renderer that renders nothing: its queued work runs in order on its own render thread,
 * and it keeps the camera and rotation it was told. It finds no face.
 */
public class FURenderer {
    public interface TrackStatusListener {
        void onTrackStatusChanged(int type, int status);
    }

    private final ExecutorService renderThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "fu-render");
        t.setDaemon(true);
        return t;
    });
    private TrackStatusListener trackStatusListener;
    private boolean surface;
    private int cameraFacing, cameraOrientation, rotationMode;

    public void setTrackStatusListener(TrackStatusListener listener) {
        trackStatusListener = listener;
    }

    public void queueEvent(Runnable r) {
        renderThread.execute(r);
    }

    public void onSurfaceCreated() {
        surface = true;
    }

    public void onSurfaceDestroyed() {
        surface = false;
    }

    /** 1 while a face is tracked; no face is ever seen here. */
    public int isTracking() {
        return 0;
    }

    public void onCameraChange(int cameraFacing, int cameraOrientation) {
        this.cameraFacing = cameraFacing;
        this.cameraOrientation = cameraOrientation;
    }

    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }
}
