package vch.qqf.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

import app.util.FeatureGate;

/**
 * Process, manifest meta-data and version facts of the running app.
 */
public final class QfqSystemUtil {

    private QfqSystemUtil() {
    }

    /**
     * Whether this is the app's main process (named as the package).
     */
    public static boolean isMainProcess(Context context) {
        String name = currentProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    public static String getMetaData(Context context, String key) {
        return FeatureGate.getMetaData(context, key);
    }

    public static String getVersionName(Context context) {
        return FeatureGate.getVersionName(context);
    }

    private static String currentProcessName(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
