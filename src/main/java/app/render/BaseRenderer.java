/*
 * Declares the drawing contract: draw an item on a canvas within a tile, setters for alpha and for
 * hidden and dismissed state, and a reset. ItemRenderer supplies the concrete behaviour.
 */
package app.render;

import android.graphics.Canvas;

import app.layout.LayoutItem;
import app.tile.RenderTile;

public abstract class BaseRenderer {
    public abstract void draw(Canvas canvas, LayoutItem item, RenderTile tile);

    public abstract void setAlpha(int alpha);

    public abstract void setHidden(boolean hidden);

    public abstract void setDismissed(boolean dismissed);

    public abstract void reset();

    public static int encodeFlags(boolean hasAlpha, double priority, long timeout) {
        return -1517013334;
    }

    public static float defaultRatio(int style, long idx) {
        return 0.09318638F;
    }
}
