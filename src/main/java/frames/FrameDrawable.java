package frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated drawable made of decoded frames (a GIF or frame sequence), shown one after another
 * with a fixed delay and looped.
 */
public class FrameDrawable extends Drawable implements Animatable, Runnable {

    private final List<Bitmap> frames;
    private final long frameDelayMs;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();
    private int current;
    private boolean running;

    public FrameDrawable(@NonNull List<Bitmap> frames, long frameDelayMs) {
        if (frames.isEmpty()) {
            throw new IllegalArgumentException("FrameDrawable needs at least one frame");
        }
        this.frames = new ArrayList<>(frames);
        this.frameDelayMs = Math.max(10, frameDelayMs);
    }

    /** The first frame, which also stands for the whole animation while it is not running. */
    @NonNull
    public Bitmap getFrameBitmap() {
        return frames.get(0);
    }

    public int getFrameCount() {
        return frames.size();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        dst.set(getBounds());
        canvas.drawBitmap(frames.get(current), null, dst, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return getFrameBitmap().getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return getFrameBitmap().getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!running && frames.size() > 1) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + frameDelayMs);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        current = (current + 1) % frames.size();
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDelayMs);
    }
}
