package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Clips a layout's drawing to a rounded rectangle. The radius comes from the layout's XML
 * attribute (index radiusIndex of the styleable) and can be changed later.
 */
public class CornerHelper {

    private final View view;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private int saveCount = -1;

    public CornerHelper(View view, Context context, AttributeSet attrs, int[] styleable, int radiusIndex) {
        this.view = view;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, styleable);
            try {
                cornerRadius = a.getDimension(radiusIndex, 0f);
            } finally {
                a.recycle();
            }
        }
        view.setWillNotDraw(false);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = Math.max(0f, radius);
        updatePath(view.getWidth(), view.getHeight());
        view.invalidate();
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updatePath(right - left, bottom - top);
    }

    private void updatePath(int width, int height) {
        clipPath.reset();
        bounds.set(0, 0, width, height);
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    /** Saves the canvas and clips it to the rounded shape; pair with restoreCanvas. */
    public void clipCanvas(Canvas canvas) {
        saveCount = canvas.save();
        if (cornerRadius > 0 && !clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
    }

    public void restoreCanvas(Canvas canvas) {
        if (saveCount >= 0) {
            canvas.restoreToCount(saveCount);
            saveCount = -1;
        }
    }
}
