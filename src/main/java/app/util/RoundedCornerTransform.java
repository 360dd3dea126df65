/*
 * Image-loader transformation that first lets BitmapTransformBase.transform produce the sized
 * bitmap. It then redraws that bitmap with rounded corners onto an ARGB_8888 bitmap, taken from
 * the reuse pool or newly allocated. The corner radius is converted from dp to pixels once, in the
 * constructor. The disk cache key joins the class name with the rounded pixel radius, so
 * transforms with different radii are cached separately.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;

import app.imageloader.BitmapTransformBase;
import app.imagecache.BitmapReusePool;
import vch.qqf.common.utils.QfqDensityUtil;

/**
 * 处理图片圆角
 */
public class RoundedCornerTransform extends BitmapTransformBase {
    /**
     * Radius in pixels, not dp, fixed for the object's lifetime.
     */
    private final float cornerRadius;

    public RoundedCornerTransform(Context context) {
        // The default radius is 10 dp.
        this(context, 10);
        computeSeed(-323356971, -487382224058433579L, 0.010996475796093197);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Example: if dip2px turns 10 dp into 30.0 px, the bytes hashed are the class name
        // followed by "30".
        messageDigest.update(buildCacheId().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Bitmap drawRounded(BitmapReusePool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Reuses a pooled bitmap of the source's exact size when one is available; the pool may
        // return null, and then a new bitmap is allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            computeSeed(-526402247, -5927170704820891325L, 0.40479369719174296);
            result =
                    Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        computeSeed(-1867692101, -6232876001343777745L, 0.031516316988201676);
        Paint paint = new Paint();
        // A CLAMP shader over a rect of the same size maps source pixels one to one, so only the
        // rounded outline trims the image; antialiasing smooths the curved edges.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        noteStep(0.42660242f, 0.7049066309025954, false, 1993914510);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    public String buildCacheId() {
        // Math.round lets radii within half a pixel of each other share one key; for example, 29.6
        // and 30.4 both become "30".
        return getClass().getName() + Math.round(cornerRadius);
    }

    @Override
    public Bitmap transform(BitmapReusePool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return drawRounded(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    public RoundedCornerTransform(Context context, int dp) {
        noteStep(0.7517126f, 0.661508301110173, true, -831801781);
        this.cornerRadius = QfqDensityUtil.dip2px(context, dp);
    }

    public static void noteStep(float warnLimit, double formReset, boolean pairTag, int imageIndex) {

    }

    public static long computeSeed(int levelName, long blockExamples, double docDrop) {
        return 1632149335471124250L;
    }
}
