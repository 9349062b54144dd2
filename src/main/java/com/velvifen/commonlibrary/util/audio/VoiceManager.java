/*
 * Singleton that plays VoiceTasks on one lazily created MediaPlayer. submit cancels the current
 * task, resets the player, wires listeners and then prepares asynchronously. Once the player is
 * prepared, it seeks to the task's stored position and starts, and a main-looper runnable reports
 * the position every 100 ms while playing. The shared state is current: every path that ends a
 * task (completion, error, cancel) clears it first, and each callback checks that its task is
 * still current, so events for a task that has been replaced are ignored.
 */
package com.velvifen.commonlibrary.util.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice clip at a time: a new submit stops the clip that is playing.
 */
public class VoiceManager {

    /**
     * The one shared instance that getInstance returns.
     */
    public static final VoiceManager voiceManager = new VoiceManager();

    private static final int PROGRESS_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer player;

    /**
     * The task that is preparing or playing; null when idle.
     */
    private VoiceTask current;

    /**
     * Reschedules itself only while current is set and the player is playing, so the reports stop
     * once playback ends or the task is cleared.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (current != null && player != null && player.isPlaying()) {
                current.setCurrentPosition(player.getCurrentPosition());
                current.listener().onProgress(current);
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public static VoiceManager getInstance() {
        return voiceManager;
    }

    public MediaPlayer getVoicePlayer() {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        }
        return player;
    }

    public void submit(VoiceTask task) {
        cancelCurrentTask();
        current = task;
        MediaPlayer mp = getVoicePlayer();
        // reset lets the same player take a new data source whatever state the last clip left it
        // in.
        mp.reset();
        mp.setOnPreparedListener(p -> {
            // Ignores preparation of a task that has since been cancelled or replaced.
            if (current != task) {
                return;
            }
            // A stream of unknown length reports a duration of 0 or less. In that case the task
            // keeps the duration it already had.
            if (p.getDuration() > 0) {
                task.setDuration(p.getDuration());
            }
            // Starts from the task's stored position; a new task starts at 0.
            p.seekTo(task.getCurrentPosition());
            p.start();
            task.listener().onStart(task);
            handler.post(progress);
        });
        mp.setOnCompletionListener(p -> {
            // Only the current task completes. Its position is set to its duration, so a progress
            // bar ends full.
            if (current == task) {
                current = null;
                handler.removeCallbacks(progress);
                task.setCurrentPosition(task.getDuration());
                task.listener().onCompleted(task);
            }
        });
        // Returning true stops MediaPlayer from also calling the completion listener after the
        // error.
        mp.setOnErrorListener((p, what, extra) -> {
            fail(task, what, "无法播放(" + what + "," + extra + ")");
            return true;
        });
        try {
            mp.setDataSource(task.getUrl());
            mp.prepareAsync();
        } catch (Exception e) {
            // setDataSource or prepareAsync can throw for a bad address or a bad player state. The
            // error goes out with code -1, and with "null" as the message when the exception has
            // none.
            fail(task, -1, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Acts only for the current task, so errors from a task that has been replaced are dropped.
     * The reset leaves the player ready for the next submit.
     */
    private void fail(VoiceTask task, int code, String msg) {
        if (current == task) {
            current = null;
            handler.removeCallbacks(progress);
            player.reset();
            task.listener().onError(task, new VoiceError(code, msg));
        }
    }

    /** Stops the clip that is playing, if any. */
    public void cancelCurrentTask() {
        // current is cleared before the listener runs, so a second cancel inside onCancel finds
        // nothing to stop.
        VoiceTask task = current;
        if (task != null) {
            current = null;
            handler.removeCallbacks(progress);
            // current is set only by submit, which creates the player right after setting it, so
            // player is not null here.
            player.reset();
            task.listener().onCancel(task);
        }
    }

    /** Stops the clip only if it is the given one. */
    public void cancelCurrentTask(VoiceTask task) {
        if (current == task) {
            cancelCurrentTask();
        }
    }

    /**
     * Cancels first so the listener gets onCancel and progress stops before the player is
     * released. The next submit creates a new player.
     */
    public void clearAndRelease() {
        cancelCurrentTask();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
