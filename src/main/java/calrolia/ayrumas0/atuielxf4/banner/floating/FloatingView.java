/*
 * Makes an inflated floating panel draggable inside its parent and snaps it to the nearer left or
 * right edge when released. On touch down it records the start position, stops any running snap
 * and computes the drag bounds from the parent's size. Each move shifts the view by raw-coordinate
 * deltas clamped to those bounds. On release it starts the snap animation and reports a click if
 * the touch was short and nearly still.
 */
package calrolia.ayrumas0.atuielxf4.banner.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbezo.sdk.R;

public class FloatingView extends FrameLayout {


    private final long snapDuration = 500L;
    /**
     * Holds the previous event's raw screen coordinates, updated on every move so each drag step
     * applies only the new delta. Raw values stay consistent even though the view itself moves
     * under the finger.
     */
    private float lastRawX;
    private float lastRawY;
    /**
     * The largest x and y that keep the view inside its parent, recomputed on each touch down.
     * When there is no parent they keep their previous values, which start at zero.
     */
    private int maxX;
    private int maxY;
    private ValueAnimator snapAnimator;

    public FloatingView(@NonNull Context context) {
        this(context, null);
    }

    public FloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        inflate(context, R.layout.layout_float_window, this);
    }

    private float downRawX;
    private float downRawY;
    private long touchDownTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                touchDownTime = System.currentTimeMillis();
                updateBounds();
                cancelSnapAnimator();
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo(event);
                break;
            case MotionEvent.ACTION_UP:
                snapToEdge();
                long touchUpTime = System.currentTimeMillis();
                // A click needs release within 500 ms of the down event and movement of at most 20
                // px on each axis. The snap still starts before the click is reported.
                if (touchUpTime - touchDownTime <= 500) {
                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();
                    float distX = Math.abs(upRawX - downRawX);
                    float distY = Math.abs(upRawY - downRawY);
                    if (distX <= 20 && distY <= 20 && clickListener != null) {
                        clickListener.onClick(this);
                    }
                }
                break;
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }

    private void updateBounds() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        maxX = parent.getWidth() - getWidth();
        maxY = parent.getHeight() - getHeight();
    }

    // 松手后吸附到较近的左右边缘
    private void snapToEdge() {
        float startX = getX();
        // The side is chosen against the middle of the allowed range. With maxX 800 and x 300, 300
        // is below 400, so the view moves by -300 to x 0; at x 500 it moves by 300 to x 800.
        boolean isLeftSide = startX < maxX / 2f;
        float targetX = isLeftSide ? -startX : maxX - startX;
        snapAnimator = ValueAnimator.ofFloat(0, targetX);
        snapAnimator.setDuration(300L);
        snapAnimator.addUpdateListener(valueAnimator -> onSnapUpdate(startX, valueAnimator));
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cancelSnapAnimation(FloatingView.this);
            }
        });
        snapAnimator.start();
    }

    private void onSnapUpdate(float startX, ValueAnimator animation) {
        // The animated value is an offset from the starting x, not an absolute position.
        float progress = (Float) animation.getAnimatedValue();
        setX(startX + progress);
    }

    public static void cancelSnapAnimation(FloatingView floatingView) {
        floatingView.cancelSnapAnimator();
    }

    private void cancelSnapAnimator() {
        if (snapAnimator != null) {
            // Listeners are removed before cancel so cancelling does not fire the end listener,
            // which would call back into this method. Cancelling on touch down leaves the view
            // where the snap stopped.
            snapAnimator.removeAllUpdateListeners();
            snapAnimator.removeAllListeners();
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }

    private void dragTo(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        float dx = rawX - lastRawX;
        float dy = rawY - lastRawY;
        float newX = getX() + dx;
        float newY = getY() + dy;
        if (newX < 0) {
            newX = 0;
        } else if (newX > maxX) {
            newX = maxX;
        }
        if (newY < 0) {
            newY = 0;
        } else if (newY > maxY) {
            newY = maxY;
        }
        setX(newX);
        setY(newY);
        lastRawX = rawX;
        lastRawY = rawY;
    }

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }
}
