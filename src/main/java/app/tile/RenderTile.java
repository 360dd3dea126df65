package app.tile;

import app.layout.LayoutItem;

/**
 * One horizontal lane of the danmaku area: {@code offset} is its top, {@code size} its height and
 * {@code width} the width of the view. Items are bound to a lane and scroll along it.
 */
public class RenderTile {
    public int pageIndex;
    /** Lane height in px. */
    public int size;
    /** Top of the lane in px. */
    public int offset;
    /** Width of the drawing area in px. */
    public int width;
    /** Lane height as the painters read it (set on bind). */
    public int height;
    /** Left bound of the lane. */
    public int minX;
    /** Start x of an item entering the lane (the right edge). */
    public float translationX;
    /** Top y of the items in this lane. */
    public float translationY;

    /**
     * Puts the item into this lane: an item not yet running gets the lane's y and its start x
     * (type 1 enters from the right edge, type 2 from the left) and is marked running.
     */
    public void bind(LayoutItem item) {
        height = size;
        translationY = offset;
        translationX = width;
        if (item.isLoading()) {
            return;
        }
        item.setTranslationY(offset);
        if (item.getContentHeight() == 1) {
            item.setTranslationX(width);
        } else if (item.getContentHeight() == 2) {
            item.setTranslationX(minX - item.getWidth());
        }
        item.setLoading(true);
    }
}
