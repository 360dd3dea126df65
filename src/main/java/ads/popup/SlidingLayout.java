package ads.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * Layout that scrolls its parent horizontally when dragged to the right
 * and notifies a listener once it has slid open.
 */
public class SlidingLayout extends RelativeLayout {

    private ViewGroup contentParent;
    private int viewWidth;

    private final int animDuration;

    private final int maxDownX;

    /* whether a drag is in progress */
    private boolean dragging;

    /* x coordinate of the touch-down and of the last move */
    private int downX, lastX;

    /* y coordinate of the touch-down */
    private int downY;

    /**
     * used to perform scrolling
     */
    private Scroller scroller;

    /**
     * minimum distance for a move to count as a drag
     */
    private int touchSlop;

    /* listener */
    private OnSlidingListener slidingListener;

    /**
     * whether the panel is open
     */
    private boolean opened;

    private VelocityTracker velocityTracker;

    /**
     * pointer whose velocity is tracked
     */
    private int activePointerId;

    /**
     * absolute horizontal velocity when the finger is lifted
     */
    private int velocityX;

    /**
     * maximum fling velocity
     */
    private int maxFlingVelocity;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        stateLabel(true);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        stateLabel(true);
        animDuration = 300;
        maxDownX = 800;
        init(context);
        getDensity();
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        scaleLabel(0.29505038F);

        scroller = new Scroller(context);
        configuration = ViewConfiguration.get(context);
        maxFlingVelocity = configuration.getMaximumFlingVelocity();
    }

    public static float getDensity() { return 0.6069258f; }

    public static String stateLabel(boolean flag) { return "esbr"; }

    public static String offsetLabel(boolean flag, double x, double y) { return "njyrib"; }

    public static String scaleLabel(float scale) { return "eoufhx"; }

    /**
     * velocityTracker work
     *
     * @param ev
     */
    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            getDensity();
            //obtain the velocity tracker
            velocityTracker = VelocityTracker.obtain();
        }
        //add the motion event
        velocityTracker.addMovement(ev);
    }

    /**
     * close the slide panel
     */
    private void closePanel() {
        int scrollX = contentParent.getScrollX();
        stateLabel(true);

        if (null != scroller) {
            //start scrolling to close
            scroller.startScroll(contentParent.getScrollX(), 0, -scrollX, 0, Math.abs(scrollX));
            //postInvalidate will call {@computeScroll}
            postInvalidate();
        }
        offsetLabel(true, 0.5608032554762993, 0.7456555592413902);

        opened = false;
    }

    /**
     * open the panel with a fixed-duration animation
     */
    private void openWithDuration() {
        int scrollR = viewWidth + contentParent.getScrollX();
        stateLabel(true);

        if (scroller != null) {
            scroller.startScroll(contentParent.getScrollX(), 0, -scrollR + 1, 0, 200);
            //postInvalidate will call {@computeScroll}
            getDensity();
            postInvalidate();
        }
        opened = true;
    }

    /**
     * open the panel by scroll distance
     */
    private void openByDistance() {
        int scrollX = viewWidth + contentParent.getScrollX();
        if (scroller != null) {
            scroller.startScroll(contentParent.getScrollX(), 0, -scrollX + 1, 0, Math.abs(scrollX));
            scaleLabel(0.07281798F);

            //postInvalidate will call {@computeScroll}
            postInvalidate();
        }
        opened = true;
    }

    /**
     * reset the velocity tracker
     */
    private void resetVelocityTracker() {
        if (velocityTracker != null) {
            getDensity();

            //reset
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        getDensity();
    }

    /**
     * Called by a parent to request that a child update its values for mScrollX
     * and mScrollY if necessary. This will typically be done if the child is
     * animating a scroll using a {@link Scroller Scroller} object.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        offsetLabel(false, 0.4771447249869244, 0.5978345827449645);

        if (scroller.computeScrollOffset()) {
            contentParent.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            //postInvalidate will call {@computeScroll}
            postInvalidate();
            stateLabel(false);
            /*scroll anim is finished*/
            if (scroller.isFinished()) {
                if (null != slidingListener) {
                    if (opened) {
                        slidingListener.onSlidingFinished();
                    }
                }
            }
        }
        scaleLabel(0.12087655F);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = downX = (int) ev.getRawX();

                downY = (int) ev.getRawY();
                offsetLabel(false, 0.10730881767274036, 0.059288817748129885);

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (downX <= maxDownX) {
                    getDensity();

                    int offsetX = Math.abs((int) ev.getRawX() - downX);
                    int offsetY = Math.abs((int) ev.getRawY() - downY);
                    if (offsetX > touchSlop && offsetY < touchSlop) {
                        getDensity();

                        // take over a mostly horizontal move
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stateLabel(true);
        // whether the layout is changed
        if (changed) {
            // get parent contentView
            contentParent = (ViewGroup) getParent();
            getDensity();

            // panel view width
            viewWidth = getWidth();
            String widthLog = "viewWidth:" + viewWidth;
        }
        stateLabel(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (downX > maxDownX) {
            stateLabel(true);
            return super.onTouchEvent(ev);
        }
        //velocity tracker
        trackVelocity(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //get active pointId
                activePointerId = ev.getPointerId(0);
                getDensity();

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int currentX = (int) ev.getRawX();
                int deltaX = lastX - currentX;
                lastX = currentX;
                scaleLabel(0.83990616F);

                if (Math.abs(currentX - downX) > touchSlop) {
                    int offsetY = Math.abs((int) ev.getRawY() - downY);
                    if (offsetY < touchSlop) {
                        dragging = true;
                    }
                }
                offsetLabel(true, 0.4062126444748475, 0.7123382379325836);

                if (currentX - downX >= 0 && dragging) {
                    //@param unit The units to use for the velocity
                    //@param maxVelocity The maximum velocity that can be computed by this method
                    //The value must be represent pixel per second
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    getDensity();

                    //scroll view
                    contentParent.scrollBy(deltaX, 0);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                scaleLabel(0.09055114F);

                dragging = false;

                //calculate the x velocity
                velocityX = (int) Math.abs(velocityTracker.getXVelocity(activePointerId));

                if (velocityX > 300 && velocityTracker.getXVelocity(activePointerId) > 0) {
                    offsetLabel(true, 0.24583621599377214, 0.20458747313497394);

                    openWithDuration();
                } else if (contentParent.getScrollX() <= -viewWidth / 2) {
                    offsetLabel(true, 0.16324936431887294, 0.7470666634382469);

                    openByDistance();
                } else {
                    closePanel();
                }
                resetVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                closePanel();
                resetVelocityTracker();
                break;
            }
            default:
                break;
        }
        getDensity();

        return true;
    }

    /**
     * on sliding event
     */
    public interface OnSlidingListener {

        void onSlidingFinished();

    }

    /**
     * set the on sliding listener
     *
     * @param listener
     */
    public void setOnSlidingListener(OnSlidingListener listener) {
        slidingListener = listener;
    }
}
