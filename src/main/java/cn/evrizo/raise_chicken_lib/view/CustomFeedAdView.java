/*
 * Hosts a feed ad inside a fixed-width frame with a rounded white backing. Construction reads the
 * corner radius, centring, ad code, app-open bypass, padding and load flags from style attributes,
 * settles the padding, and derives from the screen width a width that every measure pass then
 * forces. loadAd checks the app-open state through ServiceLocator, then hands this view, the ad
 * code and a callback to AdLoaderManager.loadFeed. That callback forwards click, show and error
 * events to the optional listener. setAdCode and setAdCodeAndCache change the code and load again.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import renbezo.sdk.core.manager.AdLoaderManager;
import com.chicken.luckycome.R;

import app.ads2.DisplayUtils;

import app.popupwindow.ServiceLocator;

import adloader.AdProvider;

import adcallback.AdShowCallback;

/**
 * 自定义布局列表广告视图,可以在xml中直接添加
 * 设置adCode调用loadAd可进行广告载入以及刷新
 */
public class CustomFeedAdView extends FrameLayout {

    /**
     * Paints the white rounded rectangle behind the ad content.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    //圆角大小
    private final int radius;
    //设置后在父布局中水平居中
    private final boolean centerHorizontal;
    //列表广告自定义视图所需的广告位
    private String adCode;
    //忽略状态
    private boolean ignoreAppOpen;
    //是否自动缓存数据
    private boolean autoCache;

    /**
     * Width in pixels fixed at construction; onMeasure forces it and dispatchDraw uses it for the
     * backing rectangle.
     */
    private final int width;

    private AdProvider.AdCallback adListener;

    public CustomFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public CustomFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        //圆角大小
        radius = typedArray.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, DisplayUtils.dipToPx(context, 6));

        centerHorizontal = typedArray.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        //列表广告自定义视图所需的广告位
        adCode = typedArray.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        //忽略状态
        ignoreAppOpen = typedArray.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);

        // Defaults to 5 dp when the padding attribute is absent.
        int padding = typedArray.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, DisplayUtils.dipToPx(context, 5));

        boolean autoLoad = typedArray.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);

        autoCache = typedArray.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);

        typedArray.recycle();

        // A positive padding value is applied to all four sides. Zero or below instead makes each
        // axis symmetric from its larger existing side, so start 4 and end 10 become 10 on both.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int pl = Math.max(getPaddingStart(), getPaddingEnd());
            int pv = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(pl, pv, pl, pv);
        }

        //提前算出需要定位的View的宽度
        width = DisplayUtils.getScreenWidth(context)
                - DisplayUtils.dipToPx(context, 76) + getPaddingStart() + getPaddingEnd();

        //如果自动加载并且配置了广告ID
        if (autoLoad && !TextUtils.isEmpty(adCode))
            loadAd();


    }

    /**
     * Sets horizontal centring for LinearLayout, RelativeLayout and FrameLayout params; any other
     * params type is left unchanged.
     */
    private void applyCenterGravity(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = getHeight();
        // The backing is drawn only when there is room inside the vertical padding, and before the
        // children so the ad content sits on top of it.
        if (height - (getPaddingTop() + getPaddingBottom()) > 0)
            canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any background is cleared after the first draw, so the rounded backing is the only
        // visible fill.
        if (getBackground() != null) setBackground(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width always comes from the precomputed value in EXACTLY mode, whatever the parent
        // offers; height follows the parent's spec.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        //居中
        if (centerHorizontal) applyCenterGravity(params);
        super.setLayoutParams(params);
    }

    public void setListener(AdProvider.AdCallback adListener) {
        this.adListener = adListener;
    }

    /**
     * 设置广告位并加载广告
     *
     * @param adCode 广告位
     */
    public void setAdCode(String adCode) {
        // Loads on every call, with no empty-code check, unlike the constructor's auto load.
        this.adCode = adCode;
        loadAd();
    }

    /**
     * 加载广告,需要等待广告加载出来
     */
    public void loadAd() {
        // When the app-open flag is false and not ignored, the listener gets error code -1 and no
        // ad is requested.
        if (!ignoreAppOpen && !ServiceLocator.getService().isAppOpen()) {
            //判断审核状态
            if (adListener != null) adListener.onError(-1, "审核状态");
            return;
        }
        Context context = getContext();
        // A context that is not an Activity skips loading without any callback.
        if (context instanceof Activity)
            AdLoaderManager.loadFeed((Activity) context, this,
                    adCode, new AdShowCallback() {
                        // Each override runs the base callback first, then forwards the event to
                        // adListener if one is set.
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            if (adListener != null) adListener.onAdClicked();
                        }

                        @Override
                        public void onAdShow() {
                            super.onAdShow();
                            if (adListener != null) adListener.onAdShow();
                        }

                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            if (adListener != null) adListener.onError(code, message);
                        }
                    });
    }

    /**
     * 设置广告位及是否自动缓存,并加载广告
     *
     * @param adCode     代码位
     * @param autoCache  自动进行广告缓存
     */
    public void setAdCodeAndCache(String adCode, boolean autoCache) {
        // Stores the cache flag and the code, then loads like setAdCode.
        this.autoCache = autoCache;
        this.adCode = adCode;
        loadAd();
    }
}
