/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/** Records the microphone to an AAC file of at most maxDuration seconds and reports to the callback on the main thread. */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reachedMax = this::onMaxTime;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType == null ? RecordType.AAC : recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + recordType.getFileSuffix());
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            callback.onRecordFail();
            return;
        }
        startedAt = System.currentTimeMillis();
        handler.postDelayed(reachedMax, maxDuration * 1000L);
        callback.onRecordStart(file, recordType);
    }

    /** Stops; cancel drops the file, else the callback gets it with its length in milliseconds. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(reachedMax);
        long length = System.currentTimeMillis() - startedAt;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        release();
        File take = file;
        boolean kept = ok;
        // the outcome reaches the callback on the handler, after this call has returned, as the SDK's does
        handler.post(() -> {
            if (cancel) {
                take.delete();
                callback.onRecordCancel();
            } else if (kept) {
                callback.onRecordSuccess(take, length, recordType);
            } else {
                callback.onRecordFail();
            }
        });
    }

    private void onMaxTime() {
        callback.onRecordReachedMaxTime(maxDuration);
        completeRecord(false);
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public void destroyAudioRecorder() {
        handler.removeCallbacks(reachedMax);
        release();
    }
}
