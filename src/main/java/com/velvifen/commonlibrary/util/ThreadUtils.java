/*
 * Hands a runnable either to the main looper's queue or to a shared cached thread pool; neither
 * call waits for the work to run.
 */
package com.velvifen.commonlibrary.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on a background thread.
 */
public class ThreadUtils {

    /**
     * Bound to the main looper, so posted work runs on the UI thread from any caller thread, after
     * work already queued there.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Reuses idle threads and adds a new one when all are busy, so the number of concurrent tasks
     * has no cap.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runOnUIThread(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void runOnSubThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
