/*
 * Runs a background loop that calls awaitFrame on a DanMuControl while the TileRenderer has items
 * and drawing is not paused. Otherwise it sleeps 100 ms between checks. The control is held
 * weakly, and shutdown() ends the loop by clearing the flag and interrupting any sleep.
 */
package app.cache;

import android.graphics.Canvas;

import danmu.DanMuControl;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class RenderThread extends Thread {



    private static final int idleDelayMs = 100;

    private TileRenderer renderer;
    private volatile WeakReference<DanMuControl> target;
    private volatile boolean running;
    private volatile boolean paused = false;
    private ReentrantLock lock;

    public RenderThread(TileRenderer renderer, DanMuControl target) {
        lock = new ReentrantLock();
        this.renderer = renderer;
        this.target = new WeakReference<DanMuControl>(target);
        running = true;
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            TileRenderer current = renderer;
            // By precedence this is (current != null && idle) || paused, so a null renderer while
            // unpaused falls through to awaitFrame.
            if (current != null && current.isIdle() || paused) {
                try {
                    Thread.sleep(idleDelayMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }

            try {
                lock.lock();
                if (target != null && target.get() != null) {
                    target.get().awaitFrame();
                }
            } finally {
                lock.unlock();
            }
        }
    }

    public void pause() {
        paused = true;
    }

    public void draw(Canvas canvas) {
        if (renderer != null) {
            renderer.draw(canvas);
        }
    }

    public void resumeDrawing() {
        paused = false;
    }

    public void shutdown() {
        running = false;
        target.clear();
        // The interrupt wakes a sleep early; the catch prints the trace, and the loop then sees
        // that running is false.
        interrupt();
        renderer = null;
    }
}
