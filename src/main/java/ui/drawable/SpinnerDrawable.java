/*
 * Draws a twelve-tick loading spinner that turns in 30-degree jumps. Each animator update sets
 * rotationAngle and invalidates, and draw rotates a cached capsule path around the center. start
 * must be called for it to move; stop removes the listeners so a later start re-adds one without
 * duplicates.
 */
package ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int rotationAngle;
    public Path tickPath;
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    public SpinnerDrawable() {
        super();
        // 初始化旋转动画
        rotationAngle = 0;
        tickPath = new Path();
        // Counts 30 to 3600 linearly over 10 seconds, about 119 jumps of 30 degrees roughly 84 ms
        // apart, restarting forever.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int steps = (int) animation.getAnimatedValue();
        // Integer division snaps to a multiple of 30, e.g. 47 becomes 30, so ticks always land on
        // the same twelve positions.
        rotationAngle = steps / 30 * 30; // 每次旋转一个步长
        invalidateSelf(); // 触发重绘
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Tick radius scales with width and is at least 1 px: width 44 gives 2, and the capsule
        // spans x 32 to 44 on the vertical center.
        float val = Math.max(1f, width / 22f);
        // 如果宽度和高度改变了，重置路径
        if (cachedWidth != width || cachedHeight != height) {
            tickPath.reset();
            // 绘制两端为圆形的条形刻度
            tickPath.addCircle(width - val, height / 2f, val, Path.Direction.CW);
            tickPath.addRect(width - val * 5, height / 2f - val, width - val, height / 2f + val, Path.Direction.CW);
            tickPath.addCircle(width - val * 5, height / 2f, val, Path.Direction.CW);

            // 更新缓存的宽度和高度
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha climbs 85, 102, and so on, capping at 255 for the last two ticks and replacing
            // any alpha set through setAlpha.
            paint.setAlpha(Math.min(255, (i + 5) * 17));
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(tickPath, paint);
        }
        canvas.restore();
    }
}
