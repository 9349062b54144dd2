/*
 * Runs camera capture through a preprocessor whose renderer processes frames, and samples that
 * renderer's face-tracking state on a timer to pass to IMPresenter.avFaceData. initFURenderer must
 * be called first: it configures and starts capture, binds the renderer to the activity's fu_view
 * panel, registers the accelerometer and queues surface creation. The capture methods do nothing
 * until initFURenderer has run. createFaceTimer samples isTracking every collect interval into
 * checkFaceData and uploads full buckets, while removeUploadTimer stops sampling and uploads what
 * is left. release destroys the renderer surface on the renderer's own queue before capture is
 * stopped, and the lifecycle hooks only log.
 */
package io.agora.openduo.meiyan.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.TextureView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import beauty.kit.render.FURenderer;
import beauty.kit.render.utils.CameraUtils;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.IMPresenter;
import com.velvifen.commonlibrary.network.bean.ImAvInfoBean;
import com.faceunity.nama.ui.FaceUnityView;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.openduo.OpenDuoApplication;
import io.agora.openduo.meiyan.fragment.PreprocessorFaceUnity;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

public class MeiyanObserver implements LifecycleObserver, SensorEventListener {
    private static final String TAG = MeiyanObserver.class.getSimpleName();

    private static final int CAPTURE_WIDTH = 1280;
    private static final int CAPTURE_HEIGHT = 720;
    private static final int CAPTURE_FRAME_RATE = 24;

    private FURenderer mFURenderer;
    private Activity mActivity;
    private CameraVideoManager mVideoManager;

    private SensorManager mSensorManager;
    private FaceUnityView faceUnityView;
    /**
     * Facing value passed to the renderer's onCameraChange; onCameraChangeRequested toggles it
     * between 0 and 1 on each switch.
     */
    private int mCameraFace = 1;
    private boolean mFinished;

    /**
     * Set once initFURenderer has returned; it guards every capture, camera and sensor method, so
     * those are no-ops before initialisation.
     */
    private boolean isInitFURenderer = false;

    /**
     * Ensures onSurfaceCreated runs once per renderer lifetime; release sets it back to true so a
     * later init creates the surface again.
     */
    private boolean isFirstInit = true;
    private ImAvInfoBean.CheckFace checkFace;
    /**
     * Tracking samples shared between the timer thread and removeUploadTimer; both touch it only
     * while synchronized on the list itself.
     */
    private ArrayList<Integer> checkFaceData = new ArrayList<>();
    private Timer mUploadTimer;
    private TimerTask mTimerTask;
    private boolean faceTimerInit = false;
    private long startCheckTime;
    private long endCheckTime;
    private String channel;


    public MeiyanObserver(Activity activity) {
        this.mActivity = activity;
    }


    private void initVideoModule() {
        // If the application has no video manager yet, this waits 2 s and calls itself again, and
        // the return after the retry means the setup below runs only in the call that found a
        // manager.
        mVideoManager = videoManager();
        if (mVideoManager == null) {
            try {
                Thread.sleep(2000);
                initVideoModule();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return;
        }
        mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
                Log.i(TAG, "onFirstCapturedFrame: " + width + "x" + height);
            }

            @Override
            public void onCameraCaptureError(int error, String message) {
                Log.i(TAG, "onCameraCaptureError: error:" + error + " " + message);
                if (mVideoManager != null) {
                    mVideoManager.stopCapture();
                }
            }
        });
        // The preprocessor must be a PreprocessorFaceUnity, or this cast throws
        // ClassCastException.
        mFURenderer = ((PreprocessorFaceUnity) mVideoManager.getPreprocessor()).getFURenderer();
        // The activity's layout must contain fu_view, or the next line throws
        // NullPointerException.
        faceUnityView = (FaceUnityView) mActivity.findViewById(R.id.fu_view);
        faceUnityView.setModuleManager(mFURenderer);

        mFURenderer.setTrackStatusListener(new FURenderer.TrackStatusListener() {
            @Override
            public void onTrackStatusChanged(int type, int status) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

        mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
        mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
        mVideoManager.setFacing(0);
        mVideoManager.setLocalPreviewMirror(0);
        mSensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        // Capture starts before surface creation is queued, so the renderer's onSurfaceCreated
        // runs on the renderer's own queue and not on the caller's thread.
        mVideoManager.startCapture();
        mFURenderer.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (isFirstInit) {
                    Thread thread = Thread.currentThread();
                    Log.i(TAG, "mFURenderer: +++++++++ thread:" + thread.getName());
                    Log.i(TAG, "mFURenderer: +++++++++ onSurfaceCreated");
                    isFirstInit = false;
                    mFURenderer.onSurfaceCreated();
                }
            }
        });
    }

    private void uploadCheckFace(final int myId, final String channel, final int collectInterval, final long startTime, final long endTime, final List<Integer> faces) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new presenter is created for each upload, and the result is only logged, so a
                // failed bucket is neither retried nor kept.
                new IMPresenter<>().avFaceData(myId, channel, collectInterval, startTime, endTime, faces, new BasePresenter.Action<Object>() {
                    @Override
                    public void successCallback(Object data) {
                        Log.i(TAG, "mFURenderer: +++++++++ uploadAvFaceData:数据上传成功" + faces);
                    }

                    @Override
                    public void failureCallback(String msg, int code) {
                        Log.i(TAG, "mFURenderer: +++++++++ uploadAvFaceData:数据上传失败");

                    }
                });
            }
        });
    }


    protected OpenDuoApplication application() {
        return (OpenDuoApplication) mActivity.getApplication();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.i(TAG, "onStop: +++++++");
    }

    /**
     * Must run before any other public method here; isInitFURenderer is set only after
     * initVideoModule returns.
     */
    public void initFURenderer() {
        initVideoModule();
        isInitFURenderer = true;
        String sdkInfo = RtcEngine.getSdkVersion();
        Log.i(TAG, "onCreate: agora sdk version " + sdkInfo);
    }

    /**
     * Runs once: mFinished stops a second call, and nothing happens if initFURenderer was never
     * called.
     */
    public void release() {
        if (isInitFURenderer) {
            if (mFinished) {
                return;
            }
            Log.i(TAG, "release: +++++++++ before");
            mFinished = true;
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // onSurfaceDestroyed must run on the renderer's queue; the latch blocks this thread
            // until it has, so capture is stopped and the listeners are cleared only after the
            // surface is gone.
            mFURenderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    Thread thread = Thread.currentThread();
                    Log.i(TAG, "mFURenderer: +++++++++ thread:" + thread.getName());
                    Log.i(TAG, "destroyFU: +++++++++ onSurfaceDestroyed");
                    mFURenderer.onSurfaceDestroyed();
                    isFirstInit = true;
                    countDownLatch.countDown();
                }
            });
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoManager.stopCapture();
            mVideoManager.setCameraStateListener(null);
            mFURenderer.setTrackStatusListener(null);
            mSensorManager.unregisterListener(this);
            Log.i(TAG, "release: +++++++++ after");
        }
    }

    /**
     * Stores checkFace and channel on every call but schedules only the first time after a reset,
     * when checkFace is non-null and faceTimerInit is false. Repeated calls therefore do not stack
     * timers.
     */
    public void createFaceTimer(final int myId, final String channel, final ImAvInfoBean.CheckFace checkFace) {
        this.checkFace = checkFace;
        this.channel = channel;
        if (checkFace != null && !faceTimerInit) {
            faceTimerInit = true;
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Read outside the lock, so the renderer call does not hold checkFaceData
                    // while removeUploadTimer waits for it.
                    int isTracking = fuIsTracking();
                    synchronized (checkFaceData) {
                    // Type "2" only accumulates samples and never uploads here; its data is sent
                    // by removeUploadTimer. Type "1" uploads fixed-size buckets, and any other
                    // type collects nothing.
                    if (checkFace.getType().equals("2")) {
                        if (checkFaceData.size() == 0) {
                            startCheckTime = System.currentTimeMillis();
                        }
                        checkFaceData.add(isTracking);
                    } else if (checkFace.getType().equals("1")) {
                        if (checkFaceData.size() == 0) {
                            startCheckTime = System.currentTimeMillis();
                            checkFaceData.add(isTracking);
                        } else {
                            checkFaceData.add(isTracking);
                            // number of samples collected per upload
                            int bucketSize = checkFace.getUploadInterval() / checkFace.getCollectInterval();
                            Log.i(TAG, "run: ++++++ bucketSize:" + bucketSize);
                            Log.i(TAG, "run: ++++++ checkFaceData.size():" + checkFaceData.size());
                            // Example: uploadInterval 60 and collectInterval 5 give bucketSize 12,
                            // so the 12th sample triggers an upload. Its start time is the moment
                            // the bucket's first sample was taken.
                            if (checkFaceData.size() >= bucketSize) {
                                endCheckTime = System.currentTimeMillis();
                                Log.i(TAG, "mFURenderer: +++++++++ uploadAvFaceData:" + checkFaceData);
                                // A clone is uploaded, so clearing the list right after does not
                                // empty the data handed to the upload.
                                uploadCheckFace(myId, channel, checkFace.getCollectInterval(), startCheckTime, endCheckTime, (ArrayList<Integer>) checkFaceData.clone());
                                checkFaceData.clear();
                                // The next bucket's start is reset here, so the size()==0 branch
                                // does not need to set it on the next tick.
                                startCheckTime = System.currentTimeMillis();
                            }
                        }
                    }
                    }
                }
            };
            if (mUploadTimer == null) {
                mUploadTimer = new Timer();
            }
            // Delay 0 takes the first sample at once, and the period is collectInterval seconds.
            // For example, 5 gives a sample every 5000 ms.
            mUploadTimer.schedule(mTimerTask, 0, 1000L * checkFace.getCollectInterval());
        }
    }

    /**
     * Cancels the task and mUploadTimer; createFaceTimer creates a new timer when it schedules
     * again. Any partly filled bucket is uploaded here.
     */
    public void removeUploadTimer(final int myId) {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mUploadTimer != null) {
            mUploadTimer.cancel();
            mUploadTimer = null;
        }
        synchronized (checkFaceData) {
            // Uploads only when samples exist and a timer had been set up, so calling this twice,
            // or without createFaceTimer, sends nothing.
            if (checkFaceData.size() > 0 && checkFace != null && faceTimerInit) {
                endCheckTime = System.currentTimeMillis();
                uploadCheckFace(myId, channel, checkFace.getCollectInterval(), startCheckTime, endCheckTime, (ArrayList<Integer>) checkFaceData.clone());
                checkFaceData.clear();
            }
        }
        // Cleared last, so a following createFaceTimer schedules a new task on a new Timer.
        faceTimerInit = false;
    }

    public int fuIsTracking() {
        // Requires initFURenderer to have run, since mFURenderer is null before that.
        return mFURenderer.isTracking();
    }

    public void onCameraChangeRequested() {
        if (isInitFURenderer) {
            // The capture side switches first, then the renderer gets the new facing and that
            // camera's orientation, keeping frame processing matched to the active camera.
            mVideoManager.switchCamera();
            // toggle the facing between 0 and 1
            mCameraFace = 1 - mCameraFace;
            mFURenderer.onCameraChange(mCameraFace, CameraUtils.getCameraOrientation(mCameraFace));
        }
    }

    public void startCapture() {
        if (isInitFURenderer) {
            mVideoManager.startCapture();
        }
    }

    public void stopCapture() {
        if (isInitFURenderer) {
            mVideoManager.stopCapture();
        }
    }

    public void setLocalPreview(TextureView videoView) {
        if (isInitFURenderer) {
            // Attaching a view also starts capture, so callers do not need a separate
            // startCapture.
            mVideoManager.setLocalPreview(videoView);
            mVideoManager.startCapture();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (isInitFURenderer) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float[] values = event.values;
                int rotation = 0;
                float ax = values[0];
                float ay = values[1];
                float az = values[2];

                // When neither the x nor the y acceleration exceeds 3, as with a device lying
                // flat, the last rotation is kept. Otherwise the larger axis decides the rotation.
                // Example: ax 9.8 and ay 0.5 give 0, while ay -9 with a small ax gives 270.
                if (Math.abs(ax) > 3 || Math.abs(ay) > 3) {
                    if (Math.abs(ax) > Math.abs(ay)) {
                        rotation = ax > 0 ? 0 : 180;
                    } else {
                        rotation = ay > 0 ? 90 : 270;
                    }
                    mFURenderer.setRotationMode(rotation);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Returns null until the application has created its manager, which initVideoModule handles by
     * waiting and retrying.
     */
    protected final CameraVideoManager videoManager() {
        return application().videoManager();
    }
}
