/*
 * Keeps a queue of layout items and draws up to 30 of them per frame into horizontal tiles built
 * by setSize. Each item is drawn by the ItemRenderer keyed by its content height. Heights 1 and 2
 * map to built-in renderers, and registerPainter adds others. Items that are not yet opaque get a
 * starting X offset, are marked opaque and are moved to the end of the queue. setSize must run
 * before draw, because drawing indexes the tile array.
 */
package app.cache;

import android.content.Context;
import android.graphics.Canvas;

import config.DanMuConfig;
import app.layout.LayoutItem;
import app.render.FlingRenderer;
import app.render.ItemRenderer;
import app.render.ListRenderer;
import app.tile.RenderTile;
import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TileRenderer {



    private static final int defaultTileSize = 40;

    private static final int maxItemsPerFrame = 30;

    private Context context;
    private RenderTile[] tiles;
    private HashMap<Integer, ItemRenderer> painters;
    private volatile ArrayList<LayoutItem> items;
    private boolean drawing;
    private DanMuConfig listener;

    public TileRenderer(Context context) {
        painters = new HashMap<Integer, ItemRenderer>();
        items = new ArrayList<LayoutItem>();
        this.context = context.getApplicationContext();
        initPainters();
        // Clears the dismissed flag on both built-in painters.
        setPaintersReset(false);
    }

    private void initPainters(){
        final ListRenderer listPainter = new ListRenderer();
        final FlingRenderer flingRenderer = new FlingRenderer();
        painters.put(2, flingRenderer);
        painters.put(1, listPainter);
    }

    /**
     * 绘制列表
     */
    private synchronized void drawItems(ArrayList<LayoutItem> itemList, Canvas canvas) {
        drawing = true;
        if (itemList == null || itemList.size() == 0) {
            return;
        }

        // The bound is read again on each pass, so at most 30 items from the head of the list are
        // handled.
        for (int i = 0; i < (itemList.size() > maxItemsPerFrame ? maxItemsPerFrame : itemList.size()); i++) {
            LayoutItem data = itemList.get(i);
            // getSelectedIndex must be below the tile count made by setSize.
            RenderTile tile = tiles[data.getSelectedIndex()];
            if (data.isOpaque()) {
                ItemRenderer painter = getPainter(data);
                tile.bind(data);
                if (data.isLoading()) {
                    drawItem(data, painter, canvas, tile);
                }
            } else {
                // put in last
                itemList.remove(i);
                // The remove shifts the next item into slot i, so i-- looks at it next. For
                // example, [A, B] with A not opaque becomes [B, A], and A is reached again, now
                // opaque, at index 1.
                i--;

                data.setLoading(false);
                if (data.getContentHeight() == 1) {
                    // Height 1 starts the item at the tile's right edge, and height 2 starts it
                    // one item width left of zero.
                    data.setTranslationX(tile.width);
                } else if (data.getContentHeight() == 2) {
                    data.setTranslationX(-data.getWidth());
                }
                data.setOpaque(true);
                itemList.add(data);
            }
        }

        drawing = false;
    }

    private ItemRenderer getPainter(LayoutItem item) {
        int key = item.getContentHeight();
        return painters.get(key);
    }

    private int randomOffset() {
        return (int) ((Math.random() * 20) + 15);
    }

    private void drawItem(LayoutItem item,
                          ItemRenderer painter, Canvas canvas, RenderTile tile) {
        painter.draw(canvas, item, tile);
    }

    public void setSize(int width, int height) {
        final int density = defaultTileSize;
        int realDensity = ScreenUtils2.dpToPx(context, density);
        // For example, 40 dp at density 3 is 120 px, so a height of 1080 gives 9 tiles at offsets
        // 0 to 960. A height below one tile gives no tiles.
        int size = height / realDensity;
        tiles = new RenderTile[size];
        for (int i = 0; i < size; i++) {
            RenderTile tile = new RenderTile();
            tile.width = width;
            tile.size = realDensity;
            tile.offset = i * realDensity;

            tiles[i] = tile;
        }
    }

    public void draw(Canvas canvas) {
        drawItems(items, canvas);

    }

    public void addItems(ArrayList<LayoutItem> list) {

        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
    }

    public boolean isIdle() {
        // RenderThread sleeps while this returns true.
        if (items == null || items.size() == 0) {
            drawing = false;
            return true;
        }
        return false;
    }

    public void registerPainter(ItemRenderer renderer, int itemSize) {
        if (renderer == null) {
            return;
        }

        // Keys 1 and 2 are set in the constructor, so registering either of them always throws.
        if (painters.containsKey(itemSize)) {
            throw new IllegalArgumentException("Already has the key of painter");
        }

        painters.put(itemSize, renderer);
    }

    public void setPaintersPaused(boolean paused) {
        Set<Integer> keys = painters.keySet();
        for (Integer key : keys) {
            ItemRenderer painter = painters.get(key);
            // Applies to every registered painter, including the built-in ones.
            painter.setHidden(paused);
        }
    }

    public void setListener(DanMuConfig listener) {
        this.listener = listener;
    }

    public void setPaintersReset(boolean reset) {
        Set<Integer> keys = painters.keySet();
        for (Integer key : keys) {
            ItemRenderer painter = painters.get(key);
            painter.setDismissed(reset);
        }
    }
}
