/*
 * An image view that hands corner rounding to a helper built from the view, its context and its
 * XML attributes. Drawing, layout and both corner-radius setters are forwarded to the helper, and
 * the image itself is drawn after the helper has drawn.
 */
package app.ui.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import annotation.NotNull;
import annotation.PrefsHelper;

import rounding.AdManager;
import rounding.RoundedView;

public class RoundedImageView extends AppCompatImageView implements RoundedView{

    private AdManager roundedHelper;

    public RoundedImageView(@NonNull @PrefsHelper Context context) {
        this(context,null);
    }

    public RoundedImageView(@NonNull @PrefsHelper Context context, @Nullable @NotNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(@NonNull @PrefsHelper Context context, @Nullable @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundedHelper = new AdManager(this, context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The helper draws first, so the image content is painted over whatever it drew.
        roundedHelper.drawRounded(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Forwarded after super.onLayout, so getWidth and getHeight already reflect the new bounds
        // passed with them.
        roundedHelper.updateLayout(changed, l, t, r, b, getWidth(), getHeight());
    }

    @Override
    public void setCornerRadius(float radius) {
        // Both radius setters only pass their values through to the helper.
        roundedHelper.setCornerRadius(radius);
    }

    @Override
    public void setCornerRadius(float lefTtop, float radiusTopRight, float radiusBottomRight, float radiusBottomLeft) {
        roundedHelper.setCornerRadius(lefTtop,radiusTopRight,radiusBottomRight,radiusBottomLeft);
    }

}
