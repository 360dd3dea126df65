package app.imagecache;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A small pool of bitmaps that are no longer shown, so transforms can draw into one of the right
 * size and config instead of allocating a new one. Holds at most maxSizeBytes.
 */
public class BitmapReusePool {

    private static final long DEFAULT_MAX_BYTES = 8L * 1024 * 1024;

    private final List<Bitmap> pool = new ArrayList<>();
    private final long maxSizeBytes;
    private long currentBytes;

    public BitmapReusePool() {
        this(DEFAULT_MAX_BYTES);
    }

    public BitmapReusePool(long maxSizeBytes) {
        this.maxSizeBytes = maxSizeBytes;
    }

    /**
     * A pooled bitmap of exactly this size and config, cleared to transparent, or null when none
     * is pooled.
     */
    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        Iterator<Bitmap> it = pool.iterator();
        while (it.hasNext()) {
            Bitmap candidate = it.next();
            if (candidate.getWidth() == width && candidate.getHeight() == height && candidate.getConfig() == config) {
                it.remove();
                currentBytes -= candidate.getAllocationByteCount();
                candidate.eraseColor(0);
                return candidate;
            }
        }
        return null;
    }

    /** Like get, but allocates a new bitmap when none is pooled. */
    public Bitmap getOrCreate(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = get(width, height, config);
        return bitmap != null ? bitmap : Bitmap.createBitmap(width, height, config);
    }

    /**
     * Gives a bitmap back for reuse. Immutable, recycled or too large bitmaps are recycled
     * instead; the oldest entries make room when the pool is full.
     */
    public synchronized void put(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        long size = bitmap.getAllocationByteCount();
        if (!bitmap.isMutable() || size > maxSizeBytes || pool.contains(bitmap)) {
            if (!pool.contains(bitmap)) {
                bitmap.recycle();
            }
            return;
        }
        pool.add(bitmap);
        currentBytes += size;
        while (currentBytes > maxSizeBytes && !pool.isEmpty()) {
            Bitmap evicted = pool.remove(0);
            currentBytes -= evicted.getAllocationByteCount();
            evicted.recycle();
        }
    }

    public synchronized void clear() {
        for (Bitmap bitmap : pool) {
            bitmap.recycle();
        }
        pool.clear();
        currentBytes = 0;
    }

    public synchronized long getCurrentBytes() {
        return currentBytes;
    }
}
