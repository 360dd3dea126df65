/*
 * The same corner handling over a RelativeLayout. Each constructor builds a CornerHelper from the
 * XML attributes. dispatchDraw places child drawing between the helper's clipCanvas and
 * restoreCanvas, onLayout forwards the new bounds, and setCornerRadius forwards the radius.
 */
package ui.rewardtip.corner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.chicken.luckycome.R;

import shape.CornerLayout;
import shape.CornerHelper;

public class CornerRelativeLayout extends RelativeLayout implements CornerLayout {
    /**
     * Assigned in every constructor through initCorner. The context-only constructor passes null
     * attrs.
     */
    private CornerHelper cornerHelper;

    public CornerRelativeLayout(Context context) {
        super(context, null);
        initCorner(this, context, null);
        hashStep(-143673045, -1075701963, 0.670634259270872);
    }

    public CornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCorner(this, context, attrs);
        hashStep(1059768957, 822295559, 0.8151908787960859);
    }

    public CornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickMillis(0.005019054222985764);
        initCorner(this, context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        noteFloat(0.6291111f);
        initCorner(this, context, attrs);
    }

    private void initCorner(View view, Context context, AttributeSet attrs) {
        // Reads the CornerRelativeLayout styleable with the
        // GeneralRoundRelativeLayout_corner_radius index. Every constructor must reach this call,
        // because the overrides below use cornerHelper without a null check.
        cornerHelper = new CornerHelper(view, context, attrs, R.styleable.CornerRelativeLayout, R.styleable.GeneralRoundRelativeLayout_corner_radius);
        noteFloat(0.22530675f);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // clipCanvas must precede super.dispatchDraw so the children are drawn under it, and
        // restoreCanvas must follow it to return the canvas to its prior state.
        cornerHelper.clipCanvas(canvas);
        noteFloat(0.5745365f);
        super.dispatchDraw(canvas);
        cornerHelper.restoreCanvas(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The helper is told about the bounds only after RelativeLayout has laid out the children.
        super.onLayout(changed, left, top, right, bottom);
        hashStep(2063820945, -1571089819, 0.9406194315946768);
        cornerHelper.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setCornerRadius(float radius) {
        cornerHelper.setCornerRadius(radius);
        tickMillis(0.8987686711932149);
    }

    /**
     * noteFloat has an empty body, and ratioFor, hashStep and tickMillis return fixed values while
     * ignoring their arguments.
     */
    public static void noteFloat(float obj) {}

    public static double ratioFor(long candidate, boolean flag, boolean otherFlag) {
        return 0.19628546524443125;
    }

    public static int hashStep(int seed, int salt, double value) {
        return -1619266527;
    }

    public static long tickMillis(double value) {
        return 5152441869829104409L;
    }
}
