/*
 * A LinearLayout that delegates rounding to a helper created from the view, its context and its
 * attributes. Drawing, layout and corner-radius calls are forwarded to the helper. Children are
 * drawn between its before and after hooks, and the layout's own content is drawn after the
 * helper's drawRounded.
 */
package app.ui.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import rounding.AdManager;
import rounding.RoundedView;

public class RoundedLinearLayout extends LinearLayout implements RoundedView {

    private AdManager roundedHelper;

    public RoundedLinearLayout(Context context) {
        this(context, null);
    }

    public RoundedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        roundedHelper = new AdManager(this, context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The helper's hooks bracket child drawing: drawBefore runs before any child is drawn and
        // drawAfter after all of them, so whatever drawAfter paints lands on top of the children.
        roundedHelper.drawBefore(canvas);
        super.dispatchDraw(canvas);
        roundedHelper.drawAfter(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The helper draws before the layout's own content, which is painted over it.
        roundedHelper.drawRounded(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Forwarded after super.onLayout, so the width and height passed along match the bounds
        // just applied.
        roundedHelper.updateLayout(changed, l, t, r, b, getWidth(), getHeight());
    }

    @Override
    public void setCornerRadius(float radius) {
        // Both radius setters only pass their values through to the helper.
        roundedHelper.setCornerRadius(radius);
    }

    @Override
    public void setCornerRadius(float lefTtop, float radiusTopRight, float radiusBottomRight, float radiusBottomLeft) {
        roundedHelper.setCornerRadius(lefTtop, radiusTopRight, radiusBottomRight, radiusBottomLeft);
    }

}
