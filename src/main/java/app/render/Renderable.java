package app.render;

/**
 * An item drawn by the danmaku engine that can be hit by a touch and release what it holds.
 */
public interface Renderable {
    boolean hitTest(float x, float y);

    void release();
}
