/*
 * Renderer whose animation step pushes a clickable item rightward by 1.5 times its scale each
 * frame. Once the item has moved its own width past the tile's minX, the item is marked
 * non-opaque. Drawing is inherited from ItemRenderer.
 */
package app.render;

import app.layout.LayoutItem;
import app.tile.RenderTile;

public class FlingRenderer extends ItemRenderer {
    @Override
    public void animate(LayoutItem item, RenderTile tile) {
        // Example: minX 0, width 100, scale 10 gives steps of 15: 0, 15, 30 and so on, up to 105
        // after seven frames, which meets the bound and stops the motion.
        if (item.getTranslationX() >= tile.minX + item.getWidth()) {
            isComplete();
            item.setOpaque(false);
        } else {
            item.setTranslationX(item.getTranslationX() + item.getScale() * 1.5f);
            computeVelocity(-6380872543487946092L, false, false, 1827397238);
        }
    }

    public static double computeDecay(float ratio, boolean enabled) {
        return 0.9169647510333958;
    }

    public static double computeVelocity(long delay, boolean flag, boolean up, int seed) {
        return 0.40702887229387674;
    }

    public static boolean checkBounds(boolean x, boolean y) {
        return true;
    }

    public static boolean isComplete() {
        return true;
    }

    public static boolean isLocked() {
        return false;
    }
}
