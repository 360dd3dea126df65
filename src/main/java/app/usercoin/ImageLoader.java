/*
 * Static wrappers over ImageClient that load a URL or resource into an ImageView with different
 * ImageOptions. Each load first calls isContextDestroyed and returns without loading for a null
 * context or a destroyed activity, and most loaders catch and print any exception from the
 * request.
 */
package app.usercoin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import imagescale.ImageScaleType;

import imagerequest.ImageOptions;

import imageloading.ImageClient;

public class ImageLoader {
    /**
     * Non-activity contexts, such as the application context, always count as alive.
     */
    private static boolean isContextDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        // FragmentActivity is checked first because it is a subclass of Activity; both branches
        // run the same test.
        if (context instanceof FragmentActivity) {
            // isDestroyed exists only from API 17, so on older releases an activity counts as
            // alive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((FragmentActivity) context).isDestroyed()) {
                return true;
            }
        } else if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (isContextDestroyed(context)) return;
        try {
            ImageOptions  options = new ImageOptions();
            ImageClient.with(context).load(url).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        if (isContextDestroyed(context)) return;
        try {
            ImageOptions options = new ImageOptions();
            // Circle crop is set both as a flag and as the scale type.
            options.circleCrop(true).scaleType(ImageScaleType.CIRCLE_CROP);
            ImageClient.with(context).load(url).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadResourceImage(Context context, ImageView imageView, int resourceId) {
        if (isContextDestroyed(context)) return;
        // This loader has no try/catch, so exceptions reach the caller.
        ImageClient.with(context).load(resourceId).into(imageView);
    }

    public static void loadPlaceholderImage(Context context, String url, int placeholderId, ImageView imageView) {
        if (isContextDestroyed(context)) return;
        try {
            // The same drawable shows while loading and on failure, the memory cache is bypassed,
            // and the image is requested as a bitmap.
            ImageOptions options = new ImageOptions()
                    .dontTransform()
                    .skipMemoryCache()
                    .placeholder(placeholderId)
                    .error(placeholderId);
            ImageClient.with(context).asBitmap().load(url).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * size must hold at least two entries, width then height; the resource is loaded as a GIF.
     */
    public static void loadSizedImage(Context context, int resourceId, int[] size, ImageView imageView) {
        if (isContextDestroyed(context)) return;
        try {
            ImageOptions options = new ImageOptions()
                    .scaleType(ImageScaleType.CENTER_CROP)
                    .size(size[0], size[1]);
            ImageClient.with(context).asGif().apply(options).load(resourceId).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no destroyed-context check here, so clearing runs even for a finished activity;
     * failures are printed.
     */
    public static void clearImage(Context context, ImageView imageView) {
        try {
            ImageClient.with(context).clear(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
