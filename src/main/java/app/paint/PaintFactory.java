package app.paint;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Paints of the danmaku engine.
 */
public final class PaintFactory {
    private PaintFactory() {
    }

    /** An anti-aliased fill paint for text and bitmaps. */
    public static TextPaint createTextPaint() {
        TextPaint paint = new TextPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
