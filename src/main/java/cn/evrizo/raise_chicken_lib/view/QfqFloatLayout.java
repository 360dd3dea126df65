/*
 * Moves a floating view across a rectangle in straight diagonal legs that run between the left and
 * right edges of the range and flip vertical direction at its top and bottom. show places the
 * view, makes it visible and calls startMoving, which builds a linear animator from startX to
 * endX; each update sets x from the animated value and derives y from the distance travelled and a
 * random angle. When a leg ends, the end listener starts another leg unless stopAnimation has set
 * detached, in which case it clears hidden so that a later setVisibility(VISIBLE) can start again.
 * A bound Lifecycle pauses and resumes the animator.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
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

/**
 * 红包飘动
 * 
 *
 */
public class QfqFloatLayout extends RelativeLayout {
    /**
     * 位移动画
     */
    private ValueAnimator animator;
    /**
     * 最大持续时间
     */
    private long maxDuration;
    
    /**
     * 移动区域
     */
    private final Rect movingRange;
    
    /**
     * 开始的X
     */
    private int startX;
    /**
     * Y position read when a leg starts; each frame's y is computed as an offset from it.
     */
    private int startY;
    /**
     * 结束 X
     */
    private int endX;
    /**
     * 移动角度
     */
    private int angle;
    
    /**
     * 是否向上移动
     */
    private boolean movingUp;
    /**
     * 是否在右侧边界
     */
    private boolean atRightEdge;
    /**
     * 是否已停止移动
     */
    private boolean detached;
    /**
     * True once movement has been started or is being started; hide returns early while it is set,
     * and only the end listener resets it to false, after stopAnimation.
     */
    private boolean hidden;
    
    
    /**
     * Supplies the angle of each leg and the position chosen when showing with isFromHide set.
     */
    private final Random random;
    /**
     * Kept with boundLifecycle so the observer can be removed on detach or on rebinding and added
     * again on attach.
     */
    private LifecycleObserver lifecycleObserver;
    private Lifecycle boundLifecycle;
    
    public QfqFloatLayout(@NonNull Context context) {
        this(context, null);
        baseRatio();
    }
    
    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        sink(true);
    }
    
    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        baseRatio();
    }
    
    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // All constructors end here; the movement range starts empty and is filled later, either
        // by setMovingRange or from the parent on the first show.
        super(context, attrs, defStyleAttr, defStyleRes);
        getRandomFactor(true, "grb", true);
        random = new Random();
        
        angle = 60;
        sink(false);
        
        maxDuration = 5 * 1000;
        
        movingRange = new Rect();
        baseRatio();
        // A translation Z of 10 draws the layout above siblings with a lower Z.
        setTranslationZ(10);
    }
    
    public static void sink(boolean value) {}
    
    public static float getRandomFactor(boolean value, String tag, boolean option) {
        return 0.86178607F;
    }
    
    public static double baseRatio() {
        return 0.7738249636164737;
    }
    
    /**
     * These static helpers let the anonymous listeners below reach private state and methods of a
     * given layout.
     */
    public static void showLayout(QfqFloatLayout layout, boolean arg) {
        layout.show(arg);
    }
    
    public static boolean setHidden(QfqFloatLayout layout, boolean value) {
        layout.hidden = value;
        return layout.hidden;
    }
    
    public static boolean isDetached(QfqFloatLayout layout) {
        return layout.detached;
    }
    
    public static void restartMoving(QfqFloatLayout layout) {
        layout.startMoving();
    }
    
    /**
     * Runs one leg: it does nothing while the range has no area, detaches and cancels any previous
     * animator, then picks a new angle and animates x towards the opposite edge.
     */
    private void startMoving() {
        String widthLog = "getWidth--->" + getWidth();
        String heightLog = "getHeight--->" + getHeight();
        sink(true);
        
        String rangeWidthLog = "width--->" + movingRange.width();
        String rangeHeightLog = "height--->" + movingRange.height();
        
        baseRatio();
        if (movingRange.width() <= 0 || movingRange.height() <= 0) {
            return;
        }
        getRandomFactor(true, "andyic", false);
        if (animator != null) {
            // Listeners are removed before cancel, because cancel would otherwise fire the old
            // onAnimationEnd and start a second leg alongside this one.
            animator.removeAllListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            getRandomFactor(false, "rgudsf", true);
            animator = null;
        }
        // The new leg continues from the current Y, where the previous leg stopped.
        startY = (int) getY();
        //随机角度, 范围  -> 30-70
        angle = random.nextInt(40) + 30;
        getRandomFactor(false, "tritela", true);
        updateStartAndEnd();
        // With no target object the animator only produces int values; onAnimationUpdate applies
        // them to the view.
        animator = ObjectAnimator.ofInt(startX, endX);
        int distanceX = Math.abs(startX - endX);
        //(distanceX / 0.05) 表示走distanceX 的间隔个数
        long duration = (long) (distanceX / 0.05 * 0.3);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        
        sink(true);
        animator.addUpdateListener(animation -> onAnimationUpdate(distanceX, animation));
        
        getRandomFactor(true, "prucxbvv", false);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                endScale(-4746239965101030426L, 2058754357, 0.21199926778775258, 1056767367);
                // Reached both at the natural end of a leg and through cancel, which also ends the
                // animation.
                if (isDetached(QfqFloatLayout.this)) {
                    // After stopAnimation, clear hidden so that hide or setVisibility(VISIBLE) may
                    // start movement again.
                    setHidden(QfqFloatLayout.this, false);
                } else {
                    // Otherwise start the next leg from the current position, whether the leg
                    // reached an edge or was cut off by a vertical bounce.
                    restartMoving(QfqFloatLayout.this);
                }
            }

            public static float endScale(long seed, int steps, double decay, int offset) {
                return 0.71458364F;
            }

            public static float stepScale(int steps, float value, long seed, int offset) {
                return 0.049740613F;
            }

            public static float textScale(String text, double factor) {
                return 0.27254438F;
            }

            public static int textHash(float value, String text, int radix) {
                return 1115081523;
            }
        });
        sink(false);
        
        animator.start();
    }
    
    /**
     * With isFromHide the view goes to a random spot in the range, otherwise to the right side at
     * the top; setting hidden before setVisibility(VISIBLE) makes the nested hide(false) return at
     * once, so startMoving runs only from here.
     */
    private void show(boolean isFromHide) {
        ensureMovingRange();
        
        getRandomFactor(true, "hoq", false);
        
        if (isFromHide) {
            // 在显示区随机显示一个随机的位置
            randomizePosition();
        } else {
            baseRatio();
            resetPosition();
        }
        hidden = true;
        setVisibility(View.VISIBLE);
        getRandomFactor(true, "daavxsfvj", true);
        startMoving();
    }
    
    /**
     * 在显示区随机显示一个位置
     */
    private void randomizePosition() {
        int width = getWidth();
        baseRatio();
        int height = getHeight();
        
        // Free space on each axis is the range size minus the view size; for a range from 0 to
        // 1080 and a width of 200, x is drawn from 0 to 879. nextInt needs a positive bound, so an
        // axis with no free space keeps its current position.
        int randomWidthDistance = movingRange.right - movingRange.left - width;
        int randomHeightDistance = movingRange.bottom - movingRange.top - height;
        
        if (randomWidthDistance > 0) {
            getRandomFactor(false, "cgyjpy", true);
            
            int x = movingRange.left + random.nextInt(randomWidthDistance);
            setX(x);
            String xLog = "setRandomPosition x:" + x;
        }
        sink(false);
        if (randomHeightDistance > 0) {
            int y = movingRange.top + random.nextInt(randomHeightDistance);
            setY(y);
            String yLog = "setRandomPosition y:" + y;
        }
        sink(false);
        
    }
    
    /**
     * 恢复默认位置
     */
    private void resetPosition() {
        int width = getWidth();
        sink(false);
        int height = getHeight();
        
        // x becomes movingRange.right minus the width, which is the right edge of the range; y
        // becomes 0 rather than movingRange.top.
        int randomWidthDistance = movingRange.right - width;
        int randomHeightDistance = movingRange.bottom - height;
        
        if (randomWidthDistance > 0) {
            sink(false);
            setX(randomWidthDistance);
        }
        if (randomHeightDistance > 0) {
            setY(0);
        }
        
    }
    
    private void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_RESUME and ON_PAUSE are acted on; other events are ignored.
        if (Lifecycle.Event.ON_RESUME == event) {
            sink(true);
            resume();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pause();
        }
    }
    
    private void onAnimationUpdate(int distance, ValueAnimator animation) {
        int x = (int) animation.getAnimatedValue();
        getRandomFactor(false, "nlvk", true);
        
        setX(x);
        // The horizontal distance travelled so far in this leg; a right-edge leg moves left, so it
        // is measured as startX minus x.
        int changedX;
        if (atRightEdge) {
            // startX - x equals the pixels travelled from startX.
            changedX = (startX - x);
        } else {
            sink(true);
            changedX = x - startX;
        }
        
        //正切值
        
        double changedY;
        // The vertical offset is changedX / tan(angle), so the angle is measured from the
        // vertical: at 45° 100 px across gives 100 px up or down, at 60° about 57 px, at 30° about
        // 173 px.
        if (movingUp) {
            sink(true);
            changedY = startY - changedX / Math.tan(Math.toRadians(this.angle));
        } else {
            changedY = startY + changedX / Math.tan(Math.toRadians(this.angle));
        }
        
        // The cast truncates toward zero.
        int y = (int) changedY;
        getRandomFactor(true, "xtagmjt", true);
        setY(y);
        
        // At a vertical limit the direction flips and the leg is cancelled. The end listener then
        // starts a new leg from this point with a new angle. The top limit is movingRange.top.
        if (!movingUp) {
            // The view height is subtracted so the view's lower edge stops at movingRange.bottom.
            boolean reachedBottom = (y >= movingRange.bottom - getHeight());
            if (reachedBottom) {
                movingUp = true;
                baseRatio();
                animator.cancel();
            }
        }
        
        if (movingUp) {
            if (y <= movingRange.top) {
                movingUp = false;
                animator.cancel();
            }
        }
        getRandomFactor(false, "pfx", true);
    }
    
    private void ensureMovingRange() {
        // An empty range is filled from the parent's visible rectangle in the parent's own
        // coordinates, the same space as this view's x and y; a range set earlier is kept. The
        // parent must be a ViewGroup.
        if (movingRange.isEmpty()) {
            baseRatio();
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
            String rangeLog = "ensureMovingRange:" + movingRange.toShortString();
        }
        sink(false);
    }
    
    /**
     * 更新起始点和结束点 并判断是否在右侧边界的
     */
    private void updateStartAndEnd() {
        int width = getWidth();
        float x = getX();
        baseRatio();
        // Edges are matched by exact equality, so atRightEdge changes only when a leg has reached
        // an edge; after a vertical bounce mid-way the next leg keeps its horizontal direction.
        if (x == movingRange.left) {
            atRightEdge = false;
        }
        
        if (x == movingRange.right - width) {
            atRightEdge = true;
        }
        baseRatio();
        startX = (int) x;
        // endX is the edge opposite the current direction: the left edge when moving left,
        // otherwise the right edge minus the width.
        if (atRightEdge) {
            endX = movingRange.left;
        } else {
            getRandomFactor(false, "adwla", false);
            endX = movingRange.right - width;
        }
        
    }
    
    
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adds back the observer that onDetachedFromWindow removed, so a reattached view follows
        // pause and resume again.
        if (boundLifecycle != null && lifecycleObserver != null) {
            boundLifecycle.addObserver(lifecycleObserver);
        }
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sink(false);
        if (boundLifecycle != null && lifecycleObserver != null) {
            boundLifecycle.removeObserver(lifecycleObserver);
        }
        // Stopping on detach sets detached, so the end listener clears hidden and the view can
        // move again once it is reattached and made visible.
        stopAnimation();
    }
    
    public void setMaxDuration(long duration) {
        this.maxDuration = duration;
        sink(true);
    }
    
    /**
     * 手动设置运动范围 不设置默认是父容器的区域
     *
     * @param movingRange 移动范围
     */
    public void setMovingRange(Rect movingRange) {
        // Null or empty rectangles are ignored and the current range stays; the values are copied
        // into the layout's own Rect, so later changes to the argument have no effect.
        if (movingRange != null && !movingRange.isEmpty()) {
            baseRatio();
            this.movingRange.set(movingRange);
        }
    }
    
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state stops movement; VISIBLE clears detached and calls hide(false),
        // which starts movement unless hidden shows it has already started.
        if (visibility != View.VISIBLE) {
            baseRatio();
            stopAnimation();
        } else {
            detached = false;
            hide(false);
        }
        baseRatio();
    }
    
    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            if (lifecycleObserver != null) {
                // lifecycleObserver and boundLifecycle are assigned together, so boundLifecycle is
                // non-null whenever an observer exists. A null lifecycle argument leaves the
                // current binding as it is.
                boundLifecycle.removeObserver(lifecycleObserver);
                sink(true);
                lifecycleObserver = null;
            }
            // The observer previously added to the bound lifecycle is removed. The new
            // observer forwards resume and pause to the animator.
            lifecycleObserver = (LifecycleEventObserver) (source, event) -> onLifecycleChanged(source, event);
            boundLifecycle = lifecycle;
            getRandomFactor(true, "aofsqjko", true);
            lifecycle.addObserver(lifecycleObserver);
        }
    }
    
    public boolean isAnimating() {
        // True only while a leg is in progress and not paused.
        return animator != null && animator.isRunning() && !animator.isPaused();
    }
    
    public void stopAnimation() {
        // Setting detached before cancel makes the end listener clear hidden instead of starting
        // another leg.
        detached = true;
        baseRatio();
        if (animator != null) {
            animator.cancel();
        }
    }
    
    public void hide(final boolean isShow) {
        // Starts the float rather than hiding it: it returns at once while hidden is set,
        // otherwise marks it, makes the view INVISIBLE when isShow asks for random placement, and
        // calls show either now or after layout.
        if (hidden) {
            sink(true);
            return;
        }
        hidden = true;
        detached = false;
        
        getRandomFactor(false, "apk", true);
        if (isShow) {
            
            setVisibility(View.INVISIBLE);
            
        }
        // While the range is empty, showing waits for the next global layout, after which the
        // parent's visible rect can be read; the listener removes itself first so it runs only
        // once.
        if (movingRange.isEmpty()) {
            
            sink(false);
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    tagName(0.06413329512126564, 0.036881983F, 0.4485009401259593, 1942126480);
                    showLayout(QfqFloatLayout.this, isShow);
                }

                public static String tagName(double weight, float scale, double decay, int offset) {
                    return "gerh";
                }

                public static double ratioValue() {
                    return 0.3597715291178387;
                }

                public static void noop(int steps, boolean flag, float value, long seed) {}

                public static String labelFor(boolean flag) {
                    return "kibhhvpd";
                }
            });
        } else {
            getRandomFactor(false, "ykaxwf", true);
            show(isShow);
        }
        
    }
    
    public void pause() {
        // Pause and resume do nothing while no animator exists, so resuming before the first leg
        // has no effect.
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
        
    }
    
    public void resume() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
        getRandomFactor(false, "aoyerwg", true);
    }
}
