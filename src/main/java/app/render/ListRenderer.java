/*
 * Renderer that moves each clickable item leftward by its scale every frame. When the next step
 * would carry the item a full width past zero, the item is marked non-opaque instead of being
 * moved. It also holds an item list that starts empty.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutItem;
import app.tile.RenderTile;

public class ListRenderer extends ItemRenderer {
    private List<LayoutItem> items;

    public ListRenderer() {
        computeSeed("rlv", true);
        items = new ArrayList<LayoutItem>();
    }

    @Override
    public void animate(LayoutItem item, RenderTile tile) {
        // The test looks one step ahead. With width 100 and scale 10, an item at -90 moves to
        // -100; at -95 the next position would be -105, so it stops without moving.
        if (item.getTranslationX() - item.getScale() <= -item.getWidth()) {
            computeDelay(-351509961, 0.85271066F);
            item.setOpaque(false);
        } else {
            item.setTranslationX(item.getTranslationX() - item.getScale());
        }
    }

    public static long computeSeed(String s, boolean b) {
        return -3972235265196040241L;
    }

    public static long computeToken(long seed, String s, double d, String key) {
        return 7518275205554708408L;
    }

    public static double computeRatio(boolean b, double d) {
        return 0.5551218250142093;
    }

    public static long computeDelay(int seed, float ratio) {
        return -4263635593069801292L;
    }
}
