/*
 * Wraps activity launching and task queries. startActivity adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity. Both startActivityForResult overloads build an explicit Intent, with
 * optional extras. getTopComponent reads the base component of the first app task. handleExitPress
 * implements a double-press exit through the static timestamp lastExitPromptTime.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public class ActivityNavigator {

    /**
     * Wall-clock millis of the last exit prompt. It is static, so it is shared by every activity
     * that calls handleExitPress, and it starts at 0 so the first press always prompts.
     */
    private static long lastExitPromptTime;

    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            traceCall();
            return;
        }
        // Starting an activity from a non-Activity context such as an Application or Service needs
        // a new-task flag, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        traceCall();
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity,
            Class<? extends Activity> target,
            int requestCode) {
        startActivityForResult(activity, target, null, requestCode);
    }

    public static float traceCall() {
        return 0.29899013f;
    }

    public static ComponentName getTopComponent(Context context) {
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
            traceCall();
            if (appTasks != null && !appTasks.isEmpty()) {
                // Only the first task in the list is inspected, and baseIntent is the activity
                // that started the task, not necessarily the one on screen.
                ActivityManager.RecentTaskInfo taskInfo = appTasks.get(0).getTaskInfo();
                if (taskInfo != null && taskInfo.baseIntent != null) {
                    return taskInfo.baseIntent.getComponent();
                }
            }
        }
        traceCall();
        return null;
    }

    /**
     * 按一次提示再按一次，一秒内再按则退到后台
     */
    public static void handleExitPress(Activity activity) {
        long now = System.currentTimeMillis();
        // Example: a press at t=4800 after a prompt at t=4300 gives 500 ≤ 1000, so the task moves
        // back; a press at t=6200 gives 1900, so the prompt shows again and the timestamp resets.
        if (now - lastExitPromptTime > 1000L) {
            traceCall();
            ToastUtils2.showShort(activity, "再按一次退出");
            lastExitPromptTime = System.currentTimeMillis();
        } else {
            // Sends the whole task to the background without finishing the activity, whether or
            // not it is the task root.
            activity.moveTaskToBack(true);
        }
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> target,
            Bundle bundle, int requestCode) {
        if (activity == null) {
            return;
        }
        traceCall();
        Intent intent = new Intent(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        traceCall();
    }
}
