/*
 * Builds, posts and cancels notifications and opens the system screens for notification, overlay
 * and app settings. A NotificationManager taken from the application context is cached in a static
 * field and shared by every method. On API 26 and later, createChannelNotification makes sure the
 * channel and its group exist before returning a builder. Callers build the notification through
 * it, post it with showNotification under an id, and can later remove it with cancelNotification.
 * The settings openers fall back from notification settings to app details to the general settings
 * screen when an intent can't be started.
 */
package app.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.List;

public class NotificationHelper {

    /**
     * Filled on the first call with a non-null context and reused afterwards.
     */
    private static NotificationManager notificationManager;

    private static NotificationManager getNotificationManager(Context context) {
        // The application context keeps the cached manager from holding an activity; a null
        // context before the cache is set yields null, and callers then do nothing.
        if (notificationManager == null && context != null) {
            notificationManager = (NotificationManager) context.getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = getNotificationManager(context);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    public static NotificationCompat.Builder createNotification(Context context, String channelId,
                                                                String name, int icon) {
        // Passing a null group id and name makes the channel's group default to the channel's own
        // id and name.
        return createChannelNotification(context, channelId, name, null, null, icon);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannelGroup findChannelGroup(NotificationManager notificationManager,
                                                             String groupID) {
        if (notificationManager == null) {
            return null;
        }
        List<NotificationChannelGroup> list = notificationManager.getNotificationChannelGroups();
        // Returns the first group whose id equals groupID; TextUtils.equals treats two nulls as
        // equal.
        for (NotificationChannelGroup notificationChannelGroup : list) {
            if (TextUtils.equals(notificationChannelGroup.getId(), groupID)) {
                return notificationChannelGroup;
            }
        }
        return null;
    }

    public static NotificationCompat.Builder createChannelNotification(Context context,
                                                                       String channelId, String channelName,
                                                                       String groupId, String groupName, int icon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getNotificationManager(context);
            // The channel is built only when none exists with this id, so changing the settings
            // below won't affect a channel that already exists.
            if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                channel.enableLights(false);
                channel.enableVibration(false);
                // Channels get high importance but no lights, vibration or sound, and are hidden
                // on the lock screen.
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

                // An empty or null group id and name fall back to the channel id and name, so each
                // channel gets its own group by default.
                if (TextUtils.isEmpty(groupId)) {
                    groupId = channelId;
                }
                if (TextUtils.isEmpty(groupName)) {
                    groupName = channelName;
                }
                NotificationChannelGroup notificationChannelGroup = findChannelGroup(notificationManager, groupId);
                if (notificationChannelGroup == null) {
                    notificationChannelGroup = new NotificationChannelGroup(groupId, groupName);
                    notificationManager.createNotificationChannelGroup(notificationChannelGroup);
                }
                channel.setGroup(notificationChannelGroup.getId());

                notificationManager.createNotificationChannel(channel);
            }
        }
        // Before API 26 the channel id has no effect; the builder dismisses the notification on
        // tap, alerts only once per id and is stamped with the current time.
        return new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(icon)
                .setWhen(System.currentTimeMillis());
    }

    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            // The keys "app_package" and "app_uid" are sent beside the standard package extra for
            // settings screens that read those names.
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If notification settings can't be opened, the app details screen is tried, and then
            // the general settings screen.
            openAppSettings(activity);
        }
    }

    public static void showNotification(Context context, int id, Notification notification) {
        if (notification == null) {
            return;
        }
        NotificationManager manager = getNotificationManager(context);
        if (manager != null) {
            manager.notify(id, notification);
        }
    }

    public static boolean hasOverlayPermission(Context context) {

        // Settings.canDrawOverlays exists only from API 23.
        return Settings.canDrawOverlays(context);
    }

    public static void openAppSettings(Activity context) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openGeneralSettings(context);
        }
    }

    public static void openOverlaySettings(Activity activity) {
        //悬浮窗权限
        Intent it = new Intent();
        it.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        it.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(it);
    }

    private static void openGeneralSettings(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean notificationsEnabled(Context context) {
        // A null context counts as notifications disabled.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

}
