package render;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import app.cache.PageBuffer;
import app.cache.RenderDispatcher;
import app.cache.RenderThread;
import app.cache.TileRenderer;
import app.layout.LayoutItem;
import app.text.TextLayoutRenderer;
import config.DanMuConfig;
import danmu.DanMuControl;

/**
 * Wires the danmaku engine behind a DanMuView: items go into a {@link PageBuffer}, whose batches
 * the {@link TextLayoutRenderer} lays out on a random 40 dp lane; a {@link RenderDispatcher} moves
 * them every 100 ms into the {@link TileRenderer}, which draws up to 30 a frame; a
 * {@link RenderThread} asks the view for frames while items are running.
 * The lanes are built on the first draw, when the view's size is known.
 */
public class DanMuManager {

    private final DanMuControl control;
    private final PageBuffer buffer;
    private final TextLayoutRenderer layoutRenderer;
    private final TileRenderer tileRenderer;
    private final RenderDispatcher dispatcher;
    private RenderThread renderThread;
    private DanMuConfig config = new DanMuConfig();
    private boolean prepared;
    private boolean released;

    public DanMuManager(DanMuControl control) {
        this.control = control;
        Context context = ((View) control).getContext();
        buffer = new PageBuffer(context);
        layoutRenderer = new TextLayoutRenderer(context);
        buffer.setListener(layoutRenderer);
        tileRenderer = new TileRenderer(context);
        dispatcher = new RenderDispatcher(buffer, tileRenderer);
    }

    /** Builds the lanes for the view's size and starts the dispatch loop and the render thread once. */
    private void prepare(int width, int height) {
        if (prepared || released || width <= 0 || height <= 0) {
            return;
        }
        tileRenderer.setSize(width, height);
        buffer.initSections(0, height);
        dispatcher.start();
        renderThread = new RenderThread(tileRenderer, control);
        renderThread.setDaemon(true);
        renderThread.start();
        prepared = true;
        reset();
    }

    /** Adds an item at a position of the queue (-1 = at the end). */
    public void put(int position, LayoutItem item) {
        if (released || item == null) {
            return;
        }
        if (prepared) {
            dispatcher.sendItem(position, item);
        } else {
            buffer.addPage(position, item);
        }
    }

    /** Queues the items ahead of the ones waiting. */
    public void replaceAll(List<LayoutItem> items) {
        if (released || items == null) {
            return;
        }
        dispatcher.dispatchItems(items);
    }

    public void draw(Canvas canvas) {
        View view = (View) control;
        prepare(view.getWidth(), view.getHeight());
    }

    /** Draws the running items of this frame. */
    public void drawFrame(Canvas canvas) {
        if (renderThread != null) {
            renderThread.draw(canvas);
        }
    }

    public void pause() {
        setPaused(true);
    }

    public void setPaused(boolean paused) {
        if (renderThread == null) {
            return;
        }
        if (paused) {
            renderThread.pause();
        } else {
            renderThread.resumeDrawing();
        }
    }

    public void applyConfig(DanMuConfig config) {
        this.config = config != null ? config : new DanMuConfig();
        tileRenderer.setListener(this.config);
    }

    /** Applies the config to the painters. */
    public void reset() {
        tileRenderer.setPaintersPaused(!config.isShowing());
        tileRenderer.setPaintersReset(!config.isLowPriorityShowing());
    }

    public void setShowing(boolean show) {
        config.setShowing(show);
        tileRenderer.setPaintersPaused(!show);
    }

    /** True once the lanes exist and the render thread runs. */
    public boolean isReady() {
        return prepared && !released && renderThread != null && renderThread.isAlive();
    }

    /** Stops the render thread and the dispatch loop. */
    public void halt() {
        if (renderThread != null) {
            renderThread.shutdown();
            renderThread = null;
        }
        dispatcher.release();
    }

    public void release() {
        halt();
        released = true;
        layoutRenderer.releaseContext();
    }
}
