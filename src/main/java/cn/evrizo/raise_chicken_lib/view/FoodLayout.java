/*
 * Plays a short feeding animation: each call to addFoodView places a 30 dp food icon at the
 * bottom-left, tilted 30 degrees, and moves it straight up to the top over 800 ms, fading it near
 * the top and removing it on arrival. start drops one icon and startDropping drops four, 200 ms
 * apart, each created on the UI thread. Animators in flight are kept in a list, and the
 * EndListener fires when that list empties. Start positions use the height captured in onMeasure,
 * so dropping should begin after the layout has been measured.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import annotation.PrefsHelper;

import vch.qfq.raise_chicken_lib.R;

/**
 * @description 控制喂食物动画的布局
 */

public class FoodLayout extends RelativeLayout {
    private static final String TAG = "FoodLayout";

    private Drawable icon;
    private Drawable[] icons;
    private int iconWidth;
    private int iconHeight;
    private RelativeLayout.LayoutParams iconLayoutParams;
    /**
     * Holds one entry per icon still in flight; created lazily in addFoodView and shrunk by one
     * entry per finished animation.
     */
    private List<ValueAnimator> animators;
    private EndListener endListener;
    /**
     * Measured width and height, refreshed on every onMeasure; both are zero until the first
     * measure pass.
     */
    private int viewWidth;
    private int viewHeight;
    private Runnable startRunnable;

    /**
     * Four interpolators built in initInterpolators; createMoveAnimator uses only index 1, the
     * accelerate-decelerate one.
     */
    private Interpolator[] interpolators;
    private Random random;

    private PointF randomPoint(int type) {
        PointF pointF = new PointF();
        if (type == 1) {
            pointF.x = random.nextInt(viewWidth / 2 - iconWidth);
            pointF.y = random.nextInt(viewHeight / 2 - iconHeight) + viewHeight / 2;
        } else if (type == 2) {
            pointF.x = random.nextInt(viewWidth / 2 - iconWidth) + viewWidth / 2;
            pointF.y = random.nextInt(viewHeight / 2 - iconHeight);
        }
        return pointF;
    }

    public FoodLayout(Context context) {
        this(context, null);
    }

    public FoodLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        random = new Random();
        initLayout();
    }


    private void loadIcon() {
        icon = getContext().getResources().getDrawable(R.drawable.food_icon);
        icons = new Drawable[1];
        icons[0] = icon;

        // 30 dp converted to pixels for the screen density, for example 90 px at density 3; used
        // for the shared layout params, the start point and the fade threshold.
        iconWidth = SizeUtils.dp2px(30);
        iconHeight = SizeUtils.dp2px(30);
    }

    /**
     * 初始化
     */
    private void initLayout() {
        loadIcon();
        initInterpolators();
        // A single LayoutParams object shared by every icon view this layout creates.
        iconLayoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        // -1 is RelativeLayout.TRUE, so each icon is first laid out against the parent's bottom;
        // the animator then overrides that position through setX and setY.
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        startRunnable = new Runnable() {
            @Override
            public void run() {
                addFoodView();
            }
        };
    }

    /**
     * 创建食物移动的动画放入集合中
     */
    private void addFoodView() {
        final ImageView view = new ImageView(getContext());
        view.setImageDrawable(icons[0]);
        view.setLayoutParams(iconLayoutParams);
        view.setRotation(30);
        addView(view);
        if (animators == null) {
            animators = new ArrayList<>();
        }
        final ValueAnimator animator = createMoveAnimator(view);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the head of the list rather than this animator; every drop lasts 800 ms
                // with the same interpolator and they start in order, so the size still counts
                // drops in flight, and the listener runs each time that count returns to zero.
                animators.remove(0);
                if (animators.size() <= 0 && endListener != null) {
                    endListener.onEnd();
                }
            }
        });
        // Added before start so the end callback always finds a non-empty list to shrink.
        animators.add(animator);
        animator.start();
    }

    /**
     * 实例化 点坐标值 类型的坐标计算器
     */
    public class PointEvaluator implements TypeEvaluator<PointF> {

        public PointEvaluator(PointF start, PointF end) {
        }

        public PointEvaluator() {
        }

        @Override
        public PointF evaluate(float fraction, PointF start, PointF end) {
            // With end at (0, 0), as createMoveAnimator passes, the result is start scaled by 1 -
            // fraction, a straight line to the origin; start y 510 gives 255 at fraction 0.5 and 0
            // at fraction 1.
            PointF pointF = new PointF();
            pointF.x = start.x * (1 - fraction) + end.x;
            pointF.y = start.y * (1 - fraction) + end.y;
            return pointF;
        }
    }

    /**
     * 插值器数组，用作添加不同的差值器
     */
    private void initInterpolators() {
        interpolators = new Interpolator[4];
        interpolators[0] = new LinearInterpolator();
        interpolators[1] = new AccelerateDecelerateInterpolator();
        interpolators[2] = new AccelerateInterpolator();
        interpolators[3] = new DecelerateInterpolator();
    }

    /**
     * 创建动画
     */
    private ValueAnimator createMoveAnimator(final ImageView view) {

        // Starts flush with the bottom edge: a 600 px tall layout with 90 px icons gives y 510; x
        // stays 0 for the whole flight.
        PointF startPoint = new PointF(0, viewHeight - iconHeight);
        PointF endPoint = new PointF(0, 0);
        PointEvaluator evaluator = new PointEvaluator();
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, startPoint, endPoint);
        animator.setInterpolator(interpolators[1]);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                view.setX(point.x);
                view.setY(point.y);
                // Fades only within the top icon height of the path; at fraction 0.9 the alpha is
                // 1 - 0.9 + 0.1 = 0.2.
                if (point.y < iconHeight) {
                    view.setAlpha(1 - animation.getAnimatedFraction() + 0.1f);
                }
                // The evaluator yields y 0 only at fraction 1, so the view is detached on the
                // final frame.
                if (point.y <= 0) {
                    removeView(view);
                }
            }
        });
        animator.setTarget(view);
        animator.setDuration(800);
        return animator;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Captured here because createMoveAnimator reads these fields each time an icon is
        // launched.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * animationSet动画集合
     */
    private AnimatorSet createScaleAnimator(ImageView view) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(alphaAnim, scaleX, scaleY);
        set.setTarget(view);
        return set;
    }

    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    public interface EndListener {
        void onEnd();
    }

    /**
     * Drops a single icon; must be called on the UI thread because it adds a view directly.
     */
    public void start() {
        addFoodView();
    }

    public void startDropping() {
        // Emits 0 to 3, the first at once and the rest every 200 ms on RxJava's computation
        // scheduler, so each tick hops to the UI thread before adding a view.
        Observable.intervalRange(0, 4, 0, 200, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@PrefsHelper Disposable d) {

                    }

                    @Override
                    public void onNext(@PrefsHelper Long aLong) {
                        ThreadUtils.runOnUiThread(() -> addFoodView());
                    }

                    @Override
                    public void onError(@PrefsHelper Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
