/*
 * Puts an image straight into an ImageView from a resource id or a Drawable. Neither overload
 * consults the image loader argument.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import vch.qqf.common.loader.QfqImageLoader;

public final class ImageLoaderDefaults {
    public static void load(QfqImageLoader imageLoader,ImageView imageView,int resId) {
        // A resource id of 0 counts as no image, so the view keeps whatever it showed before.
        if (imageView == null || resId == 0) {
            return;
        }
        imageView.setImageResource(resId);
    }
    public static void load(QfqImageLoader imageLoader,ImageView imageView,Drawable drawable) {
        if (imageView == null || drawable == null) {
            return;
        }
        imageView.setImageDrawable(drawable);
    }
}
