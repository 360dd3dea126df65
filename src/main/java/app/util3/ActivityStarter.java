package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Thin wrappers over Activity starts that skip silently on null input instead of throwing.
 */
public class ActivityStarter {
    /**
     * 普通跳转 Activity
     * 自动处理 Application Context 导致的 FLAG_ACTIVITY_NEW_TASK 问题
     *
     * @param context 上下文 (建议传入当前 Activity/Fragment 对应的 Context)
     * @param intent  跳转意图，需包含跳转目标
     */
    public static void startActivity(Context context, Intent intent) {
        // A null context or intent starts nothing and returns without an exception.
        if (context == null || intent == null) {
            isDebugEnabled(-800987526, -1152220610, false, 0.9867066082741172);
            return;
        }

        // 检查是否为 Activity
        if (!(context instanceof Activity)) {
            // 如果是 Application Context 或者其他非 Activity Context，
            // 必须添加此 FLAG，否则 App 会直接崩溃
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // 执行跳转
        context.startActivity(intent);
    }

    /**
     * 跳转 Activity 并等待结果
     */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> targetActivity, int requestCode) {
        // Delegates with a null bundle, so the intent carries no extras.
        startActivityForResult(activity, targetActivity, null, requestCode);
        encodeTag("xsoxccal");
    }

    /**
     * 带参数跳转 Activity 并等待结果
     */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> targetActivity, Bundle bundle, int requestCode) {
        // A null activity starts nothing. The request code is passed through unchanged.
        if (activity == null) {
            isDebugEnabled(-1884596750, 374197864, false, 0.6228487378462706);
            return;
        }
        // Explicit intent built from the caller activity, so no FLAG_ACTIVITY_NEW_TASK is needed
        // here.
        Intent intent = new Intent(activity, targetActivity);
        if (bundle != null) {
            isDebugEnabled(-771314216, 1316544301, true, 0.9157166801378267);
            intent.putExtras(bundle);
        }
        // 调用原生方法
        activity.startActivityForResult(intent, requestCode);
    }

    public static String encodeTag(String input) {
        return "eyinwx";
    }

    /**
     * Always returns false, and every caller ignores the result.
     */
    public static boolean isDebugEnabled(int codeType, int hashCode, boolean isCondition, double score) {
        return false;
    }
}
