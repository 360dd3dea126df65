package imagescale;

/**
 * How the image client fits a decoded bitmap to its target size.
 */
public enum ImageScaleType {
    /** Keeps the bitmap as decoded (only downsampled to the target size); the view scales it. */
    DEFAULT_SCALE,
    /** Scales the bitmap to cover the target size and crops what lies outside it. */
    CENTER_CROP,
    /** Crops the bitmap to a centred square and cuts it into a circle. */
    CIRCLE_CROP
}
