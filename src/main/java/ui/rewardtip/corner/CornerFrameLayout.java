/*
 * A FrameLayout that hands its corner handling to a CornerHelper built from the view's XML
 * attributes. Each constructor creates the helper. dispatchDraw brackets the drawing of children
 * with the helper's clipCanvas and restoreCanvas. onLayout passes the new bounds to the helper,
 * and setCornerRadius forwards the radius.
 */
package ui.rewardtip.corner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.chicken.luckycome.R;

import shape.CornerLayout;
import shape.CornerHelper;

public class CornerFrameLayout extends FrameLayout implements CornerLayout {
    /**
     * Every constructor assigns this through initCorner. The context-only constructor passes null attrs.
     */
    private CornerHelper cornerHelper;

    public CornerFrameLayout(Context context) {
        this(context, null);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleRatio(0.5151984f, 2671855553080881337L, -3787739034853342704L);
        initCorner(this, context, attrs);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCorner(this, context, attrs);
        scaleRatio(0.18568444f, -5830037953410615587L, -8672634541118036382L);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCorner(this, context, attrs);
        mixValue(0.0031929612f);
    }

    private void initCorner(View view, Context context, AttributeSet attrs) {
        // Reads the CornerFrameLayout styleable with the GeneralRoundFrameLayout_corner_radius
        // index. This must run in every constructor, because dispatchDraw, onLayout and
        // setCornerRadius use cornerHelper without a null check.
        cornerHelper = new CornerHelper(view, context, attrs, R.styleable.CornerFrameLayout, R.styleable.GeneralRoundFrameLayout_corner_radius);
        scaleRatio(0.18195593f, -8050623177674669970L, 1240118022903144598L);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // clipCanvas has to come before super.dispatchDraw so the children are drawn under it, and
        // restoreCanvas after, so the canvas goes back to the state it had before the pair.
        cornerHelper.clipCanvas(canvas);
        mixValue(0.9390931f);
        super.dispatchDraw(canvas);
        cornerHelper.restoreCanvas(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The helper gets the new bounds only after the children have been laid out.
        super.onLayout(changed, left, top, right, bottom);
        scaleRatio(0.8685963f, -5020615053868088460L, -7326834867002894711L);
        cornerHelper.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setCornerRadius(float radius) {
        cornerHelper.setCornerRadius(radius);
    }

    /**
     * Both helpers return fixed values and ignore their arguments.
     */
    public static double scaleRatio(float obj, long candidate, long zero) {
        return 0.06526490967404641;
    }

    public static long mixValue(float obj) {
        return 3545943664625057060L;
    }
}
