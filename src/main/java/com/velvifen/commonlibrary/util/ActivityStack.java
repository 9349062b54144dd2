/*
 * Keeps a static stack of weak activity references, ordered from the oldest entry at the bottom to
 * the latest resumed at the top, plus a separate weak reference to the current activity.
 * ActivityBackgroundLifecycle drives pushActivity on resume and popActivity on destroy, and the
 * other methods read the stack or finish activities by walking it from the bottom or the top.
 * Entries are matched by class name rather than by instance, and cleared references are dropped
 * during pushes and pops.
 */
package com.velvifen.commonlibrary.util;

import android.app.Activity;
import android.util.Log;

import io.agora.openduo.activities.MikeCallingInterface;
import io.agora.openduo.pip.util.PIPManager;

import java.lang.ref.WeakReference;
import java.util.Stack;

public abstract class ActivityStack {

    /**
     * Set on every resume through setCurrentActivity; being weak, it lets a destroyed activity be
     * collected, after which getCurrentActivity returns null.
     */
    private static WeakReference<Activity> sCurrentActivityWeakRef;
    private static Stack<WeakReference<Activity>> activityStack = new Stack<WeakReference<Activity>>();

    public static WeakReference<Activity> bottomActivity() {
        if (activityStack.size() > 0) {
            // Index 0 is the oldest surviving push; the reference itself is returned and may
            // already be cleared.
            WeakReference bottomActivity = activityStack.firstElement();
            return bottomActivity;
        }
        return null;
    }

    public static WeakReference<Activity> topActivity() {
        if (activityStack.size() > 0) {
            WeakReference topActivity = activityStack.lastElement();
            return topActivity;
        }
        return null;
    }

    /**
     * Same element as bottomActivity, unwrapped; null when the stack is empty or the reference was
     * cleared.
     */
    public static Activity getFront() {
        if (activityStack.size() > 0) {
            WeakReference front = activityStack.get(0);
            Activity activity = (Activity) front.get();

            return activity;
        }
        return null;
    }

    /**
     * Walks from the bottom and returns the last live entry before the first one whose class
     * matches currPage; e.g. [A, B, C] with currPage of class C gives B, with class A gives null,
     * and with no matching class gives the top live entry.
     */
    public static Activity getBelowPageByCurrent(Activity currPage) {
        WeakReference prevWeakRef = null;
        for (WeakReference<Activity> iterator : activityStack) {
            if (iterator == null || iterator.get() == null) {
                continue;

            }
            if (iterator.get().getClass().toString().equals(currPage.getClass().toString())) {
                break;
            }
            prevWeakRef = iterator;
        }
        return prevWeakRef != null ? (Activity) prevWeakRef.get() : null;

    }

    /**
     * push activityWeakRef
     * push时先遍历,如果已经有,先remove掉
     *
     * @param activityWeakRef
     */
    public static void pushActivity(WeakReference<Activity> activityWeakRef) {
        try {
            Logger.getLogger().d("============================================================================");
            // Scans from the top down so removing index i does not shift indices still to visit;
            // e.g. [A, B, cleared] pushing a new A removes the cleared entry and the old A,
            // leaving [B], then adds to give [B, A].
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                if (activityStack.get(i) != null && (activityStack.get(i).get() == null || activityStack.get(i).get().getClass().toString().equals(activityWeakRef.get().getClass().toString()))) {
                    activityStack.remove(i);
                }
            }
            Logger.getLogger().d("pushActivity--->activity:" + activityWeakRef.get().getClass().toString());
            activityStack.add(activityWeakRef);
            Logger.getLogger().d("============================================================================");
        } catch (Exception e) {
            Logger.getLogger().e(e);
        }
    }

    /**
     * pop activityWeakRef
     * pop时先遍历,如果已经有,先remove掉
     *
     * @param activityWeakRef
     */
    public static void popActivity(final WeakReference<Activity> activityWeakRef) {
        try {
            Logger.getLogger().d("============================================================================");
            // Only logs when the reference is null or already cleared.
            if (activityWeakRef != null && activityWeakRef.get() != null && activityWeakRef.getClass().toString() != null) {
                // Removes every entry of the same class, and cleared ones, again from the top
                // down; then finishes the given instance unless it is already finishing.
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    if (activityStack.get(i) != null && (activityStack.get(i).get() == null || activityStack.get(i).get().getClass().toString().equals(activityWeakRef.get().getClass().toString()))) {
                        activityStack.remove(i);
                    }
                }
                final Activity activity = activityWeakRef.get();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                Logger.getLogger().d("popActivity--->activity:" + activityWeakRef.get().getClass().toString());
            }
            Logger.getLogger().d("============================================================================");
        } catch (Exception e) {
            Logger.getLogger().e(e);
        }
    }

    /**
     * 判断RTC视频页面是否在栈中
     *
     * @return
     */
    public static boolean rtcIsRunning() {

        // A cleared reference yields null, which fails instanceof, so only live activities
        // implementing MikeCallingInterface count; if none is found, an open floating window from
        // PIPManager also counts as running.
        int length = activityStack.size();
        for (int i = 0; i < length; i++) {
            if (activityStack.get(i) != null) {

                Activity activity = activityStack.get(i).get();
                if (activity instanceof MikeCallingInterface) {
                    return true;

                }
            }
        }
        //判断小窗页面是否在栈中
        if (PIPManager.getInstance().isStartFloatWindow()) {
            return true;
        }
        return false;

    }

    //finish视频页面的
    public static void finishAgoraCallPage() {

        // Finishes stacked activities implementing MikeCallingInterface; their entries leave the
        // stack later through onActivityDestroyed.
        int length = activityStack.size();
        for (int i = 0; i < length; i++) {
            if (activityStack.get(i) != null) {
                Activity activity = activityStack.get(i).get();
                if (!activity.isFinishing() && activity instanceof MikeCallingInterface) {
                    activity.finish();
                }

            }
        }


    }

    /**
     * 回退到首页
     */
    public static void goHome() {
    }


    public static void popCurrent() {
        // With an empty stack topActivity gives null and popActivity only logs.
        popActivity(topActivity());
    }

    /**
     * pop出所有activity
     */
    public static void popAll() {
        // Finishes each live activity and then clears the stack at once rather than waiting for
        // each destroy callback; a failure on one entry is printed and the loop goes on.
        int length = activityStack.size();
        for (int i = 0; i < length; i++) {
            try {
                if (activityStack.get(i) != null) {
                    Activity activity = activityStack.get(i).get();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activityStack.clear();
    }

    /**
     * pop出所有activity,排除SessionMainActivity
     */
    public static void popAllNoneLogin() {
        int length = activityStack.size();
        for (int i = 0; i < length; i++) {
            if (activityStack.get(i) != null) {
                Activity activity = activityStack.get(i).get();

                // Keeps any class whose full class string contains SessionMainActivity; entries
                // are only finished here, not removed.
                if (activity != null && !(activity.getClass().toString().contains("SessionMainActivity"))) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * pop出指定activity以下的所有activity
     *
     * @param targetActivity
     */
    public static void popEnd(Activity targetActivity) {


        // Compares the bottom entry with targetActivity by instance identity, while popActivity
        // removes by class, so each pop also takes away every other entry of the popped class.
        while (true) {
            final WeakReference<Activity> next = bottomActivity();
            if (next == null) {
                return;
            }
            if (next.get() == targetActivity) {
                return;
            }

            popActivity(next);
        }
    }

    /**
     * pop出指定activity以上的所有activity
     *
     * @param targetActivity
     */
    public static void popFront(Class<? extends Activity> targetActivity) {


        while (true) {
            final WeakReference<Activity> next = topActivity();
            if (next == null) {
                return;
            }
            // The target is a class compared exactly with equals, so an instance of a subclass
            // does not stop the loop.
            if (next.get() != null && next.get().getClass().equals(targetActivity)) {
                return;
            }

            popActivity(next);
        }
    }


    /**
     * 除栈底之外,pop出所有activity
     */
    public static void popAllFront() {
        // popActivity also removes other entries sharing the popped class, so fewer pops than
        // entries can bring the stack down to one.
        while (activityStack.size() > 1) {
            popCurrent();
        }
    }


    /**
     * 栈中activity的数量
     *
     * @return
     */
    public static int size() {
        return activityStack.size();
    }


    /**
     * 将当前activity设置成全局的currentActivity
     *
     * @param currentActivityWeakRef
     */
    public static void setCurrentActivity(WeakReference<Activity> currentActivityWeakRef) {
        sCurrentActivityWeakRef = currentActivityWeakRef;

    }

    /**
     * 获取前台activity
     *
     * @return
     */
    public static Activity getCurrentActivity() {
        //获取前台Activity
        Activity topActivity = null;
        if (sCurrentActivityWeakRef != null) {
            // Null when no current activity was ever set or when it has been collected.
            topActivity = sCurrentActivityWeakRef.get();
            if (topActivity != null) {
                Log.e("ActivityStack", "getCurrentActivity-->topActivity:" + topActivity.getClass());
            }
        }
        return topActivity;
    }


}
