/*
 * Contract for laying out one LayoutItem against an array of candidate RenderTiles.
 */
package app.text;

import app.layout.LayoutItem;
import app.tile.RenderTile;

public interface RenderListener {
    public void render(LayoutItem item, RenderTile[] tiles);
}
