/*
 * Remembers the task ids of activities that exited while no app activity was resumed, so a later
 * activity in the same task can ask whether that task was torn down in the background.
 * addOrRemoveActivities writes the set as an activity exits and isBackgroundDestroyed reads it.
 */
package com.velvifen.commonlibrary.util;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * 记录在后台被终止的Activity所在任务的工具类
 */

public class ActivitySingleInstanceUtil {
    /**
     * 存放任务id
     */
    private static Set<Integer> activitiesIds = new HashSet<>();

    /**
     * 添加该activity的任务id
     */
    private static void addActivitiesIds(Activity activity) {
        activitiesIds.add(activity.getTaskId());
    }

    /**
     * 清除该映射
     */
    private static void removeActivitiesIds(Activity activity) {
        activitiesIds.remove(activity.getTaskId());
    }

    /**
     * 检查是否是在后台被异常终止
     */
    public static boolean isBackgroundDestroyed(Activity activity) {
        return activitiesIds.contains(activity.getTaskId());
    }

    /**
     * 在退出activity前调用，如果是在后台退出则加入终止列表，activity在前台退出则移除该记录
     */
    public static void addOrRemoveActivities(Activity activity) {
        // Relies on the ActivityBackgroundLifecycle counters, so the answer is only meaningful
        // once that callback is registered; an exit in the foreground clears the task's mark.
        if (!ActivityBackgroundLifecycle.isApplicationInForeground()) {
            addActivitiesIds(activity);
        } else {
            removeActivitiesIds(activity);
        }
    }
}
