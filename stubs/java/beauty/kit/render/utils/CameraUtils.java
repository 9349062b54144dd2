/* Stand-in for the FaceUnity beauty renderer (beauty.kit.render / com.faceunity, not served by any registry; a native renderer): only the members the app calls. */
package beauty.kit.render.utils;

import android.hardware.Camera;

public class CameraUtils {
    /** The sensor orientation of the camera facing cameraFacing (0 back, 1 front); 270/90 when the device has none. */
    public static int getCameraOrientation(int cameraFacing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                return info.orientation;
            }
        }
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
    }
}
