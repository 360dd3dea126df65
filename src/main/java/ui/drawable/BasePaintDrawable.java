/*
 * Abstract drawable holding one shared Paint, filled and anti-aliased with an opaque gray default,
 * that subclasses draw with; the alpha, color filter and color setters all write straight into
 * that paint.
 */
package ui.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {
    public Paint paint;

    public BasePaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    // 提供方法以设置画笔颜色
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the paint's alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
