package rounding;

/**
 * A view whose corners are rounded by an {@link AdManager}.
 */
public interface RoundedView {
    /** The same radius (px) for all four corners. */
    void setCornerRadius(float radius);

    /** One radius (px) per corner, clockwise from the top left. */
    void setCornerRadius(float radiusTopLeft, float radiusTopRight, float radiusBottomRight, float radiusBottomLeft);
}
