package imagetarget;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Puts a loaded bitmap into an image view of a notification's RemoteViews and posts the
 * notification again under its id so the change shows.
 */
public class NotificationTarget {

    private final Context context;
    private final int viewId;
    private final RemoteViews remoteViews;
    private final Notification notification;
    private final int notificationId;

    public NotificationTarget(Context context, int viewId, RemoteViews remoteViews, Notification notification, int notificationId) {
        if (context == null || remoteViews == null || notification == null) {
            throw new NullPointerException("context, remoteViews and notification must not be null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.viewId = viewId;
        this.remoteViews = remoteViews;
        this.notification = notification;
        this.notificationId = notificationId;
    }

    /** Called by the image loader on the main thread once the bitmap is decoded. */
    public void onResourceReady(Bitmap bitmap) {
        remoteViews.setImageViewBitmap(viewId, bitmap);
        update();
    }

    /** Called when the load failed; the notification keeps its current image. */
    public void onLoadFailed() {
    }

    private void update() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }
}
