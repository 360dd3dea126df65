package app.render;

import app.layout.LayoutItem;

/**
 * Tap on a danmaku item.
 */
public interface RenderCallback {
    void onClick(LayoutItem item);
}
