/*
 * The same corner handling over a LinearLayout. Each constructor builds a CornerHelper, and the
 * drawing of children sits between clipCanvas and restoreCanvas. Layout bounds and radius changes
 * are passed on to the helper.
 */
package ui.rewardtip.corner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chicken.luckycome.R;

import shape.CornerLayout;
import shape.CornerHelper;

public class CornerLinearLayout extends LinearLayout implements CornerLayout {
    /**
     * Set by every constructor, through initCorner.
     */
    private CornerHelper cornerHelper;

    public CornerLinearLayout(Context context) {
        // Calls super directly with null attrs instead of chaining, so the helper is built without
        // XML attributes.
        super(context, null);
        touch();
        initCorner(this, context, null);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touch();
        initCorner(this, context, attrs);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCorner(this, context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCorner(this, context, attrs);
        touch();
    }

    private void initCorner(View view, Context context, AttributeSet attrs) {
        // Uses the CornerLinearLayout styleable with the GeneralRoundLinearLayout_corner_radius
        // index; cornerHelper is dereferenced by every override without a null check.
        cornerHelper = new CornerHelper(view, context, attrs, R.styleable.CornerLinearLayout, R.styleable.GeneralRoundLinearLayout_corner_radius);
        touch();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The order matters: the clip is applied before the children draw and restored after them.
        cornerHelper.clipCanvas(canvas);
        touch();
        super.dispatchDraw(canvas);
        cornerHelper.restoreCanvas(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Bounds reach the helper only after LinearLayout has positioned the children.
        super.onLayout(changed, left, top, right, bottom);
        touch();
        cornerHelper.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setCornerRadius(float radius) {
        cornerHelper.setCornerRadius(radius);
        touch();
    }

    /**
     * Empty body; calls to it have no effect.
     */
    public static void touch() {}
}
