package danmu;

/**
 * Tells the parent of a DanMuView about a tap that hit no item: on an empty view, or on a view
 * that has items but missed them.
 */
public interface ParentTouchCallback {
    void onEmptyTouch();

    void onDanMuTouch();
}
