package shape;

/**
 * A layout whose content is clipped to rounded corners.
 */
public interface CornerLayout {
    void setCornerRadius(float radius);
}
