/*
 * Counts activity lifecycle callbacks in static counters so any code can ask whether an app
 * activity is resumed or visible, and mirrors resumes and destructions into ActivityStack. The
 * counters only grow, so each answer comes from comparing a pair of them, and nothing is counted
 * until an instance is registered with the Application.
 */
package com.velvifen.commonlibrary.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityBackgroundLifecycle implements Application.ActivityLifecycleCallbacks {


    //lifecycle事件计数
    private static int started = 0;
    private static int resumed = 0;
    private static int paused = 0;
    private static int stopped = 0;
    private static int destroyed = 0;


    /**
     * 判定当前应用是在前台可见还是在后台（不可见）
     */
    public static boolean isApplicationInForeground() {
        // The platform pairs each resume with a later pause, so resumed exceeds paused only while
        // some activity is between onResume and onPause; e.g. resumed 3 and paused 2 give true.
        return resumed > paused;
    }


    public static boolean isApplicationVisible() {
        return started > stopped;
    }


    @Override
    public void onActivityPaused(Activity activity) {
        paused++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // Pushing first drops any older entry of the same class, so this activity ends up on top
        // before it is recorded as current.
        ActivityStack.pushActivity(new WeakReference<>(activity));
        ActivityStack.setCurrentActivity(new WeakReference<>(activity));
        resumed++;

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }


    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stopped++;
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }


    @Override
    public void onActivityDestroyed(Activity activity) {

        // popActivity removes entries of this class and also calls finish unless the activity is
        // already finishing.
        ActivityStack.popActivity(new WeakReference<>(activity));
        destroyed++;
    }


}
