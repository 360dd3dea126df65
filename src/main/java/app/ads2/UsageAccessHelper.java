/*
 * Decides whether a given package has been in use recently by querying the UsageStats service, and
 * reports the outcome through AdReport. checkAppRunning works from an Activity, looks back a fixed
 * ten seconds and returns a boolean. handleCheckAppRunning takes its package, look-back window,
 * JSON options and callback name from a PackageCallbackInfo and delivers an integer state to a
 * PermissionHost. When usage access is not granted, both show a dialog that sends the user to the
 * system usage access settings. The request variant also resolves the callback with STATE_NONE if
 * the user closes or cancels that dialog.
 */
package app.ads2;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import ad.config.model.AdReport;
import app.ad.config.PackageCallbackInfo;
import app.ads.AdSdkManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UsageStats权限辅助类
 */
public class UsageAccessHelper {
    
    /**
     * Request code used when the usage access settings screen is started for a result, which lets
     * the host recognise the returning result.
     */
    public static final int REQUEST_CODE_USAGE_ACCESS = 17;
    
    /**
     * Integer results passed to PermissionHost.resolve: -1 when no UsageStatsManager is available,
     * 0 when the permission dialog is dismissed, 1 when the package was seen and 2 when it was
     * not.
     */
    private static final int NO_VALUE = -1;
    private static final int STATE_NONE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_NOT_RUNNING = 2;
    
    /**
     * 检查目标应用是否运行
     */
    public static boolean checkAppRunning(Activity activity, String pkgName, String opt) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
        long ts = System.currentTimeMillis();
        // 查询最近10秒的使用记录
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, ts - 10 * 1000, ts);
        
        // An empty result is taken as a sign of missing permission. The dialog appears only if
        // usage access is really not granted, and either way the method returns false without
        // reporting.
        if (usageStatsList == null || usageStatsList.size() == 0) {
            // 没权限就请求权限
            if (!hasUsageAccess(activity)) {
                showUsageAccessDialog(activity);
            }
            return false;
        }
        
        int state = STATE_NOT_RUNNING;
        boolean res = false;
        for (UsageStats usageStats : usageStatsList) {
            // The time check is needed because a daily-interval query can return entries whose
            // last use is older than the window. With ts at 100000, a package last used at 95000
            // counts, while one used at 80000 does not.
            if (pkgName.equals(usageStats.getPackageName()) && usageStats.getLastTimeUsed() >= ts - 10 * 1000) {
                state = STATE_RUNNING;
                res = true;
                break;
            }
        }
        
        // 上报关键的返回数据
        try {
            // opt must be a JSON object string; if it does not parse, the report is skipped and
            // the computed result is still returned.
            JSONObject object = new JSONObject(opt);
            // The report encodes running as "1" and anything else as "0", whereas
            // handleCheckAppRunning reports "2" for not running.
            AdReport.create()
                    .actionId(object.optString("actionId"))
                    .taskId(object.optString("taskId"))
                    .className("QFQ2019").methodName("hasRunning").paramValue(pkgName)
                    .returnValue(state == STATE_RUNNING ? "1" : "0").report();
            return res;
        } catch (JSONException e) {
            e.printStackTrace();
            return res;
        }
    }
    
    /**
     * 判断用户是否给与了相应的权限
     * 0代表授权，1代表未授权
     */
    private static boolean hasUsageAccess(Context context) {
        // Only an exact MODE_ALLOWED counts as granted; any other mode, such as ignored or
        // default, is treated as not granted.
        boolean hasUsageAccess = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
            hasUsageAccess = (mode == AppOpsManager.MODE_ALLOWED);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the check assumes access, so no dialog is
            // shown.
            return true;
        }
        return hasUsageAccess;
    }
    
    /**
     * 处理检查APP是否在运行中
     */
    public static void handleCheckAppRunning(PackageCallbackInfo pendingModel, PermissionHost pluginCall) {
        Activity activity = pluginCall.getActivity();
        UsageStatsManager usageStatsManager = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
        // Resolves with NO_VALUE (-1), so the caller still gets an answer when the service is
        // unavailable.
        if (usageStatsManager == null) {
            pluginCall.resolve(pendingModel.callback, NO_VALUE);
            return;
        }
        
        // 没有权限就请求权限
        if (!hasUsageAccess(activity)) {
            // Nothing is resolved here. The dialog resolves STATE_NONE on close or cancel, while
            // confirming resolves nothing in this class.
            showUsageAccessDialogWithRequest(pendingModel, pluginCall, REQUEST_CODE_USAGE_ACCESS);
            return;
        }
        
        long ts = System.currentTimeMillis();
        // timestamp holds seconds; a value of 30 gives a 30000 ms window, so events from ts -
        // 30000 to ts are queried.
        long duration = pendingModel.timestamp * 1000; // 转换为毫秒
        UsageEvents usageEvents = usageStatsManager.queryEvents(ts - duration, ts);
        
        int state = STATE_NOT_RUNNING;
        if (usageEvents != null) {
            // getNextEvent refills this one Event object for each event, so no new object is
            // allocated per event.
            UsageEvents.Event currentEvent = new UsageEvents.Event();
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(currentEvent);
                // Any event of any type for the package within the window counts as running, and
                // the scan stops at the first match.
                if (currentEvent.getPackageName().equals(pendingModel.pkgName)) {
                    state = STATE_RUNNING;
                    break;
                }
            }
        }
        
        // 上报关键返回数据
        if (state > STATE_NONE) {
            try {
                JSONObject jsonObject = new JSONObject(pendingModel.opt);
                AdReport.create()
                        .actionId(jsonObject.optString("actionId"))
                        .taskId(jsonObject.optString("taskId"))
                        .className("QFQ2019").methodName("checkIsAppRunning")
                        .paramValue(pendingModel.pkgName)
                        .returnValue(state == STATE_RUNNING ? "1" : "2").report();
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed opt only skips the report; the callback still receives the computed
                // state.
                pluginCall.resolve(pendingModel.callback, state);
                return;
            }
        }
        
        pluginCall.resolve(pendingModel.callback, state);
    }
    
    /**
     * 弹出UsageStats授权弹框
     */
    public static void showUsageAccessDialog(final Activity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setMessage(AdSdkManager.getInstance().getAppName() + "需要获取您的运行状态\n" +
                "点击确认后，找到" + AdSdkManager.getInstance().getAppName() + "-允许查看使用情况");
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                // Opens the system usage access settings without waiting for a result, so no
                // outcome comes back to this class.
                activity.startActivity(intent);
            }
        });
        // Closing only dismisses the dialog; checkAppRunning has already returned false by then.
        dialogBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        dialogBuilder.show();
    }
    
    /**
     * 弹出UsageStats授权弹框
     * 通知回调，进行权限检查
     */
    public static void showUsageAccessDialogWithRequest(final PackageCallbackInfo model,
                                                        final PermissionHost pluginCall,
                                                        final int requestCode) {
        Activity activity = pluginCall.getActivity();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setMessage(AdSdkManager.getInstance().getAppName() + "需要获取您的运行状态\n" +
                "点击确认后，找到" + AdSdkManager.getInstance().getAppName() + "-允许查看使用情况");
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                // Only the usage access request code is started for a result. The fragment is
                // preferred so that its onActivityResult receives it, and the activity is the
                // fallback when the host has no fragment.
                if (requestCode == REQUEST_CODE_USAGE_ACCESS) {
                    if (pluginCall.getFragment() != null) {
                        pluginCall.getFragment().startActivityForResult(intent, requestCode);
                    } else {
                        pluginCall.getActivity().startActivityForResult(intent, requestCode);
                    }
                } else {
                    pluginCall.getActivity().startActivity(intent);
                }
            }
        });
        dialogBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                pluginCall.resolve(model.callback, STATE_NONE);
            }
        });
        // Back press or a touch outside cancels the dialog without pressing a button, so the same
        // STATE_NONE result is sent here and the callback is not left unanswered.
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                pluginCall.resolve(model.callback, STATE_NONE);
            }
        });
        dialogBuilder.show();
    }
    
    /**
     * Implemented by the caller to supply the Activity and optional Fragment used for the dialog
     * and the settings screen, and to receive the integer state for a callback name.
     */
    public interface PermissionHost {
        void resolve(String callback, int resultCode);
        Activity getActivity();
        Fragment getFragment();
    }
}
