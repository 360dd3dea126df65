package danmu;

import java.util.List;

import app.layout.LayoutItem;

/**
 * What the danmaku engine and its users drive on a danmaku view.
 */
public interface DanMuControl {
    void clear();

    void release();

    void pause();

    void insert(LayoutItem item);

    void setPause(boolean pause);

    void addDanMus(List<LayoutItem> danMuList);

    void remove(LayoutItem item);

    void insertAt(int position, LayoutItem item);

    void setShowing(boolean show);

    void setItems(List<LayoutItem> itemList);

    boolean hasDanMus();

    /** Draws one frame and waits until it is drawn (called from the render thread). */
    void awaitFrame();

    void stop();
}
