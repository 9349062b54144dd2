/*
 * Keeps a plain list of activities in the order they were added, takes the last one as current,
 * and offers helpers that scan the whole list to finish matching activities. Entries stay in the
 * list until removeActivity is called for them.
 */
package com.velvifen.commonlibrary.util;

import android.app.Activity;

import io.agora.openduo.activities.MikeCallingInterface;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {

    public static List<Activity> activities = new ArrayList();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static Activity currentActivity() {
        if (activities != null && activities.size() > 0) {
            // The most recently added entry counts as current; an empty list gives null.
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }


    //finish视频页面的
    public static void finishAgoraCallPage() {
        for (Activity activity : activities) {
            // Only finishes; the list itself changes solely through removeActivity.
            if (!activity.isFinishing() && activity instanceof MikeCallingInterface) {
                activity.finish();
            }
        }
    }

    public static void finishOneclickLogin() {
        for (Activity activity : activities) {
            // Matches by simple class name string, so a class with that simple name in any package
            // qualifies; stops after the first one is finished.
            if (!activity.isFinishing() && activity.getClass().getSimpleName().equals("OneClickLoginActivity")) {
                activity.finish();
                break;
            }
        }
    }


    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
