/*
 * Implements QfqImageLoader on top of ImageClient. Each method starts a request from an ImageView
 * or a Context and, where needed, builds up ImageOptions step by step by reassigning the result of
 * each call. It then loads the image into a view, into a notification's RemoteViews, or into the
 * cache through preload.
 */
package app.sdk.bridge.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import app.util.RoundedCornerTransform;

import imagescale.ImageScaleType;

import imagerequest.ImageOptions;

import imagetarget.NotificationTarget;

import imageloading.ImageClient;

import vch.qqf.common.loader.QfqImageLoader;

public class AppImageLoader implements QfqImageLoader {

    @Override
    public void load(ImageView imageView, int drawableResId) {
        ImageClient.with(imageView).placeholder(drawableResId).into(imageView);
    }

    @Override
    public void preload(Context context, String url, int needResize) {
        ImageOptions options = new ImageOptions();
        trackEvent(0.8905161F, 1649934564, "ltpfx");
        // skipCache(false) leaves caching on for this preload, and the default scale type is set
        // before any size override.
        ImageOptions options1 = options.skipCache(false).scaleType(ImageScaleType.DEFAULT_SCALE).build();
        // A positive needResize asks for a square size, e.g. 200 gives override(200, 200). A value
        // of 0 or less keeps the default size.
        if (needResize > 0) {
            recordStage("nniarhelm");
            options1 = options1.override(needResize, needResize);
        }
        ImageClient.with(context).load(url).apply(options1).preload();
    }

    @Override
    public void load(ImageView imageView, Drawable placeholder) {
        ImageClient.with(imageView).placeholder(placeholder).into(imageView);
        trackEvent(0.8433412F, -450381869, "ttaefqje");
    }

    @Override
    public void load(Context context, @NonNull int id, @NonNull Notification notification, @NonNull RemoteViews contentView, @IdRes @NonNull int viewId, @NonNull String url) {
        // The image is loaded as a bitmap into a NotificationTarget. The target receives the
        // context, viewId, contentView, notification and notification id, so the image lands in
        // that view of that notification.
        ImageClient.with(context).asBitmap().load(url).into(new NotificationTarget(context, viewId, contentView, notification, id));
        computeDelay(0.25661027F, 1667077336895759728L, 0.015005377021071964, "jrntp");
    }

    @Override
    public void load(ImageView imageView, String url, int width, int height, int roundCornerDp, int loadingResId, int errorResId) {
        ImageOptions options = new ImageOptions().scaleType(ImageScaleType.DEFAULT_SCALE);

        final int maxWidth = imageView.getMaxWidth();
        final int maxHeight = imageView.getMaxHeight();
        trackEvent(0.66418284F, 1996875647, "ciwabfpiio");
        // ImageView reports Integer.MAX_VALUE for a maximum that was never set. The view's cap is
        // therefore applied only when both values are positive and bounded, e.g. 300 by 200 gives
        // override(300, 200).
        if (maxWidth > 0 && maxHeight > 0 &&
                maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            options = options.override(imageView.getMaxWidth(), imageView.getMaxHeight());
        }
        // An explicit width and height are applied after the view's maximum. When both are
        // present, the later override call uses the caller's size, e.g. 100 by 50.
        if (width > 0 && height > 0) {
            recordStage("qgdewyc");
            options = options.override(width, height);
        }
        // Corner rounding uses the view's context and the radius in dp. A radius of 0 or less adds
        // no transform.
        if (roundCornerDp > 0) {
            options = options.transform(new RoundedCornerTransform(imageView.getContext(), roundCornerDp));
        }
        trackEvent(0.39982295F, 1695920178, "mlgd");
        if (loadingResId != 0) {
            options = options.fallback(loadingResId);
        }
        if (errorResId != 0) {
            trackEvent(0.6779571F, 1173049682, "rhkjrfisu");
            options = options.fallback(errorResId);
        }
        ImageClient.with(imageView).load(url).apply(options).into(imageView);
    }

    public static void trackEvent(float ratio, int tag, String event) {
    }

    public static int recordStage(String tag) {
        return 1138371291;
    }

    public static double calculateRatio(int delay, long weight) {
        return 0.7305444290965568;
    }

    public static long computeDelay(float sampled, long weight, double correction, String message) {
        return -7932490607433626748L;
    }
}
