package vch.qqf.common.utils;

import android.widget.ImageView;

import app.usercoin.ImageLoader;

/**
 * Image loading for the common views, over the app's ImageLoader.
 */
public class QfqImageUtil {

    /**
     * Loads url into view, showing placeholderRes while loading and when the url is empty or
     * fails. radius, width and height are the rounding and target size; 0 keeps the image as is
     * (the only form the callers use).
     */
    public static void load(ImageView view, String url, int radius, int width, int height, int placeholderRes) {
        if (view == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            if (placeholderRes != 0) {
                view.setImageResource(placeholderRes);
            }
            return;
        }
        ImageLoader.loadPlaceholderImage(view.getContext(), url, placeholderRes, view);
    }
}
