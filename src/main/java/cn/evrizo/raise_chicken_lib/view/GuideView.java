/*
 * Draws a dimmed overlay over a parent layout with transparent holes around chosen views, plus an
 * arrow, a caption and an optional Lottie finger placed beside them. show records the parent and
 * the GuideViewBean list, optionally gives bean views a temporary background colour, and posts a
 * measurement of each view; once the posted measurements are counted the overlay adds itself to
 * the parent. dispatchDraw then cuts the holes and repositions arrow, caption and finger on every
 * frame. All touches are swallowed; a tap inside the target's rectangle clicks the target and
 * calls dismiss, which restores backgrounds, notifies the CloseListener and detaches the overlay.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vch.qfq.raise_chicken_lib.R;

/**
 * @description 引导页
 */
public class GuideView extends FrameLayout {
    private static final String TAG = "GuideView";

    /**
     * 遮罩画笔
     */
    private final Paint maskPaint;

    /**
     * 待显示的引导内容列表
     */
    private List<GuideViewBean> beans;

    /**
     * 需要添加引导页的子view所在的父布局
     */
    private ViewGroup parentGroup;

    /**
     * 关闭引导页的监听器
     */
    private CloseListener closeListener;

    /**
     * 必填的引导内容View,控制是否可点击
     */
    private View targetView;
    /**
     * 需要高亮显示的View
     */
    private View highlightView;
    /**
     * 显示一个箭头并标注说明内容的View
     */
    private View arrowTarget;

    /**
     * 高亮显示区域的范围
     */
    private Rect highlightRect;

    /**
     * 显示一个小箭头的view,必须的
     */
    private ImageView arrowIcon;
    //文字底部距离箭头的距离
    private int textMarginBottom;
    //箭头底部相对目标顶部的偏移量
    private int iconOffsetY;

    /**
     * Horizontal shift added to the arrow after centring it on its target rect.
     */
    private int iconOffsetX;
    /**
     * Horizontal shift added to the finger after centring it on its rect.
     */
    private int fingerOffsetX;
    /**
     * Vertical shift added to the finger after centring it on its rect.
     */
    private int topOffset;
    /**
     * 显示动画小手的View
     */
    private LottieAnimationView fingerLottie;
    /**
     * 是否显示动画小手
     */
    private boolean showFinger;
    /**
     * 显示的文字说明内容
     */
    private TextView contentText;
    /**
     * 文字说明控件的左右偏移量
     */
    private int textOffsetX;
    /**
     * Counts beans measured by attachBean since the last show; the overlay is added when it equals
     * the bean list size.
     */
    private volatile int loadedCount;
    /**
     * Set when a press starts inside highlightRect, so a release counts as a click only if both
     * press and release land inside.
     */
    private boolean touchDown;
    /**
     * 引导内容中附加的View
     */
    private View extraView;

    /**
     * 显示前被修改背景的View及其原背景
     */
    private final Map<View, Drawable> originalBackgrounds = new HashMap<>();

    /**
     * 文字说明位置
     */
    public enum ContentLocation {
        LEFT,
        CENTER,
        RIGHT,
    }

    private ContentLocation contentLocation;

    public interface CloseListener {
        void close();
    }

    public GuideView(@NonNull Context context) {
        this(context, null);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchDown = false;
        showFinger = false;
        initViews(context);
    }

    /**
     * initViews
     *
     * @param context
     */
    private void initViews(Context context) {
        // Inflates view_guide into this frame, so the finger, caption and arrow are children drawn
        // above the mask by super.dispatchDraw.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_guide, this);
        fingerLottie = contentView.findViewById(R.id.finger_lottie);
        contentText = contentView.findViewById(R.id.tv_guide_content);
        arrowIcon = findViewById(R.id.iv_guide_icon);
    }

    private void attachBean(GuideViewBean bean, ViewGroup group) {
        if (bean.getRect() == null) {
            bean.setRect(new Rect());
        }
        // Fills the bean's rect in root-view coordinates; dispatchDraw and onTouchEvent use it
        // as-is for the hole and the tap area.
        bean.getView().getGlobalVisibleRect(bean.getRect());
        if (bean.getView() == targetView) {
            // Only the target's rect becomes the tap area; other holes are drawn but do not react
            // to taps.
            highlightRect = bean.getRect();
        }
        setTag("GuideView2");
        //已经添加,不予操作
        if (group.findViewWithTag("GuideView2") instanceof GuideView) {
            return;
        }
        loadedCount++;
        // Only the last counted bean adds the overlay, so the rects of the counted beans are
        // filled before the first mask is drawn; with three beans the third posted runnable adds
        // it.
        if (loadedCount == beans.size()) {
            //添加自己
            group.addView(GuideView.this);
        }
    }

    /**
     * 绘制遮罩并挖空引导区域
     *
     * @param canvas
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Nothing is drawn over the children until show has supplied beans.
        if (beans != null) {
            /**
             * 位于画布顶部的纯色画布, 该颜色为呈现的透明度的颜色值
             */
            int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint, Canvas.ALL_SAVE_FLAG);
            //绘制灰色的透明背景底板
            canvas.drawColor(Color.parseColor("#CC000000"));
            //设置清除模式，挖空目标区域
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            for (GuideViewBean bean : beans) {
                if (bean != null && bean.getRect() != null) {
                    // A positive radius rounds the hole's corners; zero or less gives a plain
                    // rectangle.
                    if (bean.getRadius() > 0) {
                        canvas.drawRoundRect(new RectF(bean.getRect()), bean.getRadius(), bean.getRadius(), maskPaint);
                    } else {
                        canvas.drawRect(bean.getRect(), maskPaint);
                    }
                    //显示手指动画
                    if (showFinger && highlightView != null) {
                        if (bean.getView() != null && bean.getView() == highlightView) {
                            int lottieViewWidth = fingerLottie.getWidth();
                            int lottieViewHeight = fingerLottie.getHeight();
                            // Centres the finger on the rect, shifted by fingerOffsetX / topOffset: left 100 and width 200
                            // with an 80 px lottie and no offset gives left 160. Bounds set here bypass layout, are
                            // overwritten by the next layout pass, and are set again on the next
                            // draw.
                            int l = bean.getRect().left + (bean.getRect().width() / 2 - lottieViewWidth / 2) + fingerOffsetX;
                            fingerLottie.setLeft(l);
                            fingerLottie.setRight(fingerLottie.getLeft() + lottieViewWidth);
                            fingerLottie.setTop(bean.getRect().top + (bean.getRect().height() / 2 - lottieViewHeight / 2) + topOffset);
                            fingerLottie.setBottom(fingerLottie.getTop() + lottieViewHeight);
                        }
                    }
                    //箭头的位置,底部为起点
                    if (arrowTarget != null && bean.getView() != null && bean.getView() == arrowTarget) {
                        int arrowWidth = arrowIcon.getWidth();
                        int arrowHeight = arrowIcon.getHeight();
                        Rect iconRect = bean.getRect();
                        // Centres the arrow on the rect: left 100, width 200 and a 40 px arrow
                        // give 180 before iconOffsetX; its bottom then sits iconOffsetY below the
                        // rect top, so a negative offset lifts it higher.
                        int iconLeft = iconRect.left + (iconRect.width() / 2 - arrowWidth / 2);
                        arrowIcon.setLeft(iconLeft + iconOffsetX);
                        arrowIcon.setRight(arrowIcon.getLeft() + arrowWidth);
                        arrowIcon.setBottom(bean.getRect().top + iconOffsetY);
                        arrowIcon.setTop(arrowIcon.getBottom() - arrowHeight);
                    }
                    //文字说明
                    int textWidth = contentText.getWidth(), textHeight = contentText.getHeight();
                    // Centre case: a width of 1080 and a text width of 400 give left 340 before
                    // textOffsetX.
                    int l = getWidth() / 2 - textWidth / 2;
                    if (contentLocation == ContentLocation.CENTER) {
                        contentText.setLeft(l + textOffsetX);
                        contentText.setRight(contentText.getLeft() + textWidth);
                    } else if (contentLocation == ContentLocation.RIGHT) {
                        // RIGHT anchors the caption's right edge at the view's right edge plus
                        // textOffsetX, so a negative offset moves it inward.
                        contentText.setRight(getWidth() + textOffsetX);
                        contentText.setLeft(contentText.getRight() - textWidth);
                    } else {
                        // LEFT and a null contentLocation both take this branch, measuring
                        // textOffsetX from the left edge.
                        contentText.setLeft(textOffsetX);
                        contentText.setRight(contentText.getLeft() + textWidth);
                    }
                    //箭头上面的位置
                    contentText.setBottom(arrowIcon.getTop() + textMarginBottom);
                    // Keeps the caption's height: arrow top 800, margin -20 and height 60 give
                    // bottom 780 and top 720.
                    contentText.setTop(contentText.getBottom() - textHeight);
                }
            }
            //取消相交模式过滤
            maskPaint.setXfermode(null);
            canvas.restoreToCount(layerId);
        }
        // Children are drawn after the mask so the arrow, caption and finger stay visible over it.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claims every touch so no child receives it; onTouchEvent handles the whole gesture
        // instead.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, so taps outside the hole reach nothing behind the overlay
        // either.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (highlightRect != null) {
                    if (event.getX() >= highlightRect.left && event.getX() <= highlightRect.right
                            && event.getY() >= highlightRect.top && event.getY() <= highlightRect.bottom) {
                        //click
                        touchDown = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (highlightRect != null) {
                    // Both press and release must fall inside highlightRect, compared in this
                    // view's coordinates; moves are ignored, so leaving and returning before
                    // release still counts.
                    if (touchDown
                            && event.getX() >= highlightRect.left
                            && event.getX() <= highlightRect.right
                            && event.getY() >= highlightRect.top
                            && event.getY() <= highlightRect.bottom) {
                        //直接传递到原始的引导View即可
                        if (targetView != null) {
                            targetView.performClick();
                        }
                        dismiss();
                    }
                }
                // Cleared on every release so the next gesture starts fresh.
                touchDown = false;
                break;
        }
        return true;
    }

    /**
     * 设置关闭引导页监听器
     * @param listener
     */
    public void setCloseGuideListener(CloseListener listener) {
        closeListener = listener;
    }

    /**
     * lottie动画信息
     * @param lottieJson json文件的名字
     * @param imageFolder 图片资源目录
     * @param infiniteLoop 是否重复播放动画
     */
    public void setLottieRes(String lottieJson, String imageFolder, boolean loadFromNet, boolean infiniteLoop) {
        if (fingerLottie != null) {
            if (!TextUtils.isEmpty(lottieJson)) {
                fingerLottie.setAnimation(lottieJson);
            }
            if (!TextUtils.isEmpty(imageFolder)) {
                fingerLottie.setImageAssetsFolder(imageFolder);
            }
            // When loadFromNet is true playback starts at once; otherwise this method does not
            // start it.
            if (loadFromNet) {
                fingerLottie.playAnimation();
            }
            if (infiniteLoop) {
                // -1 makes Lottie repeat without end; 0 plays once.
                fingerLottie.setRepeatCount(-1);
            } else {
                fingerLottie.setRepeatCount(0);
            }
        }
    }

    /**
     * 修改动画小手的宽高
     * @param width
     * @param height
     */
    public void setLottieViewSize(int width, int height) {
        if (fingerLottie != null) {
            // The cast requires the finger's parent in view_guide to be a RelativeLayout; no
            // layout is requested here, so the new size shows on the next layout pass.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fingerLottie.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
        }
    }

    public GuideView setContentLocation(ContentLocation contentLocation) {
        this.contentLocation = contentLocation;
        return this;
    }

    /**
     * 销毁引导页
     */
    public void dismiss() {
        // Only views whose background was saved in show are restored, and removing the map entry
        // lets a later show save a fresh original.
        if (beans != null) {
            for (GuideViewBean bean : beans) {
                if (bean != null && bean.getView() != null && bean.isNeedAddBg()
                        && originalBackgrounds.containsKey(bean.getView())) {
                    // Restores the background the view had before show.
                    bean.getView().setBackground(originalBackgrounds.remove(bean.getView()));
                }
            }
        }
        // The animation is cancelled only while the finger is in use.
        if (showFinger && fingerLottie != null) {
            if (fingerLottie.isAnimating()) {
                fingerLottie.cancelAnimation();
            }
        }
        // The listener runs before the overlay is detached from the parent.
        if (closeListener != null) {
            closeListener.close();
        }
        if (parentGroup != null) {
            try {
                parentGroup.removeView(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public GuideView setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        return this;
    }

    public GuideView setFingerOffsetX(int fingerOffsetX) {
        this.fingerOffsetX = fingerOffsetX;
        return this;
    }

    public GuideView setShowFinger(boolean showFinger) {
        this.showFinger = showFinger;
        // Passing false hides the finger; passing true does not make it visible again.
        if (!showFinger && fingerLottie != null) {
            fingerLottie.setVisibility(INVISIBLE);
        }
        return this;
    }

    public GuideView setIconOffsetX(int iconOffsetX) {
        this.iconOffsetX = iconOffsetX;
        return this;
    }

    public GuideView setTextMarginBottom(int textMarginBottom) {
        this.textMarginBottom = textMarginBottom;
        return this;
    }

    public GuideView setExtraView(View extraView) {
        this.extraView = extraView;
        return this;
    }

    public GuideView setArrowTarget(View arrowTarget) {
        this.arrowTarget = arrowTarget;
        return this;
    }

    public GuideView setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideView setContentText(String content) {
        // Null or empty text leaves the current caption in place.
        if (!TextUtils.isEmpty(content) && contentText != null) {
            contentText.setText(content);
        }
        return this;
    }

    public GuideView setTextOffsetX(int textOffsetX) {
        this.textOffsetX = textOffsetX;
        return this;
    }

    public GuideView setIconOffsetY(int iconOffsetY) {
        this.iconOffsetY = iconOffsetY;
        return this;
    }

    /**
     * 添加自己到当前页面,根据传入的需要添加引导页的进行内容的展示
     *
     * @param group
     * @param beans
     */
    public void show(ViewGroup group, List<GuideViewBean> beans) {
        // Null input returns without changing any state.
        if (group == null || beans == null) {
            return;
        }
        parentGroup = group;
        this.beans = beans;
        // Reset so attachBean counts this call's beans from zero.
        loadedCount = 0;
        for (GuideViewBean bean : beans) {
            if (bean != null && bean.getView() != null) {
                // Only beans with a non-zero colour get a temporary background.
                if (bean.isNeedAddBg() && bean.getBgColor() != 0) {
                    //为需要的 View 设置背景色
                    if (!originalBackgrounds.containsKey(bean.getView())) {
                        originalBackgrounds.put(bean.getView(), bean.getView().getBackground());
                    }
                    // A new drawable, so a saved ColorDrawable background is not recoloured in place.
                    bean.getView().setBackground(new ColorDrawable(bean.getBgColor()));
                }
                // Posting to the bean's view defers reading its rect to a later main-thread pass,
                // after that view has had a chance to lay out.
                bean.getView().post(new Runnable() {
                    @Override
                    public void run() {
                        attachBean(bean, group);
                    }
                });
            }
        }
    }

    /**
     * The finger is placed only on the bean whose view is this one, and only while showFinger is
     * true.
     */
    public GuideView setHighlightView(View highlightView) {
        this.highlightView = highlightView;
        return this;
    }

}
