package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.List;

/**
 * Process and package checks used by the start-up chain: whether the SDK features run in this
 * process, whether an activity may be started now, meta-data and version lookups.
 */
public final class FeatureGate {

    private FeatureGate() {
    }

    /**
     * The SDK (login, splash, statistics) runs only in the app's main process; service or push
     * processes skip it.
     */
    public static boolean isFeatureEnabled(Context context) {
        if (context == null) {
            return false;
        }
        String processName = currentProcessName(context);
        // Unknown process name: treat as main process rather than switching everything off.
        return processName == null || processName.equals(context.getPackageName());
    }

    public static boolean isEnabled(Context context) {
        return isFeatureEnabled(context);
    }

    /**
     * From Android 10 an app in the background may not start activities (unless it may draw
     * overlays). An Activity context, an older system or a foreground process may start one.
     */
    public static boolean canStartActivity(Context context) {
        if (context instanceof Activity) {
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * A meta-data value of the application as text, or null when it is not declared.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The inviter's share code the package was built with (meta-data "SHARE_CODE"), or null.
     */
    public static String getShareCode(Context context) {
        return getMetaData(context, "SHARE_CODE");
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    private static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
