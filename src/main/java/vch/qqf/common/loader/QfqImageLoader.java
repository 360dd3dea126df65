package vch.qqf.common.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import app.image.ImageLoaderDefaults;

/**
 * Image loading the common SDK asks of the host app.
 */
public interface QfqImageLoader {

    /** Shows a drawable resource; the default sets it directly. */
    default void load(ImageView imageView, int drawableResId) {
        ImageLoaderDefaults.load(this, imageView, drawableResId);
    }

    /** Shows a drawable; the default sets it directly. */
    default void load(ImageView imageView, Drawable placeholder) {
        ImageLoaderDefaults.load(this, imageView, placeholder);
    }

    /** Fetches url into the cache; a positive needResize fetches it as a square of that size. */
    void preload(Context context, String url, int needResize);

    /** Loads url into the image view viewId of a notification's content view, then re-posts notification id. */
    void load(Context context, int id, Notification notification, RemoteViews contentView, int viewId, String url);

    /** Loads url into the view with optional size, corner radius in dp, loading and error images (0 = none). */
    void load(ImageView imageView, String url, int width, int height, int roundCornerDp, int loadingResId, int errorResId);
}
