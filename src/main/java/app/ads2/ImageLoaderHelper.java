package app.ads2;

import android.content.Context;
import android.widget.ImageView;

import vch.qqf.common.utils.QfqImageUtil;

/**
 * Loads an ad image from its url into an ImageView; an empty url leaves the view as it is.
 */
public class ImageLoaderHelper {
    public static void loadImage(Context context, ImageView view, String url) {
        if (context == null || view == null || AppHelper.isNullOrEmpty(url)) {
            return;
        }
        QfqImageUtil.load(view, url, 0, 0, 0, 0);
    }
}
