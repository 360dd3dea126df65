/*
 * Draws a single bitmap on a transparent, top-most surface and moves it along straight diagonal
 * lines on its own drawing thread, reflecting it off the surface edges. The constructor reads the
 * icon size, start position, initial heading and image from XML attributes. surfaceCreated starts
 * the thread only if the image decoded. surfaceChanged records the surface size and, on its first
 * call only, places the icon and picks its heading; surfaceDestroyed stops the loop and joins the
 * thread. The drawing thread and the UI thread share the volatile running flag and iconRect, which
 * the loop rewrites each frame and onTouchEvent uses as the click area.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import vch.qfq.raise_chicken_lib.R;

/**
 * Implements Runnable so the same instance is the body of the drawing thread started in
 * surfaceCreated.
 */
public class FloatingView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private Context context;
    /**
     * Surface size in pixels, updated by every surfaceChanged call and used by the loop as the
     * bounce limits.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Icon size in pixels; defaults to 60 by 70 dp and takes the attribute sizes only when both
     * are positive.
     */
    private float iconHeight;
    private float iconWidth;
    /**
     * Where the icon was drawn in the latest frame; the loop rewrites it and onTouchEvent tests
     * touches against it.
     */
    private Rect iconRect;

    private SurfaceHolder holder;
    private Paint paint;
    private Bitmap icon;
    /**
     * Written from the UI thread by setDrawing and the surface callbacks and read by the loop on
     * each pass; false ends the loop.
     */
    private volatile boolean running;
    /**
     * Degrees that set how many horizontal pixels the icon moves per vertical pixel; starts at 60
     * and becomes 90 minus itself at each bounce, so it alternates between 60 and 30.
     */
    private int angle;
    /**
     * tan(angle): about 1.732 at 60 degrees and about 0.577 at 30 degrees.
     */
    private double slope;
    private Thread thread;
    private ClickListener clickListener;

    /**
     * Anchor of the current straight run, the position at the start or at the last bounce, from
     * which posX is recomputed each frame.
     */
    private float baseX;
    private float baseY;
    private float posX;
    private float posY;

    /**
     * Start position code: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, 4 left middle,
     * 5 right middle, 6 centre; any other value behaves like 0.
     */
    private int startLocation;

    private Status direction;
    /**
     * Set on the first surfaceChanged so that later size changes do not send the icon back to its
     * start.
     */
    private boolean initialized;

    private int iconResId;

    /**
     * Initial heading code: 0 LEFT_UP, 1 RIGHT_UP, 2 LEFT_DOWN, 3 RIGHT_DOWN; any other value also
     * gives RIGHT_DOWN.
     */
    private int motorDirection;

    private final String styleKey = "jne0";

    /**
     * Only the four diagonal values are ever assigned; the straight ones would fall to the loop's
     * default branch, which only clears the frame.
     */
    public enum Status {
        LEFT_UP, UP,
        RIGHT_UP, RIGHT,
        RIGHT_DOWN, DOWN,
        LEFT_DOWN, LEFT,
    }

    public FloatingView(Context context) {
        this (context, null);
    }
    public FloatingView(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        running = false;
        startLocation = 0;
        motorDirection = 3;
        initialized = false;
        this.context = context;
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        iconWidth = SizeUtils.dp2px(60);
        iconHeight = SizeUtils.dp2px(70);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingView);

            if (a != null) {
                startLocation = a.getInt(R.styleable.FloatingView_floating_startLocation, 0);
                motorDirection = a.getInt(R.styleable.FloatingView_floating_motorDirection, 3);

                float tempWidth = a.getDimension(R.styleable.FloatingView_floating_iconWidthSize, iconWidth);
                float tempHeight = a.getDimension(R.styleable.FloatingView_floating_iconHeightSize, SizeUtils.dp2px(70));

                // Both sizes are taken together or not at all, so a zero or negative value for
                // either one keeps both defaults.
                if (tempWidth > 0 && tempHeight > 0) {
                    iconWidth = tempWidth;
                    iconHeight = tempHeight;
                }

                // -1 when the attribute is absent.
                iconResId = a.getResourceId(R.styleable.FloatingView_floating_iconRes, -1);
                a.recycle();
            }
        }

        holder = getHolder();
        // Registers this view for the callbacks that start and stop the drawing thread.
        holder.addCallback(this);

        angle = 60;

        direction = Status.RIGHT_DOWN;

        this.setBackgroundColor(Color.TRANSPARENT);

        // A top-most surface with a transparent format lets everything except the icon show
        // through.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        paint = new Paint();

        icon = null;

        // If decoding fails or yields null, icon stays null and surfaceCreated never starts the
        // drawing thread.
        try {
            icon = BitmapFactory.decodeResource(context.getResources(), iconResId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Degrees are converted to radians for Math.tan.
        slope = Math.tan(angle * (Math.PI / 180));
        iconRect = new Rect();
    }



    /**
     * 通知点击监听器
     */
    private void notifyClick() {
        // Reached only through onTouchEvent, after it has seen a non-null listener.
        clickListener.onClick();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A click needs both the press and the release inside iconRect, which the drawing thread
        // keeps moving between the two events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x1 = event.getX();
                float y1 = event.getY();

                // Returning true on a press inside the icon claims the gesture so the matching
                // ACTION_UP arrives here; other presses go to the default handling.
                if (x1 >= iconRect.left && x1 <= iconRect.right
                        && y1 >= iconRect.top && y1 <= iconRect.bottom && clickListener != null) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                x1 = event.getX();
                y1 = event.getY();

                if (x1 >= iconRect.left && x1 <= iconRect.right
                        && y1 >= iconRect.top && y1 <= iconRect.bottom) {
                    if (clickListener != null) {
                        // The listener is run on the UI thread.
                        ThreadUtils.runOnUiThread(() -> notifyClick());
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * 图标沿斜线移动，碰到边界时改变方向
     */
    @Override
    public void run() {
        // Runs with no delay, so the icon moves one vertical pixel per frame the loop draws.
        while (running) {
            Canvas canvas = null;

            try {
                synchronized (holder) {
                    // lockCanvas can return null when the surface is not ready; that pass then
                    // draws nothing.
                    canvas = holder.lockCanvas();

                    if (canvas != null) {
                        // CLEAR resets the previous frame to full transparency instead of painting
                        // over it.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        switch (direction) {
                            case LEFT_DOWN:
                                // The height terms cancel, so posX = baseX - (posY - baseY) *
                                // slope, using posY before the increment. With baseX 500, baseY
                                // 100, slope 1.732 and posY 110: posX = 500 - 17.32 = 482.68, then
                                // posY becomes 111.
                                posX = baseX - (float)((posY - iconRect.height()) * slope - (baseY - iconRect.height()) * slope);
                                posY = posY + 1;

                                iconRect.left = (int) posX;
                                iconRect.top = (int) posY;
                                iconRect.right = (int) (posX + iconWidth);
                                iconRect.bottom = (int) (posY + iconHeight);

                                canvas.drawBitmap(icon, null, iconRect, paint);

                                // Left edge: the heading turns to RIGHT_DOWN from x 0 and the
                                // slope swaps, for example from 1.732 to 0.577.
                                if (posX <= 0) {
                                    direction = Status.RIGHT_DOWN;
                                    baseX = 0;
                                    baseY = posY;
                                    angle = 90 - angle;
                                    slope = Math.tan(angle * (Math.PI / 180));
                                }

                                // If this and the left-edge check both fire in one frame, this
                                // later assignment decides the heading and the angle is swapped
                                // twice, ending at its previous value.
                                if (posY >= screenHeight - iconRect.height()) {
                                    direction = Status.LEFT_UP;
                                    baseX = posX;
                                    baseY = screenHeight - iconRect.height();
                                    angle = 90 - angle;
                                    slope = Math.tan(angle * (Math.PI / 180));
                                }

                                break;

                            case RIGHT_DOWN:
                                // posX = baseX + (posY - baseY) * slope; from the start 0,0 with
                                // slope 1.732, posY 10 gives posX 17.32.
                                posX = baseX + (float)((posY - iconRect.height()) * slope - (baseY - iconRect.height()) * slope);
                                posY = posY + 1;

                                iconRect.left = (int) posX;
                                iconRect.top = (int) posY;
                                iconRect.right = (int) (posX + iconWidth);
                                iconRect.bottom = (int) (posY + iconHeight);

                                canvas.drawBitmap(icon, null, iconRect,paint);

                                // Bottom and right edges are checked in turn; hitting both in one
                                // frame ends on LEFT_DOWN with the angle back at its previous
                                // value.
                                if (posY >= screenHeight - iconRect.height()) {
                                    direction = Status.RIGHT_UP;
                                    baseX = posX;
                                    baseY = posY;
                                    angle = 90 - angle;
                                    slope = Math.tan(angle * (Math.PI / 180));
                                }

                                // The right limit uses iconRect.width(), the truncated drawn
                                // width, rather than iconWidth.
                                if (posX >= screenWidth - iconRect.width()) {
                                    direction = Status.LEFT_DOWN;
                                    baseX = posX;
                                    baseY = posY;
                                    angle = 90 - angle;
                                    slope = Math.tan(angle * (Math.PI / 180));
                                }
                                break;

                            case RIGHT_UP:
                                // Moving up, baseY - posY grows, so posX = baseX + (baseY - posY)
                                // * slope increases as posY falls.
                                posX = baseX + (float)((baseY - iconRect.height()) * slope - (posY - iconRect.height()) * slope);
                                posY = posY - 1;

                                iconRect.left = (int) posX;
                                iconRect.top = (int) posY;
                                iconRect.right = (int) (posX + iconWidth);
                                iconRect.bottom = (int) (posY + iconHeight);

                                canvas.drawBitmap(icon, null, iconRect,paint);

                                if (posX >= screenWidth - iconRect.width()) {
                                    direction = Status.LEFT_UP;
                                    baseX = posX;
                                    baseY = posY;
                                    angle = 90 - angle;
                                    slope = Math.tan(angle * (Math.PI / 180));
                                }

                                // Top edge reflects the icon downward.
                                if (posY <= 0) {
                                    direction = Status.RIGHT_DOWN;
                                    baseX = posX;
                                    baseY = posY;
                                    angle = 90 - angle;
                                    slope = Math.tan(angle * (Math.PI / 180));
                                }
                                break;

                            case LEFT_UP:
                                // Mirror of RIGHT_UP: posX = baseX - (baseY - posY) * slope,
                                // decreasing as the icon rises.
                                posX = baseX - (float)((baseY - iconRect.height()) * slope - (posY - iconRect.height()) * slope);
                                posY = posY - 1;

                                iconRect.left = (int) posX;
                                iconRect.top = (int) posY;
                                iconRect.right = (int) (posX + iconWidth);
                                iconRect.bottom = (int) (posY + iconHeight);

                                canvas.drawBitmap(icon, null, iconRect,paint);

                                if (posY <= 0) {
                                    direction = Status.LEFT_DOWN;
                                    baseX = posX;
                                    baseY = posY;
                                    angle = 90 - angle;
                                    slope = Math.tan(angle * (Math.PI / 180));
                                }

                                if (posX <= 0) {
                                    direction = Status.RIGHT_UP;
                                    // Anchoring at 0 starts the new run exactly at the left edge
                                    // even when posX overshot below zero.
                                    baseX = 0;
                                    baseY = posY;
                                    angle = 90 - angle;
                                    slope = Math.tan(angle * (Math.PI / 180));
                                }
                                break;
                            // Straight headings are never assigned, so this branch only leaves the
                            // cleared frame.
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while drawing stops this loop for good; only a new surfaceCreated
                // starts another thread.
                if (thread != null) {
                    thread.interrupt();
                }
                running = false;
                e.printStackTrace();
            } finally {
                // Each locked canvas is posted, even after an exception, so the surface is not
                // left locked.
                if (canvas != null && holder != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Only sets the flag: false ends the loop after its current pass, but true does not restart a
     * loop that has ended, since only surfaceCreated starts threads.
     */
    public void setDrawing(boolean draw) {
        running = draw;
    }


    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // Every call updates the bounce limits; start position and heading are set on the first
        // call only.
        screenWidth = width;
        screenHeight = height;

        if (!initialized) {
            initialized = true;

            switch (startLocation) {
                case 0:
                    baseX = 0;
                    posX = 0;
                    baseY = 0;
                    posY = 0;
                    break;
                case 1:
                    // For example, width 1080 and icon width 180 give x 900, flush with the right
                    // edge.
                    baseX = screenWidth - iconWidth;
                    posX = screenWidth - iconWidth;
                    baseY = 0;
                    posY = 0;
                    break;
                case 2:
                    baseX = 0;
                    posX = 0;
                    baseY = screenHeight - iconHeight;
                    posY = screenHeight - iconHeight;
                    break;
                case 3:
                    baseX = screenWidth - iconWidth;
                    posX = screenWidth - iconWidth;
                    baseY = screenHeight - iconHeight;
                    posY = screenHeight - iconHeight;
                    break;
                case 4:
                    baseX = 0;
                    posX = 0;
                    // Vertical centre: height 1920 and icon height 210 give y 855.
                    baseY = (screenHeight - iconHeight) / 2;
                    posY = (screenHeight - iconHeight) / 2;
                    break;
                case 5:
                    baseX = screenWidth - iconWidth;
                    posX = screenWidth - iconWidth;
                    baseY = (screenHeight - iconHeight) / 2;
                    posY = (screenHeight - iconHeight) / 2;
                    break;
                case 6:
                    baseX = (screenWidth - iconWidth) / 2;
                    posX = (screenWidth - iconWidth) / 2;
                    baseY = (screenHeight - iconHeight) / 2;
                    posY = (screenHeight - iconHeight) / 2;
                    break;
                default:
                    baseX = 0;
                    posX = 0;
                    baseY = 0;
                    posY = 0;
                    break;
            }

            switch (motorDirection) {
                case 0:
                    direction = Status.LEFT_UP;
                    break;
                case 1:
                    direction = Status.RIGHT_UP;
                    break;
                case 2:
                    direction = Status.LEFT_DOWN;
                    break;
                case 3:
                    direction = Status.RIGHT_DOWN;
                    break;
                default:
                    direction = Status.RIGHT_DOWN;
                    break;
            }
        }
    }



    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Without a decoded icon no thread starts and the surface stays empty.
        if (icon != null) {
            running = true;
            // A new thread for each created surface; surfaceDestroyed joins it before the surface
            // goes away.
            thread = new Thread(this);
            thread.start();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The loop ends after its current frame, and this waits for the thread to finish.
        running = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Receives clicks on the icon, always on the UI thread.
     */
    public interface ClickListener {
        void onClick();
    }
}
