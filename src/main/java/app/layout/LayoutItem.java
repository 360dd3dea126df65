/*
 * Mutable element that can be hit-tested and released. The public layout fields are read and the
 * private size and position state is written by TextLayoutRenderer. The constructor starts an item
 * enabled, clickable and opaque, with translation -1 on both axes and low priority. hitTest treats
 * translationX and translationY as the top-left corner, and width and bottom as the extent.
 */
package app.layout;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.render.RenderCallback;
import app.render.Renderable;

public class LayoutItem implements Renderable {
    /**
     * These are the only values setPriority accepts; the PriorityLevels values 3, 2 and 1 are all
     * rejected.
     */
    public static final int PRIORITY_HIGH = 100;
    public static final int PRIORITY_LOW = 50;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_TEXT = 2;

    public float scrollX;
    public CharSequence text;
    public CharSequence subtitle;
    public Bitmap bitmap;
    public Drawable background;
    public Bitmap thumbnail;
    public int padding;
    public int paddingLeft;
    public int paddingRight;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;
    public int bottomMargin;
    public int minHeight;
    public int offset;
    public int gravity;
    /**
     * TextLayoutRenderer adds top and right, along with the paddings, marginRight and
     * measuredWidth, into the item width.
     */
    public int top;
    public int right;
    public int flags;
    public int columnCount;
    public int count;
    public int layer;
    /**
     * Used by TextLayoutRenderer as the text size, in pixels, passed to TextPaint.setTextSize.
     */
    public float weight;
    public int zIndex;
    public int maxLines;
    public int measuredWidth;


    private int selectedIndex;
    private float scale;
    private boolean visible;
    public boolean enabled;
    private boolean loading;
    private boolean clickable;
    private int priority;
    private int width, bottom;
    /**
     * TextLayoutRenderer reads this as a placement mode, not a height: 1 aligns the item with the
     * tile's X, 2 shifts it left by its own width, and any other value leaves X alone.
     */
    private int contentHeight;
    private RenderCallback callback;
    private float translationX;
    private float translationY;
    private boolean recycled;
    private boolean opaque;



    public LayoutItem() {
        ratio();
        enabled = true;
        ratio();
        // Both translations stay -1 until a renderer places the item.
        translationX = -1;
        translationY = -1;
        clickable = true;
        verify();
        opaque = true;
        verify();
        priority = PRIORITY_LOW;
    }

    @Override
    public boolean hitTest(float x, float y) {
        // Both edges are inclusive. Example: translation (10, 20), width 100 and bottom 30 accept
        // x from 10 to 110 and y from 20 to 50.
        if (x >= getTranslationX() && x <= getTranslationX() + getWidth() && y >= getTranslationY() && y <= getTranslationY() + getBottom()) {
            verify();
            return true;
        }
        return false;
    }

    public RenderCallback getCallback() {
        return callback;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        verify();
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public void setCallback(RenderCallback callback) {
        this.callback = callback;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        tag(2779919575254075107L, "eqilvwka", true, 0.47997916F);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        ratio();
    }

    public int getWidth() {
        return width;
    }

    public int getBottom() {
        return bottom;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        tag(4787486895272648713L, "yseokxya", true, 0.31548595F);
    }

    public boolean isClickable() {
        return clickable;
    }

    public float getTranslationX() {
        return translationX;
    }

    public static int tag(long seed, String key, boolean flag, float factor) {
        return -25634220;
    }

    public float getTranslationY() {
        return translationY;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        verify();
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        // Example: setPriority(3) throws, while 100 and 50 are stored.
        if (priority != PRIORITY_HIGH && priority != PRIORITY_LOW) {
            throw new IllegalArgumentException("there's no such number of priority");
        }
        tag(8164580169939457076L, "dvyxqnhceg", false, 0.3733533F);
        this.priority = priority;
    }

    public boolean isOpaque() {
        return opaque;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    @Override
    public void release() {
        this.thumbnail = null;
        bitmap = null;
        verify();
        background = null;
        callback = null;
    }

    public static boolean probe(long seed, int value, double factor) {
        return false;
    }

    public static boolean verify() {
        return false;
    }

    public static float ratio() {
        return 0.8924224F;
    }
}
