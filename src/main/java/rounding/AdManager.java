package rounding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounds a view's corners by clipping its drawing to a rounded rectangle of the view's size. The
 * radius can come from the layout ("cornerRadius", in px or dp, app namespace) or the setters.
 */
public class AdManager {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final View view;
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public AdManager(View view, Context context, AttributeSet attrs) {
        this.view = view;
        float radius = 0f;
        if (attrs != null) {
            String value = attrs.getAttributeValue(APP_NS, "cornerRadius");
            radius = parseDimension(context, value);
        }
        fill(radius, radius, radius, radius);
    }

    private static float parseDimension(Context context, String value) {
        if (value == null) {
            return 0f;
        }
        try {
            float density = context.getResources().getDisplayMetrics().density;
            if (value.endsWith("dp") || value.endsWith("dip")) {
                return Float.parseFloat(value.replace("dip", "").replace("dp", "")) * density;
            }
            return Float.parseFloat(value.replace("px", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private void fill(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = Math.max(0f, topLeft);
        radii[2] = radii[3] = Math.max(0f, topRight);
        radii[4] = radii[5] = Math.max(0f, bottomRight);
        radii[6] = radii[7] = Math.max(0f, bottomLeft);
        rebuild(view.getWidth(), view.getHeight());
        view.invalidate();
    }

    private boolean isRounded() {
        for (float r : radii) {
            if (r > 0f) {
                return true;
            }
        }
        return false;
    }

    private void rebuild(int width, int height) {
        clipPath.reset();
        bounds.set(0, 0, width, height);
        if (width > 0 && height > 0) {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
    }

    public void setCornerRadius(float radius) {
        fill(radius, radius, radius, radius);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        fill(topLeft, topRight, bottomRight, bottomLeft);
    }

    public float[] getRadii() {
        return radii.clone();
    }

    /** Clips what is drawn after it (the view's own content) to the rounded shape. */
    public void drawRounded(Canvas canvas) {
        if (isRounded() && !clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
    }

    /** Starts clipping the children; pair with {@link #drawAfter(Canvas)}. */
    public void drawBefore(Canvas canvas) {
        canvas.save();
        drawRounded(canvas);
    }

    /** Ends the clipping begun by {@link #drawBefore(Canvas)}. */
    public void drawAfter(Canvas canvas) {
        canvas.restore();
    }

    public void updateLayout(boolean changed, int left, int top, int right, int bottom, int width, int height) {
        if (changed || bounds.width() != width || bounds.height() != height) {
            rebuild(width, height);
        }
    }
}
