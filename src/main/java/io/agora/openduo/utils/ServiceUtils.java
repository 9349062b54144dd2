/*
 * Reports whether a service class is running by scanning the system's running-services list for an
 * entry whose class name equals the class's canonical name.
 */
package io.agora.openduo.utils;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

import java.util.List;

public class ServiceUtils {

    public static boolean isServiceRunning(Class<? extends Service> service, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 300 entries are checked. On API 26+ this call returns only the caller's own
        // services, so only this app's services can match there.
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(300);
        String canonicalName = service.getCanonicalName();
        for (ActivityManager.RunningServiceInfo info : runningServices) {
            if (info.service.getClassName().equals(canonicalName))
                return true;
        }
        return false;
    }

}
