/*
 * Moves this layout around a rectangle in zigzag legs. Each leg animates x linearly toward the
 * opposite horizontal edge, and y follows from the horizontal offset and a random angle. Touching
 * the top or bottom of the range cancels the leg, so a new leg starts in the opposite vertical
 * direction. hide picks a start position and, when no range is known, waits for the next layout
 * pass; show then fills the range from the parent's visible bounds and starts moving. The end
 * listener chains legs until stop sets stopped and drops the animator, and visibility changes,
 * detaching and a bound lifecycle drive stop, pause and resume.
 */
package app.ui.moving;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

public class MovingLayout extends RelativeLayout {
    /**
     * Vertical direction of the current leg; updatePosition flips it when y reaches the top or
     * bottom limit.
     */
    private boolean movingUp;
    /**
     * Horizontal direction: true once the view has reached the right end of the range, so the next
     * leg heads left.
     */
    private boolean atRightEdge;
    private ValueAnimator animator;
    /**
     * X where the current leg started, set by updateTarget.
     */
    private int leftX;
    private int targetX;
    /**
     * Y where the current leg started; each frame's y is computed from it.
     */
    private int baseY;
    /**
     * Leg angle in degrees, measured from the vertical, since y moves by the horizontal offset
     * divided by its tangent; startMoving re-picks it from 30 to 69 for every leg.
     */
    private int angle;
    /**
     * True from hide until stop, or until a leg ends after stopping; it keeps a second hide from
     * starting another chain.
     */
    private boolean scheduled;
    private boolean stopped;

    private final Random random;

    private long maxDuration;

    private LifecycleObserver lifecycleObserver;

    /**
     * Bounds in the parent's coordinates that the view moves within; empty until setMovingRange or
     * ensureMovingRange fills it.
     */
    private final Rect movingRange;

    public MovingLayout(@NonNull Context context) {
        this(context, null);
    }

    public MovingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MovingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        random = new Random();
        angle = 60;
        maxDuration = 5000L;
        movingRange = new Rect();
        setTranslationZ(10);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding stops the motion. Showing restarts it from the top right through hide(false),
        // which returns early if a chain is already scheduled, as when show itself sets VISIBLE.
        if (visibility != VISIBLE) {
            stop();
        } else {
            stopped = false;
            hide(false);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }


    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMovingRange(Rect rect) {
        // A null or empty rectangle is ignored and the previous range is kept.
        if (rect != null && !rect.isEmpty()) {
            movingRange.set(rect);
        }
    }

    /**
     * Should call it when destroy.
     */
    public void stop() {
        stopped = true;
        scheduled = false;
        if (animator != null) {
            // Listeners are removed before cancel, because cancel ends the animation and the end
            // listener would otherwise start the next leg.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Pauses and resumes moving with the given lifecycle.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            // Any earlier observer is removed from the given lifecycle first, so that lifecycle
            // does not pause and resume the view twice.
            if (lifecycleObserver != null) {
                lifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            lifecycleObserver = (LifecycleEventObserver) (source, event) -> {
                MovingLayout.this.onLifecycleEvent(source, event);
            };

            lifecycle.addObserver(lifecycleObserver);
        }
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {

        if (Lifecycle.Event.ON_RESUME == event) {
            resumeMoving();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseMoving();

        }
    }

    /**
     * Should be called onResume method to resume animation.
     */
    public void resumeMoving() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    /**
     * Should be called onPause method to pause animation.
     */
    public void pauseMoving() {
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    public boolean isMoving() {
        return animator != null && animator.isRunning() && !animator.isPaused();
    }

    /**
     * @param random true: show at random position, false: reset to the top right of the range
     */
    public void hide(boolean random) {
        if (scheduled) {
            // The moving cannot be scheduled repeatedly.
            return;
        }
        // Making the view invisible runs stop(), which clears scheduled, so scheduled and stopped
        // must be set after this call.
        if (random) {
            setVisibility(INVISIBLE);
        }
        scheduled = true;
        stopped = false;

        // With no range yet, the view size may still be zero, so positioning waits for the next
        // global layout.
        if (movingRange.isEmpty()) {

            // Wait for the layout so the size and the moving range are known
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so it runs only once.
                    MovingLayout.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    MovingLayout.showDeferred(MovingLayout.this, random);
                }
            });
        } else {
            show(random);
        }
    }

    private static void showDeferred(MovingLayout view, boolean random) {
        view.show(random);
    }

    private void show(boolean random) {

        ensureMovingRange();

        if (random) {
            setRandomPosition();
        } else {
            resetPosition();
        }
        setVisibility(VISIBLE);

        startMoving();
    }

    /**
     * Places the view flush with the range's right edge and at its top. Example: right 1080 and
     * width 200 give x 880. Each axis stays unchanged when the view does not fit.
     */
    private void resetPosition() {
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        final int excludeWidth = movingRange.right - viewWidth;
        final int excludeHeight = movingRange.bottom - viewHeight;

        // reset to right of the range
        if (excludeWidth > 0) {

            setX(excludeWidth);
        }

        if (excludeHeight > 0) {

            // reset to top of the range
            setY(movingRange.top);
        }
    }

    private void setRandomPosition() {

        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        final int excludeWidth = movingRange.right - viewWidth;
        final int excludeHeight = movingRange.bottom - viewHeight;
        if (excludeWidth > 0) {
            // Random.nextInt needs a positive bound, which the check above ensures; with left 0,
            // right 1080 and width 200, x falls in 0 to 879.
            int x = movingRange.left + random.nextInt(movingRange.right - viewWidth);


            setX(x);


        }
        if (excludeHeight > 0) {
            int y = movingRange.top + random.nextInt(movingRange.bottom - viewHeight);


            setY(y);

        }
    }

    private void updateTarget() {
        final int viewWidth = getWidth();

        final float x = getX();

        // Direction flips only when x sits exactly on an edge, as after a leg that reached its
        // target. After a leg cut short by a top or bottom bounce, x lies in between, so
        // atRightEdge keeps its value and the next leg continues the same way.
        if (x == movingRange.left) {
            atRightEdge = false;
        }

        if (x == movingRange.right - viewWidth) {
            atRightEdge = true;
        }
        leftX = (int) x;
        if (atRightEdge) {
            targetX = movingRange.left;
        } else {
            targetX = movingRange.right - viewWidth;
        }
    }

    private void startMoving() {
        // Nothing animates unless the range is larger than the view on both axes; scheduled stays
        // true, so later hide calls return early until stop runs.
        if (!(movingRange.width() > getWidth() && movingRange.height() > getHeight())) {
            return;
        }
        if (animator != null) {
            animator.removeAllListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        baseY = (int) getY();
        angle = random.nextInt(40) + 30;

        updateTarget();

        animator = ObjectAnimator.ofInt(leftX, targetX);
        int horizontalDistance = Math.abs(leftX - targetX);
        // Equals 6 ms per pixel, so a 500 px leg lasts 500 / 0.05 * 0.3 = 3000 ms.
        long horizontalDuration = (long) (horizontalDistance / 0.05 * 0.3);
        animator.setDuration(horizontalDuration);

        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(it -> {
            updatePosition(horizontalDistance, it);
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs both when a leg reaches its target and when updatePosition cancels it at a
                // bounce.
                super.onAnimationEnd(animation);
                // Once stopped, allow scheduling again instead of starting the next move
                if (stopped) {
                    scheduled = false;
                    return;
                }
                restartMoving(MovingLayout.this);
            }
        });
        animator.start();
    }

    private static void restartMoving(MovingLayout view) {
        view.startMoving();
    }

    private void updatePosition(int distance, ValueAnimator it) {
        // Integer values make the last frame land exactly on the targetX edge that updateTarget
        // compares with.
        int curX = (int) it.getAnimatedValue();

        setX(curX);

        // For a rightward leg, leftX 100 and curX 160 give an offset of 60.
        final int horizontalOffset = atRightEdge ? (distance - curX) : (curX - leftX);

        // At angle 45, y changes by 60 when the offset is 60; at angle 60, it changes by about
        // 34.6.
        final int curY = movingUp ? (int) (baseY - horizontalOffset / Math.tan(Math.toRadians(angle))) : (int) (baseY + horizontalOffset / Math.tan(Math.toRadians(angle)));


        setY(curY);

        if (!movingUp) {

            // At the bottom limit the direction flips and the leg is cancelled; the end listener
            // then starts a new leg from here with a new baseY and angle.
            if (curY >= movingRange.bottom - getHeight()) {
                movingUp = true;
                animator.cancel();
            }
        }
        if (movingUp) {
            if (curY <= movingRange.top) {
                movingUp = false;
                animator.cancel();
            }
        }


    }

    private void ensureMovingRange() {
        if (movingRange.isEmpty()) {

            // Requires a ViewGroup parent; its local visible rect is in the parent's own
            // coordinates.
            ViewGroup parent = (ViewGroup) getParent();
            // Use the visible bounds of the parent
            parent.getLocalVisibleRect(movingRange);
        }
    }


}
