package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.imagecache.BitmapReusePool;

/**
 * Base of the bitmap transforms the image loader applies after decoding. The base step scales and
 * centre-crops the bitmap to the target size (a size of 0 or less keeps the bitmap's own), so a
 * subclass that calls super.transform works on a bitmap of the target size.
 */
public abstract class BitmapTransformBase {

    private static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    /** Adds what makes this transform's output distinct to a cache key. */
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(StandardCharsets.UTF_8));
    }

    public Bitmap transform(BitmapReusePool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        if (width == toTransform.getWidth() && height == toTransform.getHeight()) {
            return toTransform;
        }
        float scale;
        float dx = 0;
        float dy = 0;
        if (toTransform.getWidth() * height > width * toTransform.getHeight()) {
            scale = (float) height / toTransform.getHeight();
            dx = (width - toTransform.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) width / toTransform.getWidth();
            dy = (height - toTransform.getHeight() * scale) * 0.5f;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(Math.round(dx), Math.round(dy));

        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool != null ? pool.get(width, height, config) : null;
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }
        result.setHasAlpha(toTransform.hasAlpha());
        new Canvas(result).drawBitmap(toTransform, matrix, PAINT);
        return result;
    }
}
