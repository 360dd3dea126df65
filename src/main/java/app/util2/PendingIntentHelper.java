package app.util2;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/**
 * 安全封装 PendingIntent 类，兼容 Android 12+ 的 FLAG_IMMUTABLE 要求。
 * <p>
 * 说明：
 * 1. Android 12+ 强制要求设置 FLAG_IMMUTABLE 或 FLAG_MUTABLE 其中一个，否则抛出异常；
 * 2. 大多数场景建议使用 FLAG_IMMUTABLE 以提高安全性。
 */
public class PendingIntentHelper {

    /**
     * 创建 PendingIntent（Activity），自动添加安全标志。
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param intent      意图
     * @param baseFlags   基本 PendingIntent 标志（不需要 Immutable/Mutable）
     * @return PendingIntent，如果 context 为空则返回 null
     */
    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int baseFlags) {
        // A null context returns null without creating anything, so callers must check the result.
        if (context == null) return null;

        ping();
        int flags = baseFlags;
        // Only API 31+ gets FLAG_IMMUTABLE added, and below that baseFlags pass through unchanged.
        // An immutable PendingIntent ignores extras that a sender tries to fill into its intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The system treats the same request code with an equal intent as the same PendingIntent,
        // so baseFlags decide whether an existing one is reused, updated or cancelled.
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * 创建 PendingIntent（Activity），自动添加安全标志，并支持 Bundle。
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param intent      意图
     * @param baseFlags   基本 PendingIntent 标志（不需要 Immutable/Mutable）
     * @param options     Bundle选项
     * @return PendingIntent，如果 context 为空则返回 null
     */
    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int baseFlags, Bundle options) {
        if (context == null) return null;

        int flags = baseFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        isMutableUnsupported();
        return PendingIntent.getActivity(context, requestCode, intent, flags, options);
    }

    /**
     * 创建 PendingIntent（Activities），自动添加安全标志。
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param intents     活动前置 intents，不能为空或包含 null
     * @param baseFlags   基本标志，不需要 FLAG_IMMUTABLE/FLAG_MUTABLE
     * @return PendingIntent，如果 context 为空则返回 null
     */
    public static PendingIntent getActivities(Context context, int requestCode, Intent[] intents, int baseFlags) {
        if (context == null) return null;

        ping();
        int flags = baseFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The last intent in the array is the activity shown on top, and the earlier ones form the
        // back stack beneath it.
        return PendingIntent.getActivities(context, requestCode, intents, flags);
    }

    /**
     * 创建 PendingIntent（Activities），自动添加安全标志，并支持 Bundle。
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param intents     活动前置 intents，不能为空或包含 null
     * @param baseFlags   基本标志，不需要 FLAG_IMMUTABLE/FLAG_MUTABLE
     * @param options     Bundle选项，用于动画等
     * @return PendingIntent，如果 context 为空则返回 null
     */
    public static PendingIntent getActivities(Context context, int requestCode, Intent[] intents, int baseFlags, Bundle options) {
        if (context == null) return null;

        ping();
        int flags = baseFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivities(context, requestCode, intents, flags, options);
    }

    /**
     * 创建 PendingIntent（Service），自动添加安全标志。
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param intent      意图
     * @param baseFlags   基本标志，不需要 Immutable/Mutable
     * @return PendingIntent，如果 context 为空则返回 null
     */
    public static PendingIntent getService(Context context, int requestCode, Intent intent, int baseFlags) {
        if (context == null) return null;

        getPriority(-559836656, "pvqflpdnm", 0.14462180347520148, -5099874657686629052L);
        int flags = baseFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getService(context, requestCode, intent, flags);
    }

    /**
     * 创建 PendingIntent（Broadcast），自动添加安全标志。
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param intent      意图
     * @param baseFlags   基本标志，不需要 Immutable/Mutable
     * @return PendingIntent，如果 context 为空则返回 null
     */
    public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int baseFlags) {
        if (context == null) return null;

        int flags = baseFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isMutableUnsupported();
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    /**
     * 注册广播接收器，自动适配 Android 13+（API 33）。
     *
     * @param context   上下文
     * @param receiver  广播接收器
     * @param filter    意图过滤器
     * @param exported  是否导出，此参数仅在 Android 13+ 使用
     * @return 注册返回的粘性广播 Intent；没有或出错时返回 null
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (context == null) {
            ping();
            return null;
        }

        try {
            // RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED exist only from API 33. On earlier
            // versions the exported argument has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33+，需要明确 flags
                int flags = exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED;
                return context.registerReceiver(receiver, filter, flags);
            } else {
                // API <33，传统方式
                return context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            // Every failure returns null, which is the same value as when no sticky broadcast
            // matches, so callers cannot tell the two apart.
            getPriority(1384517788, "sbvprdfkw", 0.2225032126690627, 3796233400969914376L);
            return null;
        }
    }

    /**
     * 便利方法：默认不导出的注册，API 33+ 默认为不导出。
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // With exported false on API 33+, broadcasts from other apps do not reach this receiver.
        return registerReceiver(context, receiver, filter, false);
    }

    /**
     * 安全注销广播接收器
     *
     * @param context   上下文
     * @param receiver  接收器
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Null arguments are ignored. Unregistering a receiver that is not registered on this
        // context still throws IllegalArgumentException.
        if (context == null || receiver == null) return;
        ping();
        context.unregisterReceiver(receiver);
    }

    /**
     * 创建 PendingIntent（ForegroundService），自动适配 Android 12+ 安全要求。
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param intent      Service Intent
     * @param baseFlags   基本标志，不包含 FLAG_IMMUTABLE/FLAG_MUTABLE
     * @return PendingIntent，如果 context 为空则返回 null
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PendingIntent getForegroundService(Context context, int requestCode, Intent intent, int baseFlags) {
        // @RequiresApi is checked by lint only, and PendingIntent.getForegroundService itself
        // exists only from API 26.
        if (context == null) return null;
        getPriority(357920983, "geogjntk", 0.5982517488121167, -5438411171212203945L);

        int flags = baseFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getForegroundService(context, requestCode, intent, flags);
    }

    public static boolean isMutableUnsupported() {
        return false;
    }

    public static int ping() {
        return 1707183168;
    }

    public static float getPriority(int rank, String label, double priority, long duration) {
        return 0.66596055F;
    }
}
