/*
 * Mutable holder for a bitmap and its scaling values; defaults set recycleSource and keepAspect
 * true and maxRatio to Float.MAX_VALUE.
 */
package app.http;

import android.graphics.Bitmap;

public class BitmapScaleInfo {
    public Bitmap bitmap;
    public float ratio;
    public int rotation;
    public int sourceWidth;
    public int sourceHeight;
    public int targetWidth;
    public int targetHeight;
    public boolean recycleSource = true;
    public boolean keepAspect = true;
    public float maxRatio = Float.MAX_VALUE;
}
