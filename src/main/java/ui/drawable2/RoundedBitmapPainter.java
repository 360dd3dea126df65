/*
 * Paints a bitmap stretched to fill a rectangle, either plainly or with rounded corners. A caller
 * sets the bounds, then calls draw with a canvas, paint and bitmap. With a positive radius the
 * bitmap is wrapped in a clamped shader whose matrix maps it onto the bounds, and that shader
 * fills a rounded rectangle. The shader stays cached until the radius or bounds change or a
 * different bitmap is passed.
 */
package ui.drawable2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class RoundedBitmapPainter implements BitmapShape {

    /**
     * Returned by getBounds as this same object, not a copy.
     */
    private final RectF bounds = new RectF();
    private float radius;
    private Shader shader;
    private Bitmap shaderBitmap;

    /**
     * @param radius the corner radius to use (0 for sharp edges)
     */
    public RoundedBitmapPainter(@FloatRange(from = 0) float radius) {
        updateRadius(radius);
    }

    private void updateRadius(@FloatRange(from = 0) float radius) {
        // A negative radius becomes 0; for example, -3 gives 0, and if the old radius was 5 the
        // cached shader is dropped.
        radius = Math.max(0, radius);
        if (this.radius != radius) {
            this.radius = radius;
            shader = null;
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap src) {
        if (radius == 0) {
            // A null source rect scales the whole bitmap into bounds; the shader and the paint's
            // shader are left alone.
            canvas.drawBitmap(src, null, bounds, paint);
        } else {
            // The shader is built once and reused until the radius, bounds or bitmap change.
            if (shader == null || shaderBitmap != src) {
                shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shaderBitmap = src;
                Matrix matrix = new Matrix();
                matrix.setTranslate(bounds.left, bounds.top);
                // Example: bounds 200x100 at (10,20) and a 100x50 bitmap give a scale of 2 by 2
                // applied before the translation, so bitmap (0,0) lands at (10,20) and (100,50) at
                // (210,120).
                matrix.preScale(bounds.width() / src.getWidth(), bounds.height() / src.getHeight());
                shader.setLocalMatrix(matrix);
            }
            // The shader stays set on the caller's paint after drawing.
            paint.setShader(shader);
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

        @FloatRange(from = 0)
        public float getRadius() {
            return radius;
        }

        @NonNull
        public RectF getBounds() {
            return bounds;
        }

        public void setRadius(@FloatRange(from = 0) float radius) {
            updateRadius(radius);
        }

        @Override
        public void setBounds(Rect bounds) {
            // The integer Rect is copied into the float RectF, and the shader is dropped because
            // its matrix was built from the old bounds.
            this.bounds.set(bounds);
            shader = null;
        }
}
